/*
 * Drives the app's start through the AliwalHost from the test base. Each test sets the hosts-file
 * internet check, the API server or the portal's answer, then launches or settles. It then checks
 * which activity is on the host's stack, what is shown, and the static flags in
 * AliwalUtilityUnity. A null portalAnswer keeps the portal page from answering, so the preview
 * screen stays on top.
 */
package com.pelronor.wallppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelronor.wallppro.aliwalhost.AliwalHost;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalHomeActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalPreviewActivity;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, the portal's answer, and the failure dialog.
 */
public class AliwalStartTest extends AliwalHostTestBase {

    @Test
    public void splashOpensThePortalScreenAndRetryChecksTheInternetAgain() throws Exception {
        // With no hosts entry the checked name does not resolve, and the null answer keeps the
        // start on the portal screen.
        AliwalHost.setInternet(false);
        host.portalAnswer = null;
        Activity portal = host.launch();
        assertTrue(portal instanceof AliwalPreviewActivity);
        assertEquals(View.VISIBLE, portal.findViewById(R.id.checkclick).getVisibility());

        // Mapping the name again before the tap lets the retry pass its check, hide checkclick and
        // load the portal page.
        AliwalHost.setInternet(true);
        tap(portal.findViewById(R.id.retryclick));
        assertEquals(View.GONE, portal.findViewById(R.id.checkclick).getVisibility());
        assertTrue(shadowOf((WebView) portal.findViewById(R.id.aliwalwebview)).getLastLoadedUrl()
                .startsWith("https://portal.example/"));
    }

    @Test
    public void anAnswerWithoutQueryOpensHomeWithAds() {
        assertTrue(home() instanceof AliwalHomeActivity);
        assertEquals(1, host.stack.size());
        // The host resets both flags to exactly these values, so this shows that an answer with no
        // query leaves them unchanged.
        assertEquals("", AliwalUtilityUnity.myurldata);
        assertTrue(AliwalUtilityUnity.isAdsVisible);
    }

    @Test
    public void anAnswerWithQueryIsKeptAndTurnsAdsOff() {
        host.portalAnswer = "https://portal.example/g?sName=Gallery";
        host.launch();
        assertTrue(host.stack.get(0).get() instanceof AliwalHomeActivity);
        assertEquals("https://portal.example/g?sName=Gallery", AliwalUtilityUnity.myurldata);
        assertFalse(AliwalUtilityUnity.isAdsVisible);
    }

    @Test
    public void anOrdinaryNavigationIsLeftToTheWebView() {
        host.portalAnswer = null;
        Activity portal = host.launch();
        WebView web = portal.findViewById(R.id.aliwalwebview);
        // false leaves the load to the web view, and no screen is started, so the portal stays on
        // top after settling.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/next.html"));
        host.settle();
        assertEquals(portal, host.top());
    }

    @Test
    public void aFailedRequestShowsTheDialogAndTryAgainRepeatsIt() throws Exception {
        // Restarted in finally on the same port, so a failed assertion does not leave later tests
        // without a server.
        AliwalHost.setServer(false);
        Activity home;
        try {
            home = home();
            assertEquals(2, ShadowDialog.getShownDialogs().size());
        } finally {
            AliwalHost.setServer(true);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.findViewById(R.id.tv_try_again).performClick();
        }
        host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 16 is the size of AliwalApiServer's whole catalogue.
        assertEquals(16, ((RecyclerView) home.findViewById(R.id.rv_popular_wallpapers)).getAdapter().getItemCount());
    }
}
