/*
 * Finds the RecyclerView with id rv_categories under the given root and stores it in the
 * fragment's field. unbind clears the field again.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;

public class AliwalCategoriesFragment_ViewBinding implements Unbinder {
  private AliwalCategoriesFragment target;

  @UiThread
  public AliwalCategoriesFragment_ViewBinding(AliwalCategoriesFragment target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliwalCategoriesFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
  }
}
