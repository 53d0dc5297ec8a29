/*
 * Shows one company's details in a pull-to-refresh list and fades a custom action bar, its title,
 * icons and the status bar from clear to opaque white as the first list item scrolls up. onCreate
 * reads the company id and passes it to the presenter. onViewCreated binds the back, share and
 * title views from the host activity's action bar and installs a scroll listener. That listener
 * turns the first item's screen position into an alpha from 0 to 1 and hands it to setTitleAlpha
 * and updateStatusBar. The presenter's callbacks setData, showError and setTitle restyle the bar,
 * and the share button builds share data from the presenter's companyInfo.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.share.member.KnbShareCollector;
import com.sankuai.moviepro.mvp.presenters.cinema.company.CompanyInfoPresenter;
import com.sankuai.moviepro.mvp.views.TitledListView;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.company.CompanyDetailActivity;
import com.sankuai.moviepro.views.adapter.company.CompanyDetailAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Items are plain Objects rendered by CompanyDetailAdapter, and the TitledListView role gives the
 * presenter setTitle to fill the bar title.
 */
public class CompanyDetailFragment extends PageRcFragment<Object, CompanyInfoPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, TitledListView {
    /**
     * Every method passes this field and its own key to PatchProxy.isSupport first; when that
     * returns true, the dispatched call replaces the whole method body, including any return
     * value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when no argument is given, and is then used for the presenter, analytics params,
     * click tracking and the share URL.
     */
    public int companyId;
    public CompanyDetailAdapter companyAdapter;

    /**
     * Found in onCreateView and made visible there; setData later paints it dark.
     */
    public View statusBarBg;
    /**
     * The scroll distance over which the bar fades from clear to opaque.
     */
    public int titleBarHeight;
    public RelativeLayout backContainer;
    public ImageView shareButton, backButton;
    public TextView titleView;
    /**
     * Starts at -1, a value the scroll listener never produces, so the first updateStatusBar call
     * always applies its changes.
     */
    public float lastAlpha;
    public LinearLayoutManager linearLayoutManager;

