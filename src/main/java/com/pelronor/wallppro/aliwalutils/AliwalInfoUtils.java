/*
 * Sends the user out of the app through intents. One helper shares the app name plus a store link
 * built from the package name. The other opens a given address in whatever app handles viewing it.
 */
package com.pelronor.wallppro.aliwalutils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pelronor.wallppro.R;

public class AliwalInfoUtils {

    /**
     * Offers the app's name and store link to any app that shares text.
     */
    public static void shareApp(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + "\nhttps://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        // The chooser makes the system list every share target, even when the user has a default.
        activity.startActivity(Intent.createChooser(intent, "Invite friends"));
    }

    public static void openPrivacyPolicy(Activity activity, String url) {
        // Any string is parsed. If no app handles the resulting URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
