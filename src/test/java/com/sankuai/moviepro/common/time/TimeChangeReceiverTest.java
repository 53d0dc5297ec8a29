package com.sankuai.moviepro.common.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * When the device clock is set, the receiver declared in the manifest drops the stored server-time offset
 * and syncs again; the listeners hear that the sync ended (no time server answers here, so the offset stays 0).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeChangeReceiverTest {

    @Test
    public void aClockChangeResyncsTheServerTime() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // the start's own sync ends first
        AppHost.awaitTrue(() -> TimeSync.syncTask == null, Duration.ofSeconds(30));

        // an offset measured before the clock was changed
        host.app.getSharedPreferences("status", Context.MODE_PRIVATE).edit().putLong("time_offset", 3_600_000L).commit();
        TimeSync.timeOffset = 3_600_000L;
        AtomicInteger synced = new AtomicInteger();
        TimeSyncRegistry.getInstance().addListener(synced::incrementAndGet);

        host.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        AppHost.idle(Duration.ofMillis(10));
        assertFalse("the old offset is dropped",
                host.app.getSharedPreferences("status", Context.MODE_PRIVATE).contains("time_offset"));
        AppHost.awaitTrue(() -> synced.get() > 0, Duration.ofSeconds(30));
        assertEquals(1, synced.get());
        assertEquals(0L, TimeSync.timeOffset);
        assertTrue(Math.abs(TimeSync.getCorrectedTime() - System.currentTimeMillis()) < 1000);
    }
}
