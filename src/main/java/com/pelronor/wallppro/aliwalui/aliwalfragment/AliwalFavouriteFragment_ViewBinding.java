/*
 * Connects AliwalFavouriteFragment's rvWallpapers field to the RecyclerView with id rv_wallpapers
 * inside the given view, and clears the field again on unbind.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalFavouriteFragment_ViewBinding implements Unbinder {
    private AliwalFavouriteFragment target;

    public AliwalFavouriteFragment_ViewBinding(AliwalFavouriteFragment target, View source) {
        this.target = target;

        target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AliwalFavouriteFragment target = this.target;
        // Because target is nulled just below, a second unbind fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWallpapers = null;
    }
}
