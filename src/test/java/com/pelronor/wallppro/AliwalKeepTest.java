/*
 * Checks favourites, downloads, the Downloads screen and setting the wallpaper, starting from the
 * pager preview. Favourites persist across a new host because only startDevice clears the
 * favourites book. Downloads land in the app's folder under the public Downloads directory and are
 * checked byte for byte against the served image. Setting a wallpaper is verified through the
 * shadow WallpaperManager, whose stored bitmaps show which of home and lock were set. Helpers
 * reset toasts and that shadow between steps so each check sees only its own result.
 */
package com.pelronor.wallppro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelronor.wallppro.aliwalhost.AliwalHost;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSinglePreviewActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalWallpaperPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Set;

/**
 * Favourites, downloads, the Downloads screen and setting the wallpaper, with images from the API
 * stand-in.
 */
public class AliwalKeepTest extends AliwalHostTestBase {

    /**
     * The folder the Downloads screen reads and downloads write to, named after the app.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Alive Wallpaper Pro");

    /**
     * Opens the pager preview on the first Popular tile.
     */
    private Activity preview() {
        Activity home = home();
        tapTile(home, R.id.rv_popular_wallpapers, 0);
        return host.top();
    }

    /**
     * The heart shows favourite state by its background colour: colorPrimary when favourite,
     * colorGradientEnd when not.
     */
    private int heartColour(Activity preview) {
        return ((ColorDrawable) preview.findViewById(R.id.btn_favourite).getBackground()).getColor();
    }

    private int colour(int id) {
        return host.app.getResources().getColor(id);
    }

    @Test
    public void theHeartTogglesFavouritesThatTheFavouritesScreenListsAfterARestart() throws Exception {
        Activity preview = preview();
        Hit first = previewed().get(0);
        assertEquals(colour(R.color.colorGradientEnd), heartColour(preview));
        tap(preview.findViewById(R.id.btn_favourite));
        assertEquals(colour(R.color.colorPrimary), heartColour(preview));
        ((ViewPager) preview.findViewById(R.id.vp_wallpapers)).setCurrentItem(1);
        host.settle();
        assertEquals(colour(R.color.colorGradientEnd), heartColour(preview));
        tap(preview.findViewById(R.id.btn_favourite));
        assertEquals(colour(R.color.colorPrimary), heartColour(preview));
        // A second tap unmarks it again, leaving only the first wallpaper as a favourite.
        tap(preview.findViewById(R.id.btn_favourite));
        assertEquals(colour(R.color.colorGradientEnd), heartColour(preview));

        // Built directly, not through startDevice, so the saved favourites survive the restart.
        host = new AliwalHost(true, new PrintStream(OutputStream.nullOutputStream()));
        Activity home = home();
        drawer(home, R.id.nav_favorites);
        assertEquals(Set.of(first.getId()), ids(tiles(home, R.id.rv_wallpapers)));
        tapTile(home, R.id.rv_wallpapers, 0);
        assertTrue(host.top() instanceof AliwalWallpaperPreviewActivity);
        assertEquals(first.getId(), previewed().get(0).getId());
    }

