/*
 * Starts the app host on a temporary folder, opens the AB test developer screen with two tests in
 * its extra, and checks that only the test that has values is listed. It then switches the screen
 * on, clicks the second value of the first row, stops the activity, and reads the value back
 * through a config made by ABTestConfigFactory.
 */
package com.meituan.android.base.abtestsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.sankuai.moviepro.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The AB test developer screen lists the client tests its host passes (nothing in this app opens it, so a
 * built intent); switching it on and picking a value makes the AB provider answer that value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ABTestDevConfigActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPickedValueIsWhatTheProviderAnswersOnceSwitchedOn() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        // The test with an empty value array shows that the screen leaves out tests with nothing
        // to pick.
        ArrayList<ABTestBean> tests = new ArrayList<>(Arrays.asList(
                new ABTestBean("home_banner_style", new String[]{"a", "b"}),
                new ABTestBean("no_values", new String[0])));
        Intent intent = new Intent(host.app, ABTestDevConfigActivity.class).putExtra("client_abtest_pref", tests);
        Activity screen = host.launch(intent);

        List<String> texts = AppHost.texts(screen);
        assertTrue(texts.toString(), texts.contains("home_banner_style"));
        assertTrue(texts.toString(), !texts.contains("no_values"));

        ((ToggleButton) screen.findViewById(com.sankuai.android.abtest.R.id.toggle_button)).setChecked(true);
        ListView list = screen.findViewById(com.sankuai.android.abtest.R.id.list);
        // Child 1 of the first row is taken as its radio group, and that group's child 1 is the
        // second value, b, of the first test's array.
        RadioGroup values = (RadioGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1);
        ((RadioButton) values.getChildAt(1)).performClick();
        // leaving the screen saves the picked values
        android.app.ActivityThread.currentActivityThread().getInstrumentation().callActivityOnStop(screen);

        // A fresh config from the factory can only answer b if stopping the screen stored it.
        assertEquals("b", ABTestConfigFactory.create(host.app).getValue("home_banner_style"));
    }
}
