/*
 * Lists the files in one folder under the public Downloads directory as a three-column grid and
 * opens AliwalSinglePreviewActivity for the tapped file. The list is rebuilt on every onResume, so
 * files saved while the user was elsewhere show up when they come back. Each file becomes a Hit
 * whose large image URL is its absolute path.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalWallpaperAdapter;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalSinglePreviewActivity;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliwalDownloadFragment extends Fragment {

    @BindView(R.id.rv_wallpapers)
    RecyclerView rvWallpapers;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aliwalfragment_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds only. The grid is filled in onResume, which runs after this.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new layout manager, and an adapter when files exist, are set on every resume.
        rvWallpapers.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<Hit> wallpapers = getWallpapers();
        // With no files the grid is hidden. A later resume that finds files makes it visible
        // again.
        if (wallpapers.size() == 0) {
            rvWallpapers.setVisibility(View.GONE);

        } else {
            AliwalWallpaperAdapter wallpaperAdapter = new AliwalWallpaperAdapter(getContext(), wallpapers, position -> {
                Intent intent = new Intent(getContext(), AliwalSinglePreviewActivity.class);
                // The entry is passed as Serializable under SINGLE_WALL_OBJ.
                intent.putExtra(AliwalConstants.SINGLE_WALL_OBJ, wallpapers.get(position));
                startActivity(intent);
            });
            rvWallpapers.setAdapter(wallpaperAdapter);
            rvWallpapers.setVisibility(View.VISIBLE);

        }
    }

    public List<Hit> getWallpapers() {
        List<Hit> wallpapers = new ArrayList<>();
        // The folder is FOLDER_NAME inside the public Downloads directory. If it is missing, is
        // not a directory, or listFiles returns null, the result is an empty list.
        File storageFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AliwalConstants.FOLDER_NAME);
        if (storageFolder.isDirectory()) {
            File[] filesList = storageFolder.listFiles();
            if (filesList != null) {
                // listFiles gives no guaranteed order, so the grid order can change between
                // resumes. Every entry in the folder is listed, including subfolders.
                for (File file : filesList) {
                    Hit hit = new Hit();
                    hit.setLargeImageURL(file.getAbsolutePath());
                    wallpapers.add(hit);
                }
            }
        }
        return wallpapers;
    }
}
