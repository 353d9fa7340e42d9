/*
 * Connects AliwalSearchActivity's annotated view fields to the views in its layout, and clears
 * them again. The constructors look up each id under the given root and cast it to the field's
 * type. unbind then nulls every field and may run only once.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AliwalSearchActivity_ViewBinding implements Unbinder {
    private AliwalSearchActivity target;

    @UiThread
    public AliwalSearchActivity_ViewBinding(AliwalSearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliwalSearchActivity_ViewBinding(AliwalSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is not found under source, and its message names the
        // field it was meant for.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
        target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.layoutNoResultFound = Utils.findRequiredViewAsType(source, R.id.layout_no_result_found, "field 'layoutNoResultFound'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AliwalSearchActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.searchView = null;
        target.rvWallpapers = null;
        target.progress = null;
        target.layoutNoResultFound = null;
    }
}
