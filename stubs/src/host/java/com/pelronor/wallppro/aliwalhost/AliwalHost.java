package com.pelronor.wallppro.aliwalhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Stand-in for the Android device that runs the app, under Robolectric. Like the activity manager
 * it starts the launcher activity, starts each activity a screen asks for (resolved against the
 * manifest) and finishes those that finish; it plays the portal page; and it prints each screen
 * as it settles. The app's process starts fresh with each host.
 */
public class AliwalHost {

    /** The internet check resolves this name; the hosts file maps it to this machine or not. */
    static final String CHECKED_NAME = "google.com";

    private static AliwalApiServer server;

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (share, browser), which this host only records. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * What the portal page answers: the app scheme with this as its query (none when empty); null
     * keeps the page still.
     */
    public String portalAnswer = "";

    private final PrintStream out;
    private final Set<WebView> played = new HashSet<>();
    private String printed = "";
    private int toastsShown;
    private Bitmap frame;

    public AliwalHost(boolean internet, PrintStream out) throws IOException {
        this.out = out;
        AliwalUtilityUnity.myurldata = "";
        AliwalUtilityUnity.isAdsVisible = true;
        Glide.tearDown();
        setInternet(internet);
        if (server == null) {
            server = AliwalApiServer.start(0);
            System.setProperty("aliwal.api.url", server.baseUrl());
        }
    }

    public static void setInternet(boolean on) throws IOException {
        // Looked up again each time, as on a device whose network changes.
        Security.setProperty("networkaddress.cache.ttl", "0");
        Security.setProperty("networkaddress.cache.negative.ttl", "0");
        Files.writeString(Paths.get(System.getProperty("jdk.net.hosts.file")),
                on ? "127.0.0.1 " + CHECKED_NAME + "\n" : "");
    }

    /** Stops or restarts the API server, on the port the app already uses. */
    public static void setServer(boolean up) throws IOException {
        if (up) server = AliwalApiServer.start(server.port());
        else server.stop();
    }

    public Activity launch() {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main thread, following the screens, until the app's background threads are idle
     * and nothing shown changes for a while.
     */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20000, still = System.currentTimeMillis();
        String last = "";
        int quietSteps = 0;
        // A second of the main thread's time lets animations end; 300 ms of real time lets the
        // background threads start their work.
        while (System.currentTimeMillis() < deadline && (quietSteps < 20 || System.currentTimeMillis() - still < 300)) {
            step();
            String now = describe();
            if (!now.equals(last) || working()) {
                last = now;
                still = System.currentTimeMillis();
                quietSteps = 0;
            } else {
                quietSteps++;
            }
        }
        print();
    }

    /** Whether a thread of the app's libraries (tasks, requests, downloads, images) is at work. */
    private static boolean working() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getState() == Thread.State.RUNNABLE
                && thread.getName().matches("AsyncTask .*|OkHttp http.*|RxIoScheduler.*|glide-.*"));
    }

    private void print() {
        String now = describe();
        if (!now.equals(printed)) out.print(printed = now);
    }

    /** Runs the main thread, following the screens, until the condition holds. */
    public void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            step();
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (top() != null) draw(top().getWindow().getDecorView());
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) open(intent);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) stack.get(i).pause();
            stack.remove(i).stop().destroy();
            if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).start().resume();
        }
        playPortal();
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A frame of the screen, which runs the views' scroll animations as a device's drawing does. */
    private void draw(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    private void open(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
            outside.add(intent);
            out.println("-> outside the app: " + intent);
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        try {
            stack.add(Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) below.stop();
        print();
    }

    /** The portal page answers by navigating to the app scheme, as the web view's client sees it. */
    private void playPortal() {
        if (portalAnswer == null || top() == null) return;
        for (WebView web : views(top().getWindow().getDecorView(), WebView.class)) {
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && url.startsWith("https://portal.example/" + app.getPackageName() + ".html?")
                    && played.add(web)) {
                String answer = app.getString(R.string.app_scheme) + "://open"
                        + (portalAnswer.isEmpty() ? "" : "?" + portalAnswer);
                shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, answer);
            }
        }
    }

    /** The top screen: activity, title, shown texts, and each list's item count; an open dialog. */
    private String describe() {
        Activity top = top();
        if (top == null) return "";
        CharSequence title = top instanceof AppCompatActivity && ((AppCompatActivity) top).getSupportActionBar() != null
                ? ((AppCompatActivity) top).getSupportActionBar().getTitle() : top.getTitle();
        StringBuilder text = new StringBuilder("== " + top.getClass().getSimpleName() + " \"" + title + "\"\n");
        describe(top.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("   dialog:\n");
            describe(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private void describe(View root, StringBuilder text) {
        for (View view : views(root, View.class)) {
            if (!view.isShown()) continue;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append("   text: ").append(((TextView) view).getText()).append('\n');
            } else if (view instanceof RecyclerView || view instanceof ViewPager) {
                int count = view instanceof RecyclerView
                        ? (((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount())
                        : (((ViewPager) view).getAdapter() == null ? 0 : ((ViewPager) view).getAdapter().getCount());
                text.append("   list ").append(app.getResources().getResourceEntryName(view.getId()))
                        .append(": ").append(count).append(" items\n");
            }
        }
    }

    /** Every view of the type in the tree, parents before children. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
