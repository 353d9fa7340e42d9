/*
 * Connects AliwalSinglePreviewActivity's image field and two click handlers to its layout, and
 * removes them again. The constructor finds iv_wallpaper, btn_back and tv_set_wallpaper under the
 * root and sends clicks on both buttons to onViewClicked. It keeps the two button views so unbind
 * can remove their listeners.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalSinglePreviewActivity_ViewBinding implements Unbinder {
    private AliwalSinglePreviewActivity target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View btnBack;
    private View tvSetWallpaper;

    @UiThread
    public AliwalSinglePreviewActivity_ViewBinding(AliwalSinglePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliwalSinglePreviewActivity_ViewBinding(final AliwalSinglePreviewActivity target, View source) {
        this.target = target;

        target.ivWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBack = view;
        // DebouncingOnClickListener ignores a click that comes right after one already handled, so
        // a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_wallpaper, "method 'onViewClicked'");
        tvSetWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AliwalSinglePreviewActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWallpaper = null;

        // Removing the listeners as well as the references stops the buttons from calling into the
        // cleared activity.
        btnBack.setOnClickListener(null);
        btnBack = null;
        tvSetWallpaper.setOnClickListener(null);
        tvSetWallpaper = null;
    }
}
