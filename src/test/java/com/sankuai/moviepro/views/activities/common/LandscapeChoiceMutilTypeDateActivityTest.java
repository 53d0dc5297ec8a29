package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Job 13: the date pickers' screens: the landscape picker the cinema comparison opens, full screen and landscape, on this month's calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandscapeChoiceMutilTypeDateActivityTest {

    @Test
    public void theLandscapePickerOpensFullScreenInLandscape() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomDate today = new CustomDate();
        today.startCalendar = Calendar.getInstance();
        today.endCalendar = Calendar.getInstance();
        // the intent the cinema comparison's trend (CompareTrendFragment.onReset) builds
        Intent intent = new Intent(host.app, LandscapeChoiceMutilTypeDateActivity.class)
                .putExtras(DateChooseBuilder.create(today).setTheme(0).setDefaultRange("2012-01-01", 15)
                        .setDisplayRange(31, 8, 12, 10).setShowToday(true).toBundle());
        Activity picker = host.launch(intent);
        assertFalse(picker.isFinishing());
        int flags = picker.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                host.app.getPackageManager().getActivityInfo(picker.getComponentName(), 0).screenOrientation);
        // the day calendar: this month's heading over the weekday row (the calendar's month is Beijing time's)
        Calendar now = Calendar.getInstance(com.sankuai.moviepro.common.utils.DateUtils.GMT8_ZONE);
        String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
        java.util.List<String> texts = AppHost.waitForText(picker, month);
        assertTrue("weekday row: " + texts, texts.containsAll(java.util.Arrays.asList("日", "一", "六")));
    }
}
