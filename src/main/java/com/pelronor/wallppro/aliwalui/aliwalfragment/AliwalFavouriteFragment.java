/*
 * Shows the saved favourite wallpapers in a three-column grid and opens the preview screen when
 * one is tapped. The list is read again from AliwalPaperUtils.getFavourites() on every onResume,
 * so favourites added or removed while this fragment was away appear when it resumes. An empty
 * list hides the grid instead of building an adapter.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalWallpaperPreviewActivity;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;
import com.pelronor.wallppro.aliwalutils.AliwalPaperUtils;

import java.io.Serializable;
import java.util.List;

public class AliwalFavouriteFragment extends Fragment {
    @BindView(R.id.rv_wallpapers)
    RecyclerView rvWallpapers;

    public AliwalFavouriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aliwalfragment_favourite, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The layout manager is set here rather than in onViewCreated, so it is replaced on every
        // resume along with the adapter.
        rvWallpapers.setLayoutManager(new GridLayoutManager(getContext(), 3));
        final List<Hit> hits = AliwalPaperUtils.getFavourites();
        if (hits.size() == 0) {
            // The grid stays hidden until a later resume finds at least one favourite.
            rvWallpapers.setVisibility(View.GONE);
        } else {
            setAdapter(hits);
        }
    }

    private void setAdapter(final List<Hit> hits) {
        // A tap passes on the tapped position and the whole list, so the preview can start at that
        // index. The Serializable cast succeeds only if the list's runtime class implements
        // Serializable; otherwise it throws ClassCastException when the cell is tapped.
        AliwalWallpaperAdapter adapter = new AliwalWallpaperAdapter(getContext(), hits, position -> {
            Intent intent = new Intent(getContext(), AliwalWallpaperPreviewActivity.class);
            intent.putExtra(AliwalConstants.POSITION, position);

            Bundle extras = new Bundle();
            extras.putSerializable(AliwalConstants.WALLPAPERS_LIST, (Serializable) hits);
            intent.putExtras(extras);

            startActivity(intent);
        });
        rvWallpapers.setAdapter(adapter);
        // This is needed because an earlier resume with no favourites may have set the grid to
        // GONE.
        rvWallpapers.setVisibility(View.VISIBLE);
    }
}
