package com.sankuai.moviepro.views.activities.company;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Job 79 (work list): the company work-list route lists the company's films the backend returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanyWorkListActivityTest {
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheCompanysFilms() throws Exception {
        AppHost host = AppHost.start(new File(getClass().getResource("worklist").toURI()));
        Activity a = host.launch(host.linkIntent("moviepro://www.app.example/companyworklist?companyId=42&movieType=1"));
        assertTrue(a instanceof CompanyWorkListActivity);
        assertTrue(AppHost.waitForText(a, "Test Movie One").toString(), AppHost.waitForText(a, "Test Movie One").contains("Test Movie One"));
    }
}
