/*
 * Robolectric test of the dialog screen that a /dialog_activity intent opens. IntentUtils builds
 * the intent with a title, a message, a link and two numeric settings; the test launches it and
 * reads the shown dialog's texts and button. Two private helpers walk the dialog's view tree: one
 * joins the text of every TextView, the other returns the first Button. Clicking that button must
 * start a view intent for the link.
 */
package com.sankuai.moviepro.views.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The alert dialog a /dialog_activity link opens; consumeType 1 opens its link on OK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogActivityTest {

    @Test
    public void theLinkShowsItsAlertAndOkOpensTheConsumeLink() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The link passed here is the one the OK button must later open.
        Intent link = IntentUtils.buildDialogIntent("No WeChat", "Install WeChat first", "http://weixin.example/m", 1, 1);
        // Pinning the package resolves the intent to this app's own screens.
        link.setPackage(host.app.getPackageName());
        // asked for while the app runs (the WeChat share opens it): no main screen is opened first
        com.sankuai.moviepro.modules.notify.notification.DeepLinkLauncher.launched = true;
        // The launched activity must be the dialog screen itself, not a main screen opened ahead
        // of it.
        Activity activity = host.launch(link);
        assertTrue(activity instanceof DialogActivity);

        // getLatestDialog returns the most recent dialog, so the checks below confirm it is the
        // one showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("No WeChat") && shown.contains("Install WeChat first"));
        // findOk returns the first Button in depth-first order, so this is OK only if no other
        // button precedes it in the layout.
        Button ok = findOk(dialog.getWindow().getDecorView());
        assertNotNull(ok);
        ok.performClick();
        // A short idle lets the click's work run before the started intent is read.
        AppHost.idle(Duration.ofMillis(100));

        Intent opened = host.nextStarted();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data string is compared exactly, so the link must be opened unchanged.
        assertEquals("http://weixin.example/m", opened.getDataString());
    }

    /**
     * Depth-first: a TextView's text followed by "|", then each child's texts in index order.
     * Buttons are TextViews, so their labels appear too; for example, a title T and a message M
     * give "T|M|" ahead of any button labels.
     */
    private static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(texts(group.getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Returns the first Button found depth-first, searching each ViewGroup's children in index
     * order, or null when the tree has none.
     */
    private static Button findOk(android.view.View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findOk(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
