/*
 * Checks that the uncaught-exception handler installed when the host is bound turns a crash into
 * the crash page. The test accepts privacy, binds the host, and hands the current default handler
 * an exception directly. It then launches the recorded crash-page intent, reads its message and
 * restart button, and expects a tap to start the welcome screen.
 */
package com.sankuai.moviepro.views.activities.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.mvp.views.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A crash after the app started opens the crash page with the stack trace and a restart of the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomErrorActivityTest {

    @Test
    public void aCrashShowsTheCrashPage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // This is read after bind, so it is the handler the app set, not the one the test runner
        // had.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // the handler the app installed at start (TwelfthSdkInit) takes an uncaught exception
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in the list"));
            Intent next = host.nextStarted(CustomErrorActivity.class);
            assertNotNull("the crash page is started", next);

            Activity page = host.launch(next);
            String shown = ((CustomErrorActivity) page).messageView.getText().toString();
            // The message carries the exception's class and text the way a stack trace line does.
            assertTrue(shown, shown.contains("IllegalStateException: boom in the list"));
            Button restart = page.findViewById(R.id.bax);
            // The button is checked by its string resource so the label matches whatever that
            // resource holds.
            assertEquals(page.getString(R.string.aet), restart.getText().toString());

            restart.performClick();
            Intent again = host.nextStarted(WelcomeActivity.class);
            assertNotNull("restart opens the splash", again);
        } finally {
            // Clears the default handler so the app's handler cannot catch exceptions in later
            // tests of the same run.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
