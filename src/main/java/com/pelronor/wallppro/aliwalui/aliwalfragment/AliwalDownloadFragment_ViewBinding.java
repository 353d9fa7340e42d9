/*
 * Finds the RecyclerView with id rv_wallpapers under the given root and stores it in the
 * fragment's field. unbind clears the field and throws IllegalStateException if called a second
 * time.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalDownloadFragment_ViewBinding implements Unbinder {
  private AliwalDownloadFragment target;

  @UiThread
  public AliwalDownloadFragment_ViewBinding(AliwalDownloadFragment target, View source) {
    this.target = target;

    target.rvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'rvWallpapers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliwalDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWallpapers = null;
  }
}
