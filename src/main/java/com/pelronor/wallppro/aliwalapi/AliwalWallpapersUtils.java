/*
 * Wraps the wallpaper endpoints in asynchronous requests and routes each outcome to a caller's
 * listener. Every fetch method enqueues its Retrofit call. When the body and its hits are present,
 * the hit list goes to the listener; otherwise the listener gets null. A transport failure does
 * not call the listener. Instead it opens a dialog whose try-again button reissues the same fetch
 * with the same arguments and listener.
 */
package com.pelronor.wallppro.aliwalapi;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.WallpaperModel;
import com.pelronor.wallppro.aliwalutils.AliwalAlertUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AliwalWallpapersUtils {

    /**
     * Kept for inflating and showing the failure dialog in showError.
     */
    private Activity activity;
    private AliwalIWallpapers iWallpapers;

    public AliwalWallpapersUtils(Activity activity) {
        this.activity = activity;
        // The service proxy is built once per instance from AliwalClient's Retrofit instance and
        // reused by every fetch method.
        iWallpapers = AliwalClient.getClient().create(AliwalIWallpapers.class);
    }

    public void getPopularWallpapers(final AliwalOnResponseListener listener) {
        // The order value becomes an order query parameter after the fixed path, for example
        // order=popular.
        iWallpapers.getWallpapers("popular").enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                // Retrofit routes non-2xx statuses here with a null body, so error replies reach
                // the listener as null rather than the failure branch.
                if (response.body() != null && response.body().getHits() != null) {
                    listener.onResponse(response.body().getHits());
                } else {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                // The retry lambda calls this method again, so a second failure shows another
                // dialog; the listener is not called on failure.
                showError(() -> getPopularWallpapers(listener));
            }
        });
    }

    public void getLatestWallpapers(final AliwalOnResponseListener listener) {
        // Same flow as getPopularWallpapers, differing only in order=latest.
        iWallpapers.getWallpapers("latest").enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                if (response.body() != null && response.body().getHits() != null) {
                    listener.onResponse(response.body().getHits());
                } else {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                showError(() -> getLatestWallpapers(listener));
            }
        });
    }

    public void getWallpaperByCategory(String category, final AliwalOnResponseListener listener) {
        iWallpapers.getWallpapersByCategory(category).enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                if (response.body() != null && response.body().getHits() != null) {
                    listener.onResponse(response.body().getHits());
                } else {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                // The category and listener are captured unchanged, so a retry repeats the exact
                // request.
                showError(() -> getWallpaperByCategory(category, listener));
            }
        });
    }

    public void getWallpaperByColor(String color, final AliwalOnResponseListener listener) {
        iWallpapers.getWallpapersByColor(color).enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                if (response.body() != null && response.body().getHits() != null) {
                    listener.onResponse(response.body().getHits());
                } else {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                showError(() -> getWallpaperByColor(color, listener));
            }
        });
    }

    public void getWallpaperByQuery(String query, final AliwalOnResponseListener listener) {
        iWallpapers.getWallpapersByQuery(query).enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                if (response.body() != null && response.body().getHits() != null) {
                    listener.onResponse(response.body().getHits());
                } else {
                    listener.onResponse(null);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                showError(() -> getWallpaperByQuery(query, listener));
            }
        });
    }

    /**
     * Inflates the failure layout and shows it through AliwalAlertUtils, with close and try-again
     * as its click targets. Try again runs the given listener; any other target (here only close)
     * exits the process. The dialog is dismissed after the try-again choice.
     */
    public void showError(AliwalOnTryAgainListener listener) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is handed to AliwalAlertUtils to place.
        View layout = inflater.inflate(R.layout.aliwallayout_response_failed, null);

        AliwalAlertUtils.showContentView(activity, layout, new Integer[]{R.id.tv_close, R.id.tv_try_again},
                (dialog, viewId) -> {
                    if (viewId == R.id.tv_try_again) listener.onTryAgain();
                    else System.exit(0);
                    dialog.dismiss();
                });
    }
}