    /**
     * Sums dy only from non-idle scroll callbacks, and the listener only checks whether it is
     * zero.
     */
    public int scrollOffset;

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15310166)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15310166);
        }
        // Page identifier, also used as the page in the share click event.
        return "c_nwclvvv";
    }

    public CompanyDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10511256)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10511256);
            return;
        }
        lastAlpha = -1f;
        scrollOffset = 0;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public androidx.collection.ArrayMap<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3038286)) {
            return (androidx.collection.ArrayMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3038286);
        }
        androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<String, Object>();
        params.put("company_id", companyId);
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1047086)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 1047086);
            return;
        }
        super.onCreate(savedInstanceState);
        titleBarHeight = (int)(AppConfig.statusBarHeight + AppConfig.navBarHeight);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent.
            companyId = arguments.getInt("companyId");
        }
        // The id reaches the presenter before any load the base class starts.
        getPresenter().setTabIndex(companyId);
        // The error view's reload button calls onReloadClick.
        viewHelper.errorView = viewHelper.createBackgroundView(this::onReloadClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 5060653)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 5060653);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
        ptrFrameLayout.setLayoutParams(layoutParams);
        ptrFrameLayout.getHeaderView().setStyle(1);
        // Casts, so the recycler must use a LinearLayoutManager.
        linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        FragmentActivity activity = getActivity();
        // The bar views are bound only when the host is CompanyDetailActivity with a custom action
        // bar view. setData, showError, setTitle and updateStatusBar use these fields without null
        // checks, so they rely on this binding having happened.
        if (activity instanceof CompanyDetailActivity) {
            ActionBar actionBar = ((CompanyDetailActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                View customView = actionBar.getCustomView();
                if (customView != null) {
                    backButton = customView.findViewById(R.id.acn);
                    shareButton = customView.findViewById(R.id.bgn);
                    // Both the share button and backContainer go to onClick, which picks the
                    // action by view id.
                    shareButton.setOnClickListener(this::onClick);
                    titleView = customView.findViewById(R.id.title);
                    backContainer = actionBar.getCustomView().findViewById(R.id.a8x);
                    backContainer.setOnClickListener(this);
                }
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only dragging or flinging updates the bar, so dy from idle-state callbacks is
                // not added to scrollOffset.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                    // 静止状态
                    return ;
                }
                scrollOffset += dy;
                // Null once the first item is recycled off screen, and the bar then keeps its last
                // alpha.
                View view = linearLayoutManager.findViewByPosition(0);
                if (view == null){
                    return ;
                }
                // 计算不透明度
                float max = 0f;
                int[] location = new int[2];
                // location[1] is the first item's top on screen, and it goes negative as the item
                // moves above the screen top.
                view.getLocationOnScreen(location);
                float scale;
                // Example with titleBarHeight 72: a top of -36 gives 36/72 = 0.5, and a top of
                // -100 gives 1. The distance is taken with Math.abs, so the sign does not matter.
                if (scrollOffset == 0 || location[1] == 0) {
                    max = 0f;
                } else if (Math.abs(location[1]) >= titleBarHeight) {
                    max = 1f;
                } else if (Math.abs(location[1]) > 0 && Math.abs(location[1]) < titleBarHeight) {
                    // 等比计算出透明度
                    scale = (float) Math.abs(location[1]) / (float) titleBarHeight;
                    max = Math.max(0f, scale);
                }
                setTitleAlpha(max);

                updateStatusBar(max);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 15725558)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 15725558);
        }
        // Assumes the base class's root view is a FrameLayout.
        FrameLayout view = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            statusBarBg = view.findViewById(R.id.b7h);
            statusBarBg.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public CompanyInfoPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12432391)) {
            return (CompanyInfoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12432391);
        }
        return new CompanyInfoPresenter();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9793067)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9793067);
            return;
        }
        // Pull-to-refresh reloads through the same onRetry path as the error view.
        onRetry();
    }

    private void onReloadClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 6751116)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 6751116);
            return;
        }
        onRetry();
        // The blocking dialog stays up until setData or showError dismisses it.
        showBlockingDialog();
    }

    @Override
    public PtrBaseAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7146646)) {
            return (PtrBaseAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7146646);
        }
        // Keeps a typed reference to the adapter next to the one returned to the base class.
        companyAdapter = new CompanyDetailAdapter(knbManager);
        return companyAdapter;
    }

    @Override
    public void setData(List<Object> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 5178741)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 5178741);
            return;
        }
        super.setData(data);
        dismissBlockingDialog();
        // Sharing is offered only after data arrives, and showError hides it again.
        shareButton.setVisibility(View.VISIBLE);
        statusBarBg.setBackgroundColor(Color.parseColor("#0a0611"));
    }

    @Override
    public void showError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 16279417)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 16279417);
            return;
        }
        super.showError(error);
        dismissBlockingDialog();
        shareButton.setVisibility(View.GONE);
        // Uses the same back icon that updateStatusBar picks when alpha is above 0.8.
        backButton.setImageResource(R.drawable.abs);
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 9868578)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 9868578);
            return;
        }
        // Black text on a bar that turns white; the title starts transparent and the scroll
        // listener raises its alpha.
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#000000"));
        titleView.setAlpha(0);
    }

    public final void setTitleAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 6547959)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 6547959);
            return;
        }
        titleView.setAlpha(alpha);
    }

    public final void updateStatusBar(float alpha) {
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, 6604042)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, 6604042);
            return;
        }
        // Skips repeated values, such as the many 0s and 1s at the ends of the fade, so the window
        // flags are not reset on every scroll event.
        if (lastAlpha == alpha) {
            return;
        }
        lastAlpha = alpha;
        // Joins white with the alpha, so 0.5 gives "#ffffff 0.5". MovieChartUtils.parseColor turns
        // it into the one color used for both the action bar and the status bar.
        String rgb = "#ffffff " + alpha;
        // Above 0.8 the bar is nearly white, so the icons switch to the abs/aks pair. An alpha of
        // exactly 0.8 still takes the else branch.
        if (alpha > 0.8) {
            backButton.setImageResource(R.drawable.abs);
            shareButton.setImageResource(R.drawable.aks);
        } else {
            backButton.setImageResource(R.drawable.abr);
            shareButton.setImageResource(R.drawable.akt);
        }
        int color = MovieChartUtils.parseColor(rgb);
        FragmentActivity activity = getActivity();
        if (activity instanceof CompanyDetailActivity) {
            ActionBar actionBar = ((CompanyDetailActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
        Context context = getContext();
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            // Window.setStatusBarColor has effect only without FLAG_TRANSLUCENT_STATUS and with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which is why these flags are changed first. The
            // layout flags let content draw under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Read back after the set above, so it holds those two layout flags, and the light-bar
            // bit is then added or removed.
            int flags = window.getDecorView().getSystemUiVisibility();
            // 标题栏接近不透明时使用深色状态栏图标
            boolean willDarken = alpha > 0.8;
            if (willDarken) {
                // The light-status-bar flag draws dark status icons, which stay readable on the
                // near-white bar.
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // 根据配置设置系统的UI
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5446815)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5446815);
            return;
        }
        switch (view.getId()) {
            // Back area: the null check covers a fragment no longer attached to an activity.
            case R.id.a8x: {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case R.id.bgn:
                // Logs the share click with the company id before sharing.
                EventTracker.trackClick(getFragmentName(), "b_moviepro_43xhlq1e_mc", AnalyseObjectType.COMPANY, companyId, AnalyseActionType.NONE.getValue());
                share(getHostActivity());
                break;
        }

    }

    public final void share(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 14992366)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 14992366);
            return;
        }
        // Sharing does nothing until the presenter has loaded companyInfo.
        if (this.presenter.companyInfo == null) {
            return;
        }
        KnbShareData data = new KnbShareData();
        data.url = UrlHelper.replacePiaofangHost("https://boxoffice.example/companydetail/" + companyId);
        // Falls back to enName when name is empty. If both are empty, the title is "", otherwise
        // the name followed by the R.string.f9 text.
        String name = TextUtils.isEmpty(presenter.companyInfo.name) ? presenter.companyInfo.enName : presenter.companyInfo.name;
        data.title = TextUtils.isEmpty(name) ? "" : (name + getString(R.string.f9));
        data.content = "影视公司资料详情、业绩排名，就在影市通";
        data.pic = this.presenter.companyInfo.logo;
        // 缩小 logo 图片尺寸
        if (!TextUtils.isEmpty(data.pic) && data.pic.contains("/w.h/")) {
            data.pic = data.pic.replace("/w.h/", "/") + "@100w_100h";
        }
        data.channel = 931L;
        // The collector gets the host activity and the filled data, and launch starts the share.
        new KnbShareCollector(activity, data).launch();
    }
}
