/*
 * Checks that forceLoad on a ConcurrentTaskLoader runs loadInBackground and hands its value to a
 * listener added with registerListener, with startLoading called first. The result comes back
 * asynchronously, so the test runs pending work until the listener has fired.
 */
package com.sankuai.moviepro.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A loader's forced load runs in the background and hands its result to the loader's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConcurrentTaskLoaderTest {

    @Test
    public void aForcedLoadDeliversItsResult() throws Exception {
        // loadInBackground returns a fixed value, so the delivered list must hold exactly one
        // entry, Beijing.
        ConcurrentTaskLoader<String> loader = new ConcurrentTaskLoader<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public String loadInBackground() {
                return "Beijing";
            }
        };
        List<String> delivered = new ArrayList<>();
        loader.registerListener(0, (l, data) -> delivered.add(data));
        loader.startLoading();
        loader.forceLoad();

        // idleUntil keeps running queued work until the listener has added something, for up to 10
        // seconds.
        AppHost.idleUntil(() -> !delivered.isEmpty(), Duration.ofSeconds(10));
        assertEquals(Collections.singletonList("Beijing"), delivered);
    }
}
