/*
 * Connects AliwalPopularFragment's rvPopularWallpapers and progress fields to the views with ids
 * rv_popular_wallpapers and progress, casting each view to its field type. On unbind it nulls both
 * fields.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalPopularFragment_ViewBinding implements Unbinder {
    private AliwalPopularFragment target;

    public AliwalPopularFragment_ViewBinding(AliwalPopularFragment target, View source) {
        this.target = target;

        target.rvPopularWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_popular_wallpapers, "field 'rvPopularWallpapers'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AliwalPopularFragment target = this.target;
        // Because target is cleared just below, only the first unbind call gets past this check,
        // and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPopularWallpapers = null;
        target.progress = null;
    }
}
