package com.sankuai.moviepro.views.activities.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.ActivityRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Job 47: the local photo preview, opened by the app's opener (ActivityRouter.openPhotoPreview), shows the photo's
 * place in the list; deleting a photo after the confirm dialog takes it out of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrevPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deletingTheShownPhotoLeavesTheOthers() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(
                tmp.newFile("a.jpg").getPath(), tmp.newFile("b.jpg").getPath(), tmp.newFile("c.jpg").getPath()));
        String third = photos.get(2);
        ActivityRouter.getInstance().openPhotoPreview(host.app, 1, photos);
        Intent next = host.nextStarted(PrevPhotoActivity.class);
        assertNotNull(next);
        PrevPhotoActivity preview = (PrevPhotoActivity) host.launch(next);
        assertTrue(AppHost.texts(preview).toString(), AppHost.texts(preview).contains("2/3"));

        preview.findViewById(R.id.wj).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        assertTrue(confirm.isShowing());
        AppHost.viewWithText(confirm.getWindow().getDecorView(), "删除").performClick();
        AppHost.idle(Duration.ofMillis(200));

        assertEquals(2, preview.photoList.size());
        assertEquals(third, preview.photoList.get(1));
        assertTrue(AppHost.texts(preview).toString(), AppHost.texts(preview).contains("2/2"));
    }
}
