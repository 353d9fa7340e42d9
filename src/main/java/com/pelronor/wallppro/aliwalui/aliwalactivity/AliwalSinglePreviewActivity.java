/*
 * Shows one wallpaper passed in the intent as a Hit and applies it to the home screen, the lock
 * screen or both. onCreate loads the large image with Glide and places a Unity banner. The set
 * button opens AliwalAliwalSetAsFragment as a sheet with the image address. setWallpaper(String,
 * int) downloads that image as a bitmap with Glide and hands it to the private overload, which
 * writes it through WallpaperManager and shows the result in a toast.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalAliwalSetAsFragment;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;

public class AliwalSinglePreviewActivity extends AppCompatActivity {

    @BindView(R.id.iv_wallpaper)
    ImageView ivWallpaper;
    private Context context = AliwalSinglePreviewActivity.this;
    private Hit wallpaper;
    RelativeLayout bottomBannerView;
    BannerView bottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_single_preview);
        ButterKnife.bind(this);
        // The intent must carry a Hit under SINGLE_WALL_OBJ; its large image address is used for
        // both the preview and the later download.
        wallpaper = (Hit) getIntent().getSerializableExtra(AliwalConstants.SINGLE_WALL_OBJ);

        Glide.with(context)
                .load(wallpaper.getLargeImageURL())
                .placeholder(context.getDrawable(R.drawable.img_placeholder))
                .into(ivWallpaper);
        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBanner = AliwalUtilityUnity.showBannerAds(AliwalSinglePreviewActivity.this, bottomBannerView);
    }

    @OnClick({R.id.btn_back, R.id.tv_set_wallpaper})
    public void onViewClicked(View view) {
        // The binding sends clicks on both ids to this method, so the switch tells them apart.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_set_wallpaper:
                AliwalAliwalSetAsFragment fragment = new AliwalAliwalSetAsFragment(wallpaper.getLargeImageURL(), true);
                fragment.show(getSupportFragmentManager(), "sheet");
                break;
        }
    }


    /**
     * Fetches fileName as a bitmap and applies it once ready, passing where through unchanged; a
     * failed load has no handler here, so no toast appears.
     */
    public void setWallpaper(String fileName, int where) {
        Glide.with(this)
                .asBitmap()
                .load(fileName)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        setWallpaper(bitmap, where);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    // Setting Wallpaper
    private void setWallpaper(Bitmap bitmap, int where) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        String message = "Wallpaper Updated";

        // where picks the target: 1 is the home screen only, 2 is the lock screen only, and any
        // other value sets the home screen and then the lock screen. The null crop hint uses the
        // whole bitmap, and backup is allowed.
        if (where == 1) {
            try {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        } else if (where == 2) {
            try {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        } else {
            // If the first call throws, the second is skipped. If only the second throws, the home
            // wallpaper stays changed but the toast reports failure.
            try {
                wallpaperManager.setBitmap(bitmap);
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        }
        // Shows "Wallpaper Updated" unless an IOException replaced the message.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
