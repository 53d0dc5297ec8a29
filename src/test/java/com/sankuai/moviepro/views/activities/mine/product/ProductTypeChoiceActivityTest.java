/*
 * Covers the works-type chooser from both ends. First, a web page's selectProductType call starts
 * the chooser, and the tapped type returns to the page through its JS callback. Then the chooser's
 * pick opens the matching works form. Every test that needs works categories or positions writes
 * them into CelebritySkillManager's shared meta before the activities start. The later tests use
 * the works forms directly: the position picker, the year picker and the film form's link field.
 */
package com.sankuai.moviepro.views.activities.mine.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.sankuai.moviepro.AppHost;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksCategory;
import com.sankuai.moviepro.model.entities.meta.CelebrityWorksType;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.views.activities.common.SelectPositionActivity;
import com.sankuai.moviepro.model.entities.meta.ZyFwMetaEntity;
import com.sankuai.moviepro.modules.knb.page.CustomWebActivity;
import com.sankuai.moviepro.modules.knb.page.MovieProTitansFragment;
import com.sankuai.moviepro.modules.manager.CelebritySkillManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;

/**
 * The works page asks for a works type (JS selectProductType); the type chooser opens, and the type the user
 * taps goes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductTypeChoiceActivityTest {

    /**
     * Builds a works type holding only the id and name that the chooser shows and returns.
     */
    static CelebrityWorksType type(int id, String name) {
        CelebrityWorksType t = new CelebrityWorksType();
        t.id = id;
        t.name = name;
        return t;
    }

    @Test
    public void theTappedTypeGoesBackToThePage() throws Exception {
        // the works categories of the meta data the app keeps (CelebritySkillManager)
        CelebrityWorksCategory films = new CelebrityWorksCategory();
        films.id = 0;
        films.name = "Film and TV";
        films.worksTypeList = Arrays.asList(type(101, "Feature film"), type(102, "Web series"));
        ZyFwMetaEntity.DataBody meta = new ZyFwMetaEntity.DataBody();
        meta.worksCategory = Arrays.asList(films);
        // The chooser reads its categories from this process-wide singleton, so the meta must be
        // set before the chooser is launched.
        CelebritySkillManager.getInstance().setMeta(meta);

        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The page is opened through a deep link into CustomWebActivity so that its web view has
        // the app's client attached.
        CustomWebActivity web = (CustomWebActivity) host.launch(
                host.linkIntent("moviepro://www.app.example/web?url=https://pro.filmco.example/celebrity/works"));
        MovieProTitansFragment page = web.titansFragment;
        WebView view = page.findWebView(page.getView());
        ShadowWebView shadow = Shadows.shadowOf(view);

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "js://_?method=selectProductType&args=%7B%7D&callbackId=4"));
        Intent choose = Shadows.shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(ProductTypeChoiceActivity.class.getName(), choose.getComponent().getClassName());

        ProductTypeChoiceActivity chooser = (ProductTypeChoiceActivity) host.launch(choose);
        List<String> texts = AppHost.waitForText(chooser, "Web series");
        assertTrue(texts.toString(), texts.contains("Feature film"));

        // Position 1 is the second type in worksTypeList, type(102, "Web series").
        View row = chooser.rcView.getLayoutManager().findViewByPosition(1);
        assertNotNull(row);
        row.performClick();
        ShadowActivity shadowChooser = Shadows.shadowOf(chooser);
        assertTrue("the chooser closes on the tap", chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowChooser.getResultCode());

        // Robolectric does not deliver results on its own, so the chooser's result code and intent
        // are handed back to the web activity by hand.
        Shadows.shadowOf(web).receiveResult(choose, shadowChooser.getResultCode(), shadowChooser.getResultIntent());
        AppHost.idle(java.time.Duration.ofMillis(200));
        // The callback is run by loading a JS URL, so the last loaded URL holds it. Here
        // callbackId 4 returns as '4' together with id 102 and its name.
        String callback = shadow.getLastLoadedUrl();
        assertTrue(callback, callback.contains("KNB.callback('4'"));
        assertTrue(callback, callback.contains("\"id\":102") && callback.contains("Web series"));
    }

    /**
     * A position with no sub-positions gets null rather than an empty list. For example,
     * position(111, 3, "Lead actor") is a leaf with subPositions null.
     */
    static Position position(int id, int level, String name, Position... subs) {
        Position p = new Position();
        p.id = id;
        p.level = level;
        p.name = name;
        p.subPositions = subs.length == 0 ? null : Arrays.asList(subs);
        return p;
    }

    /**
     * The chooser's pick of an "other" works type opens that works form; its work field opens the position picker,
     * and the positions chosen there (PositionSelectedEvent) show in the form.
     */
    @Test
    public void theWorksFormTakesThePositionsPicked() throws Exception {
        CelebrityWorksCategory others = new CelebrityWorksCategory();
        others.id = 4;
        others.name = "Others";
        others.worksTypeList = Arrays.asList(type(401, "Stage play"));
        ZyFwMetaEntity.DataBody meta = new ZyFwMetaEntity.DataBody();
        meta.worksCategory = Arrays.asList(others);
        // A three-level tree with one leaf: Cast (1) contains Acting (11), which contains Lead
        // actor (111).
        meta.position = Arrays.asList(position(1, 1, "Cast", position(11, 2, "Acting", position(111, 3, "Lead actor"))));
        CelebritySkillManager.getInstance().setMeta(meta);

        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        ProductTypeChoiceActivity chooser = (ProductTypeChoiceActivity) host.launch(new Intent(host.app, ProductTypeChoiceActivity.class));
        AppHost.waitForText(chooser, "Stage play");
        View typeRow = AppHost.tappable(AppHost.viewWithText(chooser.rcView, "Stage play"));
        typeRow.performClick();
        // Tapping a row only selects the type; the top bar's right button confirms it and starts
        // the form for a result.
        chooser.topBar.rightClick();
        Intent form = Shadows.shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(ProductOthersAddActivity.class.getName(), form.getComponent().getClassName());

        ProductOthersAddActivity others4 = (ProductOthersAddActivity) host.launch(form);
        others4.workBlock.performClick();
        Intent pick = host.nextStarted(SelectPositionActivity.class);
        assertNotNull("the position picker was not opened", pick);
        SelectPositionActivity picker = (SelectPositionActivity) host.launch(pick);
        AppHost.waitForText(picker, "Lead actor");
        View leadRow = AppHost.viewWithText(picker.getWindow().getDecorView(), "Lead actor");
        assertNotNull("no Lead actor row: " + AppHost.texts(picker), leadRow);
        // the picker's positions are rows of a list, which takes the tap as an item click
        View list = leadRow;
        // Climbs from the row's text view up to the list that contains it; the loop assumes such
        // an ancestor exists.
        while (!(list instanceof android.widget.AdapterView)) {
            list = (View) list.getParent();
        }
        android.widget.AdapterView<?> rows = (android.widget.AdapterView<?>) list;
        int at = rows.getPositionForView(leadRow);
        // getChildAt takes an index among the visible children, so the adapter position is offset
        // by the first visible position.
        rows.performItemClick(rows.getChildAt(at - rows.getFirstVisiblePosition()), at, rows.getItemIdAtPosition(at));
        // The done button is found by its resource text; both activities read the same app
        // resources.
        View done = AppHost.viewWithText(picker.getWindow().getDecorView(), chooser.getString(com.sankuai.moviepro.R.string.fh));
        assertNotNull("no done button", done);
        done.performClick();
        assertTrue("the picker closes", picker.isFinishing());

        List<String> texts = AppHost.waitForText(others4, "Lead actor");
        assertTrue(texts.toString(), texts.contains("Lead actor"));
    }

    /** The works form's year row opens the year picker; the year confirmed there shows in the form. */
    @Test
    public void theWorksFormTakesTheYearPicked() throws Exception {
        ProductOthersAddActivity form = openForm(ProductOthersAddActivity.class, 401, "Stage play");
        // The year picker is shown as a fragment tagged "showtime", and the idle lets that
        // transaction complete before the lookup.
        form.timeBlock.performClick();
        AppHost.idle(java.time.Duration.ofMillis(300));
        androidx.fragment.app.Fragment picker = form.getSupportFragmentManager().findFragmentByTag("showtime");
        assertNotNull("no year picker", picker);
        picker.getView().findViewById(com.sankuai.moviepro.R.id.btnSubmit).performClick();
        // Submitting without scrolling confirms the picker's starting value, so the form shows the
        // current year followed by "年".
        AppHost.waitForText(form, com.sankuai.moviepro.common.utils.DateUtils.getCurrentYear() + "年");
    }

    /** The film form keeps the video link typed in it when the film's name is typed or changed afterwards. */
    @Test
    public void theFilmFormKeepsTheLinkWhenTheNameChanges() throws Exception {
        ProductFilmAddActivity form = openForm(ProductFilmAddActivity.class, 101, "Feature film");
        form.fileAddView.linkBlock.edtDesc.setText("https://video.example/night-train");
        form.blockName.edtDesc.setText("Night Train");
        // The link is typed first and the name afterwards, so a name listener that reset the other
        // fields would fail this check.
        assertEquals("https://video.example/night-train", form.fileAddView.linkBlock.edtDesc.getText().toString());
    }

    /** Opens the works form of the given type straight away, as the chooser does once a type is picked. */
    private static <T extends Activity> T openForm(Class<T> form, int worksType, String worksName) throws Exception {
        AppHost.acceptPrivacyBeforeStart();
        AppHost host = AppHost.bind();
        // The extras are the ones the chooser puts on the form's intent; form.cast gives the
        // caller the concrete activity type.
        return form.cast(host.launch(new Intent(host.app, form).putExtra("works_type", worksType).putExtra("works_name", worksName)));
    }
}
