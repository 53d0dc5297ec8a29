/*
 * Grants only CAMERA to the app, opens settings, takes the intent its item starts, checks it
 * targets PermissionManagerActivity, launches it and reads the manager's visible texts in their
 * order.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** The privacy permission manager, opened from settings, tells for each permission whether it is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionManagerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void grantedAndMissingPermissionsAreTold() throws Exception {
        AppHost host = SettingsScreen.start(tmp.newFolder());
        // The grant is made on the application before settings opens, so the manager sees it when
        // launched.
        Shadows.shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        Activity settings = SettingsScreen.open(host);

        settings.findViewById(R.id.cng).performClick();
        Intent next = host.nextStarted();
        assertEquals(PermissionManagerActivity.class.getName(), next.getComponent().getClassName());
        Activity manager = host.launch(next);
        List<String> texts = AppHost.texts(manager);
        // The check rests on text order: the granted text must sit two entries after the camera
        // label, and some other permission, left ungranted, must show the not-granted text.
        int camera = texts.indexOf("相机");
        assertTrue(texts.toString(), camera >= 0);
        assertEquals("已开启", texts.get(camera + 2));
        assertTrue(texts.contains("未开启"));
    }
}
