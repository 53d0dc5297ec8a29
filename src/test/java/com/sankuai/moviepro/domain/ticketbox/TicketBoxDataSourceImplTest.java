package com.sankuai.moviepro.domain.ticketbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.model.restapi.RetrofitException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/**
 * The error path the boards rest on: a request the server answers with an HTTP error (the stand-in backend has no
 * file for the presale board's path) fails, through the app's own Retrofit set-up (ApiServiceProvider and its
 * RxErrorHandlingCallAdapterFactory), as a network RetrofitException carrying the HTTP code. The board itself is
 * covered by MovieBoardActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketBoxDataSourceImplTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aPathWithoutDataFailsAsANetworkErrorWithTheHttpCode() throws Exception {
        AppHost.start(tmp.newFolder("data"));
        try {
            new TicketBoxDataSourceImpl().getPreSaleBoxes(false).toBlocking().first();
            fail("expected the stand-in's 404");
        } catch (RetrofitException e) {
            assertEquals(RetrofitException.NETWORK, e.kind);
            assertEquals(404, e.serverCode);
        }
    }
}
