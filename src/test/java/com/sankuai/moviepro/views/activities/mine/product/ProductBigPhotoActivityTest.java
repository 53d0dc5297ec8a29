package com.sankuai.moviepro.views.activities.mine.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sankuai.moviepro.AppHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/**
 * Job 62 (my works): on the film work form, tapping the work's picture opens the picture page
 * (ProductBigPhotoActivity, through ActivityLauncher.openImagePage); there the user may delete
 * the picture, which after the confirmation closes the page with result 7 for the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductBigPhotoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePicturePageDeletesThePictureOnConfirmation() throws Exception {
        AppHost host = AppHost.start(tmp.newFolder("data"));
        // the intent the works-type chooser (ProductTypeChoiceActivity) builds for a film work
        ProductFilmAddActivity form = (ProductFilmAddActivity) host.launch(new Intent(host.app, ProductFilmAddActivity.class)
                .putExtra("works_type", 101).putExtra("works_name", "Feature film"));

        form.fileAddView.pictureAddBlock.ivPic.performClick();
        Intent open = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ProductBigPhotoActivity.class.getName(), open.getComponent().getClassName());

        ProductBigPhotoActivity page = (ProductBigPhotoActivity) host.launch(open);
        assertEquals("an editable work offers to change the picture", View.VISIBLE, page.tvChange.getVisibility());
        assertEquals(View.VISIBLE, page.ivDelete.getVisibility());

        page.ivDelete.performClick();
        AppHost.idle(java.time.Duration.ofMillis(100));
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull("delete asks first", shown);
        assertTrue(AppHost.texts(page).toString(), !page.isFinishing());
        ((AlertDialog) shown).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(java.time.Duration.ofMillis(100));

        assertTrue(page.isFinishing());
        assertEquals(7, Shadows.shadowOf(page).getResultCode());
    }
}
