package com.sankuai.moviepro.domain.ticketbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.moviepro.model.MovieGsonConverterFactory;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.model.restapi.RxErrorHandlingCallAdapterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import standin.backend.StandInBackend;

/**
 * The box office pre-sale board (TicketBoxDataSourceImpl.getPreSaleBoxes) reads /promovie/api/presell/box/list.json
 * of the app's API host through ApiServiceProvider and unwraps the reply's "data" node into MoviePreSaleBoxList. The
 * stand-in backend serves the test's JSON for that host and path; a path it has no file for fails, through the app's
 * RxErrorHandlingCallAdapterFactory, as a network RetrofitException carrying the HTTP code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketBoxDataSourceImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> requested = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        File json = new File(data, "npro.cinema.example/promovie/api/presell/box/list.json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), ("{\"data\":{\"updateTimeDesc\":\"updated 12:00\",\"list\":["
                + "{\"movieId\":1203,\"movieName\":\"First\",\"preSumBox\":5000},"
                + "{\"movieId\":1204,\"movieName\":\"Second\",\"preSumBox\":300}]}}").getBytes(StandardCharsets.UTF_8));
        final String target = "http://127.0.0.1:" + StandInBackend.start(data);

        // Every host to the stand-in, the original host kept as the first path segment: the rule of
        // HostMappingManager.setAllHostsTarget (the app's own mapping, applied by OkHostRewriteInterceptor once
        // HostMappingManager is in the build).
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String url = chain.request().url().toString();
            Matcher m = Pattern.compile("^https?://([^/?#]+)").matcher(url);
            String rewritten = m.find() ? target + "/" + m.group(1) + url.substring(m.end()) : url;
            requested.add(rewritten);
            return chain.proceed(chain.request().newBuilder().url(rewritten).build());
        }).build();
        ApiServiceProvider.retrofit = null;
        ApiServiceProvider.init(new Retrofit.Builder()
                .callFactory(OkHttp3CallFactory.create(client))
                .addConverterFactory(MovieGsonConverterFactory.create())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()));
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
        ApiServiceProvider.retrofit = null;
    }

    @Test
    public void readsThePreSaleBoardFromTheApiHost() {
        MoviePreSaleBoxList board = new TicketBoxDataSourceImpl().getPreSaleBoxes(true).toBlocking().first();

        assertEquals("updated 12:00", board.getHeaderDate());
        assertEquals(2, board.list.size());
        assertEquals(1203L, board.list.get(0).movieId);
        assertEquals("First", board.list.get(0).movieName);
        assertEquals(300, board.list.get(1).preSumBox);
        assertTrue(requested.get(0), requested.get(0).endsWith("/npro.cinema.example/promovie/api/presell/box/list.json"));
    }

    @Test
    public void aPathWithoutDataFailsAsANetworkErrorWithTheHttpCode() {
        new File(tmp.getRoot(), "data/npro.cinema.example/promovie/api/presell/box/list.json").delete();
        try {
            new TicketBoxDataSourceImpl().getPreSaleBoxes(false).toBlocking().first();
            fail("expected the stand-in's 404");
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.NETWORK, e.kind);
            assertEquals(404, e.serverCode);
        }
    }
}