    /**
     * Saving runs off the main thread, so the test waits for the expected toast. The toast is
     * reset first so an older identical toast cannot satisfy the wait.
     */
    private void download(Activity preview, String toast) {
        ShadowToast.reset();
        tap(preview.findViewById(R.id.btn_download));
        host.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadsSaveTheImageWithThePermissionAndTheDownloadsScreenListsThem() throws Exception {
        Activity preview = preview();
        // Without the storage permission the tap saves nothing, so the folder is not even created
        // and list() returns null.
        tap(preview.findViewById(R.id.btn_download));
        assertNull(folder.list());

        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(preview, "Image Downloaded");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Files are named with digits and a .png extension, and must hold exactly the bytes served
        // at the hit's URL.
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        try (InputStream image = new URL(previewed().get(0).getLargeImageURL()).openStream()) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }

        // Renames the file in the first hit's URL to 999.png. The download then fails and the
        // folder keeps its one file.
        previewed().get(0).setLargeImageURL(previewed().get(0).getLargeImageURL().replaceAll("\\d+\\.png$", "999.png"));
        download(preview, "Downloaded Failed");
        assertEquals(1, folder.list().length);

        ((ViewPager) preview.findViewById(R.id.vp_wallpapers)).setCurrentItem(1);
        host.settle();
        download(preview, "Image Downloaded");
        tap(preview.findViewById(R.id.ib_back));
        Activity home = host.top();
        drawer(home, R.id.nav_downloads);
        // The Downloads screen lists both saved files as hits.
        assertEquals(2, tiles(home, R.id.rv_wallpapers).size());
        tapTile(home, R.id.rv_wallpapers, 1);
        assertTrue(host.top() instanceof AliwalSinglePreviewActivity);
        // A downloaded hit carries the local file path in largeImageURL, so it must point at an
        // existing file.
        Hit shown = (Hit) host.top().getIntent().getSerializableExtra("single_wallpaper_obj");
        assertTrue(new File(shown.getLargeImageURL()).isFile());
    }

    @Test
    public void theDownloadsScreenHidesAnEmptyGrid() {
        Activity home = home();
        drawer(home, R.id.nav_downloads);
        // With no downloads the grid is hidden rather than shown empty.
        assertEquals(View.GONE, home.findViewById(R.id.rv_wallpapers).getVisibility());
    }

    /**
     * The single and pager previews use different buttons to open the same bottom sheet, tagged
     * sheet. which is a mask of the flags expected to be set. For example, FLAG_SYSTEM | FLAG_LOCK
     * is 1 | 2 = 3, so both bitmaps must exist; FLAG_LOCK alone (2) means the home bitmap must be
     * null.
     */
    private void setAs(Activity preview, int button, int which) {
        tap(preview.findViewById(preview instanceof AliwalSinglePreviewActivity ? R.id.tv_set_wallpaper : R.id.btn_set_as));
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) preview).getSupportFragmentManager().findFragmentByTag("sheet");
        tap(sheet.getDialog().findViewById(button));
        host.waitFor(() -> "Wallpaper Updated".equals(ShadowToast.getTextOfLatestToast()));
        WallpaperManager wallpapers = WallpaperManager.getInstance(host.app);
        for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
            Bitmap set = shadowOf(wallpapers).getBitmap(flag);
            assertEquals((which & flag) != 0, set != null);
            if (set != null) assertEquals(160, set.getHeight());
        }
        // Clears the stored bitmaps and toasts so the next call checks only its own choice.
        shadowOf(wallpapers).reset();
        ShadowToast.reset();
    }

    @Test
    public void bothPreviewsSetTheHomeTheLockOrBothWallpapers() {
        Activity preview = preview();
        setAs(preview, R.id.tv_home, WallpaperManager.FLAG_SYSTEM);
        setAs(preview, R.id.tv_lock, WallpaperManager.FLAG_LOCK);
        setAs(preview, R.id.tv_home_lock, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);

        // A download is needed so the Downloads screen has a file to open in the single preview.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        download(preview, "Image Downloaded");
        tap(preview.findViewById(R.id.ib_back));
        drawer(host.top(), R.id.nav_downloads);
        tapTile(host.top(), R.id.rv_wallpapers, 0);
        Activity single = host.top();
        setAs(single, R.id.tv_home, WallpaperManager.FLAG_SYSTEM);
        setAs(single, R.id.tv_lock, WallpaperManager.FLAG_LOCK);
        setAs(single, R.id.tv_home_lock, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }

    @Test
    public void theSetAsSheetStillSetsTheWallpaperAfterTheScreenIsRecreated() {
        tap(preview().findViewById(R.id.btn_set_as));
        // Recreates the top activity with the sheet open. The fragment manager restores the sheet
        // under the same tag, and its buttons must still set the wallpaper.
        host.stack.get(host.stack.size() - 1).recreate();
        host.settle();
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentByTag("sheet");
        tap(sheet.getDialog().findViewById(R.id.tv_home));
        host.waitFor(() -> "Wallpaper Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(host.app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
