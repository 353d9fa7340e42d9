/*
 * Connects the home activity's navigation view, drawer layout, toolbar and search view fields to
 * views found by id, and nulls them again on unbind. The one-argument constructor looks them up
 * under the activity window's decor view. A missing view, or one of the wrong type, makes binding
 * fail immediately.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AliwalHomeActivity_ViewBinding implements Unbinder {
  private AliwalHomeActivity target;

  public AliwalHomeActivity_ViewBinding(AliwalHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliwalHomeActivity_ViewBinding(AliwalHomeActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
  }

  @Override
  public void unbind() {
    AliwalHomeActivity target = this.target;
    // Unbinding twice throws, since the first call clears target before releasing the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.drawer = null;
    target.toolbar = null;
    target.searchView = null;
  }
}
