/*
 * Shows a screen titled "影院院线" that hosts ModuleCinemaFragment at a starting tab. The tab comes
 * from the intent's data path when it contains one of tabPaths, and otherwise from the "tab_to"
 * int extra, defaulting to 0. The title bar gets two right icons, one for cinema search and one
 * for the compare list; each logs a click event through EventTracker. windowFocused records the
 * last focus state reported to the window.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.cinema.ModuleCinemaFragment;
import com.sankuai.moviepro.views.fragments.search.CinemaDistanceSearchFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CinemaActivity extends BaseToolbarActivity {
    /**
     * Methods check PatchProxy.isSupport with this field and their own number, and run
     * PatchProxy.accessDispatch in place of their body when it returns true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ModuleCinemaFragment cinemaFragment;
    /**
     * False until the first onWindowFocusChanged callback, then holds the last hasFocus value.
     */
    public boolean windowFocused;
    /**
     * Array order is significant: getTabIndex tests entries from first to last, and each entry's
     * index is the tab number it returns.
     */
    public static final String[] tabPaths = new String[]{
            "cinemalist",
            "shadowlist",
            "yxlist"
    };

    public CinemaActivity() {
        Object[] initArgs = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(initArgs, this, changeQuickRedirect2, 897776)) {
            PatchProxy.accessDispatch(initArgs, this, changeQuickRedirect2, 897776);
            return;
        }
        windowFocused = false;
    }

    /**
     * 解析活动的tab位置
     * @return -1表示无效
     */
    public final int getTabIndex(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10365638)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10365638);
        }
        // Matching uses contains, not equality. A path like "/x/shadowlist" gives 1, and a path
        // containing both "cinemalist" and "yxlist" gives 0 because it is tested first. A null
        // intent or no data gives -1.
        if (intent != null && intent.getData() != null) {
            String path = intent.getData().getPath();
            if (path.contains(tabPaths[0])) {
                return 0;
            } else if (path.contains(tabPaths[1])) {
                return 1;
            } else if (path.contains(tabPaths[2])) {
                return 2;
            }
        }
        return -1;
    }

    @Override
    public boolean shouldIgnoreMessage(final String oid) {
        Object[] objArr = new Object[]{oid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16506817)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16506817)).booleanValue();
        }
        // Unless patched, logs a view event with object type and id 0 and returns false whatever
        // oid is.
        EventTracker.writeViewWithArgs("c_sff5f9l", "b_moviepro_imu0vh75_mv", "object_type", 0, "object_id", 0);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2871907)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2871907);
            return;
        }
        super.onCreate(savedInstanceState);
        // The light status bar flag draws dark status icons, which stay visible on the colour -1,
        // i.e. opaque white ARGB 0xFFFFFFFF.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(-1);
        setContentView(R.layout.bk);
        Intent intent = getIntent();
        int tabTo = getTabIndex(intent);
        // A tab found in the data path takes priority over the "tab_to" extra; with neither, the
        // screen opens on tab 0.
        if (tabTo < 0) {
            tabTo = intent.getIntExtra("tab_to", 0);
        }
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setTitle("影院院线", true, false);
        // The two lists are parallel: the i-th action is paired with the i-th drawable, so each
        // action must be added next to its icon, search first and compare second.
        List<Action1<View>> rightActionGradient = new ArrayList<>();
        List<Drawable> rightActionDrawables = new ArrayList<>();
        rightActionGradient.add(new Action1<View>() {
            @Override
            public void call(View view) {
                // The flag is set before the search screen is opened, so it is already true when
                // that screen starts.
                CinemaDistanceSearchFragment.needReloadCity = true;
                CinemaActivity.this.activityRouter.openCinemaSearch(CinemaActivity.this.getAppCompatActivity());
                EventTracker.writeClickWithArgs("c_sff5f9l", "b_moviepro_rtre1tpv_mc");
            }
        });
        rightActionDrawables.add(ContextCompat.getDrawable(this, R.drawable.akg));
        rightActionGradient.add(new Action1<View>() {
            @Override
            public void call(View view) {
                EventTracker.writeClickWithArgs("c_sff5f9l", "b_moviepro_o8l580sq_mc");
                CinemaActivity.this.activityRouter.openCompareList(CinemaActivity.this, null);
            }
        });
        rightActionDrawables.add(ContextCompat.getDrawable(this, R.drawable.ajl));
        commonTitleBar.setRightIcons(rightActionGradient, rightActionDrawables);
        this.cinemaFragment = ModuleCinemaFragment.newInstance(tabTo);
        // This runs on every onCreate, including recreation, and replace swaps whatever R.id.st
        // holds for a new fragment built with the freshly computed tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.st, this.cinemaFragment).commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is boxed as a Byte 1 or 0 to pass through PatchProxy's Object[] arguments.
        Object[] objArr = {new Byte(hasFocus ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12307046)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12307046);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        this.windowFocused = hasFocus;
    }

    /**
     * Returns null until onCreate has created the fragment.
     */
    public ModuleCinemaFragment getCinemaFragment() {
        return this.cinemaFragment;
    }
}
