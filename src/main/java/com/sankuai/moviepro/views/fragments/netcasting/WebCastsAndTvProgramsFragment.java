/*
 * Hosts a WbCastHeatRootParentFragment as a child in a container and adds search and share buttons
 * above it. Most public methods forward to that child and return a fallback value ("", false or
 * this) when the child is null. onCreate adds the child and onCreateView inflates the view once,
 * then keeps it. onPause pauses the child's pages, and onResume updates them only when the
 * net-casting bottom tab is the one selected in MainActivity. The share button is debounced to 500
 * ms before it reaches the child, and the search button opens SearchActivity.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.config.bottomtab.BottomTabType;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.views.activities.MainActivity;
import com.sankuai.moviepro.views.activities.search.SearchActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.fragments.ticketbox.PageListCallback;

public class WebCastsAndTvProgramsFragment extends BaseFragment implements View.OnClickListener, PageListCallback, AnalyseAwareFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept across view recreations, so onCreateView inflates the view and sets up its listeners
     * only once.
     */
    public View rootView;
    public FrameLayout container;
    public ImageView searchButton;
    public ImageView shareButton;
    /**
     * Created in onCreate and null before that, which is why each forwarding method checks it.
     */
    public WbCastHeatRootParentFragment heatFragment;

    public void pauseHeatFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6328380)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6328380);
        } else if (heatFragment != null) {
            heatFragment.pauseAllChildren();
        }
    }

    /**
     * Called from onResume only when this screen's bottom tab is the one selected.
     */
    public void resumeHeatFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8405134)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8405134);
        } else if (heatFragment != null) {
            heatFragment.updateAllChildren();
        }
    }

    /**
     * Returns the heat fragment's getPageCode(), not getCurrentPageCode(); getCurrentCid below
     * returns the latter.
     */
    public String getPageCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16098630)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16098630);
        } else if (heatFragment != null) {
            return heatFragment.getPageCode();
        } else {
            return "";
        }
    }

    /**
     * Gives the child's code for its current page, while getPageCid gives its page-level code.
     */
    public String getCurrentCid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1668541)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1668541);
        } else if (heatFragment != null) {
            return heatFragment.getCurrentPageCode();
        } else {
            return "";
        }
    }

    /**
     * Returns whatever the child's handleBackPressed gives for code, or false when there is no
     * child.
     */
    public boolean handleScreenshotMessage(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, 5324740)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, 5324740);
        } else if (heatFragment != null) {
            return heatFragment.handleBackPressed(code);
        } else {
            return false;
        }
    }

    public void refreshHeat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 263318)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 263318);
        } else if (heatFragment != null) {
            heatFragment.selectDefaultTab();
        }
    }

    /**
     * False whenever there is no child, and otherwise whatever the child reports for its current
     * page.
     */
    public boolean isHeatTopVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 879355)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 879355);
        } else {
            return heatFragment != null && heatFragment.isCurrentAtTop();
        }
    }

    public final void onHeatShareClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16118597)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16118597);
        } else if (heatFragment != null) {
            heatFragment.clearCurrentChildFlag();
        }
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15725629)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15725629);
        } else if (heatFragment == null) {
            return this;
        } else {
            return heatFragment.getCurrentFragment();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 9479044)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 9479044);
            return;
        }
        switch (v.getId()) {
            case R.id.ag1:
                // Only a click that is not debounced within 500 ms reaches the child, but the
                // event below is written on every click.
                if (!ClickUtils.isDebounced(500L)) {
                    onHeatShareClick();
                }
                EventTracker.writeOtherEvent(heatFragment.getCurrentPageCode(), "b_moviepro_43xhlq1e_mc");
                break;
            case R.id.bx:
                // The search click is logged before SearchActivity starts.
                EventTracker.writeClickWithArgs("c_hp4bxju4", "b_moviepro_0bqg8i9q_mc");
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 206072)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 206072);
        } else {
            super.onCreate(savedInstanceState);
            // The child is added in onCreate, before the container exists. Its view goes into
            // container a60 once this fragment's view has been created.
            heatFragment=new WbCastHeatRootParentFragment();
            getChildFragmentManager().beginTransaction().add(R.id.a60,heatFragment).commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2347196)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2347196);
        }
        // Inflation and listener setup run only on the first call; later calls return the same
        // rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.o0, container, false);
            shareButton = (ImageView) rootView.findViewById(R.id.ag1);
            this.container = (FrameLayout) rootView.findViewById(R.id.a60);
            shareButton.setOnClickListener(this);
            searchButton = (ImageView) rootView.findViewById(R.id.bx);
            searchButton.setOnClickListener(this);
            View height = rootView.findViewById(R.id.ac2);
            ViewGroup.LayoutParams params = height.getLayoutParams();
            // The spacer height is the status bar height plus the nav bar height, and the (int)
            // cast drops any fraction. For example, 24.5 + 48 gives 72.
            params.height = (int) (AppConfig.statusBarHeight + AppConfig.navBarHeight);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13703622)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 13703622);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10664232)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10664232);
        } else {
            super.onPause();
            // super.onPause runs first, then polling in the child's pages is paused.
            pauseHeatFragment();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 71101)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 71101);
        } else {
            // The child is updated only when the host is MainActivity and its current bottom tab
            // is NET_CASTING. Any other host never updates the child here.
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                int index = mainActivity.getTabIndex(BottomTabType.NET_CASTING.getTabId());
                if (index == mainActivity.tabHost.getCurrentTab()) {
                    resumeHeatFragment();
                }
            }
            super.onResume();
        }
    }

    /**
     * Scroll-to-top is handed to the child as a refresh of its current child page.
     */
    @Override
    public void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6692288)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6692288);
        } else if (heatFragment != null) {
            heatFragment.refreshCurrentChild();
        }
    }

    @Nullable
    @Override
    public String getSpeedPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5720161)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5720161);
        } else {
            // A fixed page name for speed tracking, the same for every child page.
            return "网播首页";
        }
    }
}
