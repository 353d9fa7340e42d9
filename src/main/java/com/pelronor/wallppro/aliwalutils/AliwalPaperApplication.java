/*
 * Sets up Paper storage once at process start, before any book is used.
 */
package com.pelronor.wallppro.aliwalutils;

import android.app.Application;

import io.paperdb.Paper;

public class AliwalPaperApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
    }
}
