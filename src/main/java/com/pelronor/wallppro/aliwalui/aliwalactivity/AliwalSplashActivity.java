/*
 * Shows the splash layout, then at once replaces itself with AliwalPreviewActivity.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.pelronor.wallppro.R;

public class AliwalSplashActivity extends AppCompatActivity {

    private Context context = AliwalSplashActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_splash);
        // Even with zero delay the start is posted to the message queue, so onCreate finishes
        // first, and finish keeps the splash out of the back stack.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(context, AliwalPreviewActivity.class));
            finish();
        }, 0);
    }
}
