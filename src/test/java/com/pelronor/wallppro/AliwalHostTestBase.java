package com.pelronor.wallppro;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalhost.AliwalHost;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import io.paperdb.Paper;

/**
 * Runs the app on a fresh host, with the API stand-in serving, and taps through it as a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AliwalHostTestBase {

    protected AliwalHost host;

    @Before
    public void startDevice() throws Exception {
        host = new AliwalHost(true, new PrintStream(OutputStream.nullOutputStream()));
        Paper.book("book_favourite").destroy();
    }

    /** From the launcher through the portal to the home screen. */
    protected Activity home() {
        return host.launch();
    }

    protected void tap(View view) {
        view.performClick();
        host.settle();
    }

    protected void tapTile(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks a drawer item the way a user does: open the drawer, tap, let it close. */
    protected void drawer(Activity home, int itemId) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        host.settle();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        host.settle();
    }

    /** The wallpapers a grid shows, in its order. */
    @SuppressWarnings("unchecked")
    protected List<Hit> tiles(Activity activity, int listId) throws ReflectiveOperationException {
        Field wallpapers = AliwalWallpaperAdapter.class.getDeclaredField("wallpapers");
        wallpapers.setAccessible(true);
        return new ArrayList<>((List<Hit>) wallpapers.get(((RecyclerView) activity.findViewById(listId)).getAdapter()));
    }

    /** The wallpapers the pager preview on top shows, in its order. */
    @SuppressWarnings("unchecked")
    protected List<Hit> previewed() {
        return (List<Hit>) host.top().getIntent().getSerializableExtra(AliwalConstants.WALLPAPERS_LIST);
    }

    protected static Set<Integer> ids(List<Hit> hits) {
        return hits.stream().map(Hit::getId).collect(Collectors.toSet());
    }
}
