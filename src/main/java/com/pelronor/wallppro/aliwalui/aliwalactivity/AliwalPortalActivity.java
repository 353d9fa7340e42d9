/*
 * Shows one web page whose address is read from the shared AliwalUtilityUnity.myurldata, inside a
 * screen with a drawer, a title and a close control. onCreate sets up the views, makes the WebView
 * follow every link in place, loads the shared address and then takes the title from that same
 * address. The shared value has to be set before this screen starts; AliwalPreviewActivity sets it
 * from a deep link's query.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;

public class AliwalPortalActivity extends AppCompatActivity {

    private DrawerLayout navigation_view;
    private ImageView menuicon;
    private TextView titletext;
    private FrameLayout exploremore1;
    private WebView webviewcontent;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phhromjactivity_portal);
        navigation_view = findViewById(R.id.navigation_view);
        menuicon = findViewById(R.id.menuicon);
        titletext = findViewById(R.id.titletext);
        exploremore1 = findViewById(R.id.exploremore1);
        webviewcontent = findViewById(R.id.webviewcontent);
        webviewcontent.setVisibility(View.VISIBLE);
        webviewcontent.getSettings().setJavaScriptEnabled(true);
        webviewcontent.setWebChromeClient(new WebChromeClient());
        // Returning false lets the WebView load every navigation itself instead of passing links
        // to other apps.
        webviewcontent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        webviewcontent.loadUrl(AliwalUtilityUnity.myurldata);
        // The menu icon only opens the drawer from the start edge; closing is left to the drawer.
        menuicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation_view.openDrawer(GravityCompat.START);

            }
        });
        exploremore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        updateTitleText();
    }

    // Getting Extra Information & bind with view
    private void updateTitleText() {
            if (!AliwalUtilityUnity.myurldata.equals("")) {
                Uri uri = Uri.parse(AliwalUtilityUnity.myurldata);
                String pageTitle = uri.getQueryParameter("sName");
                if (pageTitle == null || pageTitle.equals("")) {
                    titletext.setText(getResources().getString(R.string.app_name));
                } else {
                    titletext.setText(pageTitle);
                }
            } else {
                titletext.setText(getResources().getString(R.string.app_name));
            }
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling, and the exploremore1 frame reaches this too.
        super.onBackPressed();
        finish();
    }
}
