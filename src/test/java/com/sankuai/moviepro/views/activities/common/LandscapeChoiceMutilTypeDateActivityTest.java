package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** Job 13: the date pickers' screens: the landscape picker the cinema comparison opens, full screen and landscape. */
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
        Intent intent = new Intent(host.app, LandscapeChoiceMutilTypeDateActivity.class)
                .putExtras(DateChooseBuilder.create(today).setShowToday(true).toBundle());
        Activity picker = host.launch(intent);
        assertFalse(picker.isFinishing());
        int flags = picker.getWindow().getAttributes().flags;
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                host.app.getPackageManager().getActivityInfo(picker.getComponentName(), 0).screenOrientation);
    }
}
