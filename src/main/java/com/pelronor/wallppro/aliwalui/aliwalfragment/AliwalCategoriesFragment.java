/*
 * Shows a two-column grid of twenty fixed categories. Tapping one opens
 * AliwalCategoryWallpaperActivity for that category. Each CategoryModel holds a tag, a localised
 * display name and a background drawable. The click handler builds the list again and indexes it
 * by the tapped position, so both lists must come out in the same order.
 */
package com.pelronor.wallppro.aliwalui.aliwalfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelronor.wallppro.R;
import com.pelronor.wallppro.aliwaladapter.AliwalCategoriesAdapter;
import com.pelronor.wallppro.aliwalmodel.aliwalCategories.CategoryModel;
import com.pelronor.wallppro.aliwalui.aliwalactivity.AliwalCategoryWallpaperActivity;
import com.pelronor.wallppro.aliwalutils.AliwalConstants;

import java.util.ArrayList;
import java.util.List;

public class AliwalCategoriesFragment extends Fragment {

    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aliwalfragment_categories, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before rvCategories is used on the next line.
        ButterKnife.bind(this, view);
        rvCategories.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter receives one list while the listener calls getCategories again. They line up
        // because getCategories builds the same entries in the same order on every call.
        AliwalCategoriesAdapter categoriesAdapter = new AliwalCategoriesAdapter(getContext(), getCategories(), position -> {
            Intent intent = new Intent(getContext(), AliwalCategoryWallpaperActivity.class);
            // The intent carries CAT_WALLPAPERS as the category type, the tag as CATEGORY and the
            // display name as CATEGORY_TITLE.
            intent.putExtra(AliwalConstants.CATEGORY_TYPE, AliwalConstants.CAT_WALLPAPERS);
            // Example: tapping position 13 sends the tag computer, with the text of
            // R.string.technology as the title.
            intent.putExtra(AliwalConstants.CATEGORY, getCategories().get(position).getTag());
            intent.putExtra(AliwalConstants.CATEGORY_TITLE, getCategories().get(position).getName());
            startActivity(intent);
        });
        rvCategories.setAdapter(categoriesAdapter);
    }


    /**
     * Builds a new list on every call. The first argument is the tag passed on to the next screen,
     * and it can differ from the label, as when buildings is shown with R.string.city.
     */
    private List<CategoryModel> getCategories() {
        List<CategoryModel> categories = new ArrayList<>();
        categories.add(new CategoryModel("fashion", getString(R.string.fashion), R.drawable.bg_fashion));
        categories.add(new CategoryModel("nature", getString(R.string.nature), R.drawable.bg_nature));
        categories.add(new CategoryModel("backgrounds", getString(R.string.backgrounds), R.drawable.bg_wallpaper));
        categories.add(new CategoryModel("science", getString(R.string.science), R.drawable.bg_science));
        categories.add(new CategoryModel("education", getString(R.string.educatuon), R.drawable.bg_education));
        categories.add(new CategoryModel("people", getString(R.string.people), R.drawable.bg_people));
        categories.add(new CategoryModel("feelings", getString(R.string.feelings), R.drawable.bg_feelings));
        categories.add(new CategoryModel("religion", getString(R.string.religion), R.drawable.bg_religion));
        categories.add(new CategoryModel("health", getString(R.string.health), R.drawable.bg_health));
        categories.add(new CategoryModel("places", getString(R.string.places), R.drawable.bg_places));
        categories.add(new CategoryModel("animals", getString(R.string.animals), R.drawable.bg_animals));
        categories.add(new CategoryModel("industry", getString(R.string.industry), R.drawable.bg_industries));
        categories.add(new CategoryModel("food", getString(R.string.food), R.drawable.bg_food));
        categories.add(new CategoryModel("computer", getString(R.string.technology), R.drawable.bg_computer));
        categories.add(new CategoryModel("sports", getString(R.string.sports), R.drawable.bg_sports));
        categories.add(new CategoryModel("transportation", getString(R.string.trasnpotaion), R.drawable.bg_transport));
        categories.add(new CategoryModel("travel", getString(R.string.travel), R.drawable.bg_travel));
        categories.add(new CategoryModel("buildings", getString(R.string.city), R.drawable.bg_buildings));
        categories.add(new CategoryModel("business", getString(R.string.business), R.drawable.bg_business));
        categories.add(new CategoryModel("music", getString(R.string.music), R.drawable.bg_music));
        return categories;
    }
}
