package com.sankuai.moviepro.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.advert.MaterialContent;
import com.sankuai.moviepro.model.entities.advert.PopupAd;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** Job 6: the home popup ad, shown by the main screen within its daily count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeBigAdvDialogFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void thePopupAdShowsOnceADayWhenItsCountIsOne() throws Exception {
        Backend.serve(tmp.newFolder("data"));
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        PopupAd ad = new PopupAd();
        ad.adId = 11;
        ad.materialId = 12;
        ad.maxShowCount = 1;
        ad.content = new MaterialContent();
        ad.content.url = "https://img.example/popup.png";
        File image = tmp.newFile("popup.png");

        main.onWindowFocusChanged(true);
        main.showPopupAd(image.getPath(), ad);
        AppHost.idle(Duration.ofMillis(100));
        HomeBigAdvDialogFragment shown = (HomeBigAdvDialogFragment) main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag");
        assertNotNull(shown);
        assertEquals(ad.content.url, shown.popupAd.content.url);
        assertEquals(0, SharedPrefUtils.getInt2("show_time", ad.content.url + "dialog", -1));

        shown.getView().findViewById(com.sankuai.moviepro.R.id.q5).performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag"));

        // the same day, a new main screen: the count is spent, no popup
        main.canShowPopup = true;
        main.showPopupAd(image.getPath(), ad);
        AppHost.idle(Duration.ofMillis(100));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag"));
    }
}
