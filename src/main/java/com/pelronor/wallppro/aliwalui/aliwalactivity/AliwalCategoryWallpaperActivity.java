/*
 * Shows a three-column grid of wallpapers for one category or one color, chosen by the launching
 * intent. onCreate reads the type, tag and title extras, sets up the toolbar and a bottom banner,
 * then calls init to fetch through AliwalWallpapersUtils. The result builds an adapter whose item
 * clicks open the preview activity with the whole list and the tapped position.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalapi.AliwalWallpapersUtils;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.pelronor.wallppro.aliwalutils.AliwalUtils;
import com.unity3d.services.banners.BannerView;

import java.io.Serializable;
import java.util.List;

public class AliwalCategoryWallpaperActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_wallpapers)
    RecyclerView rvWallpapers;
    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * catType selects the category or the color lookup; categoryTag is the value sent to the
     * chosen endpoint.
     */
    private String catType, categoryTag;
    private Context context = this;
    BannerView bottomBanner;
    RelativeLayout bottomBannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_category_wallpaper);
        ButterKnife.bind(this);

        // The type extra must be present, because init calls catType.equals and a missing type
        // would throw there.
        catType = getIntent().getStringExtra(AliwalConstants.CATEGORY_TYPE);
        categoryTag = getIntent().getStringExtra(AliwalConstants.CATEGORY);

        String title = getIntent().getStringExtra(AliwalConstants.CATEGORY_TITLE);

        AliwalUtils.initToolbar(this, toolbar, title);


        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBanner = AliwalUtilityUnity.showBannerAds(this, bottomBannerView);

        // init runs last so that the bound views and extras it uses are already set.
        init();
    }

    private void init() {
        rvWallpapers.setLayoutManager(new GridLayoutManager(context, 3));
        AliwalWallpapersUtils aliwalWallpapersUtils = new AliwalWallpapersUtils(this);

        // Any type other than CAT_WALLPAPERS falls through to the color endpoint, which then uses
        // categoryTag as the color.
        if (catType.equals(AliwalConstants.CAT_WALLPAPERS)) {
            aliwalWallpapersUtils.getWallpaperByCategory(categoryTag, response -> {
                // A null result (an error status) shows the failure dialog, whose try again loads
                // the grid again.
                if (response != null) setAdapter(response);
                else aliwalWallpapersUtils.showError(this::init);
            });
        } else {
            aliwalWallpapersUtils.getWallpaperByColor(categoryTag, response -> {
                if (response != null) setAdapter(response);
                else aliwalWallpapersUtils.showError(this::init);
            });
        }
    }

    /**
     * Each successful load replaces the adapter and hides the progress bar; a retry through init
     * builds a fresh grid manager and adapter.
     */
    private void setAdapter(List<Hit> response) {
        AliwalWallpaperAdapter adapter = new AliwalWallpaperAdapter(context, response, position -> {
            Intent intent = new Intent(context, AliwalWallpaperPreviewActivity.class);
            intent.putExtra(AliwalConstants.POSITION, position);
            Bundle args = new Bundle();
            // The full list travels with the tapped position; the cast holds only if the list
            // instance is Serializable, else it throws ClassCastException.
            args.putSerializable(AliwalConstants.WALLPAPERS_LIST, (Serializable) response);
            intent.putExtras(args);
            startActivity(intent);
        });
        rvWallpapers.setAdapter(adapter);
        progress.setVisibility(View.GONE);
    }
}
