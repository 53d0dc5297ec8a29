package com.sankuai.moviepro.modules.knb.jsbrige;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pickerview.view.XunPickerFragment;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.views.activities.common.OpenPageForResultActivity;
import com.sankuai.moviepro.views.customviews.dialogfragment.NewCalendarPickerFragment;
import com.sankuai.moviepro.views.customviews.dialogfragment.NewOptionsPickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** A page's selectDate call of type 1 opens the ten-day picker, and its submit answers the page with the date;
 *  moviepro.usePickerView of type 1 opens the calendar picker, of type 2 the option picker; moviepro.openPageForSelected opens the selection page under the page's name;
 *  showDailog's alert answers the page with the index of the button tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectDateJsHandlerTest {

    @Test
    public void theTenDayPickerAnswersThePage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = openPage(host);
        ShadowWebView shadow = Shadows.shadowOf(web.titansFragment.findWebView(web.titansFragment.getView()));

        // Start, end and default dates are in milliseconds; the test checks only that the answer
        // carries callbackDate and the id '8', not the date itself.
        String args = "{\"type\":1,\"startDate\":1735660800000,\"endDate\":1767196800000,\"defaultDate\":1750000000000}";
        call(web, "selectDate", args, 8);
        // Idling lets the posted fragment transaction commit, so the lookup by tag "xunPicker" can
        // find the picker.
        ShadowLooper.idleMainLooper();
        XunPickerFragment picker = (XunPickerFragment) web.getSupportFragmentManager().findFragmentByTag("xunPicker");
        assertNotNull("the picker shows", picker);
        // Submits without moving the picker, so it answers with the selection it opened on.
        picker.getView().findViewById(R.id.btnSubmit).performClick();
        String answer = shadow.getLastLoadedUrl();
        // Passing the answer as the message shows the URL actually loaded when the check fails.
        assertTrue(answer, answer.contains("'8'") && answer.contains("callbackDate"));
    }

    @Test
    public void theCalendarPickerAnswersThePage() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = openPage(host);
        ShadowWebView shadow = Shadows.shadowOf(web.titansFragment.findWebView(web.titansFragment.getView()));

        NewCalendarPickerFragment picker = showCalendarPicker(web, 9);
        // Confirms without changing the date, so the answer carries the date the picker opened on,
        // "2025-06-15" as the check below expects.
        picker.getView().findViewById(R.id.bwu).performClick();
        String answer = shadow.getLastLoadedUrl();
        assertTrue(answer, answer.contains("'9'") && answer.contains("2025-06-15"));
    }

    @Test
    public void theCalendarPickerShownAgainAfterTheScreenTurnsClosesOnConfirm() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = openPage(host);
        showCalendarPicker(web, 9);

        // the phone turns while the picker shows: the picker shows again over the page made anew
        CustomWebActivity turned = (CustomWebActivity) AppHost.recreate(web);
        // Turning the phone recreates the activity; the fragment manager restores the dialog under
        // the same tag on the new activity, which is why it is looked up on turned, not on web.
        NewCalendarPickerFragment picker = (NewCalendarPickerFragment) turned.getSupportFragmentManager().findFragmentByTag("calendar_picker_dialog");
        assertNotNull("the picker shows again", picker);
        picker.getView().findViewById(R.id.bwu).performClick();
        // Idling after the confirm lets the dismiss commit, so the tag lookup then returns null.
        ShadowLooper.idleMainLooper();
        assertNull("the picker closes", turned.getSupportFragmentManager().findFragmentByTag("calendar_picker_dialog"));
    }

    @Test
    public void theOptionPickerAnswersThePageWithThePickedItem() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = openPage(host);
        ShadowWebView shadow = Shadows.shadowOf(web.titansFragment.findWebView(web.titansFragment.getView()));

        // Two options, a and b, with b selected by default; confirming without moving answers the
        // page with b's key.
        String args = "{\"type\":2,\"title\":\"Platform\",\"dataModel\":{\"defaultSelectedKey\":\"b\","
                + "\"dataArray\":[{\"key\":\"a\",\"value\":\"A\"},{\"key\":\"b\",\"value\":\"B\"}]}}";
        call(web, "moviepro.usePickerView", args, 11); // the name the app's service registry gives the handler
        ShadowLooper.idleMainLooper();
        // The option picker shows under "common_picker_dialog", while the calendar picker uses
        // "calendar_picker_dialog".
        NewOptionsPickerFragment picker = (NewOptionsPickerFragment) web.getSupportFragmentManager().findFragmentByTag("common_picker_dialog");
        assertNotNull("the picker shows", picker);
        picker.getView().findViewById(R.id.bwu).performClick();
        String answer = shadow.getLastLoadedUrl();
        assertTrue(answer, answer.contains("'11'") && answer.contains("\"key\":\"b\""));
    }

    @Test
    public void theSelectionPageOpensUnderThePagesName() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        CustomWebActivity web = openPage(host);

        // pageName is the title the opened selection page must show; selectedList passes the
        // entries already selected.
        String args = "{\"pageName\":\"选择城市\",\"selectedList\":[{\"key\":\"B\",\"value\":[{\"name\":\"北京\"}]}]}";
        call(web, "moviepro.openPageForSelected", args, 10);
        ShadowLooper.idleMainLooper();
        // The page started the selection page, which must be an OpenPageForResultActivity showing
        // the page name.
        Activity selection = host.follow();
        assertTrue(selection instanceof OpenPageForResultActivity);
        assertTrue(AppHost.texts(selection).toString(), AppHost.texts(selection).contains("选择城市"));
    }

    @Test
    public void theAlertAnswersThePageWithTheTappedButton() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // a page of the running app (a cold link's page gives way to the main screen, and no dialog shows on it)
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.runningAppLinkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/settings"));
        ShadowWebView shadow = Shadows.shadowOf(web.titansFragment.findWebView(web.titansFragment.getView()));

        // An alert with two buttons; titleArray order sets the index, so tapping "Leave", the
        // second entry, must answer selectIndex 1.
        String args = "{\"mode\":\"alert\",\"message\":\"Leave this page?\",\"titleArray\":[\"Stay\",\"Leave\"]}";
        call(web, "showDailog", args, 12);
        ShadowLooper.idleMainLooper();
        // The alert is a plain dialog, not a tagged fragment, so it is found as the latest dialog
        // shown.
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull("the alert shows", alert);
        AppHost.tappable(AppHost.viewWithText(alert.getWindow().getDecorView(), "Leave")).performClick();
        String answer = shadow.getLastLoadedUrl();
        assertTrue(answer, answer.contains("'12'") && answer.contains("{\"selectIndex\":1}"));
    }

    /** The page's call of type 1 to moviepro.usePickerView, which shows the calendar picker. */
    private static NewCalendarPickerFragment showCalendarPicker(CustomWebActivity web, int callbackId) {
        // The same dates as the ten-day call but nested in timeModel, the form this handler reads
        // for type 1.
        String args = "{\"type\":1,\"timeModel\":{\"startDate\":1735660800000,\"endDate\":1767196800000,\"defaultDate\":1750000000000}}";
        call(web, "moviepro.usePickerView", args, callbackId);
        ShadowLooper.idleMainLooper();
        NewCalendarPickerFragment picker = (NewCalendarPickerFragment) web.getSupportFragmentManager().findFragmentByTag("calendar_picker_dialog");
        assertNotNull("the picker shows", picker);
        return picker;
    }

    /** Opens a web page in the app's web container, as a link does. */
    private static CustomWebActivity openPage(AppHost host) throws Exception {
        // A cold link into the web container, unlike the running-app link the alert test needs.
        return (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://stats.app.example/i/settings"));
    }

    /** The page's bridge call, as the web view hands it to the container's client; the bridge must take it. */
    private static void call(CustomWebActivity web, String method, String args, int callbackId) {
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        // The assertion makes every caller fail at once if the client does not take the URL; the
        // args are URL-encoded so their braces and quotes survive as one query parameter.
        assertTrue(Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "js://_?method=" + method + "&args=" + Uri.encode(args) + "&callbackId=" + callbackId));
    }
}
