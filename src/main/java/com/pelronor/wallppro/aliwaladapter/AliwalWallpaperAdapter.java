/*
 * Binds a list of wallpaper hits to grid tiles inflated from aliwalitem_wallpaper. Glide loads
 * each tile's image from the hit's largeImageURL, showing a placeholder until it arrives. A tap on
 * a tile reports the tile's current adapter position to the listener, which picks the wallpaper
 * from the same list.
 */
package com.pelronor.wallppro.aliwaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;

import java.util.List;

/**
 * Grid tiles of wallpaper images, each loaded from its largeImageURL (a URL or a local path).
 */
public class AliwalWallpaperAdapter extends RecyclerView.Adapter<AliwalWallpaperAdapter.ViewHolder> {

    private Context context;
    private List<Hit> wallpapers;
    private AliwalOnItemClickListener listener;

    public AliwalWallpaperAdapter(Context context, List<Hit> wallpapers, AliwalOnItemClickListener listener) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.aliwalitem_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide cancels any earlier load into the same ImageView, so a recycled tile does not
        // briefly show the image of its previous position.
        Glide.with(context)
                .load(wallpapers.get(position).getLargeImageURL())
                .placeholder(R.drawable.img_placeholder)
                .into(holder.ivWallpaper);
        // The position is read at tap time, so it stays correct after the list shifts. It can be
        // NO_POSITION (-1) while the layout changes.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivWallpaper;

        ViewHolder(View itemView) {
            super(itemView);
            // The tile holds only this image view, looked up once when it is inflated.
            ivWallpaper = itemView.findViewById(R.id.iv_wallpaper);
        }
    }
}
