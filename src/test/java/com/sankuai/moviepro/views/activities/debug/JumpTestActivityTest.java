package com.sankuai.moviepro.views.activities.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.views.fragments.debug.JumpLink;
import com.sankuai.moviepro.views.fragments.debug.JumpTestFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** Job 108: the developer tools' link-jump test keeps a link typed in its form and lists it with its parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JumpTestActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anAddedLinkIsListedWithItsParameters() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder());
        // opened as the developer settings open it
        Activity jump = host.launch(new Intent(host.app, JumpTestActivity.class));
        AppHost.idle(Duration.ofMillis(300));

        // the form below the list (list rows reuse the parameter field's id)
        JumpTestFragment form = AppHost.fragment(jump, JumpTestFragment.class);
        form.titleInput.setText("影片详情 1203");
        form.urlInput.setText("moviepro://www.app.example/movie");
        form.paramsInput.setText("id=1203");
        form.submitButton.performClick();

        AppHost.idle(Duration.ofMillis(300));
        List<?> links = form.adapter.getData();
        JumpLink added = (JumpLink) links.get(links.size() - 1);
        assertEquals("影片详情 1203", added.getTitle());
        assertEquals("id=1203", added.buildQuery());
        assertEquals("the form is cleared for the next link", "", form.titleInput.getText().toString());
        assertNotNull(jump);
    }
}
