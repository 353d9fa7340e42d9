/*
 * Checks the drawer's invite and privacy items, the web portal and the bottom banners. Intents
 * that leave the app are recorded in host.outside in the order they were sent. host.portalAnswer
 * sets what the host returns when the app asks for a portal address; a non-null value makes
 * host.launch() open the portal screen first. startDevice() can be called mid-test to get a fresh
 * host.
 */
package com.pelronor.wallppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalCategoryWallpaperActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalHomeActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalPortalActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSearchActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSinglePreviewActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;

/**
 * Invite and privacy from the drawer, the web portal, and the ad banners.
 */
public class AliwalDrawerPortalAdsTest extends AliwalHostTestBase {

    @Test
    public void inviteSharesTheAppAndPrivacyOpensThePolicyWithoutSwappingTheScreen() {
        Activity home = home();
        // Captured so the test can prove both items leave the shown fragment in place.
        Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_container);
        drawer(home, R.id.nav_invite_friends);
        // The first outgoing intent is the chooser. The actual share intent is wrapped in its
        // EXTRA_INTENT.
        Intent share = host.outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app name and the package name, so the store link points at
        // this app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Alive Wallpaper Pro"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));

        drawer(home, R.id.nav_privacy_policy);
        // The second outgoing intent views the address from the privicy_policy string resource.
        assertEquals(Intent.ACTION_VIEW, host.outside.get(1).getAction());
        assertEquals(Uri.parse(home.getString(R.string.privicy_policy)), host.outside.get(1).getData());
        assertSame(shown, ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertSame(home, host.top());
    }

    /**
     * Finds a view inside the first header of home's navigation drawer.
     */
    private View header(Activity home, int id) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    @Test
    public void aPortalAnswerOpensThePortalFromHomeAndItsCardGoesBack() {
        // The sName query parameter gives the portal its title, here Gallery. The web view loads
        // the whole answer unchanged.
        host.portalAnswer = "https://portal.example/gallery?sName=Gallery";
        Activity portal = host.launch();
        assertTrue(portal instanceof AliwalPortalActivity);
        assertEquals("Gallery", ((TextView) portal.findViewById(R.id.titletext)).getText());
        assertEquals(host.portalAnswer, shadowOf((WebView) portal.findViewById(R.id.webviewcontent)).getLastLoadedUrl());
        tap(portal.findViewById(R.id.menuicon));
        assertTrue(((DrawerLayout) portal.findViewById(R.id.navigation_view)).isDrawerOpen(GravityCompat.START));
        // The explore card in the portal's drawer opens home.
        tap(portal.findViewById(R.id.exploremore1));
        Activity home = host.top();
        assertTrue(home instanceof AliwalHomeActivity);

        // Home's drawer header repeats the portal title, and its own explore card opens the portal
        // again.
        assertEquals("Gallery", ((TextView) header(home, R.id.portaltitle)).getText());
        tap(header(home, R.id.exploremore1));
        assertTrue(host.top() instanceof AliwalPortalActivity);
    }

    @Test
    public void aPortalWithoutNameIsTitledWithTheAppAndAnEmptyAnswerHidesTheCard() throws Exception {
        // With no sName parameter the title falls back to the app name.
        host.portalAnswer = "https://portal.example/gallery";
        assertEquals("Alive Wallpaper Pro", ((TextView) host.launch().findViewById(R.id.titletext)).getText());

        // The fresh host has no portal answer set by this test. Home therefore hides its header
        // card, and no portal sits below it on the stack.
        startDevice();
        Activity home = home();
        assertEquals(View.GONE, header(home, R.id.exploremore1).getVisibility());
        assertEquals(1, host.stack.size());
    }

    /**
     * Counts the children of bottomBanner: 1 means a banner was added, 0 means none.
     */
    private int banners(Activity activity) {
        return ((ViewGroup) activity.findViewById(R.id.bottomBanner)).getChildCount();
    }

    @Test
    public void theFiveScreensGetTheBannerOnlyWithAdsOn() throws Exception {
        Activity home = home();
        assertTrue(((ViewGroup) home.findViewById(R.id.bottomBanner)).getChildAt(0) instanceof BannerView);
        // A local file hit is enough to start the single preview, which needs a wallpaper extra.
        Hit hit = new Hit();
        hit.setLargeImageURL("file:///none.png");
        // Each screen is started directly with the extras it reads, then finished so home is on
        // top again.
        for (Intent intent : new Intent[]{
                new Intent(home, AliwalCategoryWallpaperActivity.class).putExtra("cat_type", "cat_categories"),
                new Intent(home, AliwalSearchActivity.class).putExtra("search_query", "cat"),
                new Intent(home, AliwalSinglePreviewActivity.class).putExtra("single_wallpaper_obj", hit)}) {
            home.startActivity(intent);
            host.settle();
            assertEquals(1, banners(host.top()));
            host.top().finish();
            host.settle();
        }
        // The pager preview is reached by tapping a tile, since it needs the list a tile passes.
        tapTile(home, R.id.rv_popular_wallpapers, 0);
        assertEquals(1, banners(host.top()));

        startDevice();
        host.portalAnswer = "https://portal.example/gallery";
        host.launch();
        // The portal, first on the fresh host's stack, is not one of the five screens and gets no
        // banner.
        assertEquals(0, banners(host.stack.get(0).get()));
    }
}
