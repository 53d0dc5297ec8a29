package com.meituan.metrics;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** The safe-mode page's exit button ends the app once the exit event has been handed to the sender. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafeModeActivityTest {

    @Test
    public void exitWithTheNetworkAvailableEndsTheApp() throws Exception {
        SafeModeActivity page = new SafeModeActivity();
        page.pageName = "left_flow_page";
        // the network was found available a moment ago
        page.lastCheckTime = System.currentTimeMillis();
        Thread tap = new Thread(() -> page.exitClickListener.onClick(null));
        tap.start();
        tap.join(10000);
        boolean ended = !tap.isAlive();
        tap.interrupt();
        assertTrue(ended);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
