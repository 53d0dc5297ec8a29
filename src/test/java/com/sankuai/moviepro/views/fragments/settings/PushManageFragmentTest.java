/*
 * Tests the push preferences reached from settings. The first test serves a setting list and
 * checks that its group title and setting name are shown; the second also answers the save
 * endpoint, taps the served row's switch and inspects the request the app sent. Both wait until
 * the settings fragment's presenter holds a settingStatus before tapping R.id.at8, and pushSaves
 * reads the backend's recorded requests.
 */
package com.sankuai.moviepro.views.fragments.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The notification item of settings opens the push preferences with the switches the server lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushManageFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pushPreferencesShowTheServersGroups() throws Exception {
        File data = tmp.newFolder();
        // One group with one setting whose isPush is 1, so its switch starts on.
        Backend.reply(data, "npro.cinema.example/api/probasics/setting/list.json", "{\"data\":{\"tips\":\"关闭后将收不到提醒\","
                + "\"list\":[{\"headerTitle\":\"票房提醒\",\"headerInfo\":\"每日票房\",\"secondList\":["
                + "{\"settingName\":\"实时票房\",\"isPush\":1,\"pushType\":1}]}]}}");
        AppHost host = SettingsScreen.start(data);
        Activity settings = SettingsScreen.open(host);
        SettingsFragment fragment = AppHost.fragment(settings, SettingsFragment.class);
        // awaitTrue polls for up to ten seconds until the presenter holds the loaded status.
        AppHost.awaitTrue(() -> fragment.getPresenter().settingStatus != null, java.time.Duration.ofSeconds(10));

        settings.findViewById(R.id.at8).performClick();
        AppHost.idle(java.time.Duration.ofMillis(300));
        assertNotNull(AppHost.fragment(settings, PushManageFragment.class));
        // waitForText returns the window's texts once the group title shows, so the setting name
        // is checked in that same snapshot.
        java.util.List<String> texts = AppHost.waitForText(settings, "票房提醒");
        assertTrue(texts.toString(), texts.contains("实时票房"));
    }

    /** A tap on a switch saves the other state on the server (the push setting's POST, with its type). */
    @Test
    public void aTappedSwitchSavesItsSetting() throws Exception {
        File data = tmp.newFolder();
        // pushType 11 and isPush 1 are traced into the saved request: tapping the on switch must
        // send isPush=0 with pushType=11.
        Backend.reply(data, "npro.cinema.example/api/probasics/setting/list.json", "{\"data\":{\"list\":[{\"headerTitle\":\"票房提醒\","
                + "\"secondList\":[{\"settingName\":\"实时票房\",\"isPush\":1,\"pushType\":11}]}]}}");
        // The save endpoint answers true so the tap's request gets a reply.
        Backend.reply(data, "npro.cinema.example/api/probasics/setting/push.json", "{\"data\":true}");
        AppHost host = SettingsScreen.start(data);
        Activity settings = SettingsScreen.open(host);
        SettingsFragment fragment = AppHost.fragment(settings, SettingsFragment.class);
        AppHost.awaitTrue(() -> fragment.getPresenter().settingStatus != null, java.time.Duration.ofSeconds(10));
        settings.findViewById(R.id.at8).performClick();
        AppHost.waitForText(settings, "实时票房");

        // the screen's one switch (R.id.kr), that of the served row
        AppHost.fragment(settings, PushManageFragment.class).getView().findViewById(R.id.kr).performClick();
        // The save is sent asynchronously; the recorded requests are polled until at least one
        // save shows up.
        AppHost.awaitTrue(() -> pushSaves().size() > 0, java.time.Duration.ofSeconds(10));
        String save = pushSaves().get(0);
        // Only the first save is checked: its text must start with its method POST and carry both
        // form values.
        assertTrue(save, save.startsWith("POST ") && save.contains("pushType=11") && save.contains("isPush=0"));
    }

    /**
     * Filters every recorded request, kept in order, down to those for the push-save path; each
     * entry's text begins with its method, which the assertion above relies on.
     */
    private static java.util.List<String> pushSaves() {
        java.util.List<String> saves = new java.util.ArrayList<>();
        for (String request : standin.backend.StandInBackend.requests()) {
            if (request.contains("/api/probasics/setting/push.json")) {
                saves.add(request);
            }
        }
        return saves;
    }
}
