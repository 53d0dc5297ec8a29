/*
 * Shows the event close tip in a freshly built activity, taps one button in it, and records which
 * fragment results reach the host under "key_close". Both tests share showAndClick, which also
 * checks that the tip is gone after the tap. Clicking R.id.l6 must yield exactly one result, and
 * R.id.l2 none.
 */
package com.sankuai.moviepro.views.fragments.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sankuai.moviepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The Me tab's event close tip; confirming sends "key_close" to its host, cancelling sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventCloseTipDialogFragmentTest {

    /**
     * Each call builds its own activity and result list, so results from one test never reach
     * another. The listener is registered before show so that a result sent during the click is
     * caught.
     */
    private static List<String> showAndClick(int buttonId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        List<String> results = new ArrayList<>();
        fm.setFragmentResultListener("key_close", host, (key, bundle) -> results.add(key));
        EventCloseTipDialogFragment tip = new EventCloseTipDialogFragment();
        tip.show(fm, "EventCloseTipDialogFragment");
        // Running the pending transaction and then the main looper makes the dialog's view exist
        // before contentView is read. The same pair after the click lets the dismissal finish
        // before the tag lookup.
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        tip.contentView.findViewById(buttonId).performClick();
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull("the tip is dismissed", fm.findFragmentByTag("EventCloseTipDialogFragment"));
        return results;
    }

    @Test
    public void confirmSendsTheCloseResultAndDismisses() {
        List<String> results = showAndClick(R.id.l6);
        assertEquals(1, results.size());
        assertEquals("key_close", results.get(0));
    }

    @Test
    public void cancelOnlyDismisses() {
        assertFalse(showAndClick(R.id.l2).contains("key_close"));
    }
}
