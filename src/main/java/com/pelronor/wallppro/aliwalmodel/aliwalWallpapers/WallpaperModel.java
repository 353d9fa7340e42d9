package com.pelronor.wallppro.aliwalmodel.aliwalWallpapers;

import java.util.List;

/**
 * Body of a wallpaper API answer: the matching wallpapers under "hits".
 */
public class WallpaperModel {

    private List<Hit> hits;

    public List<Hit> getHits() {
        return hits;
    }
}
