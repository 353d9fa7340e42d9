package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.WebView;

/**
 * Stand-in for the Adjust attribution web bridge, which is not served here: it only records
 * which web view is registered.
 */
public class AdjustBridge {

    private static AdjustBridge instance;
    private final WebView webView;

    private AdjustBridge(WebView webView) {
        this.webView = webView;
    }

    public static AdjustBridge registerAndGetInstance(Application application, WebView webView) {
        instance = new AdjustBridge(webView);
        return instance;
    }

    public static void unregister() {
        instance = null;
    }
}
