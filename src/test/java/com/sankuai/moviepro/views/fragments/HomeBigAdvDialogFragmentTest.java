package com.sankuai.moviepro.views.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.modules.download.DownloadManager;
import com.sankuai.moviepro.modules.download.DownloadTask;
import com.sankuai.moviepro.modules.download.DownloadTask2;
import com.sankuai.moviepro.views.activities.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.util.Arrays;
import java.time.Duration;

import standin.backend.StandInBackend;

/** The home popup ad: the main screen asks for it, downloads its image and shows it within its daily count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeBigAdvDialogFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ProxySelector systemProxies = ProxySelector.getDefault();

    @After
    public void tearDown() {
        ProxySelector.setDefault(systemProxies);
        StandInBackend.stop();
    }

    @Test
    public void thePopupAdShowsOnceADayWhenItsCountIsOne() throws Exception {
        File data = tmp.newFolder("data");
        String image = "http://img.cinema.example/popup.json";
        Backend.reply(data, "ad.cinema.example/api/position/detail.json", "{\"data\":[{\"positionId\":1047,\"type\":4,\"config\":["
                + "{\"adId\":11,\"materialId\":12,\"maxShowCount\":1,\"content\":{\"url\":\"" + image + "\"}}]}]}");
        Backend.reply(data, "img.cinema.example/popup.json", "{}");
        AppHost host = AppHost.start(data);
        Backend.picturesThrough("img.cinema.example"); // the image download's own HTTP client is outside the host mapping
        // the popup's image is downloaded on Wi-Fi only
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        main.onWindowFocusChanged(true);

        AppHost.awaitTrue(() -> main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag") != null, Duration.ofSeconds(10));
        HomeBigAdvDialogFragment shown = (HomeBigAdvDialogFragment) main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag");
        assertEquals(image, shown.popupAd.content.url);
        assertEquals(0, SharedPrefUtils.getInt("show_time", image + "dialog", -1));

        shown.getView().findViewById(com.sankuai.moviepro.R.id.q5).performClick();
        AppHost.idle(Duration.ofMillis(100));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag"));

        // the same day, a new main screen: the count is spent, no popup
        main.canShowPopup = true;
        main.showPopupAd(DownloadManager.getInstance().getFinishedPath(image), shown.popupAd);
        AppHost.idle(Duration.ofMillis(100));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag"));
    }

    /** The popup ad the server gives: its image downloads once the network is up, and the next main screen shows it. */
    @Test
    public void aServedPopupAdIsDownloadedAndShownByTheNextMainScreen() throws Exception {
        File data = tmp.newFolder("served");
        AppHost host = startServingPopupAd(data, 7);
        String image = "http://img.cinema.example/popup/p7.json";
        downloadOnWifi(host, image);

        MainActivity next = (MainActivity) host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        next.onWindowFocusChanged(true);
        AppHost.awaitTrue(() -> next.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag") != null, Duration.ofSeconds(10));
        HomeBigAdvDialogFragment shown = (HomeBigAdvDialogFragment) next.getSupportFragmentManager().findFragmentByTag("home_adv_dialog_tag");
        assertEquals(7, shown.popupAd.adId);
        assertTrue("the popup draws its downloaded picture",
                AppHost.idleUntil(() -> shown.imageView.getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(5)));
    }

    /** A picture whose download stopped part way is fetched again on Wi-Fi: the stored file is the whole picture. */
    @Test
    public void aPartlyDownloadedPictureEndsWhole() throws Exception {
        File data = tmp.newFolder("resumed");
        AppHost host = startServingPopupAd(data, 8);
        String image = "http://img.cinema.example/popup/p8.json";
        byte[] whole = Files.readAllBytes(new File(data, "img.cinema.example/popup/p8.json").toPath());
        // an earlier start left the picture's first 40 bytes and their count
        File part = new File(DownloadTask.getDownloadDir() + File.separator
                + DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_COMPACT_FORMAT) + File.separator + CommonUtils.md5(image));
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), Arrays.copyOf(whole, 40));
        SharedPrefUtils.putLong("download_file", image + "length", 40L);
        downloadOnWifi(host, image);

        assertArrayEquals(whole, Files.readAllBytes(new File(DownloadManager.getInstance().getFinishedPath(image)).toPath()));
    }

    /** A picture whose first download failed is fetched when the network next changes. */
    @Test
    public void aFailedPictureDownloadIsTriedAgainOnTheNextNetworkChange() throws Exception {
        File data = tmp.newFolder("retried");
        AppHost host = startServingPopupAd(data, 9);
        String image = "http://img.cinema.example/popup/p9.json";
        host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.awaitTrue(() -> DownloadManager.getInstance().tasks.stream().anyMatch(t -> image.equals(t.url)), Duration.ofSeconds(10));
        DownloadTask2 download = DownloadManager.getInstance().tasks.stream().filter(t -> image.equals(t.url)).findFirst().get().downloader;
        // the picture's host has no address until the proxy is set, so the first try fails
        connectWifi(host);
        AppHost.awaitTrue(() -> download.call != null && download.client.getDispatcher().getRunningCallCount() == 0, Duration.ofSeconds(10));

        Backend.picturesThrough("img.cinema.example");
        connectWifi(host);
        AppHost.awaitTrue(() -> !DownloadManager.getInstance().getFinishedPath(image).isEmpty(), Duration.ofSeconds(10));
    }

    /** A start whose ad server gives popup ad adId, its picture at img.cinema.example/popup/p{adId}.json. */
    private static AppHost startServingPopupAd(File data, int adId) throws Exception {
        AppHost host = AppHost.start(data);
        host.launch(host.launcherIntent()); // the splash watches the network for the ad downloads
        String image = "http://img.cinema.example/popup/p" + adId + ".json";
        Backend.reply(data, "ad.cinema.example/api/position/detail.json", "{\"data\":[{\"positionId\":1047,\"config\":[{\"adId\":" + adId + ","
                + "\"maxShowCount\":1,\"content\":{\"type\":0,\"url\":\"" + image + "\"}}]}]}");
        Backend.picture(data, "img.cinema.example/popup/p" + adId + ".json");
        return host;
    }

    /** The main screen queues the ad picture's download, which runs once Wi-Fi is up. */
    private static void downloadOnWifi(AppHost host, String image) throws Exception {
        Backend.picturesThrough("img.cinema.example"); // the image download's own HTTP client is outside the host mapping
        host.launch(host.linkIntent("moviepro://www.app.example/boxoffice"));
        AppHost.awaitTrue(() -> !DownloadManager.getInstance().tasks.isEmpty(), Duration.ofSeconds(10));
        connectWifi(host);
        AppHost.awaitTrue(() -> !DownloadManager.getInstance().getFinishedPath(image).isEmpty(), Duration.ofSeconds(10));
    }

    /** Wi-Fi comes up, and the app hears of it by the connectivity broadcast. */
    private static void connectWifi(AppHost host) {
        ConnectivityManager net = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
