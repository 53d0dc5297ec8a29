/*
 * Opens the nation picker by intent and checks both ways it closes. A tapped row finishes it with
 * RESULT_OK and that row's text in the "nation_name" extra. The title bar's back arrow finishes it
 * with RESULT_CANCELED. The result is read from Robolectric's ShadowActivity, so no calling
 * activity is needed.
 */
package com.sankuai.moviepro.views.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.views.customviews.common.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The self-profile's nation picker (opened by the profile web page, which the tree has no opener for) lists
 * the nations and returns the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectNationActivityTest {

    @Test
    public void theTappedNationGoesBackToTheCaller() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        SelectNationActivity picker = (SelectNationActivity) host.launch(
                new Intent(RuntimeEnvironment.getApplication(), SelectNationActivity.class));
        // The wait makes sure the rows are bound before the tap below looks up a view holder,
        // because findViewHolderForAdapterPosition returns null for a row that is not laid out.
        List<String> texts = AppHost.waitForText(picker, "回族");
        assertTrue(texts.toString(), texts.contains("汉族"));

        // Adapter position 2 holds "回族", so the result extra must carry exactly that string.
        picker.mRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("回族", shadow.getResultIntent().getStringExtra("nation_name"));
    }

    /** The title bar's back arrow (TitleBarView, on the action bar) closes the picker without a pick. */
    @Test
    public void theTitleBarsBackClosesThePicker() throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        SelectNationActivity picker = (SelectNationActivity) host.launch(
                new Intent(RuntimeEnvironment.getApplication(), SelectNationActivity.class));
        ((TitleBarView) picker.getSupportActionBar().getCustomView()).getBackIv().performClick();
        assertTrue(picker.isFinishing());
        // Nothing called setResult, so the activity keeps Android's default result code,
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(picker).getResultCode());
    }
}
