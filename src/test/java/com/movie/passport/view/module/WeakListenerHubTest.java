/*
 * Adds a listener that records each value it hears to the hub's shared instance, announces true
 * through a second getInstance call, and expects exactly that one value to be recorded.
 */
package com.movie.passport.view.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A listener added through the shared hub hears what another caller announces through it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeakListenerHubTest {
    @Test
    public void aListenerAddedByOneCallerIsNotifiedByAnother() {
        List<Boolean> heard = new ArrayList<>();
        // The listener stays held in a local until the test ends, so it is still reachable when
        // notified.
        StateListener listener = heard::add;
        WeakListenerHub.getInstance().addListener(listener);

        WeakListenerHub.getInstance().notifyListeners(true);

        assertEquals(List.of(true), heard);
    }
}
