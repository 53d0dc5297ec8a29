/*
 * Places a ProUser in PageParamsManager under the fragment's class name and the key "prouser",
 * opens EditBaseInfoFragment through ActivityRouter's fragment frame, and follows the started
 * activity. The first test checks the city, the slash-joined languages and an education line built
 * from dates, faculty and degree. It then taps the action view and waits for the form to finish
 * with a success toast. The second test taps the place field and picks a row in the city list
 * activity. The form's texts must then hold the picked city in place of the old one.
 */
package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.usercenter.Education;
import com.sankuai.moviepro.model.entities.usercenter.ProUser;
import com.sankuai.moviepro.modules.ActivityRouter;
import com.sankuai.moviepro.views.activities.PageParams;
import com.sankuai.moviepro.views.activities.PageParamsManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import android.view.View;

import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.fragments.movieshow.CityListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.backend.StandInBackend;

/**
 * Old résumé pages, editing the base profile: the form opened in the fragment frame as
 * the profile page's edit link opens it (the user left under the form's name and "prouser") shows
 * the user's name, city, languages and education, and saving sends it and closes the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditBaseInfoFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheUserAndSaves() throws Exception {
        File data = tmp.newFolder("data");
        // The same baseInfo reply is served in both tests, though only the first one saves.
        Backend.reply(data, "connect.service.example/api/user/baseInfo.json", "{\"success\":true,\"data\":{\"id\":42,\"nickname\":\"王小明\"}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        ProUser user = new ProUser();
        user.id = 42;
        user.nickname = "王小明";
        user.cityName = "上海";
        user.languages = new ArrayList<>(Arrays.asList("英语", "粤语"));
        Education education = new Education();
        education.school = "北京电影学院";
        education.faculty = "摄影";
        education.admissionDate = "2008-09";
        education.graduationDate = "2012-07";
        education.degree = Education.BACHELOR;
        user.educations = new ArrayList<>(Arrays.asList(education));
        PageParams params = new PageParams();
        params.selectedData = user;
        // Put before the frame opens, so the entry already exists when the fragment is created and
        // looks it up.
        PageParamsManager.getInstance().put(EditBaseInfoFragment.class.getName(), "prouser", params);
        ActivityRouter.getInstance().openFragmentFrame(host.app, EditBaseInfoFragment.class.getName(), null);
        Activity form = host.follow();

        AppHost.waitForText(form, "北京电影学院");
        String texts = AppHost.texts(form).toString();
        assertTrue(texts, texts.contains("上海"));
        // The two languages are joined with a slash, in list order.
        assertTrue(texts, texts.contains("英语/粤语"));
        // The dates 2008-09 and 2012-07 become 2008年9月-2012年7月, with the leading zero of each
        // month dropped. The faculty 摄影 follows, then the label for Education.BACHELOR, here 本科.
        assertTrue(texts, texts.contains("2008年9月-2012年7月 摄影本科"));

        form.findViewById(R.id.action).performClick();
        // idleUntil turns true once finish has been called, and returns false after ten seconds
        // otherwise.
        assertTrue("the form did not close", AppHost.idleUntil(form::isFinishing, Duration.ofSeconds(10)));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCityPickedInTheCityListShowsInTheForm() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "connect.service.example/api/user/baseInfo.json", "{\"success\":true,\"data\":{\"id\":42,\"nickname\":\"王小明\"}}");
        // One group under key H holds one city, so 杭州 is the only city row to find.
        Backend.reply(data, "npro.cinema.example/vista/api/city/all.json",
                "{\"allCity\":[{\"key\":\"H\",\"value\":[{\"id\":20,\"name\":\"杭州\"}]}]}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);

        ProUser user = new ProUser();
        user.id = 42;
        user.nickname = "王小明";
        user.cityName = "上海";
        PageParams params = new PageParams();
        params.selectedData = user;
        PageParamsManager.getInstance().put(EditBaseInfoFragment.class.getName(), "prouser", params);
        ActivityRouter.getInstance().openFragmentFrame(host.app, EditBaseInfoFragment.class.getName(), null);
        Activity form = host.follow();
        AppHost.waitForText(form, "上海");
        form.findViewById(R.id.cpt_place).performClick();

        CityListActivity picker = (CityListActivity) host.launch(host.nextStarted(CityListActivity.class));
        CityListFragment cities = AppHost.fragment(picker, CityListFragment.class);
        // A one-element array lets the lambda hand out the matching row. The scan reruns on each
        // poll, since the rows may not be bound yet.
        View[] row = new View[1];
        AppHost.awaitTrue(() -> {
            for (int i = 0; i < cities.recyclerView.getChildCount(); i++) {
                // Each child's texts are searched, and if more than one child holds the name, the
                // last one wins.
                if (AppHost.texts(cities.recyclerView.getChildAt(i)).contains("杭州")) {
                    row[0] = cities.recyclerView.getChildAt(i);
                }
            }
            return row[0] != null;
        }, Duration.ofSeconds(10));
        row[0].performClick();

        // waitForText returns the form's texts once 杭州 shows, and the old 上海 must no longer be
        // among them.
        String texts = AppHost.waitForText(form, "杭州").toString();
        assertTrue(texts, !texts.contains("上海"));
    }
}
