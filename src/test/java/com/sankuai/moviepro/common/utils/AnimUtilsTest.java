package com.sankuai.moviepro.common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The small animations of the detail blocks: a badge such as "+12" shows, waits and fades away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimUtilsTest {

    @Test
    public void aBadgeShownWithADelayStaysHiddenWhenTheCallReturns() {
        TextView badge = new TextView(RuntimeEnvironment.getApplication());
        badge.setVisibility(View.GONE);
        AnimUtils.showThenHide(badge, 500);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
