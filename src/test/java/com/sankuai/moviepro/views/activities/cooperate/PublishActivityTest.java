package com.sankuai.moviepro.views.activities.cooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandInBackend;

/**
 * Job 114 (old cooperation marketplace): the "published" summary the demand form opens after a
 * demand is created. The form (CreateDemandActivity) stays out of the build, so the summary is
 * opened by the intent the form builds; "to detail" hands result 203 back to the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void showsThePublishedDemand() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        Intent intent = new Intent(host.app, PublishActivity.class)
                .putExtra("title", "Cinematographer wanted")
                .putExtra("pro_id", 42L)
                .putExtra("pro_title", "Night Train")
                .putExtra("start", "2016-05-01")
                .putExtra("end", "2016-06-30")
                .putExtra("detail", "Three weeks of night shoots")
                .putExtra("cityname", "Beijing");
        PublishActivity activity = (PublishActivity) host.launch(intent);

        List<String> texts = AppHost.texts(activity);
        assertTrue(texts.toString(), texts.contains("Cinematographer wanted"));
        assertTrue(texts.toString(), texts.contains("《Night Train》"));
        assertTrue(texts.toString(), texts.contains("2016.05.01-2016.06.30"));
        assertTrue(texts.toString(), texts.contains("Beijing"));

        activity.findViewById(R.id.to_detail).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(203, Shadows.shadowOf(activity).getResultCode());
    }
}
