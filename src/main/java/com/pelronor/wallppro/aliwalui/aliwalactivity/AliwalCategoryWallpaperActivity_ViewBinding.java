/*
 * Connects the activity's toolbar, wallpaper grid and progress bar fields to views looked up by
 * id, and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view. A lookup that finds no view, or a view of another type, fails at bind time.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalCategoryWallpaperActivity_ViewBinding implements Unbinder {
  private AliwalCategoryWallpaperActivity target;

  public AliwalCategoryWallpaperActivity_ViewBinding(AliwalCategoryWallpaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliwalCategoryWallpaperActivity_ViewBinding(AliwalCategoryWallpaperActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AliwalCategoryWallpaperActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvWallpapers = null;
    target.progress = null;
  }
}
