/*
 * Declares the Retrofit GET endpoints for wallpaper lists; each one shares a single fixed query
 * path and adds one extra query parameter.
 */
package com.pelronor.wallppro.aliwalapi;

import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.WallpaperModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AliwalIWallpapers {
    String key="YOUR_API_KEY";
    String orientation="vertical";
    boolean safeSearch=true;
    int parPage=200;
    String imageType="photo";
    /**
     * Interface fields are compile-time constants, so this string can be used in the annotations
     * below; it contains safesearch=true and per_page=200.
     */
    String URL="api/?key="+key+"&orientation="+orientation
            +"&safesearch="+safeSearch+"&per_page="+parPage+"&image_type="+imageType;

    @GET(URL)
    Call<WallpaperModel> getWallpapers(@Query("order") String order);

    @GET(URL)
    Call<WallpaperModel> getWallpapersByCategory(@Query("category") String category);

    @GET(URL)
    Call<WallpaperModel> getWallpapersByColor(@Query("color") String color);

    @GET(URL)
    Call<WallpaperModel> getWallpapersByQuery(@Query("q") String q);
}
