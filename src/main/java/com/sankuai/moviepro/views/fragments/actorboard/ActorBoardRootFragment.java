/*
 * Hosts a two-tab screen under a header. Tab 3 shows a native BoardRootFragment and tab 4 a
 * TitansFragment web page, each swapped into the child container R.id.a60 by a FragmentSwitcher
 * through the child fragment manager. Both children are built once in onCreate, so switching tabs
 * reuses the same instances. Once ButterKnife binds the views in onViewCreated, header taps go
 * through onClick to finish the activity, open search, share a bitmap of the board, or change tab.
 */
package com.sankuai.moviepro.views.fragments.actorboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.modules.share.member.ImageShareSession;
import com.sankuai.moviepro.utils.FragmentSwitcher;
import com.sankuai.moviepro.views.activities.search.SearchActivity;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.titans.base.TitansFragment;
import com.sankuai.titans.protocol.services.IContainerAdapter;

public class ActorBoardRootFragment extends BaseFragment implements View.OnClickListener {

    /**
     * When PatchProxy.isSupport reports a redirect, a method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.eg)
    public ImageView searchImg;
    @BindView(R.id.buj)
    public TextView boardTx;
    @BindView(R.id.btd)
    public TextView actorTx;
    @BindView(R.id.ag1)
    public ImageView shareImg;
    @BindView(R.id.ac2)
    public ImageView mActionBg;
    @BindView(R.id.ci)
    public View mActionBack;


    /**
     * Child shown on tab 3; it also supplies the bitmap shared from the header.
     */
    public BoardRootFragment boardFragment;

    /**
     * Web child shown on tab 4, loading the URL built by buildWebArgs.
     */
    public TitansFragment actorWebFragment;

    public FragmentManager childFragmentManager;

    /**
     * Swaps the two children in and out of R.id.a60 using childFragmentManager.
     */
    public FragmentSwitcher fragmentSwitcher;

    // 3 为榜单，4 为找影人
    public int currentTab;

    public ActorBoardRootFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8478117)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8478117);
            return;
        }
        currentTab = 3;   //默认全部榜单
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1634926)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1634926);
            return;
        }
        super.onCreate(savedInstanceState);

        // The child manager, switcher and both children are set up here, before onViewCreated
        // calls selectTab, which needs all of them.
        childFragmentManager = getChildFragmentManager();
        fragmentSwitcher = new FragmentSwitcher();
        fragmentSwitcher.containerId = R.id.a60;
        boardFragment = new BoardRootFragment();

        // The adapter makes the web container read its page address from the url argument, the
        // same key buildWebArgs writes, and supplies the scheme string it returns.
        actorWebFragment = TitansFragment.newInstance(buildWebArgs("https://web.example/celebrity/piazza"), (new IContainerAdapter() {
            @Override
            public String h5UrlParameterName() {
                return "url";
            }

            @Override
            public String scheme() {
                return "moviepro://host.example/web";
            }
        }));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1399978)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 1399978);
        }
        return inflater.inflate(R.layout.ma, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10305422)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 10305422);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listeners below; until then the annotated view fields are
        // null.
        ButterKnife.bind(this, view);
        searchImg.setOnClickListener(this);
        boardTx.setOnClickListener(this);
        actorTx.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        mActionBack.setOnClickListener(this);

        // From KITKAT on, the header background is sized to the status bar height plus the action
        // bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mActionBg.getLayoutParams().height = (ScreenConfig.statusBarHeight + ScreenConfig.actionBarHeight);
        }

        // Shows the tab held in currentTab, 3 on first creation, so a recreated view returns to
        // the tab last chosen.
        selectTab(currentTab);
    }

    /**
     * Updates the header and shows the matching child. Tab 3 shows the share button, highlights
     * the board label and switches to boardFragment. Tab 4 hides the share button while keeping
     * its space, highlights the actor label and switches to the web child. Any other value only
     * hides the share button and leaves currentTab and the shown child unchanged.
     */
    private void selectTab(int tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, 3026555)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, 3026555);
            return;
        }
        if (tab == 3) {
            shareImg.setVisibility(View.VISIBLE);
        } else {
            shareImg.setVisibility(View.INVISIBLE);
        }
        if (tab == 3) {
            boardTx.setTextColor(getResources().getColor(R.color.b4));
            boardTx.setSelected(true);
            actorTx.setTextColor(getResources().getColor(R.color.kw));
            actorTx.setSelected(false);
            currentTab = 3;
            fragmentSwitcher.switchFragment(childFragmentManager, boardFragment);

        } else if (tab == 4) {
            boardTx.setTextColor(getResources().getColor(R.color.kw));
            boardTx.setSelected(false);
            actorTx.setTextColor(getResources().getColor(R.color.b4));
            actorTx.setSelected(true);
            currentTab = 4;

            fragmentSwitcher.switchFragment(childFragmentManager, actorWebFragment);
        }

    }

    /**
     * Wraps the URL in a Bundle under the url key. The nested calls run inside out: the token is
     * appended first, then the common parameters, then the host is replaced on the result.
     */
    private Bundle buildWebArgs(final String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 11795172)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 11795172);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", UrlHelper.replacePiaofangHost(UrlHelper.appendCommonParams(UrlHelper.appendToken(url))));
        return bundle;
    }

    /**
     * Dispatches header taps by view ID. Both tab labels log the same event and differ only in the
     * item value.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 12959750)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 12959750);
            return;
        }
        switch (v.getId()) {
            case R.id.ci:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.eg:
                Analytics.logClick("c_moviepro_rbcc18sk", "b_moviepro_jf2x352u_mc", new Object[0]);
                startActivity(new Intent(v.getContext(), SearchActivity.class));
                break;
            case R.id.ag1:
                Analytics.logClick("c_moviepro_rbcc18sk", "b_moviepro_pu79u1w2_mc", new Object[0]);
                // Share asks the board child for an image; with no bitmap a toast is shown and
                // nothing is shared. The bitmap is final so the provider can return it when asked.
                final Bitmap bitmap = boardFragment.createShareImage();
                if (bitmap == null) {
                    ToastUtils.showToast(v.getContext(), getString(R.string.agy));
                    return;
                }
                // Sharing needs an attached activity; without one the tap does nothing further.
                FragmentActivity currentActivity = getActivity();
                if (currentActivity != null) {
                    new ImageShareSession.Builder(currentActivity, new ImageShareSession.BitmapProvider() {
                        @Override
                        public Bitmap getBitmap() {
                            return bitmap;
                        }
                    }).shareDefault();
                }
                break;
            case R.id.buj:
                Analytics.logClick("c_moviepro_rbcc18sk", "b_moviepro_udz2vmxl_mc", new Object[]{"item", "榜单"});
                selectTab(3);
                break;
            case R.id.btd:
                Analytics.logClick("c_moviepro_rbcc18sk", "b_moviepro_udz2vmxl_mc", new Object[]{"item", "找影人"});
                selectTab(4);
                break;
        }
    }
}
