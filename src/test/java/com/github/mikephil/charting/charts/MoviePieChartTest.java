/*
 * Sets up a MoviePieChart with two unlabeled entries and a leader label creator, lays it out at
 * 1080 by 800 and draws it into a bitmap; the creator then having been asked for two labels shows
 * the chart takes its leader labels from it.
 */
package com.github.mikephil.charting.charts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The pie chart of the cinema pages draws its leader labels from the page's label creator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoviePieChartTest {

    @Test
    public void labelsComeFromTheCreatorWhenEntriesHaveNoLabel() {
        MoviePieChart chart = new MoviePieChart(RuntimeEnvironment.getApplication());
        // as the cinema pages set it up (CinemaChartAdapter.setupPieChart, ChartUtils.stylePieChart)
        chart.settings.valuePrefix = "";
        chart.settings.maxSlices = 6;
        final List<Integer> asked = new ArrayList<>();
        // Records each index it is asked for so the test can count label requests; the value text
        // is built from the entry's y value plus a percent sign.
        chart.setLeaderDescCreator(new MoviePieChart.LeaderDescCreator() {
            @Override
            public String getLabelText(Entry e, int index) {
                asked.add(index);
                return "Hall " + index;
            }

            @Override
            public String getValueText(Entry e, int index) {
                return e.getY() + "%";
            }
        });
        List<PieEntry> entries = new ArrayList<>();
        // PieEntry(value, data) gives each entry only a value and a data object and no label, so
        // any label text must come from the creator.
        entries.add(new PieEntry(60f, 0));
        entries.add(new PieEntry(40f, 1));
        chart.setData(new PieData(new PieDataSet(entries, "RateData")));
        // Exact measure specs and a layout give the chart a real size to draw into.
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 800);

        chart.draw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));

        // Two entries, so two label requests.
        assertEquals(2, asked.size());
    }
}
