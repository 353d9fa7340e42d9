/*
 * Searches wallpapers by text and shows the results in a three-column grid; tapping a result opens
 * a preview. onCreate binds the views, opens the search bar with the query from the intent and
 * runs the first search, and each later submit runs searchWallpaper again. A search shows the
 * progress bar until AliwalWallpapersUtils returns a list. It then shows either the grid or the
 * no-result layout. A Unity banner is placed in the bottomBanner container.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalapi.AliwalWallpapersUtils;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.unity3d.services.banners.BannerView;

import java.io.Serializable;

public class AliwalSearchActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.rv_wallpapers)
    RecyclerView rvWallpapers;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layout_no_result_found)
    ConstraintLayout layoutNoResultFound;
    RelativeLayout bottomBannerView;
    BannerView bottomBanner;

    private Context context = AliwalSearchActivity.this;

    /**
     * Closing the search bar leaves the whole screen through onBackPressed.
     */
    private MaterialSearchView.SearchViewListener searchViewListener = new MaterialSearchView.SearchViewListener() {
        @Override
        public void onSearchViewShown() {
        }

        @Override
        public void onSearchViewClosed() {
            onBackPressed();
        }
    };

    /**
     * Only a submit starts a search; returning false from onQueryTextChange leaves typing to the
     * search view's own handling.
     */
    private MaterialSearchView.OnQueryTextListener queryListener = new MaterialSearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchView.setHint("Search Wallpaper");
            searchWallpaper(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_search);
        ButterKnife.bind(this);
        // The launching intent must carry extras with SEARCH_WALLPAPER; that text becomes both the
        // hint and the first query.
        String query = getIntent().getExtras().getString(AliwalConstants.SEARCH_WALLPAPER);
        searchView.setHint(query);
        searchView.showSearch(false);
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnSearchViewListener(searchViewListener);
        searchWallpaper(query);
        rvWallpapers.setLayoutManager(new GridLayoutManager(context, 3));
        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBanner = AliwalUtilityUnity.showBannerAds(AliwalSearchActivity.this, bottomBannerView);

    }

    private void searchWallpaper(String query) {
        progress.setVisibility(View.VISIBLE);

        // Null and an empty list are handled alike, hiding the grid and the progress bar. Each
        // non-empty result builds a new adapter, so a later search replaces the grid instead of
        // adding to it.
        new AliwalWallpapersUtils(this).getWallpaperByQuery(query, wallpapers -> {
            if (wallpapers == null || wallpapers.size() == 0) {
                progress.setVisibility(View.GONE);
                rvWallpapers.setVisibility(View.GONE);
                layoutNoResultFound.setVisibility(View.VISIBLE);
            } else {
                // A tap sends both the tapped position and the whole result list, so the preview
                // receives the same results the grid shows.
                AliwalWallpaperAdapter adapter = new AliwalWallpaperAdapter(context, wallpapers, position -> {
                    Intent i = new Intent(context, AliwalWallpaperPreviewActivity.class);
                    i.putExtra(AliwalConstants.POSITION, position);
                    Bundle b = new Bundle();
                    b.putSerializable(AliwalConstants.WALLPAPERS_LIST, (Serializable) wallpapers);
                    i.putExtras(b);
                    startActivity(i);
                });

                rvWallpapers.setAdapter(adapter);
                rvWallpapers.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                layoutNoResultFound.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.aliwalmenu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Attaching the action_search menu item lets the search view open from the toolbar.
        searchView.setMenuItem(item);
        return true;
    }
}
