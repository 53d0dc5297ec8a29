/*
 * Shows a single DyRootFragment under a shared title bar. onCreate builds the toolbar, sets a
 * light status bar, inflates the layout and then adds the fragment into container R.id.sn. The
 * fragment is kept in rootFragment so that the right toolbar icon can ask it to share the board on
 * screen. Each method first offers its call to PatchProxy and runs its own body only when no
 * redirect is reported.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.movieboard.DyRootFragment;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;

import rx.functions.Action1;

public class DyBoardActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in addRootFragment and read by the share icon, so it stays null until onCreate
     * has run that method.
     */
    public DyRootFragment rootFragment;

    public final void setupToolbar() {
        // When PatchProxy.isSupport reports a redirect for this method id, the call goes to
        // accessDispatch and the body below is skipped.
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,9622434)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,9622434);
            return;
        }
        commonTitleBar.attachToActionBar(this, false);
        commonTitleBar.setLeftIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        }, null, false);

        commonTitleBar.setTitle("网播抖音热度榜", true, false);
        // A tap logs a click under this page's id, then asks the fragment to share; this relies on
        // rootFragment having been set during onCreate.
        commonTitleBar.setRightIcon(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeOtherEvent("c_moviepro_7komkkwn", "b_moviepro_43xhlq1e_mc");
                rootFragment.shareCurrentBoard();
            }
        }, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,3087568)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect,3087568);
            return;
        }
        super.onCreate(savedInstanceState);
        setupToolbar();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        setContentView(R.layout.bi);
        // Runs after setContentView, so the container R.id.sn exists when the fragment transaction
        // is committed.
        addRootFragment();
    }

    public final void addRootFragment() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,12312455)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,12312455);
            return;
        }
        rootFragment = new DyRootFragment();
        // replace removes any fragment already in the container, so only the new instance held in
        // rootFragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.sn, rootFragment).commit();
    }

    @Override
    public String getPageName() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,11025427)){
            return (String)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,11025427);
        }
        return "c_moviepro_7komkkwn";
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public boolean shouldIgnoreMessage(String s) {
        if(PatchProxy.isSupport(new Object[]{s},this,changeQuickRedirect,9552354)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{s},this,changeQuickRedirect,9552354);
        }
        // Logs a view event on every call, then returns false, so no message is ever ignored by
        // this page.
        EventTracker.writeViewWithArgs("c_moviepro_7komkkwn", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return false;
    }
}
