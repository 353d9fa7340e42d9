/*
 * Wires up the preview activity's views. It finds the back button, pager and favourite button
 * under the given root view and stores them in the activity's fields. It also attaches click
 * listeners to four views, and each one forwards to onViewClicked. unbind reverses all of this by
 * clearing the fields and the listeners, and it can succeed only once.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;
import com.ornach.nobobutton.NoboButton;

public class AliwalWallpaperPreviewActivity_ViewBinding implements Unbinder {
  private AliwalWallpaperPreviewActivity target;

  private View ibBackClickView;

  private View btnFavouriteClickView;

  private View btnSetAsClickView;

  private View btnDownloadClickView;

  @UiThread
  public AliwalWallpaperPreviewActivity_ViewBinding(AliwalWallpaperPreviewActivity target) {
    // When only the activity is given, the window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliwalWallpaperPreviewActivity_ViewBinding(final AliwalWallpaperPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout. The string names the field and
    // method, for use in that failure message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpWallpapers = Utils.findRequiredViewAsType(source, R.id.vp_wallpapers, "field 'vpWallpapers'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_favourite, "field 'btnFavourite' and method 'onViewClicked'");
    target.btnFavourite = Utils.castView(view, R.id.btn_favourite, "field 'btnFavourite'", NoboButton.class);
    btnFavouriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The set-as and download buttons get no field in the activity. Only the view is kept here, so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_set_as, "method 'onViewClicked'");
    btnSetAsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onViewClicked'");
    btnDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliwalWallpaperPreviewActivity target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.vpWallpapers = null;
    target.btnFavourite = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    ibBackClickView.setOnClickListener(null);
    ibBackClickView = null;
    btnFavouriteClickView.setOnClickListener(null);
    btnFavouriteClickView = null;
    btnSetAsClickView.setOnClickListener(null);
    btnSetAsClickView = null;
    btnDownloadClickView.setOnClickListener(null);
    btnDownloadClickView = null;
  }
}
