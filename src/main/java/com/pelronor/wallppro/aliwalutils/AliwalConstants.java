/*
 * Holds the export folder name and the string keys shared across the app for categories, wallpaper
 * lists, preview position, a single wallpaper, search and category titles.
 */
package com.pelronor.wallppro.aliwalutils;

public class AliwalConstants
{
    public static final String FOLDER_NAME = "Alive Wallpaper Pro";

    /**
     * These four keys are not final, so any code can reassign them at runtime.
     */
    public static String CAT_WALLPAPERS = "cat_categories";
    public static String CAT_WALLPAPERS_COLOR = "cat_color";
    public static String WALLPAPERS_LIST = "wallpapers_list";
    public static String POSITION = "preview_position";

    public static final String SINGLE_WALL_OBJ = "single_wallpaper_obj";
    public static final String SEARCH_WALLPAPER = "search_query";

    public static final String CATEGORY_TYPE = "cat_type";

    public static final String CATEGORY = "category";
    public static final String CATEGORY_TITLE = "category_title";
}
