package com.esafirm.rxdownloader;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for RxDownloader, which is not served here: fetches a URL into the public Downloads
 * folder off the main thread and reports on the main thread, the saved file's path and then
 * completion, or an error when the request fails.
 */
public class RxDownloader {

    public static RxDownloader getInstance(Context context) {
        return new RxDownloader();
    }

    /**
     * path is relative to the Downloads folder. The MIME type is not needed to write a file.
     */
    public Observable<String> download(String url, String path, String mimeType) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return Observable.fromCallable(() -> save(url, new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), path)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(mainThread::post));
    }

    private static String save(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            return file.getAbsolutePath();
        } finally {
            connection.disconnect();
        }
    }
}
