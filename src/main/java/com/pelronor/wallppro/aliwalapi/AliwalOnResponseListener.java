/*
 * Callback that receives a fetched wallpaper list, or null when the response carried none.
 */
package com.pelronor.wallppro.aliwalapi;

import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;

import java.util.List;

public interface AliwalOnResponseListener {

    public void onResponse(List<Hit> response);
}
