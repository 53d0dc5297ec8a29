/*
 * Hosts two switchable content panes, a webcasts root and a TV programs root, inside
 * frame_content, with two text tabs and a share icon above them. onCreate builds both child
 * fragments once. onViewCreated wires this fragment as the click listener and selects tab 1. Each
 * tab click goes through switchTab, which recolours the tabs, records currentTab and hands the
 * chosen child to switchFragment. currentTab and currentFragment are the shared state: onClick
 * reads currentTab to ask the visible child for a share bitmap, and switchFragment reads
 * currentFragment to decide which transaction calls to make.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.modules.share.dialog.ShareDialog;
import com.sankuai.moviepro.views.base.BaseFragment;

public class WebCastsAndTvProgramsFragment extends BaseFragment implements View.OnClickListener{
    /**
     * When this is set and PatchProxy.isSupport accepts a call, each method below hands its
     * arguments to PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect redirectPatch;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.tv_webcasts)
    TextView mTvWebCasts;

    @BindView(R.id.tv_tv)
    TextView mTvTv;
    @BindView(R.id.frame_content)
    FrameLayout frameLayout;

    /**
     * Taken from getChildFragmentManager in onCreate, so both child panes live in this fragment's
     * own fragment manager.
     */
    private FragmentManager childFragmentManager;
    /**
     * The child currently shown in frame_content. It is null until the first switchFragment call,
     * so on that call from is null as well.
     */
    private Fragment currentFragment = null;

    private WebCastsRootFragment webCastsFragment;
    private TvProgramsRootFragment tvProgramsFragment;

    /**
     * Inflated on the first onCreateView and returned again on every later call, so the tabs and
     * the content frame are built once per instance.
     */
    private View cachedView;

    /**
     * Created on the first share that has a bitmap and reused afterwards, so the activity passed
     * on that first call stays with the dialog.
     */
    private ShareDialog shareHelper;
    /**
     * Holds 1 for webcasts and 2 for TV programs, and stays 0 until switchTab first runs. onClick
     * uses it both to ignore taps on the active tab and to pick which child supplies the share
     * bitmap.
     */
    private int currentTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirectPatch, false, 10362)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirectPatch, false, 10362);
        }
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.fragment_webcasts_tv, container, false);
        }
        return cachedView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirectPatch, false, 10363)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, redirectPatch, false, 10363);
            return;
        }
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();

        // Both children are created once per onCreate, so switchFragment compares and reuses the
        // same instances on every tab change.
        webCastsFragment = new WebCastsRootFragment();
        tvProgramsFragment = new TvProgramsRootFragment();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{v, savedInstanceState}, this, redirectPatch, false, 10364)) {
            PatchProxy.accessDispatchVoid(new Object[]{v, savedInstanceState}, this, redirectPatch, false, 10364);
            return;
        }
        super.onViewCreated(v, savedInstanceState);
        mTvWebCasts.setOnClickListener(this);
        mTvTv.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        // Tab 1 is the default. If currentFragment already holds the webcasts child,
        // switchFragment makes no transaction calls.
        switchTab(1);
    }

    private void switchTab(int tab) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{tab}, this, redirectPatch, false, 10365)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, redirectPatch, false, 10365);
            return;
        }
        // A tab other than 1 or 2 falls to default and changes nothing: not the colours, not
        // currentTab and not the shown child.
        switch (tab) {
            case 1:
                mTvWebCasts.setTextColor(getResources().getColor(R.color.hex_EF4238));
                mTvWebCasts.setSelected(true);
                mTvTv.setTextColor(getResources().getColor(R.color.hex_ffffff));
                mTvTv.setSelected(false);
                currentTab = 1;
                // currentFragment is passed as from, so the outgoing child is whatever was shown
                // last, or null on the first call.
                switchFragment(currentFragment, webCastsFragment);
                break;
            case 2:
                mTvTv.setTextColor(getResources().getColor(R.color.hex_EF4238));
                mTvTv.setSelected(true);
                mTvWebCasts.setTextColor(getResources().getColor(R.color.hex_ffffff));
                mTvWebCasts.setSelected(false);
                currentTab = 2;
                switchFragment(currentFragment, tvProgramsFragment);
                break;
            default:
                break;
        }
    }


    private void switchFragment(Fragment from, Fragment to) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{from, to}, this, redirectPatch, false, 10366)) {
            PatchProxy.accessDispatchVoid(new Object[]{from, to}, this, redirectPatch, false, 10366);
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // This branch switches to a different child. currentFragment is moved to to first, and the
        // call chain also passes frame_content, but only when to has not been added yet.
        if (currentFragment != null && currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) {
                transaction.b(from).a(R.id.frame_content, to).b();
            } else {
                transaction.b(from).c(to).b();
            }

        } else if (currentFragment == null) {
            currentFragment = to;
            if (!to.isAdded()) {
                transaction.a(R.id.frame_content, to).b();
            } else {
                transaction.c(to).b();
            }
        }
    }

    /**
     * 分享
     */
    private void share(Activity activity, Bitmap bitmap, String code) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{activity, bitmap, code}, this, redirectPatch, false, 10367)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, bitmap, code}, this, redirectPatch, false, 10367);
            return;
        }
        // A null bitmap ends in a toast instead of a dialog, for example when currentTab was still
        // 0.
        if (null != bitmap) {
            if (null == shareHelper) {

                shareHelper = new ShareDialog(activity, bitmap, code);
            } else {
                // The existing dialog keeps its original activity and only receives the new bitmap
                // and code.
                shareHelper.setShareContent(bitmap, code);
            }
            shareHelper.showShare();
        } else {
            ToastUtils.show(activity, R.string.share_fail_try_refresh);
        }
    }

    @Override
    public void onClick(View v) {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[]{v}, this, redirectPatch, false, 10368)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, redirectPatch, false, 10368);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_webcasts:
                // Tapping the tab that is already active does nothing, so the tabs are not
                // recoloured and switchFragment is not called.
                if (currentTab != 1) {
                    switchTab(1);
                }
                break;
            case R.id.tv_tv:
                if (currentTab != 2) {
                    switchTab(2);
                }
                break;
            case R.id.iv_share:
                Bitmap mShareBitmap = null;
                // The two children expose differently named capture methods. When currentTab is 0,
                // neither runs and share receives null.
                switch (currentTab) {
                    case 1:
                        mShareBitmap = webCastsFragment.captureShareBitmap();
                        break;
                    case 2:
                        mShareBitmap = tvProgramsFragment.createShareBitmap();
                        break;
                }
                // The share code passed from this path is an empty string.
                share(getHostActivity(), mShareBitmap, "");
                break;
        }
    }

    @Override
    public void onPause() {
        if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10369)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10369);
            return;
        }
        super.onPause();
        // Only the TV programs child is told to pause all its tabs, and this happens whichever tab
        // is showing.
        if (tvProgramsFragment != null) {
            tvProgramsFragment.pauseAllTabs();
        }
    }
}
