/*
 * Checks for a network, then shows a remote page in a WebView and passes control to another
 * activity when that page navigates to the app's own scheme. onCreate runs Checknet, and the retry
 * button runs it again. Its result either reveals the WebView and calls loadpage, or shows the
 * retry panel. Scheme links copy their query into the shared AliwalUtilityUnity state and open
 * through an ACTION_VIEW intent. That start is held back while the activity is stopped, and the
 * lifecycle callbacks keep the Adjust bridge and isStop in step.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.webbridge.AdjustBridge;
import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;

import java.net.InetAddress;

public class AliwalPreviewActivity extends AppCompatActivity {
    private Context aliwalcontext;
    /**
     * True between onStop and the next onResume; the scheme-link handler checks it so the next
     * activity is not started while this one is stopped.
     */
    private boolean isStop = false;
    private WebView aliwalwebview;
    private LinearLayout checkclick;
    private Button retry;
    private Handler handler;



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_preview);

        aliwalcontext = AliwalPreviewActivity.this;
        // Created on the main thread, so the delayed hand-off retries run there, and onDestroy
        // removes anything still queued.
        handler = new Handler();
        retry = findViewById(R.id.retryclick);
        checkclick = findViewById(R.id.checkclick);
        aliwalwebview = findViewById(R.id.aliwalwebview);

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Checknet().execute();
            }
        });

        new Checknet().execute();
    }

    public void loadpage() {
        aliwalwebview.getSettings().setJavaScriptEnabled(true);
        aliwalwebview.setWebChromeClient(new WebChromeClient());
        aliwalwebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Only links using the app_scheme resource followed by "://" are intercepted; any
                // other address returns false and loads normally.
                if (url.startsWith(aliwalcontext.getResources().getString(R.string.app_scheme)+"://")) {
                    Uri uri = Uri.parse(url);
                    String param_query_obj = uri.getQuery();

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // An empty or missing query leaves the shared address and ad flag unchanged;
                    // the intent still opens.
                    if (param_query_obj != null && !param_query_obj.equals("")) {
                        AliwalUtilityUnity.myurldata = param_query_obj;
                        AliwalUtilityUnity.isAdsVisible = false;
                    }

                    // While stopped, the same Runnable reposts itself every 1000 ms until isStop
                    // is false, then starts the intent and finishes this activity.
                    if (!isStop) {
                        startActivity(intent);
                        finish();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isStop) {
                                    startActivity(intent);
                                    finish();
                                } else {
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }
                    // True stops the WebView from loading the scheme link itself.
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The bridge is attached before the page is requested; onStop detaches it and onResume
        // attaches it again.
        AdjustBridge.registerAndGetInstance(getApplication(), aliwalwebview);
        try {
            // The query is the bare device id, so a device without one requests an address ending
            // in "?".
            aliwalwebview.loadUrl("https://portal.example/com.pelronor.wallppro.html?"+getDeviceIdFromDevice(aliwalcontext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back does nothing, so in this code the activity finishes only through a scheme-link
     * hand-off.
     */
    @Override
    public void onBackPressed() {
        //Nothing to do
        return;
    }

    // Getting Device Id
    public static String getDeviceIdFromDevice(Context c) {
        // Reads ANDROID_ID from secure settings and returns "" when the setting is null or empty.
        String id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) id = "";
        return id != null ? id : "";
    }

    // Internet Check Process
    class Checknet extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and returns true only when an active network reports connected
         * and the host lookup returns without throwing; no network or any exception gives false.
         */
        @Override
        protected Boolean doInBackground(Void... strings) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkinfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkinfo != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                try {
                    return !InetAddress.getByName("google.com").equals("");
                } catch (Exception e) {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean internet) {
            super.onPostExecute(internet);
            if (internet) {
                aliwalwebview.setVisibility(View.VISIBLE);
                checkclick.setVisibility(View.GONE);
                loadpage();
            } else {
                aliwalwebview.setVisibility(View.GONE);
                checkclick.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdjustBridge.unregister();
        isStop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate sees isStop false and registers nothing; that first
        // registration comes from loadpage.
        if (isStop) {
            isStop = false;
            AdjustBridge.registerAndGetInstance(getApplication(), aliwalwebview);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending hand-off Runnables so none runs after the activity is gone.
        AdjustBridge.unregister();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
