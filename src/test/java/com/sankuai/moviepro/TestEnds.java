package com.sankuai.moviepro;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Priority;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import standin.backend.StandInBackend;

/**
 * Ends what a test left running, when the test has ended and before Robolectric resets its state (registered in
 * META-INF/services; it provides no shadows, its reset runs first). A test's screens stay open when it ends: their
 * refresh timers and polls went on, and replies the test never waited for were delivered on the main looper during
 * the next test's set-up. Here the screens are left as a user leaves them (their own clean-up stops their timers
 * and drops the replies they wait for), the stand-in backend answers what it was asked, and the test's RxJava
 * threads end; Robolectric then clears the main looper.
 */
@Priority(Integer.MAX_VALUE)
public final class TestEnds implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        AppHost.closeScreens();
        try {
            StandInBackend.awaitAnswered(10_000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
