package com.sankuai.moviepro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.StandInBackend;

/**
 * A web page asks for a batch download (bridge call downloadPictrue, type 0); the download service fetches
 * each file from the stand-in backend, saves it to the device's media store and the page hears how many succeeded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadFilesIntentServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's media store: each inserted row gets a file that its output stream writes to. */
    public static class DeviceMediaStore extends ContentProvider {
        static File dir;
        static final List<File> saved = new ArrayList<>();
        /** A full device: writing a row's file fails. */
        static boolean full;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (full) {
                Uri row = ContentUris.withAppendedId(uri, 1000);
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row,
                        () -> new java.io.OutputStream() {
                            @Override
                            public void write(int b) throws java.io.IOException {
                                throw new java.io.IOException("no space left on device");
                            }
                        });
                return row;
            }
            synchronized (saved) {
                File f = new File(dir, saved.size() + "-" + values.getAsString("_display_name"));
                saved.add(f);
                Uri row = ContentUris.withAppendedId(uri, saved.size());
                // the row's output stream writes the file
                Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                    try {
                        return new FileOutputStream(f);
                    } catch (FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return row;
            }
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 1;
        }
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void theServiceSavesEachFileItWasGiven() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "files.example/poster.jpg.json", "{\"poster\":1}");
        Backend.reply(data, "files.example/still.jpg.json", "{\"still\":2}");

        download(data, "{\"success\":\"2\",\"fail\":\"0\"}", "poster.jpg", "still.jpg");
        assertEquals(2, DeviceMediaStore.saved.size());
        List<String> contents = new ArrayList<>();
        for (File f : DeviceMediaStore.saved) {
            assertTrue(f.getName(), f.getName().endsWith(".jpg"));
            contents.add(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(contents.toString(), contents.contains("{\"poster\":1}") && contents.contains("{\"still\":2}"));
    }

    /** A file the server can't give fails alone: the others are saved and the page hears one success and one failure. */
    @Test
    public void aFileThatFailsIsCountedAndTheOthersSaved() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "files.example/poster.jpg.json", "{\"poster\":1}");

        download(data, "{\"success\":\"1\",\"fail\":\"1\"}", "poster.jpg", "missing.jpg");
        assertEquals(1, DeviceMediaStore.saved.size());
    }

    /** A file the server gives but the device can't store is a failure: the page hears no success and one failure. */
    @Test
    public void aFileTheDeviceCannotStoreIsCountedAsFailed() throws Exception {
        File data = tmp.newFolder("data");
        Backend.reply(data, "files.example/notes.pdf.json", "{\"notes\":1}");

        DeviceMediaStore.full = true;
        try {
            download(data, "{\"success\":\"0\",\"fail\":\"1\"}", "notes.pdf");
        } finally {
            DeviceMediaStore.full = false;
        }
        assertEquals(0, DeviceMediaStore.saved.size());
    }

    /**
     * Serves the data folder, has the web page ask for the files (bridge call downloadPictrue, type 0), runs the
     * download service it starts and waits until the page's callback gets the counts.
     */
    private void download(File data, String counts, String... files) throws Exception {
        int port = Backend.serve(data);
        DeviceMediaStore.dir = tmp.newFolder("media");
        DeviceMediaStore.saved.clear();
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");

        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/posters"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        ShadowWebView shadow = Shadows.shadowOf(view);

        String base = "http://127.0.0.1:" + port + "/files.example/";
        StringBuilder urls = new StringBuilder();
        for (String f : files) {
            urls.append(urls.length() > 0 ? "," : "").append('"').append(base).append(f).append('"');
        }
        String args = "{\"type\":0,\"urls\":[" + urls + "]}";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view,
                "js://_?method=downloadPictrue&args=" + URLEncoder.encode(args, "UTF-8") + "&callbackId=5"));

        Intent start = Shadows.shadowOf(host.app).getNextStartedService();
        assertNotNull("the download service is started", start);
        assertEquals(DownloadFilesIntentService.class.getName(), start.getComponent().getClassName());
        // the service's worker thread handles the intent, as IntentService does
        DownloadFilesIntentService service = Robolectric.buildIntentService(DownloadFilesIntentService.class, start).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(start));
        worker.start();

        String done = "javascript:window.KNB&&KNB.callback('5'," + counts + ")";
        AppHost.awaitTrue(() -> done.equals(shadow.getLastLoadedUrl()), Duration.ofSeconds(20));
        worker.join(5000);
    }
}
