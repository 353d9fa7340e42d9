package com.pelronor.wallppro.aliwalapi;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AliwalClient {

    /**
     * The API's address. The system property aliwal.api.url points the app at another server.
     */
    private static final String BASE_URL = "https://pixabay.com/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("aliwal.api.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    // The listeners touch views and show dialogs, so answers reach them on the
                    // main thread.
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
