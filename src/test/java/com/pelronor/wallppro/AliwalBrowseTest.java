/*
 * Drives the home screen as a user would, through the drawer, the Popular and Latest grids,
 * category and colour screens, search, and the pager preview. Each test starts a fresh host and
 * reaches home through home(). It checks what the screens show by comparing wallpaper ids as sets,
 * taken from each grid's adapter or from the preview's intent. host.settle() runs after each
 * action so the resulting fragment swaps, activity starts and network answers have landed before
 * the next assertion.
 */
package com.pelronor.wallppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.pelronor.wallppro.aliwalhost.AliwalHost;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalCategoryWallpaperActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalHomeActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSearchActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalWallpaperPreviewActivity;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalCategoriesFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalDownloadFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalFavouriteFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

/**
 * Home's drawer, the Popular and Latest tabs, categories, colours, search and the pager preview,
 * with wallpapers from the API stand-in.
 */
public class AliwalBrowseTest extends AliwalHostTestBase {

    /**
     * The sixteen ids that both the Popular and Latest grids must show.
     */
    private static final Set<Integer> ALL = Set.of(101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112,
            113, 114, 115, 116);

    /**
     * The fragment currently placed in home's main container, which the drawer swaps.
     */
    private Fragment shown(Activity home) {
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private CharSequence title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle();
    }

    @Test
    public void theDrawerSwapsScreensAndBackClosesDrawerThenSearchThenLeaves() {
        // Choosing the category a second time must keep the same fragment instance, not replace
        // it.
        Activity home = home();
        drawer(home, R.id.nav_categories);
        assertTrue(shown(home) instanceof AliwalCategoriesFragment);
        assertEquals("Categories", title(home));
        Fragment categories = shown(home);
        drawer(home, R.id.nav_categories);
        assertSame(categories, shown(home));
        drawer(home, R.id.nav_favorites);
        assertTrue(shown(home) instanceof AliwalFavouriteFragment);
        assertEquals("Favourites", title(home));
        drawer(home, R.id.nav_downloads);
        assertTrue(shown(home) instanceof AliwalDownloadFragment);
        assertEquals("Downloads", title(home));
        drawer(home, R.id.nav_home);
        assertTrue(shown(home) instanceof AliwalHomeFragment);
        assertEquals("Home", title(home));

        // Back closes things in a fixed order: an open drawer first, then an open search view.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        host.settle();
        home.onBackPressed();
        host.settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        MaterialSearchView search = home.findViewById(R.id.search_view);
        search.showSearch(false);
        home.onBackPressed();
        assertFalse(search.isSearchOpen());
        // After these two presses the latest toast is the exit prompt and home is still open. Only
        // the press after that finishes it.
        home.onBackPressed();
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void popularAndLatestListTheServersWallpapersAndATapOpensThePreviewOnIt() throws Exception {
        Activity home = home();
        for (int list : new int[]{R.id.rv_popular_wallpapers, R.id.rv_latest_wallpapers}) {
            assertEquals(ALL, ids(tiles(home, list)));
        }
        // Taken before the tap, since the tap changes the top activity.
        Hit tapped = tiles(home, R.id.rv_latest_wallpapers).get(2);
        tapTile(home, R.id.rv_latest_wallpapers, 2);
        assertTrue(host.top() instanceof AliwalWallpaperPreviewActivity);
        // The preview's list begins with the tapped wallpaper yet holds all sixteen ids. The order
        // differs from the grid, which is why the sets are compared.
        assertEquals(tapped.getId(), previewed().get(0).getId());
        assertEquals(ALL, ids(previewed()));

        // The preview's back button finishes it and returns to the same home instance.
        tap(host.top().findViewById(R.id.ib_back));
        assertSame(home, host.top());
    }

    @Test
    public void aCategoryTileListsThatCategoryOnly() throws Exception {
        Activity home = home();
        drawer(home, R.id.nav_categories);
        RecyclerView categories = home.findViewById(R.id.rv_categories);
        assertEquals(20, categories.getAdapter().getItemCount());
        // Rows exist only after layout, so the test waits for a view holder at position 0 before
        // reading its title.
        host.waitFor(() -> categories.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Fashion", ((TextView) categories.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_category)).getText());

        // Position 1 opens the Nature screen, which must list only the four ids shown below.
        tapTile(home, R.id.rv_categories, 1);
        Activity nature = host.top();
        assertTrue(nature instanceof AliwalCategoryWallpaperActivity);
        assertEquals("Nature", title(nature));
        assertEquals(Set.of(101, 102, 114, 116), ids(tiles(nature, R.id.rv_wallpapers)));
        tapTile(nature, R.id.rv_wallpapers, 0);
        assertTrue(host.top() instanceof AliwalWallpaperPreviewActivity);

        // Both screens are closed first so that host.top() is the screen opened next from home.
        host.top().finish();
        nature.finish();
        host.settle();
        tapTile(home, R.id.rv_categories, 2);
        assertEquals(Set.of(115), ids(tiles(host.top(), R.id.rv_wallpapers)));
    }

    @Test
    public void theColourScreenListsThatColourOnly() throws Exception {
        Activity home = home();
        // Opens the colour screen directly with the extras it reads: the screen type, the colour
        // to filter by and the title.
        home.startActivity(new Intent(home, AliwalCategoryWallpaperActivity.class)
                .putExtra("cat_type", "cat_color").putExtra("category", "red").putExtra("category_title", "Red"));
        host.settle();
        assertEquals(Set.of(107, 110), ids(tiles(host.top(), R.id.rv_wallpapers)));
    }

    /**
     * Types into the first EditText inside the search view and fires the keyboard's search action,
     * as a user pressing search would.
     */
    private void submit(Activity activity, String query) {
        EditText field = AliwalHost.views(activity.findViewById(R.id.search_view), EditText.class).get(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    @Test
    public void searchListsMatchesOrTheNoResultPanelAndSearchesAgain() throws Exception {
        Activity home = home();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        submit(home, "city");
        Activity search = host.top();
        assertTrue(search instanceof AliwalSearchActivity);
        assertEquals(Set.of(105, 106), ids(tiles(search, R.id.rv_wallpapers)));

        // A query with no matches shows the no-result panel. A later query with matches must hide
        // it again.
        submit(search, "zebra");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_no_result_found).getVisibility());
        submit(search, "cat");
        assertEquals(Set.of(103), ids(tiles(search, R.id.rv_wallpapers)));
        assertEquals(View.GONE, search.findViewById(R.id.layout_no_result_found).getVisibility());
        // A query 101 characters long also ends in the no-result panel.
        submit(search, "x".repeat(101));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_no_result_found).getVisibility());

        ((MaterialSearchView) search.findViewById(R.id.search_view)).closeSearch();
        host.settle();
        assertTrue(host.top() instanceof AliwalHomeActivity);
    }
}
