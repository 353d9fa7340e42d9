/*
 * Stores favourite wallpapers in one Paper book. Each wallpaper is keyed by the decimal string of
 * its ID, so adding the same wallpaper twice overwrites the entry instead of duplicating it.
 */
package com.pelronor.wallppro.aliwalutils;

import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class AliwalPaperUtils {

    private static String BOOK_FAVOURITE="book_favourite";

    public static void addFavourite(Hit wallpaper){
        // Paper.init must have run before any of these calls.
        Paper.book(BOOK_FAVOURITE).write(String.valueOf(wallpaper.getId()),wallpaper);
    }
    public static void removeFavourite(Hit wallpaper){
           // The delete runs only when the key exists, so removing a wallpaper that is not a
           // favourite does nothing.
           if (Paper.book(BOOK_FAVOURITE).contains(String.valueOf(wallpaper.getId())))
            Paper.book(BOOK_FAVOURITE).delete(String.valueOf(wallpaper.getId()));
    }
    public static boolean isFavourite(Hit wallpaper){
           return Paper.book(BOOK_FAVOURITE).contains(String.valueOf(wallpaper.getId()));
    }
    /**
     * Reads each stored key back into a new list whose order is whatever getAllKeys returns. An
     * empty book gives an empty list.
     */
    public static List<Hit> getFavourites(){
          List<Hit>  hits=new ArrayList<>();
                for (String key:Paper.book(BOOK_FAVOURITE).getAllKeys()) {
                    hits.add(Paper.book(BOOK_FAVOURITE).read(key));
                }
        return hits;
    }

}
