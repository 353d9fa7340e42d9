/*
 * Loads the latest wallpapers through AliwalWallpapersUtils, shuffles them and shows them in a
 * three-column grid. The progress bar stays visible until a load succeeds. A failed load offers a
 * retry that runs the whole request again. Tapping a thumbnail opens the preview screen with the
 * shuffled list and the tapped index.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalapi.AliwalWallpapersUtils;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalWallpaperPreviewActivity;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AliwalLatestFragment extends Fragment {
    @BindView(R.id.rv_latest_wallpapers)
    RecyclerView rvLatestWallpapers;
    @BindView(R.id.progress)
    ProgressBar progress;

    public AliwalLatestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aliwalfragment_latest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        rvLatestWallpapers.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Because the fetch is started here, every recreation of the view starts a new request.
        getWallpapers();
    }

    private void getWallpapers() {
        // Each call, including each retry, builds a new helper instance from the current activity.
        AliwalWallpapersUtils wallpapersUtils = new AliwalWallpapersUtils(getActivity());
        wallpapersUtils.getLatestWallpapers(hits -> {
            // A null result (an error status) shows the failure dialog, whose try again loads
            // again.
            if (hits != null) {
                // The list is shuffled in place, so the grid order changes on every load, and this
                // reordered list is the one the preview receives.
                Collections.shuffle(hits);
                setAdapter(hits);
            } else wallpapersUtils.showError(this::getWallpapers);
        });
    }

    private void setAdapter(final List<Hit> hits) {
        // The position indexes the shuffled list, and that same list object goes into the extras,
        // so the preview's index matches the tapped cell.
        AliwalWallpaperAdapter adapter = new AliwalWallpaperAdapter(getContext(), hits, position -> {
            Intent intent = new Intent(getContext(), AliwalWallpaperPreviewActivity.class);
            intent.putExtra(AliwalConstants.POSITION, position);

            Bundle extras = new Bundle();
            extras.putSerializable(AliwalConstants.WALLPAPERS_LIST, (Serializable)hits);
            intent.putExtras(extras);

            startActivity(intent);
        });
        rvLatestWallpapers.setAdapter(adapter);
        // The bar is hidden only on success; on a failed load it keeps showing while the error is
        // handled.
        progress.setVisibility(View.GONE);
    }
}
