/*
 * Bottom sheet that offers the home screen, the lock screen or both as the target for one image
 * URL. All three options share one click handler. It dismisses the sheet, requests a video ad and
 * then calls setWallpaper on the host activity with 1, 2 or 3. onViewCreated reloads url and
 * isDownloadable from the arguments before any click can occur.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSinglePreviewActivity;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalWallpaperPreviewActivity;
import com.pelronor.wallppro.aliwalutils.AliwalUtilityUnity;
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;

public class AliwalAliwalSetAsFragment extends SuperBottomSheetFragment implements View.OnClickListener {

    private String url;
    private boolean isDownloadable;

    /**
     * isDownloadable decides which activity type the context is cast to: true means
     * AliwalSinglePreviewActivity, false means AliwalWallpaperPreviewActivity. The host must match
     * or the cast throws. Both are kept in the arguments, so the sheet comes back with them when
     * the framework re-creates it through the no-arg constructor.
     */
    public AliwalAliwalSetAsFragment(String url, boolean isDownloadable) {
        this.url = url;
        this.isDownloadable = isDownloadable;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isDownloadable", isDownloadable);
        setArguments(args);
    }

    /**
     * Used when the framework re-creates the fragment. The fields are then filled from the
     * arguments in onViewCreated.
     */
    public AliwalAliwalSetAsFragment() {
    }

    //----------------------------------
    //      Fragment Methods
    //----------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The sheet's content is this layout, inflated without attaching it to the container.
        return inflater.inflate(R.layout.aliwalfragment_set_as, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments to be set. An instance built with the no-arg constructor and no
        // arguments would throw on these lines.
        url = getArguments().getString("url");
        isDownloadable = getArguments().getBoolean("isDownloadable");
        ButterKnife.bind(this, view);
            // All three options use this fragment as their listener, and onClick tells them apart
            // by view id.
            view.findViewById(R.id.tv_home).setOnClickListener(this);
            view.findViewById(R.id.tv_lock).setOnClickListener(this);
            view.findViewById(R.id.tv_home_lock).setOnClickListener(this);

    }


    //----------------------------------
    //      onClick Methods
    //----------------------------------
    @Override
    public void onClick(View view) {
        // For every option, the toast, dismiss and ad request happen before the host is called.
        Toast.makeText(getContext(), "Updating...", Toast.LENGTH_SHORT).show();
        dismiss();
        AliwalUtilityUnity.showVideosAds(getActivity());
        switch (view.getId()) {
            // In AliwalWallpaperPreviewActivity, 1 means home, 2 means lock, and 3 falls into the
            // branch that sets both.
            case R.id.tv_home:
                if(isDownloadable)
                ((AliwalSinglePreviewActivity)getContext()).setWallpaper(url, 1);
                 else  ((AliwalWallpaperPreviewActivity)getContext()).setWallpaper(url, 1);
                break;
            case R.id.tv_lock:
                if(isDownloadable)
                    ((AliwalSinglePreviewActivity)getContext()).setWallpaper(url, 2);
                else ((AliwalWallpaperPreviewActivity)getContext()).setWallpaper(url, 2);
                break;
            case R.id.tv_home_lock:
                if(isDownloadable)
                    ((AliwalSinglePreviewActivity)getContext()).setWallpaper(url, 3);
                else ((AliwalWallpaperPreviewActivity)getContext()).setWallpaper(url, 3);
                break;
        }
    }


    //----------------------------------
    //      Super Bottom Sheet Methods
    //----------------------------------
    @Override
    public int getBackgroundColor() {
        // Needs the fragment to be attached, since it reads resources through getContext.
        return getContext().getResources().getColor(R.color.colorGradientEnd);
    }

    @Override
    public int getPeekHeight() {
        // The library uses this fixed 650 as the sheet's collapsed height.
        return 650;
    }

}
