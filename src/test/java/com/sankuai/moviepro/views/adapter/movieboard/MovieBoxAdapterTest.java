/*
 * Builds the box-office adapter by hand with one movie, nine column titles and a two-entry column
 * map, then inflates a row and checks the release label, the two chosen values and the hidden
 * third column.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.MovieBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The movie box-office table: each row shows the movie, its release day and the values of the chosen columns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MovieBoxAdapterTest {
    @Test
    public void aMovieRowShowsTheValuesOfTheChosenColumns() {
        MovieBox box = new MovieBox();
        box.setMovieName("First Light");
        // A release day of 3 becomes the label "上映3天".
        box.setReleaseDay(3);
        box.setDailyBoxOffice("800.1");
        // Set without a percent sign; the row is expected to add it, showing "12.5%".
        box.setBoxRate("12.5");
        MovieBoxAdapter adapter = new MovieBoxAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.boxes = Collections.singletonList(box);
        adapter.titles = new String[]{"综合票房", "票房占比", "排片占比", "上座率", "累计票房", "平均票价", "场均人次", "场次", "人次"};
        // Slot 0 maps to title 0 ("综合票房", the daily box office "800.1") and slot 1 to title 1
        // ("票房占比", the box rate).
        adapter.columns = new SparseIntArray();
        adapter.columns.put(0, 0);
        adapter.columns.put(1, 1);

        // Position 1 is the row that shows the single box.
        View row = adapter.getView(1, null, new FrameLayout(adapter.context));

        assertEquals("上映3天", ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
        assertEquals("800.1", ((TextView) row.findViewById(R.id.tv_column1)).getText().toString());
        assertEquals("12.5%", ((TextView) row.findViewById(R.id.tv_column2)).getText().toString());
        // Only two slots are mapped, so the third column is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.tv_column3).getVisibility());
    }
}
