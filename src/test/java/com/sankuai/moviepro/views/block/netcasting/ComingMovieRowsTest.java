/*
 * Binds one movie, with a tag and the three-digit colour "#f60", to two row types, WbShowItemBlock
 * and ComingMovieItemView. Each row's tag view must be visible and hold the tag text.
 */
package com.sankuai.moviepro.views.block.netcasting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The coming-movie rows show a movie's tag in the colour the server gives, and still show it when that colour is not one Android reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComingMovieRowsTest {

    /**
     * Only the tag colour varies; the name and tag are fixed, so both tests can compare against
     * the same tag text.
     */
    private static MYComingMovie movie(String tagColor) {
        MYComingMovie movie = new MYComingMovie();
        movie.nm = "我的阿勒泰";
        movie.tag = "独播";
        movie.tagColor = tagColor;
        return movie;
    }

    @Test
    public void aShowRowBindsATagColourInShortForm() {
        WbShowItemBlock row = new WbShowItemBlock(RuntimeEnvironment.getApplication());
        // Color.parseColor reads only #RRGGBB, #AARRGGBB or a colour name, so the tag must still
        // show when the colour is "#f60".
        row.bindMovie(movie("#f60"), false);
        assertEquals(View.VISIBLE, row.tvFirstLineTag.getVisibility());
        assertEquals("独播", row.tvFirstLineTag.getText().toString());
    }

    @Test
    public void aMovieRowBindsATagColourInShortForm() {
        ComingMovieItemView row = new ComingMovieItemView(RuntimeEnvironment.getApplication());
        row.bindMovie(movie("#f60"), false);
        assertEquals(View.VISIBLE, row.tagView.getVisibility());
        assertEquals("独播", row.tagView.getText().toString());
    }
}
