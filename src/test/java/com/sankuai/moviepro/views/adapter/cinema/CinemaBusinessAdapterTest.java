/*
 * Builds the cinema adapter by hand, giving it one day's model, nine column titles and a two-entry
 * column map, then inflates a row and checks the day, the two chosen values and the hidden third
 * column.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.CinemaBoxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The cinema's daily table: each row shows the day and the values of the chosen columns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CinemaBusinessAdapterTest {
    @Test
    public void aDayRowShowsTheValuesOfTheChosenColumns() {
        CinemaBoxModel day = new CinemaBoxModel();
        // Date, then a space and the weekday; the row is expected to show only the date part,
        // "2026-05-04".
        day.timely = "2026-05-04 周一";
        day.boxShowInfo = "12.5万";
        day.viewNumShowInfo = "3400";
        CinemaBusinessAdapter adapter = new CinemaBusinessAdapter();
        adapter.context = RuntimeEnvironment.getApplication();
        adapter.models = Collections.singletonList(day);
        adapter.titles = new String[]{"排名", "票房", "人次", "场次", "单座", "均价", "场均", "单银幕", "场均人次"};
        // Maps a display slot to a title index: slot 0 to 1 ("票房", boxShowInfo "12.5万") and slot 1
        // to 2 ("人次", viewNumShowInfo "3400").
        adapter.columns = new SparseIntArray();
        adapter.columns.put(0, 1);
        adapter.columns.put(1, 2);

        // Position 1, not 0, is the row that shows the single model.
        View row = adapter.getView(1, null, new FrameLayout(adapter.context));

        assertEquals("2026-05-04", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12.5万", ((TextView) row.findViewById(R.id.tv_column1)).getText().toString());
        assertEquals("3400", ((TextView) row.findViewById(R.id.tv_column2)).getText().toString());
        // Only two slots are mapped, so the third column is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.tv_column3).getVisibility());
    }
}
