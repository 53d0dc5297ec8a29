package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.sankuai.moviepro.AppHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * Old résumé pages: a user's photo full screen. Nothing current opens it, so it is
 * opened by the intent its callers built ("userId", "user imgUrl"); the signed-in user sees the
 * button to change their own photo, on anyone else's photo it is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserBigPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void onlyTheOwnerMayChangeThePhoto() throws Exception {
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(tmp.newFolder("data"));

        UserBigPhotoActivity own = (UserBigPhotoActivity) host.launch(new Intent(host.app, UserBigPhotoActivity.class)
                .putExtra("userId", 42).putExtra("user imgUrl", "http://img.example/u42.jpg"));
        assertEquals(View.VISIBLE, own.tvChange.getVisibility());
        assertTrue(AppHost.texts(own).toString(), AppHost.texts(own).contains("更换头像"));

        UserBigPhotoActivity other = (UserBigPhotoActivity) host.launch(new Intent(host.app, UserBigPhotoActivity.class)
                .putExtra("userId", 7).putExtra("user imgUrl", "http://img.example/u7.jpg"));
        assertEquals(View.GONE, other.tvChange.getVisibility());
    }
}
