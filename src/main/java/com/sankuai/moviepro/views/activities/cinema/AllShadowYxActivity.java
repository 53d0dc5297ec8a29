/*
 * Hosts AllShadowYxFragment under a custom action bar whose title depends on the static
 * cinemaName. The static fields live on the class rather than an instance, so their values persist
 * across activity instances until clearStaticState puts them back to null or 0. onCreate builds
 * the bar first, then copies the "invest_data" and "from_page" string extras into instance fields
 * and passes both to AllShadowYxFragment.newInstance. The fragment is added only on a fresh start.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.cinema.AllShadowYxFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class AllShadowYxActivity extends BaseToolbarActivity {
    /**
     * Each method first passes this field and a method-specific number to PatchProxy.isSupport;
     * when that returns true, the call goes to PatchProxy.accessDispatch and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static String cinemaName = null;
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int investType = 0;
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int selectedPosition = 0;
    /** The line (type 0) or cast chosen on the page that opens this screen, and its name. */
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int selectedId = 0;
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static String selectedName = null;
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int selectedType = 0;
    public String investData;
    public String fromPage;

    /**
     * Restores all six static fields to their declared starting values; investData and fromPage
     * are instance fields and are left as they are.
     */
    public static void clearStaticState() {
        cinemaName = null;
        investType = 0;
        selectedPosition = 0;
        selectedId = 0;
        selectedName = null;
        selectedType = 0;
    }

    public final void setupActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8174650)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8174650);
            return;
        }
        ActionBar supportActionBar = getSupportActionBar();
        // With no support action bar, the method does nothing and the title is never set.
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowCustomEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setCustomView(R.layout.at);

            supportActionBar.setElevation(0.0F);

            TextView textView = supportActionBar.getCustomView().findViewById(R.id.title);
            // A null or empty cinemaName, or one equal to the R.string.aok text, shows the fixed
            // a2j title; any other name is shown after the a2k prefix, e.g. a2k text + "X".
            if (!TextUtils.isEmpty(cinemaName) && !cinemaName.equals(getString(R.string.aok))) {
                textView.setText(getString(R.string.a2k) + cinemaName);
            } else {
                textView.setText(getString(R.string.a2j));
            }

            ImageView imageView = supportActionBar.getCustomView().findViewById(R.id.a3f);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The cast requires the custom view's parent to be a Toolbar. Zeroing padding and
            // content insets removes the Toolbar's default start inset, so the custom layout spans
            // the full width.
            Toolbar toolbar = (Toolbar) (supportActionBar.getCustomView().getParent());
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setContentInsetsAbsolute(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 278074)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 278074);
            return;
        }
        super.onCreate(savedInstanceState);
        MovieProUtils.setLightStatusBar(getWindow());
        setupActionBar();
        // Each extra overwrites its field only when present, so a missing extra leaves the field
        // null for newInstance.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("invest_data") != null) {
                investData = getIntent().getStringExtra("invest_data");
            }
            if (getIntent().getStringExtra("from_page") != null) {
                fromPage = getIntent().getStringExtra("from_page");
            }
        }
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a duplicate in R.id.st; commitAllowingStateLoss does not throw if
        // the state has already been saved.
        if (savedInstanceState == null) {
            AllShadowYxFragment allShadowYxFragment = AllShadowYxFragment.newInstance(investData, fromPage);
            getSupportFragmentManager().beginTransaction().add(R.id.st, allShadowYxFragment).commitAllowingStateLoss();
        }
    }

}
