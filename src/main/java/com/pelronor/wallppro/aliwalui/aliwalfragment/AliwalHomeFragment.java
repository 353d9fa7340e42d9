/*
 * Hosts two tabs, popular and latest wallpapers, as pages of a ViewPager with tab labels taken
 * from string resources. Both pages are created once, when the view is created, and are handed to
 * the pager through AliwalVPAdapter.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalVPAdapter;
import com.google.android.material.tabs.TabLayout;

public class AliwalHomeFragment extends Fragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_home)
    ViewPager vpHome;

    public AliwalHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aliwalfragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The child fragment manager ties the pages to this fragment's lifecycle. The legacy
        // behaviour flag makes the adapter report page visibility through setUserVisibleHint.
        AliwalVPAdapter adapter = new AliwalVPAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        adapter.addFragment(new AliwalPopularFragment(), getString(R.string.popular));
        adapter.addFragment(new AliwalLatestFragment(), getString(R.string.latest));
        vpHome.setAdapter(adapter);

        // This is called after setAdapter, so the tabs are built from the adapter's page titles in
        // the order the pages were added.
        tabLayout.setupWithViewPager(vpHome);
    }
}
