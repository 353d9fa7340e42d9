/*
 * Shows each category as a tile, inflated from aliwalitem_category, with the model's background
 * image and name. A tap on a tile reports the tile's current adapter position to the listener. The
 * caller looks up the category by that position.
 */
package com.pelronor.wallppro.aliwaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwalmodel.aliwalCategories.CategoryModel;

import java.util.List;

/**
 * Category tiles: the category's background image with its name over it.
 */
public class AliwalCategoriesAdapter extends RecyclerView.Adapter<AliwalCategoriesAdapter.ViewHolder> {

    private Context context;
    private List<CategoryModel> categories;
    private AliwalOnItemClickListener listener;

    /**
     * The list is held, not copied, so later changes to it show only after the caller notifies the
     * adapter.
     */
    public AliwalCategoriesAdapter(Context context, List<CategoryModel> categories, AliwalOnItemClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the tile the parent's layout params.
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.aliwalitem_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel category = categories.get(position);
        // getBgImage is used as a drawable resource id, so it must be a valid one or the lookup
        // throws.
        holder.ivCategory.setImageResource(category.getBgImage());
        holder.tvCategory.setText(category.getName());
        // The position is read when the tap happens, not captured at bind time, so it stays right
        // after items move. During a layout change it can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Holds the two views found once per inflated tile, so rebinding a recycled tile skips
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCategory;
        TextView tvCategory;

        ViewHolder(View itemView) {
            super(itemView);
            ivCategory = itemView.findViewById(R.id.iv_category);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
