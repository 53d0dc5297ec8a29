/*
 * Checks that ConnectXInterceptor signs a request marked with the needAuthorization header. A
 * logged-in app is started, the interceptor wraps a lambda that captures whatever request it
 * passes on, and a JSON POST whose body holds a percent sign is sent through it.
 */
package com.sankuai.moviepro.netconfig.interceptors;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.moviepro.AppHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandInBackend;

/** Requests that ask for authorization leave the interceptor signed, on their way to the network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectXInterceptorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aJsonPostHoldingAPercentSignIsSentSigned() throws Exception {
        AppHost.loginBeforeStart(4242, "token");
        AppHost.start(tmp.newFolder("data"));
        // A one-element array lets the lambda record the forwarded request, since a lambda can
        // only capture effectively final locals.
        Request[] sent = new Request[1];
        ConnectXInterceptor interceptor = new ConnectXInterceptor(request -> {
            sent[0] = request;
            return null;
        }, null);

        interceptor.get(new Request.Builder().url("https://api.movies.example/api/note.json").method("POST")
                .body(RequestBodyBuilder.build("{\"share\":\"100%\"}", "application/json"))
                .addHeader("needAuthorization", "true").build());

        assertNotNull(sent[0].header("Authorization"));
        // The interceptor must drop the marker header as well as add the signature, so the marker
        // never reaches the network.
        assertNull(sent[0].header("needAuthorization"));
    }
}
