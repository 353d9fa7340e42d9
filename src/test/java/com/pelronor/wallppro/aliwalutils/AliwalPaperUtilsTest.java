/*
 * Works on the Paper book named book_favourite, which persists across runs, so the test destroys
 * it first to start empty.
 */
package com.pelronor.wallppro.aliwalutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelronor.wallppro.aliwalmodel.aliwalWallpapers.Hit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

/**
 * The favourite rules: one entry per wallpaper id, and removing what is not stored does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AliwalPaperUtilsTest {

    @Test
    public void favouritesAreKeptOncePerIdAndRemovingAnUnknownOneDoesNothing() {
        Paper.book("book_favourite").destroy();
        assertTrue(AliwalPaperUtils.getFavourites().isEmpty());
        Hit seven = new Gson().fromJson("{\"id\":7,\"largeImageURL\":\"a.png\"}", Hit.class);
        Hit again = new Gson().fromJson("{\"id\":7,\"largeImageURL\":\"b.png\"}", Hit.class);
        AliwalPaperUtils.addFavourite(seven);
        // Same id 7 with another URL: the count stays 1, and b.png shows the later add replaced
        // the earlier entry.
        AliwalPaperUtils.addFavourite(again);
        assertEquals(1, AliwalPaperUtils.getFavourites().size());
        assertEquals("b.png", AliwalPaperUtils.getFavourites().get(0).getLargeImageURL());

        // Id 8 was never added, so id 7 must stay.
        AliwalPaperUtils.removeFavourite(new Gson().fromJson("{\"id\":8}", Hit.class));
        assertTrue(AliwalPaperUtils.isFavourite(seven));
        AliwalPaperUtils.removeFavourite(seven);
        // again was never removed itself, so this holds only because removal goes by id, not by
        // object.
        assertFalse(AliwalPaperUtils.isFavourite(again));
    }
}
