/*
 * Hosts one of two cinema notice fragments under a custom action bar and tells other screens to
 * refresh when the user leaves. The from_page extra picks both the fragment and the header
 * buttons: 1 selects CinemaNoticeSimplifyFragment with no finish button, while any other value
 * selects CinemaNoticeFragment with a different button in its place. Leaving through the system
 * back press or the header back icon posts NoticeRefreshEvent on the event bus when fromPage is 1
 * and needRefresh is set.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.NoticeRefreshEvent;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.base.BaseToolbarActivity;
import com.sankuai.moviepro.views.fragments.cinema.CinemaNoticeFragment;
import com.sankuai.moviepro.views.fragments.cinema.CinemaNoticeSimplifyFragment;

public class CinemaNoticeActivity extends BaseToolbarActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Fragment contentFragment;

    public int fromPage;
    public int fromPageState;
    /**
     * Starts false in the constructor; the refresh event is posted only after it has been set
     * true.
     */
    public boolean needRefresh;

    public CinemaNoticeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3326225)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3326225);
            return;
        }
        fromPage = 0;
        fromPageState = 0;
        needRefresh = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13385579)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 13385579);
            return;
        }
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            fromPage = getIntent().getIntExtra("from_page", 0);
            fromPageState = getIntent().getIntExtra("from_page_state", 0);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(getResources().getColor(R.color.kw));
        if (fromPage == 1) {
            contentFragment = new CinemaNoticeSimplifyFragment();
            // A from_page_state of 1 also switches the simplify fragment into edit mode before it
            // is attached.
            if (fromPageState == 1) {
                ((CinemaNoticeSimplifyFragment) contentFragment).setEditFlag(true);
            }

        } else {
            contentFragment = new CinemaNoticeFragment();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.aa);
            actionBar.setElevation(0.0F);
            View view = actionBar.getCustomView();

            // The custom view's parent is cast to Toolbar, and its padding and content insets are
            // zeroed so the custom view is not offset inside it.
            Toolbar toolbar = (Toolbar) (view.getParent());
            toolbar.setPadding(0, 0, 0, 0);
            toolbar.setContentInsetsAbsolute(0, 0);
            ((TextView) view.findViewById(R.id.title)).setText(getString(R.string.o8));
            ImageView backView = view.findViewById(R.id.acn);

            View finishButton = view.findViewById(R.id.rk);
            finishButton.setVisibility(fromPage == 1 ? View.GONE : View.VISIBLE);
            backView.setOnClickListener(this);
            finishButton.setOnClickListener(this);

            // This holds exactly when fromPage is not 1, so the visibility just set on rk is
            // overridden: rk is hidden, and afa is shown and made clickable.
            if (contentFragment != null && contentFragment instanceof CinemaNoticeFragment) {
                view.findViewById(R.id.rk).setVisibility(View.GONE);
                view.findViewById(R.id.afa).setVisibility(View.VISIBLE);
                view.findViewById(R.id.afa).setOnClickListener(this);
            }
        }
        // The fragment is attached only after the action bar is configured; replace swaps out any
        // fragment already in R.id.st.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.st, contentFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13872577)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13872577);
            return;
        }

        if (fromPage == 1 && needRefresh) {
            eventBus.post(new NoticeRefreshEvent());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 11856171)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 11856171);
            return;
        }

        switch (v.getId()) {
            case R.id.acn:
                // The same refresh rule as onBackPressed is repeated here, because this icon
                // closes the screen with finish rather than through the back handler.
                if (fromPage == 1 && needRefresh) {
                    eventBus.post(new NoticeRefreshEvent());
                }
                finish();
                break;
            case R.id.rk:
            case R.id.afa:
                // Both header buttons open the compare list with a null argument and record the
                // same click event.
                activityRouter.openCompareList(this, null);
                EventTracker.writeClickWithArgs("c_9ar9asg", "b_moviepro_o8l580sq_mc");
                break;
        }

    }
}
