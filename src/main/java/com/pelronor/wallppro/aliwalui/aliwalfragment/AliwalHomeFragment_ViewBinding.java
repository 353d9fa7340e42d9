/*
 * Connects AliwalHomeFragment's tabLayout and vpHome fields to the views with ids tab_layout and
 * vp_home, casting each view to its field type. On unbind it nulls both fields, so the fragment
 * holds neither view after that point.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelronor.wallppro.R;
import com.google.android.material.tabs.TabLayout;

public class AliwalHomeFragment_ViewBinding implements Unbinder {
    private AliwalHomeFragment target;

    public AliwalHomeFragment_ViewBinding(AliwalHomeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AliwalHomeFragment target = this.target;
        // Because target is cleared just below, calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpHome = null;
    }
}
