/*
 * Checks the up-mode waiting screen against a canned registration status reply. Each test writes
 * status.json into a temporary folder, starts the app with it, and launches
 * UpModeWaitingForResultActivity with the service number, code and scene extras. Status 0 with a
 * user makes the screen finish with RESULT_OK and store that user's id and token. Status 1 shows
 * UpModeFailFragment; the second test then recreates the activity to check that the failure is
 * kept and not polled again.
 */
package com.sankuai.moviepro.account.register.upmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.Backend;
import com.sankuai.moviepro.account.service.LoginStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import standin.backend.StandInBackend;

/** After the user sent the up-mode SMS, the waiting screen polls the server; a passed check signs the new account in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpModeWaitingForResultActivityTest {
    /**
     * Each test gets a fresh folder for its reply files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stops the backend after every test, so its replies do not reach the next test.
     */
    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aPassedRegistrationCheckSignsTheAccountInAndReturnsOk() throws Exception {
        File data = tmp.newFolder();
        // Status 0 with a user object is the passed check; its id 77 and token tok-77 are what the
        // store must hold afterwards.
        Backend.reply(data, "npro.cinema.example/api/user/upsms/register/status.json",
                "{\"data\":{\"status\":0,\"user\":{\"id\":77,\"token\":\"tok-77\"}}}");
        // No login is stored before the start, so the account can only become signed in through
        // this check.
        AppHost host = AppHost.start(data);

        // the extras the bind/register screens pass: the service number, the code to send, the scene (3: registration)
        Intent intent = new Intent(host.app, UpModeWaitingForResultActivity.class)
                .putExtra("damobile", "10690000").putExtra("dacode", "RG4321").putExtra("scene", 3);
        Activity waiting = host.launch(intent);

        // The screen finishes once it has handled the reply; the wait is bounded at 15 seconds.
        AppHost.awaitTrue(waiting::isFinishing, Duration.ofSeconds(15));
        // The shadow records the result the finishing activity set.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(waiting).getResultCode());
        LoginStore store = LoginStore.getInstance(host.app);
        assertTrue(store.isLoggedIn());
        assertEquals(77, store.getUserId());
        assertEquals("tok-77", store.getToken());
    }

    @Test
    public void aFailedCheckStaysShownWhenTheScreenIsRecreated() throws Exception {
        File data = tmp.newFolder();
        // Status 1 with no user is the failed check.
        Backend.reply(data, "npro.cinema.example/api/user/upsms/register/status.json", "{\"data\":{\"status\":1}}");
        AppHost host = AppHost.start(data);
        Intent intent = new Intent(host.app, UpModeWaitingForResultActivity.class)
                .putExtra("damobile", "10690000").putExtra("dacode", "RG4321").putExtra("scene", 3);
        Activity waiting = host.launch(intent);
        // This waits for the failure page rather than for finishing, because a failed check leaves
        // the screen open.
        AppHost.awaitTrue(() -> AppHost.fragment(waiting, UpModeFailFragment.class) != null, Duration.ofSeconds(15));

        // the phone is turned: the screen is built anew from its saved state
        Activity recreated = AppHost.recreate(waiting);
        // Half a second gives the recreated screen time to poll again, if it were going to.
        AppHost.idle(Duration.ofMillis(500));

        // Exactly one status request in the whole test means only the request made before
        // recreation.
        assertEquals("the failed check is not polled anew", 1, StandInBackend.requests().stream()
                .filter(request -> request.contains("/upsms/register/status")).count());
        assertNotNull("the failure is still shown", AppHost.fragment(recreated, UpModeFailFragment.class));
        assertNull("no new wait begins", AppHost.fragment(recreated, UpModeWaitFragment.class));
        // The resend-SMS text belongs to the failure page; if it is missing, all texts are listed
        // in the message.
        assertTrue(AppHost.texts(recreated).toString(), AppHost.texts(recreated).contains("重新发送短信"));
    }
}
