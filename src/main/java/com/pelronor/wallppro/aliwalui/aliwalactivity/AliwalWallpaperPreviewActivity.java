/*
 * Shows a swipeable pager of wallpapers, starting on the one the caller picked, and lets the user
 * download it, mark it as a favourite, or set it as wallpaper. onCreate reads the list and the
 * start position from the intent and moves the picked item to the front before building the pager.
 * Every later action uses the pager's current index into that same list. The favourite button's
 * colour is refreshed as pages scroll and after each toggle. Setting wallpaper goes through a
 * bottom sheet that calls back into the public setWallpaper(String, int), which loads a bitmap
 * with Glide and passes it to the private overload for WallpaperManager.
 */
package com.pelronor.wallppro.aliwalui.aliwalactivity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalVPImagePreview;
import com.pelronor.wallppro.aliwaladapter.AliwalZoomOutPageTransformer;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalfragment.AliwalAliwalSetAsFragment;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalPaperUtils;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.esafirm.rxdownloader.RxDownloader;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ornach.nobobutton.NoboButton;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;

public class AliwalWallpaperPreviewActivity extends AppCompatActivity {

    private Context context = this;
    /**
     * Items shown by the pager. After onCreate the picked wallpaper is at index 0 and the rest are
     * in random order. Pager positions index straight into this list.
     */
    private List<Hit> wallpapers = new ArrayList<>();
    private int counter = 0;

    /**
     * The three annotated fields are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.vp_wallpapers)
    ViewPager vpWallpapers;
    @BindView(R.id.btn_favourite)
    NoboButton btnFavourite;
    /**
     * Found by findViewById in onCreate rather than by binding, and given to the ad helper as the
     * banner's container.
     */
    RelativeLayout bottomBannerView;

    /**
     * Holds the banner view returned by AliwalUtilityUnity.showBannerAds.
     */
    BannerView bottomBanner;


    //----------------------------------
    //      Activity Methods
    //----------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliwalactivity_wallpaper_preview);
        // Binding must come after setContentView because it looks views up in the inflated layout.
        // setVPAdapter below needs vpWallpapers to be set.
        ButterKnife.bind(this);

        // Falls back to 0 when the extra is missing.
        int position = getIntent().getIntExtra(AliwalConstants.POSITION, 0);
        // The extra must be present and hold a List of Hit. A missing extra gives null, and the
        // get on the next line would throw.
        wallpapers = (List<Hit>) getIntent().getSerializableExtra(AliwalConstants.WALLPAPERS_LIST);
        Hit wallpaper = wallpapers.get(position);
        // Moves the chosen item to the front. Example: items A, B, C with position 2 removes C,
        // shuffles A and B, and reinserts C at index 0, so the pager opens on C.
        wallpapers.remove(wallpaper);
        Collections.shuffle(wallpapers);
        wallpapers.add(0, wallpaper);
        // Runs only after the reordering, because the adapter is built from the list in its final
        // order.
        setVPAdapter();
        bottomBannerView = findViewById(R.id.bottomBanner);
        bottomBanner = AliwalUtilityUnity.showBannerAds(this, bottomBannerView);

    }


    //----------------------------------
    //      Private Methods
    //----------------------------------
    private void setVPAdapter() {
        // The page listener below indexes the activity's list with the pager position, which
        // matches the order handed to this adapter.
        AliwalVPImagePreview vpImagePreview = new AliwalVPImagePreview(context, wallpapers);
        // Passing true reverses the drawing order of the pages while the transformer is applied.
        vpWallpapers.setPageTransformer(true, new AliwalZoomOutPageTransformer());
        vpWallpapers.setAdapter(vpImagePreview);
        vpWallpapers.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame with the left-most visible position. Because click is
                // false, it only repaints the button and changes no state.
                setFavourite(wallpapers.get(position), false);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //----------------------------------
    //      onClick Methods
    //----------------------------------
    @OnClick({R.id.btn_download, R.id.btn_favourite, R.id.btn_set_as, R.id.ib_back})
    public void onViewClicked(View view) {
        // Every action applies to the page that is currently shown.
        int position = vpWallpapers.getCurrentItem();
        switch (view.getId()) {
            case R.id.btn_download:
                // Both download and favourite request a video ad before they do their own work.
                AliwalUtilityUnity.showVideosAds(this);
                // Names the file by the current time in milliseconds inside FOLDER_NAME. The download
                // list reads the same folder.
                String path = AliwalConstants.FOLDER_NAME + "/" + System.currentTimeMillis() + ".png";
                download(wallpapers.get(position).getLargeImageURL(), path);
                break;
            case R.id.btn_set_as:
                // Passing false makes the sheet cast its host to this activity, so it calls
                // setWallpaper(String, int) back here.
                new AliwalAliwalSetAsFragment(wallpapers.get(position).getLargeImageURL(), false).show(getSupportFragmentManager(), "sheet");
                break;
            case R.id.btn_favourite:
                {
                AliwalUtilityUnity.showVideosAds(this);

                // With click set to true, the stored favourite state is toggled first and the
                // button is repainted afterwards.
                setFavourite(wallpapers.get(position), true);
            }
            break;
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }

    /**
     * When click is true, flips the item in or out of the favourites store. In either case, paints
     * the button colorPrimary for a favourite and colorGradientEnd otherwise. Example: a tap on a
     * non-favourite adds it, then the check at the end finds it and paints colorPrimary.
     */
    private void setFavourite(Hit wallpaper, boolean click) {
        if (click) {
            if (AliwalPaperUtils.isFavourite(wallpaper))
                AliwalPaperUtils.removeFavourite(wallpaper);
            else
                AliwalPaperUtils.addFavourite(wallpaper);
        }
        if (AliwalPaperUtils.isFavourite(wallpaper)) {
            btnFavourite.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            btnFavourite.setBackgroundColor(getResources().getColor(R.color.colorGradientEnd));
        }

    }


    private void download(String url, String path) {
        // Asks for write access to external storage first. The download runs only in onGranted,
        // the one outcome handled here.
        Permissions.check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                RxDownloader downloader = RxDownloader.getInstance(context);
                downloader.download(url, path, "image/*")
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onCompleted() {
                                Toast.makeText(context, "Image Downloaded", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, "Downloaded Failed", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
            }
        });
    }


    //----------------------------------
    //      Bottom Sheet Methods
    //----------------------------------
    public void setWallpaper(String url, int state) {
        // Called by the set-as sheet. Glide loads the URL as a Bitmap and hands it to
        // onResourceReady, which passes it on with the same state to the private overload.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                setWallpaper(resource, state);
            }

            // Nothing to release here, because the bitmap is only used inside onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    // state: 1 = home screen, 2 = lock screen, otherwise both
    private void setWallpaper(Bitmap bitmap, int state) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        // Starts as the success text and is replaced only when a setBitmap call throws
        // IOException.
        String message = "Wallpaper Updated";
        if (state == 1) {
            try {
                // A null crop hint, allowBackup set to true and FLAG_SYSTEM change only the home
                // screen.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        } else if (state == 2) {
            try {
                // The same call with FLAG_LOCK changes only the lock screen.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        } else {
            try {
                wallpaperManager.setBitmap(bitmap);
                // Home is set first, then lock. If the first call throws, the lock screen is not
                // set and the toast says the update failed.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } catch (IOException e) {
                e.printStackTrace();
                message = "Wallpaper Update Failed";
            }
        }
        // Shown exactly once per call, whichever branch ran.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
