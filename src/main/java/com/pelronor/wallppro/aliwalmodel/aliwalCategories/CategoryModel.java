/*
 * Record for one category tile: a tag, a display name and an int bgImage, with getters and no
 * setters. The no-arg constructor leaves them null and 0.
 */
package com.pelronor.wallppro.aliwalmodel.aliwalCategories;

public class CategoryModel {

    private String tag;
    private String name;
    private int bgImage;

    public CategoryModel() {
    }

    public CategoryModel(String tag, String name, int bgImage) {
        this.tag = tag;
        this.name = name;
        this.bgImage = bgImage;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public int getBgImage() {
        return bgImage;
    }
}
