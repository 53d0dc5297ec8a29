package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * Old personal pages: the celebrity's contact list shows each contact the server returns,
 * with the count in its title (nothing current opens the page, so a built intent starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheContacts() throws Exception {
        ContactListActivity page = openListWithContactMethods("[]");
        List<String> texts = AppHost.waitForText(page, "联系人：Li Na");
        assertTrue(texts.toString(), texts.contains("公司：Star Media"));
        assertTrue(texts.toString(), texts.contains("联系方式(1)"));
    }

    @Test
    public void aHiddenEightDigitMobileShowsWithItsMiddleDigitsMasked() throws Exception {
        ContactListActivity page = openListWithContactMethods("[{\"methodType\":4,\"privacyType\":0,\"info\":\"61234567\"}]");
        List<String> texts = AppHost.waitForText(page, "联系人：Li Na");
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.a_h) + "612****7"));
    }

    /** Opens the list with one contact, Li Na of Star Media, reachable through the given contact methods. */
    private ContactListActivity openListWithContactMethods(String methods) throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "api.service.example/prosrv/celebrity/contact/list.json",
                "{\"data\":{\"celebrityContacts\":[{\"id\":5,\"contactsName\":\"Li Na\",\"companyName\":\"Star Media\","
                        + "\"bizScope\":\"Film\",\"canDelete\":true,\"contactsMethods\":" + methods + "}]}}");
        AppHost.loginBeforeStart(42, "token-42");
        AppHost host = AppHost.start(data);
        return (ContactListActivity) host.launch(new Intent(host.app, ContactListActivity.class));
    }
}
