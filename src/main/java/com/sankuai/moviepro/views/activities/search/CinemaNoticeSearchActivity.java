/*
 * Hosts CinemaNoticeSearchFragment under a title bar and passes on the int "page_name" extra.
 * needRefresh is cleared when the page is created. Leaving through the title bar's left icon or
 * the back key posts an EmptyEvent1 on eventBus if needRefresh was set to true meanwhile, then
 * finishes. Both exits share the same post-then-finish order.
 */
package com.sankuai.moviepro.views.activities.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.EmptyEvent1;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.search.CinemaNoticeSearchFragment;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import rx.functions.Action1;

/**
 * Notice search page. On leaving, it posts a NoticeRefreshEvent if needRefresh was set during the visit.
 */
public class CinemaNoticeSearchActivity extends BaseToolbarActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7051240)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7051240);
            return;
        }
        super.onCreate(savedInstanceState);
        // Cleared on each creation so a flag left over from an earlier visit cannot cause a post.
        needRefresh = false;
        // This call replaces all system UI flags with only the light status bar flag, giving dark
        // status bar icons over the colour set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.un));
        commonTitleBar.attachToActionBarDefault(this);
        commonTitleBar.setLeftIcon(new Action1<View>() {

            @Override // rx.functions.Action1
            public void call(View view) {
                // The event is posted before finish, so listeners get it while this page is still
                // closing.
                if (CinemaNoticeSearchActivity.needRefresh) {
                    CinemaNoticeSearchActivity.this.eventBus.post(new EmptyEvent1());
                }
                CinemaNoticeSearchActivity.this.finish();
            }
        }, AppCompatResources.getDrawable(this, R.drawable.ad8), false);
        commonTitleBar.setTitle(getString(R.string.hl), false, false);
        // A missing extra becomes 0, and the fragment always receives a "page_name" argument.
        int pageName = getIntent().getIntExtra("page_name", 0);
        Fragment fragment = new CinemaNoticeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_name", pageName);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.st, fragment).commit();
    }

    @Override // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Object[] objArr = {new Integer(keyCode), event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7316548)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7316548)).booleanValue();
        }
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (needRefresh) {
            eventBus.post(new EmptyEvent1());
        }
        finish();
        // Returning true consumes the key, so the default back handling does not also run.
        return true;
    }
}
