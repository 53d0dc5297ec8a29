/*
 * Builds a ProfileContactParam by hand, opens ContactEditActivity through its createIntent and
 * drives the form through its public fields edtWechat, edtMobile1, cbMobile and topBar.tvRight.
 * Each test writes the update reply into its own temporary folder before AppHost.start. The first
 * test checks that a saved edit finishes the activity with RESULT_OK and a toast. The second
 * checks that a bad mobile number keeps the form open.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.model.entities.zyfw.ProfileContactParam;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old résumé pages: editing a contact of the celebrity profile. Its opener (the contact
 * row of the contact list) stays out of the build, so the form is opened by the intent that row
 * builds (ContactEditActivity.createIntent); the form shows the saved contact, and saving a change
 * closes it with RESULT_OK once the server accepts it; an invalid mobile number is refused in its field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void savingAnEditedContactClosesTheForm() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/contact/update.json", "{\"code\":0,\"success\":true}");
        AppHost host = AppHost.start(data);

        ProfileContactParam contact = new ProfileContactParam();
        contact.id = 5;
        contact.celebrityId = 42L;
        contact.contactsName = "Li Na";
        contact.bizScope = "Acting";
        contact.mobilePhoneInfo1 = "13800138000";
        // The test expects privacy type 0 on the mobile number to show as a checked cbMobile. The
        // WeChat field gets type 1, but only the mobile checkbox is asserted.
        contact.mobilePhonePrivacyType = 0;
        contact.emailInfo = "li.na@example.com";
        contact.wechatInfo = "lina_2024";
        contact.wechatPrivacyType = 1;
        ContactEditActivity form = (ContactEditActivity) host.launch(ContactEditActivity.createIntent(host.app, contact));

        List<String> texts = AppHost.texts(form);
        assertTrue(texts.toString(), texts.contains("Li Na"));
        assertTrue(texts.toString(), texts.contains("13800138000"));
        assertTrue(texts.toString(), texts.contains("li.na@example.com"));
        assertTrue(form.cbMobile.isChecked());

        // Changing one field is expected to enable the top bar's save text, and the assertion
        // below checks that the edit alone did so before the click.
        form.edtWechat.setText("lina_2025");
        assertTrue("an edit enables saving", form.topBar.tvRight.isEnabled());
        form.topBar.tvRight.performClick();

        // Saving waits on the server reply. The test therefore waits up to 30 seconds for the
        // activity to start finishing before it reads the result code and the latest toast.
        AppHost.awaitTrue(form::isFinishing, Duration.ofSeconds(30));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidMobileNumberIsRefusedInItsField() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/contact/update.json", "{\"code\":0,\"success\":true}");
        AppHost host = AppHost.start(data);
        ProfileContactParam contact = new ProfileContactParam();
        contact.id = 5;
        contact.celebrityId = 42L;
        contact.contactsName = "Li Na";
        contact.bizScope = "Acting";
        contact.mobilePhoneInfo1 = "13800138000";
        ContactEditActivity form = (ContactEditActivity) host.launch(ContactEditActivity.createIntent(host.app, contact));

        // Five digits are not a valid mobile number. The expected outcome is an emptied field with
        // R.string.ali as its hint, and the form not finishing.
        form.edtMobile1.setText("12345");
        form.topBar.tvRight.performClick();
        // Idling 500 ms lets queued work run, so a false isFinishing afterwards shows the form
        // really stayed open.
        AppHost.idle(Duration.ofMillis(500));
        assertFalse("the form stays", form.isFinishing());
        assertEquals("", form.edtMobile1.getText().toString());
        assertEquals(form.getString(R.string.ali), form.edtMobile1.getHint().toString());
    }
}
