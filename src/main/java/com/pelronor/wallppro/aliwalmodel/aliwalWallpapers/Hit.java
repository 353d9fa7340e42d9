package com.pelronor.wallppro.aliwalmodel.aliwalWallpapers;

import java.io.Serializable;

/**
 * One wallpaper of an API answer. Downloaded files are listed as hits with only largeImageURL set,
 * to their local path.
 */
public class Hit implements Serializable {

    private int id;
    private String largeImageURL;

    public Hit() {
    }

    public int getId() {
        return id;
    }

    public String getLargeImageURL() {
        return largeImageURL;
    }

    public void setLargeImageURL(String largeImageURL) {
        this.largeImageURL = largeImageURL;
    }
}
