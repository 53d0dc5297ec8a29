/*
 * Sets a maximum of two selections before giving CelebrityTagLayout a three-name adapter, then
 * clicks its three children in order. selectedPositions must hold two entries, and child 2 must
 * not be checked.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The celebrity tag layout keeps its selection within the maximum count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CelebrityTagLayoutTest {

    @Test
    public void aTapPastTheMaximumLeavesTheTagUncheckedWithNoStatusListener() {
        CelebrityTagLayout layout = new CelebrityTagLayout(RuntimeEnvironment.getApplication());
        layout.setMaxSelectCount(2);
        // getView returns a plain TextView, yet child 2 is cast to CheckableTagView below, so the
        // layout's children are not the adapter's views themselves.
        layout.setAdapter(new TagAdapter<String>(new String[]{"导演", "编剧", "制片"}) {
            @Override
            public View getView(FlowParent parent, int position, String name) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(name);
                return tv;
            }
        });

        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        // With two tags already selected, this click is the one past the maximum.
        layout.getChildAt(2).performClick();

        assertEquals(2, layout.selectedPositions.size());
        assertFalse(((CheckableTagView) layout.getChildAt(2)).isChecked());
    }
}
