/*
 * Builds a DayLayout without inflation and adds two TextViews carrying the ids it binds through
 * ButterKnife. It then clicks the view with id a3i and compares both text colours with the jz and
 * hl colour resources.
 */
package com.sankuai.moviepro.views.customviews;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.sankuai.moviepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import butterknife.ButterKnife;

/** The two-option day switch highlights the option that was tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DayLayoutTest {

    @Test
    public void tappingTheSecondOptionHighlightsItAndResetsTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        DayLayout layout = new DayLayout(app, null);
        TextView day = new TextView(app);
        day.setId(R.id.vm);
        layout.addView(day);
        TextView first = new TextView(app);
        first.setId(R.id.a3i);
        layout.addView(first);
        // Bind runs after both children are added, because ButterKnife looks views up by id among
        // the layout's children at the moment of the call.
        ButterKnife.bind(layout);

        first.performClick();

        assertEquals(app.getResources().getColor(R.color.jz), first.getCurrentTextColor());
        assertEquals(app.getResources().getColor(R.color.hl), day.getCurrentTextColor());
    }
}
