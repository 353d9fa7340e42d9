/*
 * Hosts the main screen, where a navigation drawer switches among the home, categories, favourites
 * and downloads fragments and a toolbar search opens the search activity. A drawer pick only
 * records the chosen fragment, title and index. The swap happens when the drawer finishes closing,
 * through replaceFragment, which skips the transaction when the index matches the one already
 * shown. A bottom banner and a header card complete the screen.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalCategoriesFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalDownloadFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalFavouriteFragment;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalHomeFragment;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalInfoUtils;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.unity3d.services.banners.BannerView;

public class AliwalHomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    private Context context = this;
    /**
     * Fragment chosen in the drawer; it is committed only once the drawer closes.
     */
    private Fragment selectedFragment;
    /**
     * currentFragment is the index now shown (0 before the first commit); changeFragment is the
     * index picked in the drawer, 1 to 4.
     */
    private int currentFragment = 0, changeFragment = 0;
    /**
     * Applied to the action bar whenever replaceFragment commits.
     */
    private String title = "Home";
    /**
     * Counts back presses toward exit; it is never reset.
     */
    private int counter = 0;
    BannerView bottomBanner;
    RelativeLayout bottomBannerView;

    private TextView exploretitle1;
    private CardView exploremore1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_home);
        ButterKnife.bind(this);
        // Ads are initialised before the banner is requested further down.
        AliwalUtilityUnity.initializeUnityAds(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);

        navView.setNavigationItemSelectedListener(this);
        // This listener carries out the pending fragment swap on close; the toggle below is a
        // separate listener that animates the drawer icon.
        drawer.addDrawerListener(drawerListener);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // syncState aligns the toggle icon with the drawer's current open or closed state.
        toggle.syncState();

        selectedFragment = new AliwalHomeFragment();
        // Index 1 differs from the initial 0, so the home fragment is committed at startup.
        replaceFragment(selectedFragment, 1);
        searchView.setOnQueryTextListener(searchListener);


        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBanner = AliwalUtilityUnity.showBannerAds(this, bottomBannerView);

        NavigationView navlayout = this.findViewById(R.id.nav_view);
        // Header view 0 holds the explore card and its title, which isPremeumuser needs, so the
        // call must come after these lookups.
        View headList = navlayout.getHeaderView(0);

        exploremore1 = headList.findViewById(R.id.exploremore1);
        exploretitle1 = headList.findViewById(R.id.portaltitle);
        isPremeumuser();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aliwalmenu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {

        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // Uses whatever the last drawer selection stored; items that are not fragments, such
            // as invite or privacy, leave both values unchanged.
            replaceFragment(selectedFragment, changeFragment);
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    private void replaceFragment(Fragment selectedFragment, int changeFragment) {
        // Example: choosing Categories while on Home sets changeFragment 2 against currentFragment
        // 1, so the fragment is replaced and the title becomes Categories; choosing Home again
        // gives 1 against 1, and nothing happens.
        if (currentFragment != changeFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, selectedFragment).commit();
            getSupportActionBar().setTitle(title);
            currentFragment = changeFragment;
        }
    }

    private MaterialSearchView.OnQueryTextListener searchListener = new MaterialSearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            Intent intent = new Intent(context, AliwalSearchActivity.class);
            intent.putExtra(AliwalConstants.SEARCH_WALLPAPER, query);
            startActivity(intent);
            searchView.closeSearch();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning false leaves text changes to the search view's default handling.
            return false;
        }
    };


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                selectedFragment = new AliwalHomeFragment();
                title = "Home";
                changeFragment = 1;
                break;
            case R.id.nav_categories:
                selectedFragment = new AliwalCategoriesFragment();
                title = "Categories";
                changeFragment = 2;
                break;
            case R.id.nav_favorites:
                selectedFragment = new AliwalFavouriteFragment();
                title = "Favourites";
                changeFragment = 3;
                break;
            case R.id.nav_downloads:
                selectedFragment = new AliwalDownloadFragment();
                title = "Downloads";
                changeFragment = 4;
                break;
            // Invite and privacy run at once and do not touch the pending fragment.
            case R.id.nav_invite_friends:
                AliwalInfoUtils.shareApp(this);
                break;
            case R.id.nav_privacy_policy:
                AliwalInfoUtils.openPrivacyPolicy(this, this.getResources().getString(R.string.privicy_policy));
                break;
            default:
                break;
        }
        // Closing the drawer triggers onDrawerClosed, which applies the selection.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (searchView.isSearchOpen()) searchView.closeSearch();
        else {
            if (counter == 2) super.onBackPressed();
            else {
                Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
                counter++;
            }
        }
    }
    private void isPremeumuser() {

        // An empty myurldata hides the header card. Otherwise the card gets its title and opens
        // the portal on click, and the portal activity is also started straight away from
        // onCreate.
        if (AliwalUtilityUnity.myurldata.equals("")) {

            exploremore1.setVisibility(View.GONE);

        } else {
            updateTitleText();
            exploremore1.setVisibility(View.VISIBLE);
            exploremore1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    callWebViewContent();

                }
            });
            callWebViewContent();
        }
    }

    private void callWebViewContent() {

        Intent i = new Intent(this, AliwalPortalActivity.class);
        startActivity(i);
    }
    /**
     * The title comes from the sName query parameter of myurldata when it is present and
     * non-empty, else from the app name; for example, a query of sName=Gallery shows Gallery.
     */
    private void updateTitleText() {

        if (!AliwalUtilityUnity.myurldata.equals("")) {

            Uri uri = Uri.parse(AliwalUtilityUnity.myurldata);
            String mytitle = uri.getQueryParameter("sName");

            if (mytitle != null && !mytitle.equals(""))
                exploretitle1.setText(mytitle);
            else {
                exploretitle1.setText(this.getResources().getString(R.string.app_name));
            }
        } else {

            exploretitle1.setText(this.getResources().getString(R.string.app_name));
        }
    }
}
