package com.sankuai.moviepro.views.fragments.actordetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.drarevel.utils.DisplayUtils;
import com.drarevel.utils.SnackbarUtils;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AuthErrorUtils;
import com.sankuai.moviepro.account.event.CodeMessageEvent;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.databinding.FragmentActorDetailBinding;
import com.sankuai.moviepro.databinding.IncludedBarBinding;
import com.sankuai.moviepro.databinding.ShadowLottieBinding;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.actordetail.ActorBrandWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorCloudPackageEntrance;
import com.sankuai.moviepro.model.entities.actordetail.ActorCommonType;
import com.sankuai.moviepro.model.entities.actordetail.ActorConfigMenu;
import com.sankuai.moviepro.model.entities.actordetail.ActorContact;
import com.sankuai.moviepro.model.entities.actordetail.ActorDetailDataZip;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluenceHotSearchWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.model.entities.actordetail.ActorRoleWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.model.entities.actordetail.ActorWard;
import com.sankuai.moviepro.model.entities.actordetail.ActorWork;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorkPerformance;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorks;
import com.sankuai.moviepro.model.entities.actordetail.HonorMoment;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.model.entities.actordetail.StateWrap;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditableCheck;
import com.sankuai.moviepro.model.entities.page.PageInfo;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.actionbar.ActionBarHelper;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.modules.knb.UrlHelper;
import com.sankuai.moviepro.modules.share.member.ListShareSession;
import com.sankuai.moviepro.modules.share.member.ShareData;
import com.sankuai.moviepro.mvp.presenters.moviedetail.ActorDetailPresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.ActorDetailView;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.actordetail.ActorInfoEditActivity;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.activities.boxoffice.MilePostGalleryActivity;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoView;
import com.sankuai.moviepro.views.block.actordetail.ActorInfoBlockView;
import com.sankuai.moviepro.views.block.actordetail.CompactActorInfoBlockView;
import com.sankuai.moviepro.views.block.actordetail.ActorInfoView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ActorDetailFragment extends MvpFragment<ActorDetailPresenter> implements ActorDetailView {


    /**
     * Read from the "id" argument in onCreate and stays 0 when the argument or key is missing; it
     * is passed to the presenter and attached to tracking events, loads and the share URL.
     */
    public int actorId;//演员id
    /**
     * Created on the first showAuthStatuses call and reused for every later one.
     */
    public ActorStatusListDialog statusListDialog;//认证状态列表弹窗
    public FragmentActorDetailBinding binding;
    public IncludedBarBinding errorBinding;
    /**
     * Set by bindFeedbackUrl from the actor info; both feedback click paths return without opening
     * anything while it is empty.
     */
    public String feedbackUrl;
    /**
     * Last payload given to showActorPhotos, kept even when it is empty; its jumpUrl is passed to
     * every gallery open and its size gates the title-area tap.
     */
    public ActorPhotos actorPhotos;
    public ActionBarHelper actionBarHelper;
    public String actorName;// 演员姓名
    // 不同类型的header
    public ActorInfoBlockView backgroundHeader;
    public ActorInfoView avatarHeader;
    public CompactActorInfoBlockView plainHeader;
    /**
     * Looked up in the action bar's custom view in onViewCreated; updateTitleAlpha fades it
     * together with the status bar.
     */
    public View titleBackground;// action bar 背景
    /**
     * The three nav icons switch between two drawable sets when the title alpha crosses 0.8.
     */
    public ImageView navBackIcon;
    public ImageView navShareIcon;
    public ImageView navMoreIcon;

    /**
     * Set by bindActorHeader; bindPerformance, bindWard and bindActorRole read its background
     * color, so they must run after it.
     */
    public ActorInfo actorInfo = null;//演员信息
    /**
     * Scroll offset in pixels where the title bar starts to fade in; headerRange is the distance
     * over which it reaches full opacity. Both are set in setupScrollListener.
     */
    public int headerOffset = 0;
    public int headerRange = 0;
    //头部标题渐变透明度值
    public float titleAlpha = -1; // 当前透明度值
    /**
     * Given the context in onCreate when one is available.
     */
    public ApplicationContextHolder pageTracker = new ApplicationContextHolder();
    /**
     * Set on every onStop and cleared by onResume once polling has been restarted.
     */
    public boolean pendingExposureReport = false;//页面停止后是否需要补报
    /**
     * These three flags are set in scheduleEntranceAnimations and passed unchanged to every
     * presenter.pollData call.
     */
    public boolean isRecentMoviesShown;
    public boolean isInfluenceShown;
    public boolean isPerformanceShown;
    /**
     * True when scheduleEntranceAnimations marked at least one block as shown; onResume restarts
     * polling only when it is set.
     */
    public boolean shouldReportExposure = false;
    /**
     * Kept so onDestroy can cancel both sets.
     */
    public AnimatorSet influenceAnimatorSet;
    public AnimatorSet contentAnimatorSet;
    /**
     * Filled by showRecentMovies and showInfluenceSummary while the entrance timers run; the
     * timers' end callbacks hand them to the views, and they are still null there if no response
     * arrived in time.
     */
    public List<RecentMovie> recentMovies = null;
    public ActorInfluence influence = null;
    /**
     * Delivered by showConfigMenu(ActorConfigMenu); the more button acts directly when it holds
     * exactly one entry and opens the popup otherwise, including while this is still null.
     */
    public ActorConfigMenu configMenu = null;


    public ActorDetailFragment() {

    }

    /**
     * 设置上报类型
     */
    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate and before the presenter is first touched;
        // createPresenter passes this field to the presenter. Bundle.getInt yields 0 when the "id"
        // key is absent.
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            actorId = bundle.getInt("id");
        }
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter.setLoading(true);
        Context context = getContext();
        if (context != null) {
            pageTracker.attachContext(context);
        }
    }

    /**
     * Reloads photos for the tapped type item and logs the click; the type logged is the value the
     * caller passes, which showActorPhotos supplies as the photo total.
     */
    private void trackCelebrityTypeClick(int type, ActorCommonType typeItem) {
        presenter.loadPhotos(false, actorId, 0, typeItem.type);

        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_fxpo444e_mc",
                "celebrity_id", actorId,
                "type", type);
    }

    /**
     * Reloads videos for the tapped type item and logs that item's own type value.
     */
    private void trackCommonTypeClick(ActorCommonType typeItem) {
        presenter.loadVideos(false, actorId, 0, typeItem.type);

        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_aevdfyfl_mc",
                "celebrity_id", actorId,
                "type", typeItem.type);
    }

    /**
     * 退出 Fragment
     */
    @Override
    public void onDestroy() {
        // Cancels any entrance timers that are still running before the fragment is torn down.
        if (influenceAnimatorSet != null) {
            influenceAnimatorSet.cancel();
        }
        if (contentAnimatorSet != null) {
            contentAnimatorSet.cancel();
        }
        super.onDestroy();
    }

    /**
     * 恢复时上报数据
     */
    @Override
    public void onResume() {
        // Restarts polling only when the entrance marked a block as shown and the fragment was
        // stopped since; a stop during the entrance also sets the pending flag, so a poll skipped
        // by playContentAnimation's resumed check runs here.
        super.onResume();
        // 补报被中断的事件
        if (shouldReportExposure && pendingExposureReport) {
            presenter.pollData(0, isRecentMoviesShown, isInfluenceShown, isPerformanceShown);
            pendingExposureReport = false;
        }
    }

    /**
     * 停止时停止轮询更新数据
     */
    @Override
    public void onStop() {
        // 停止轮询
        presenter.stopPolling();
        // Set on every stop, so the next resume restarts polling whenever shouldReportExposure is
        // true.
        pendingExposureReport = true;
        super.onStop();
    }

    /**
     * 创建 View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is added to the container by the fragment
        // framework.
        binding = FragmentActorDetailBinding.inflate(inflater, container, false);
        // The error bar is an included layout, bound from the view with that id inside the
        // inflated root.
        errorBinding = IncludedBarBinding.bind(binding.getRoot().findViewById(R.id.bja));
        return binding.getRoot();
    }

    /**
     * View 创建完成
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始状态：隐藏所有内容，等待加载完成
        binding.scrollView.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        // The nav icons and title background are wired only when the host is
        // MovieActorDetailActivity and its action bar has a custom view.
        if (activity instanceof MovieActorDetailActivity) {
            ActionBar actionBar = ((MovieActorDetailActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                View customView = actionBar.getCustomView();
                if (customView != null) {
                    navBackIcon = customView.findViewById(R.id.cmn);
                    navShareIcon = customView.findViewById(R.id.cq9);
                    navMoreIcon = customView.findViewById(R.id.cq_);
                    // The more icon is made visible here regardless of whether a config menu has
                    // arrived yet.
                    navMoreIcon.setVisibility(View.VISIBLE);
                    titleBackground = customView.findViewById(R.id.cc4);
                    navShareIcon.setImageDrawable(ContextCompat.getDrawable(customView.getContext(), R.drawable.a9k));
                    // Share taps go through onShareClicked to share().
                    navShareIcon.setOnClickListener(v -> onShareClicked(v));
                    navMoreIcon.setImageDrawable(ContextCompat.getDrawable(customView.getContext(), R.drawable.afx));
                    navMoreIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null menu, an empty list or more than one entry opens the popup;
                            // only a menu with exactly one entry is handled inline below.
                            if (configMenu == null || ListUtils.isEmpty(configMenu.data)
                                    || configMenu.data.size() != 1) {//多个入口，显示弹出操作框
                                showConfigMenu(v.getContext(), v);
                                return;
                            }
                            // The three checks run in sequence rather than as else-if, so every
                            // flag the menu reports is acted on.
                            if (configMenu.hasFeedBack()) {
                                if (TextUtils.isEmpty(feedbackUrl)) {
                                    return;
                                }
                                EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                                        "b_moviepro_9d9lxof8_mc",
                                        "celebrity_id", actorId);

                                // Appends type=1 as a new query when the URL has no "?" (plain or
                                // percent-encoded as %3F), and as an extra parameter with "&" when
                                // it already has one.
                                String indexTag = feedbackUrl.contains("?") || feedbackUrl.contains("%3F") ? "&" : "?";
                                String url = feedbackUrl + indexTag + "type=1";
                                knbManager.openLink(v.getContext(), url);
                            }
                            if (configMenu.hasEdit()) {//可编辑入口不展开
                                // A logged-in user triggers the editable check, whose result
                                // arrives in showEditableCheck; otherwise the main page is opened
                                // instead.
                                if (presenter.accountService.isLogin()) {
                                    presenter.loadEditableCheck();
                                } else {
                                    moduleManager.openMainPage(getActivity());
                                }
                            }
                            if (configMenu.hasCertify()) {
                                EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                                        "b_moviepro_s58mzuly_mc",
                                        "celebrity_id", actorId);

                                // Same login gate as the edit entry; the auth statuses arrive in
                                // showAuthStatuses.
                                if (presenter.accountService.isLogin()) {
                                    presenter.loadAuthStatus();
                                } else {
                                    moduleManager.openMainPage(getActivity());
                                }
                            }
                        }
                    });
                }
            }
        }

        // 设置滚动监听器，实现 Header 淡入效果
        setupScrollListener();

        // 设置重新加载点击事件
        errorBinding.getRoot().setOnClickListener(v -> {
            // Retry hides both content and the error bar, shows the loading view and sets the
            // presenter's loading flag again, as onCreate does.
            binding.scrollView.setVisibility(View.GONE);
            v.setVisibility(View.INVISIBLE);
            showLoading();
            presenter.setLoading(true);
        });

        // 设置免责声明
        binding.emailBlock.setVisibility(View.VISIBLE);
        // The disclaimer block is shown with a title string, the navigator and a fixed disclaimer
        // URL.
        binding.emailBlock.bindDisclaimer(
                getResources().getString(R.string.yg),
                knbManager,
                "https://boxoffice.example/general-disclaimers");
        binding.emailBlock.setEmail("");//不展示邮箱
    }

    /**
     * 设置滑动监听器
     */
    public final void setupScrollListener() {
        NestedScrollView scrollView = binding.scrollView;
        // Runs first so actionBarHelper exists before updateTitleAlpha calls setAlpha on it.
        initActionBar();

        // Header 高度
        headerOffset = DisplayUtils.dpToPx(130);
        headerRange = DisplayUtils.dpToPx(60);
        // Resets the bar to transparent and the scroll position to the top before the listener is
        // attached.
        updateTitleAlpha(0f);
        scrollView.setScrollY(0);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The listener belongs to the view tree, so it can fire while the fragment is
                // detached; those calls are ignored.
                if (!isAdded()) {
                    return;
                }

                int scrollY = scrollView.getScrollY();

                // Outside the fade band the alpha is clamped: below headerOffset it is 0, at or
                // past headerOffset + headerRange it is 1.
                if (scrollY < headerOffset || scrollY >= headerOffset + headerRange) {
                    if (scrollY >= headerOffset + headerRange) {
                        updateActionBarAlpha(1);
                        updateTitleAlpha(1f);
                    } else {
                        updateActionBarAlpha(0);
                        updateTitleAlpha(0f);
                    }
                    return;
                }
                // Linear fade inside the band; for example, with headerOffset 390 px and
                // headerRange 180 px, scrollY 480 gives (480 - 390) / 180 = 0.5.
                float alpha = (float) (scrollY - headerOffset) / headerRange;
                updateActionBarAlpha(alpha);
                updateTitleAlpha(alpha);
            }
        });
    }

    /**
     * 初始化 Action Bar
     */
    public final void initActionBar() {
        FragmentActivity activity = getActivity();
        // The helper is built once per fragment, on the first call that has an activity.
        if (actionBarHelper == null && activity != null) {
            actionBarHelper = new ActionBarHelper(activity);
            actionBarHelper.setHomeEnabled(true);
        }
        if (actionBarHelper != null) {
            actionBarHelper.setBackgroundColor(getResources().getColor(R.color.kw));
        }
    }

    /**
     * 更新标题栏背景、图标和状态栏的透明度
     */
    public final void updateTitleAlpha(float alpha) {
        // Skipping near-equal values avoids resetting drawables, colors and window flags on every
        // scroll event inside the clamped regions.
        if (Math.abs(titleAlpha - alpha) < 0.001) {
            // 本次透明度值和上一次一样，不需要更新
            return;
        }
        titleAlpha = alpha;
        // Builds a white color string carrying the alpha, which MovieChartUtils.parseColor turns
        // into the color used for both the action bar background and the status bar.
        String originalTextColor = "#ffffff " + alpha;
        titleBackground.setAlpha(alpha);
        // Above 0.8 the icons switch to the set used over an opaque bar; at or below it the other
        // set is used.
        if (alpha > 0.8) {
            navBackIcon.setImageResource(R.drawable.abs);
            navShareIcon.setImageResource(R.drawable.aks);
            navMoreIcon.setImageResource(R.drawable.afy);
        } else {
            navBackIcon.setImageResource(R.drawable.abr);
            navShareIcon.setImageResource(R.drawable.a9j);
            navMoreIcon.setImageResource(R.drawable.afx);
        }
        int color = MovieChartUtils.parseColor(originalTextColor);
        FragmentActivity activity = getActivity();
        if (activity instanceof MovieActorDetailActivity) {
            ActionBar actionBar = ((MovieActorDetailActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                ColorDrawable drawable = new ColorDrawable(color);
                actionBar.setBackgroundDrawable(drawable);
            }
        }
        actionBarHelper.setAlpha(alpha);
        // getContext() is null once the fragment is detached, in which case the status bar is left
        // untouched.
        Activity window = (Activity) getContext();
        if (window == null) {
            return;
        }
        // 更新状态栏颜色
        Window wd = window.getWindow();
        // setStatusBarColor only takes effect when translucent status is cleared and the window
        // draws system bar backgrounds; the light-status-bar flag requests dark status icons.
        wd.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        wd.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        wd.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        wd.setStatusBarColor(color);
    }


    /**
     * 更新 Action Bar 标题文字透明度
     *
     * @param alpha 透明度
     */
    public final void updateActionBarAlpha(float alpha) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MovieActorDetailActivity)) {
            return;
        }
        ActionBar actionBar = ((MovieActorDetailActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        View customView = actionBar.getCustomView();
        if (customView == null) {
            return;
        }
        // Title and subtitle text color carry the same alpha as the bar, in black.
        TextView title = customView.findViewById(R.id.ng);
        TextView subTitle = customView.findViewById(R.id.bjs);
        title.setTextColor(MovieChartUtils.parseColor("#000000 " + alpha));
        subTitle.setTextColor(MovieChartUtils.parseColor("#000000 " + alpha));

        // The title-area click is rewired only while the background-image header is shown.
        if (backgroundHeader != null
                && backgroundHeader.getVisibility() == View.VISIBLE &&
                actorInfo != null && !TextUtils.isEmpty(actorInfo.bgImg)) {
            // While the bar is even partly visible, the no-op listener consumes taps; when it is
            // fully transparent, taps fall to openTitleBackground.
            if (alpha > 0) {
                // 遮挡点击
                customView.findViewById(R.id.n_).setOnClickListener(ActorDetailFragment::blockTitleClick);
            } else {
                // 点击相应图片区域
                customView.findViewById(R.id.n_).setOnClickListener(v -> openTitleBackground(v));
            }
        }
    }

    /**
     * 创建 Presenter
     */
    @NonNull
    @Override
    public ActorDetailPresenter createPresenter() {
        // Receives the actorId read in onCreate.
        return new ActorDetailPresenter(actorId);
    }

    /**
     * 显示加载状态
     */
    public final void showLoading() {
        // The included loading binding is null-checked before use; hideLoading uses the same
        // check.
        ShadowLottieBinding loadingBinding = binding.shadowLottieBinding;
        if (loadingBinding != null) {
            loadingBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载状态
     */
    public final void hideLoading() {
        ShadowLottieBinding loadingBinding = binding.shadowLottieBinding;
        if (loadingBinding != null) {
            loadingBinding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showError(Throwable e) {
    }

    /**
     * 加载失败，显示错误页
     */
    @Override
    public void onActorDetailError(Throwable e) {
        // Hides loading and content and shows the error bar, whose click retries.
        hideLoading();
        binding.scrollView.setVisibility(View.INVISIBLE);
        errorBinding.getRoot().setVisibility(View.VISIBLE);
        // Only a RetrofitException with kind 1 swaps the icon and subtitle; other failures keep
        // the layout defaults.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            errorBinding.iconView.setImageResource(R.drawable.zh);
            errorBinding.subtitleView.setText("小喵现在很忙，请稍后重试");
        }
    }

    /**
     * 显示演员信息，展示数据
     *
     * @param result 演员详情数据打包
     */
    @Override
    public void showActorDetail(ActorDetailDataZip result) {
        // A null result binds nothing, but the entrance animations are still scheduled and return
        // early while the three animated blocks are all GONE.
        if (result != null) {
            hideLoading();
            errorBinding.getRoot().setVisibility(View.INVISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            // bindBackgroundColor and bindTitle read result.actorInfo directly; bindActorHeader
            // then stores it in the actorInfo field that the binds after it depend on, so this
            // order must be kept.
            bindBackgroundColor(result.actorInfo);
            // 绑定标题
            bindTitle(result.actorInfo);
            // 绑定顶部 header
            bindActorHeader(result.actorInfo);
            // 绑定作品数据
            bindPerformance(result.actorWorkPerformance);
            //绑定 云包入口
            bindCloudPackage(result.cloudPackageEntrance);
            //绑定 近期口碑
            bindRecentMovies(result.recentMovies);
            // 绑定 荣耀时刻
            bindHonorMoment(result.honorMoment);
            bindWard(result.actorWard);
            // 绑定 影响力热搜
            bindHotSearch(result.actorInfluenceHotSearchWrap);
            // 绑定 影人形象
            bindActorRole(result.actorRole, knbManager);
            // 绑定 影人品牌
            bindBrand(result.actorBrand, knbManager);
            // 绑定 用户反馈
            bindFeedbackUrl(result.actorInfo.feedbackUrl);
            // Runs after every bind because it inspects the children's final visibility.
            adjustBottomPadding();
        }
        scheduleEntranceAnimations();
    }

    /**
     * 调整底部内边距，根据内容可见性决定
     */
    public final void adjustBottomPadding() {
        // Scans all children of the first column; any visible child except the one with the
        // excluded id counts as content.
        boolean haveContentVisible = false;
        int childCount = binding.linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = binding.linearLayout.getChildAt(i);
            if (item.getVisibility() == View.VISIBLE) {
                if (item.getId() != R.id.d4) {
                    haveContentVisible = true;
                }
            }
        }
        // Bottom padding is 25 dp when any such content is visible and 15 dp otherwise; the other
        // three paddings are kept.
        binding.linearLayout.setPadding(binding.linearLayout.getPaddingLeft(),
                binding.linearLayout.getPaddingTop(), binding.linearLayout.getPaddingRight(),
                DisplayUtils.dpToPx(haveContentVisible ? 25 : 15));

        haveContentVisible = false;
        // Same test for the second column, stopping at the first match.
        childCount = binding.secondLinearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = binding.secondLinearLayout.getChildAt(i);
            if (item.getVisibility() == View.VISIBLE) {
                if (item.getId() != R.id.a2z) {
                    haveContentVisible = true;
                    break;
                }
            }
        }
        // Bottom padding is 0 dp when content is visible and 10 dp when only the excluded child or
        // nothing is.
        binding.secondLinearLayout.setPadding(binding.secondLinearLayout.getPaddingLeft(),
                binding.secondLinearLayout.getPaddingTop(), binding.secondLinearLayout.getPaddingRight(),
                DisplayUtils.dpToPx(haveContentVisible ? 0 : 10));
    }


    /**
     * 安排入场动画，包括内容动画
     */
    public final void scheduleEntranceAnimations() {
        // Guards against a call after the view has been destroyed.
        if (binding == null) {
            return;
        }
        // Nothing to animate when the performance, recent works and influence blocks are all GONE.
        if (binding.workPerformanceBlock.getVisibility() == View.GONE && binding.recentWorks.getVisibility() == View.GONE
                && binding.headerInfluenceView.getVisibility() == View.GONE) {
            return;
        }
        // Starts the performance block's animations and advances the hot-search carousel for
        // whichever of the two is visible.
        stopVideoPlayers();
        // No timers are started when only the performance block is visible, so polling does not
        // begin in that case.
        if (binding.recentWorks.getVisibility() == View.GONE && binding.headerInfluenceView.getVisibility() == View.GONE) {
            return;
        }
        int influenceEndDuration;
        // Timer base is 3200 ms when recent works are visible, which also requests recent movies,
        // and 1800 ms otherwise.
        if (binding.recentWorks.getVisibility() == View.VISIBLE) {
            influenceEndDuration = 3200;
            isRecentMoviesShown = true;
            presenter.loadRecentMovies(false, actorId);
        } else {
            influenceEndDuration = 1800;
        }
        int contentDuration = influenceEndDuration;
        int influenceAnimationDuration = contentDuration;
        // Multiple hot searches add 850 ms to both the influence end and content timers.
        if (binding.headerInfluenceView.isHotSearchVisible() && binding.headerInfluenceView.hasMultipleHotSearch()) {
            influenceEndDuration += 850;
            contentDuration += 850;
            isPerformanceShown = true;
        }
        // A visible fan count adds 1400 ms to the content timer and requests influence data, which
        // showInfluenceSummary caches.
        if (binding.headerInfluenceView.isFansCountVisible()) {
            contentDuration += 1400;
            isInfluenceShown = true;
            presenter.loadInfluence(false, actorId);
        }
        // Example with recent works, multiple hot searches and fans all visible:
        // influenceAnimationDuration 3200, influenceEndDuration 4050, and contentDuration 3200 +
        // 850 + 1400 + 800 = 6250.
        playSlideAnimations(1800, influenceAnimationDuration, influenceEndDuration);
        contentDuration += 800;
        // Any block marked as shown lets onResume restart polling later.
        shouldReportExposure = isInfluenceShown || isRecentMoviesShown || isPerformanceShown;
        playContentAnimation(contentDuration);
    }


    /**
     * 停止作品表现与影响力模块的动画
     */
    public final void stopVideoPlayers() {

        if (binding.workPerformanceBlock.getVisibility() == View.VISIBLE) {
            binding.workPerformanceBlock.startAnimations();
        }
        if (binding.headerInfluenceView.getVisibility() == View.VISIBLE) {
            binding.headerInfluenceView.animateNextHotSearch(true);
        }
    }

    /**
     * 播放滑动动画：近期口碑、影响力、影人影响力
     */
    public final void playSlideAnimations(int recentMovieAnimationDuration,
                                          int influenceAnimationDuration,
                                          int influenceEndAnimationDelay) {
        // Animating translationY from 0 to 0 never moves the view; the animator only serves as a
        // timer whose end callback fires after the duration.
        ObjectAnimator recentAnim = ObjectAnimator.ofFloat(binding.recentWorks, "translationY", 0f, 0f);
        recentAnim.setDuration(recentMovieAnimationDuration);
        recentAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Applies whatever showRecentMovies cached, which is still null if the load has
                // not returned.
                binding.recentWorks.refreshMboxValues(recentMovies);
            }
        });

        ObjectAnimator influenceAnim = ObjectAnimator.ofFloat(binding.headerInfluenceView, "translationY", 0f, 0f);
        influenceAnim.setDuration(influenceAnimationDuration);
        influenceAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The fans-count animation starts when the second timer ends.
                binding.headerInfluenceView.playFansCountAnimation();
            }
        });

        ObjectAnimator influenceEndAnim = ObjectAnimator.ofFloat(binding.headerInfluenceView, "translationY", 0f, 0f);
        influenceEndAnim.setDuration(influenceEndAnimationDelay);
        influenceEndAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fills in the cached influence, or null, when the third timer ends.
                binding.headerInfluenceView.updateFansCount(influence);
            }
        });

        influenceAnimatorSet = new AnimatorSet();
        // All three timers start together, so each duration acts as an independent delay from the
        // same start.
        influenceAnimatorSet.play(recentAnim).with(influenceAnim).with(influenceEndAnim);
        influenceAnimatorSet.start();
    }

    /**
     * 播放内容动画
     */
    public final void playContentAnimation(int animationDuration) {
        // Final zero-distance timer that starts polling once the entrance sequence has finished.
        ObjectAnimator endAnim = ObjectAnimator.ofFloat(binding.recentWorks, "translationY", 0f, 0f);
        endAnim.setDuration(animationDuration);
        endAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Polls only while resumed; if the fragment was stopped, onStop's pending flag
                // lets onResume start polling instead.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    presenter.pollData(0, isRecentMoviesShown, isInfluenceShown, isPerformanceShown);
                }
            }
        });

        contentAnimatorSet = new AnimatorSet();
        contentAnimatorSet.play(endAnim);
        contentAnimatorSet.start();
    }

    /**
     * 显示演员信息
     */
    @Override
    public void showActorInfo(ActorInfo actorInfo) {
        // Only followState is taken from this result; the rest of the stored info is kept.
        if (actorInfo == null) {
            return;
        }
        // 更新关注状态
        if (this.actorInfo != null) {
            // Keeps the stored info in sync, since onRecentMoviesError reads followState to word
            // its toast.
            this.actorInfo.followState = actorInfo.followState;
        }

        // 根据当前 header 类型更新关注状态
        if (!TextUtils.isEmpty(actorInfo.bgImg) && backgroundHeader != null) {
            backgroundHeader.updateFollowState(actorInfo.followState, false);
        } else if (TextUtils.isEmpty(actorInfo.bgImg) && !TextUtils.isEmpty(actorInfo.avatar) && avatarHeader != null) {
            avatarHeader.updateFollowState(actorInfo.followState, false);
        } else if (TextUtils.isEmpty(actorInfo.bgImg) && TextUtils.isEmpty(actorInfo.avatar) && plainHeader != null) {
            plainHeader.updateFollowState(actorInfo.followState, false);
        }
    }

    /**
     * 设置标题
     */
    public final void bindTitle(ActorInfo actorInfo) {
        if (actorInfo == null) {
            return;
        }
        // Stored before the host check, so share titles have the name even when the action bar
        // cannot be updated.
        actorName = actorInfo.cnm;
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MovieActorDetailActivity)) {
            return;
        }
        ActionBar actionBar = ((MovieActorDetailActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        View customView = actionBar.getCustomView();
        if (customView == null) {
            return;
        }
        TextView title = customView.findViewById(R.id.ng);
        // An empty name keeps whatever title text was there; the subtitle is shown only when an
        // English name exists.
        if (!TextUtils.isEmpty(actorName)) {
            title.setText(actorName);
        }
        TextView subTitle = customView.findViewById(R.id.bjs);
        if (!TextUtils.isEmpty(actorInfo.enm)) {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(actorInfo.enm);
        }
        // Resets the title text to transparent; in showActorDetail this runs before
        // bindActorHeader, so the title tap listener is first set on a later alpha update.
        updateActionBarAlpha(0);
    }

    /**
     * 绑定顶部 header，根据背景图和头像使用不同的header
     *
     * @param actorInfo 演员信息
     */
    public final void bindActorHeader(ActorInfo actorInfo) {
        // actorInfo must be non-null here: its fields are read right away.
        this.actorInfo = actorInfo;
        if (!TextUtils.isEmpty(actorInfo.bgImg)) {
            // 有背景图片时使用背景 header
            backgroundHeader = new ActorInfoBlockView(getContext());
            backgroundHeader.bind(actorInfo, presenter);
            // Height keeps a 540:750 ratio to screen width; for a width of 1080 px that is 1080 /
            // 750 * 540 = 777.6, truncated to 777.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (DisplayUtils.getScreenWidth() / 750f * 540f)
            );
            binding.frameLayout.addView(backgroundHeader, layoutParams);
            backgroundHeader.setOnClickListener(v -> openBackgroundImage(actorInfo, v));
        } else if (!TextUtils.isEmpty(actorInfo.avatar)) {
            // 没有背景图片但有头像时使用头像 header
            avatarHeader = new ActorInfoView(getContext());
            avatarHeader.bind(actorInfo, presenter);
            binding.frameLayout.addView(avatarHeader);
            // Only the avatar view with that id opens the gallery, not the whole header.
            avatarHeader.findViewById(R.id.cc).setOnClickListener(v -> openAvatarImage(actorInfo, v));
        } else {
            // 既没有背景图片也没有头像时使用简单 header
            plainHeader = new CompactActorInfoBlockView(getContext());
            plainHeader.bind(actorInfo, presenter);
            // Plain header height is status bar height plus 150 dp, pinned to the bottom of the
            // frame.
            int height = DisplayUtils.getStatusBarHeight() + DisplayUtils.dpToPx(50) + DisplayUtils.dpToPx(100);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height,
                    Gravity.BOTTOM);
            binding.frameLayout.addView(plainHeader, layoutParams);
        }
        binding.introductionView.bindInfo(actorInfo, knbManager);
    }

    private void openBackgroundImage(ActorInfo actorInfo, View view) {
        // Passes an empty jump URL when no photos have arrived yet.
        moduleManager.openMilePostGallery(view.getContext(), actorInfo.bgImg, actorPhotos != null ? actorPhotos.jumpUrl : "");
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_7nykjujy_mc");
    }

    private void openAvatarImage(ActorInfo actorInfo, View v) {
        moduleManager.openMilePostGallery(v.getContext(), actorInfo.avatar, actorPhotos != null ? actorPhotos.jumpUrl : "");
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_7nykjujy_mc");
    }

    private void openTitleBackground(View view) {
        // The title-area tap does nothing until info and at least one photo are known.
        if (actorInfo == null || actorPhotos == null || actorPhotos.size <= 0) {
            return;
        }
        moduleManager.openMilePostGallery(view.getContext(), actorInfo.bgImg, actorPhotos.jumpUrl);
    }

    /**
     * 绑定影人作品表现数据
     */
    public final void bindPerformance(ActorWorkPerformance actorWorkPerformance) {
        // Uses the actor's background color, so actorInfo must already be set.
        binding.workPerformanceBlock.setData(
                actorId,
                knbManager,
                actorWorkPerformance,
                actorInfo.getRealBackGroundColor());
    }

    /**
     * 绑定作品信息，包含作品列表、作品类型
     *
     * @param works      作品列表
     * @param worksTotal 作品总数
     * @param jumpUrl    跳转地址
     * @param couldShow  是否以卡片形式展示作品
     */
    public final void bindWorks(List<ActorWork> works, int worksTotal, String jumpUrl, boolean couldShow) {
        // couldShow picks the card view; the other view is hidden so only one works layout is
        // visible.
        if (couldShow) {
            binding.worksView.bindData(actorId, worksTotal, knbManager, presenter, works, jumpUrl);
            binding.worksColumnView.setVisibility(View.GONE);
        } else {
            binding.worksColumnView.bindWorks(actorId, worksTotal, knbManager, works, jumpUrl);
            binding.worksView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定视频信息
     */
    @Override
    public void showActorVideos(ActorVideos videos, int type, int total) {
        if (binding == null) {
            return;
        }
        // A null payload, an empty list or a size of 0 hides the video block.
        if (videos == null || ListUtils.isEmpty(videos.videos) || videos.size == 0) {
            binding.videoView.setVisibility(View.GONE);
            return;
        }
        binding.videoView.setVisibility(View.VISIBLE);
        // Type 1 performs the full bind with type tabs and click handlers; other types only
        // refresh the list after a type switch.
        if (type == 1) {
            binding.videoView.bindVideos(actorId, videos, total, this::trackCommonTypeClick, new ActorDetailVideoView.VideoActionListener() {
                @Override
                public void onMoreClick() {
                    knbManager.openLink(getContext(), videos.jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                            "b_moviepro_6hb5a0pz_mc",
                            "celebrity_id", actorId);
                }

                @Override
                public void onVideoClick(ActorVideos.Video video) {
                    knbManager.openLink(getContext(), video.jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                            "b_moviepro_4qkgndi2_mc",
                            "celebrity_id", actorId,
                            "type", total);
                }

                @Override
                public void onTailVideoClick(ActorVideos.Video video) {
                    knbManager.openLink(getContext(), video.jumpUrl);
                    EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                            "b_moviepro_lw9tjmqp_mc",
                            "celebrity_id", actorId,
                            "type", total,
                            "feed_type", video.id);
                }
            });
        } else {
            binding.videoView.refreshVideos(videos.videos, total);
        }
    }

    /**
     * 绑定新闻信息
     *
     * @param news 新闻信息
     */
    @Override
    public void showActorNews(ActorNews news) {
        binding.dynamicView.bindData(news, actorId, knbManager);
    }

    @Override
    public void onActorNewsError(Throwable e) {

    }

    /**
     * 绑定作品信息
     */
    @Override
    public void showActorWorks(ActorWorks works) {
        // Works without a movie list are ignored, leaving the views as they were.
        if (works != null && works.movies != null) {
            PageInfo paging = works.paging;
            // A missing paging object gives a total of 0; worksShowType 0 selects the card layout.
            bindWorks(works.movies, paging == null ? 0 : paging.total, works.jumpUrl, works.worksShowType == 0);
        }
    }

    /**
     * 绑定影响力热搜
     */
    public void bindHotSearch(ActorInfluenceHotSearchWrap actorInfluenceHotSearchWrap) {
        binding.headerInfluenceView.setData(actorInfluenceHotSearchWrap, actorId, knbManager);
        // Taps on the influence header are only logged.
        binding.headerInfluenceView.setOnClickListener(ActorDetailFragment::trackTitleClick);
    }

    /**
     * 绑定近期口碑信息
     *
     * @param recentMovies 近期口碑列表
     */
    public final void bindRecentMovies(List<RecentMovie> recentMovies) {
        if (binding == null) {
            return;
        }
        binding.recentWorks.bindMovies(recentMovies, actorId);
    }

    /**
     * 保存近期口碑信息，动画结束后展示
     *
     * @param recentMovies 近期口碑列表
     */
    @Override
    public void showRecentMovies(List<RecentMovie> recentMovies) {
        // Cached for the recent-movie timer in playSlideAnimations rather than shown immediately.
        this.recentMovies = recentMovies;
    }

    /**
     * 显示近期口碑列表
     *
     * @param recentMovies 近期口碑列表
     */
    @Override
    public void showRecentMovieList(List<RecentMovie> recentMovies) {
        // Polling results refresh the recent movies list directly.
        binding.recentWorks.refreshMboxValues(recentMovies);
    }

    /**
     * 保存影人影响力，动画结束后展示
     */
    @Override
    public void showInfluenceSummary(ActorInfluence influence) {
        // Cached for the influence end timer rather than shown immediately.
        this.influence = influence;
    }

    /**
     * 绑定影人影响力
     */
    @Override
    public void showInfluence(ActorInfluence influence) {
        // Polling results update the fan count directly.
        binding.headerInfluenceView.updateFansCount(influence);
    }

    /**
     * 获取相关影人错误
     */
    @Override
    public void onInfluenceError(Throwable throwable) {
        binding.relatedPeopleBlock.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // An empty result still runs the fans-count animation.
        binding.headerInfluenceView.playFansCountAnimation();
    }

    @Override
    public void setData(List<String> data) {

    }

    /**
     * 绑定演员形象
     */
    public void bindActorRole(ActorRoleWrap.ActorRole actorRole, KnbNavigator knbNavigator) {
        // Uses the actor's background color, so actorInfo must already be set.
        binding.headerRoleView.bindRole(actorRole, knbNavigator, actorId, actorInfo.getRealBackGroundColor());
    }

    /**
     * 绑定演员品牌
     */
    public void bindBrand(ActorBrandWrap.ActorBrand actorBrand, KnbNavigator knbNavigator) {
        binding.headerBrandView.bindData(actorBrand, knbNavigator, actorId);
    }

    /**
     * 绑定荣耀时刻数据
     */
    public void bindHonorMoment(HonorMoment honorMoment) {
        binding.headerHonorView.bindData(honorMoment, actorId);
    }

    public void bindWard(ActorWard actorWard) {
        // Same precondition as bindActorRole: actorInfo must already be set.
        binding.headerAwardView.bindData(actorWard, actorId, actorInfo.getRealBackGroundColor());
    }

    public final void bindBackgroundColor(ActorInfo actorInfo) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // background color value must be a valid color string.
        binding.linearLayout.setBackgroundColor(Color.parseColor(actorInfo.getRealBackGroundColor()));
    }

    /**
     * 绑定演员联系方式
     */
    @Override
    public void showActorContacts(List<ActorContact> contacts) {
        if (binding == null) {
            return;
        }
        // An empty or null list hides the contact block.
        if (ListUtils.isEmpty(contacts)) {
            binding.contactView.setVisibility(View.GONE);
        } else {
            binding.contactView.setVisibility(View.VISIBLE);
            binding.contactView.setContacts(actorId, contacts);
        }
    }

    /**
     * 绑定相关影人
     */
    @Override
    public void showRelatedActors(RelatedActorList relatedActors) {
        if (binding == null) {
            return;
        }
        binding.relatedPeopleBlock.setData(relatedActors, actorId, knbManager);
    }

    /**
     * 跳转里程碑图集页
     */
    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void showDetailActorInfo(com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo entity) {
        if (entity != null) {
            Intent intent = new Intent();
            // The entity is serialized with Gson into the "actor_detail" extra for the gallery
            // activity.
            intent.setClass(getActivity(), MilePostGalleryActivity.class);
            intent.putExtra("actor_detail", new Gson().toJson(entity));
            startActivity(intent);
        }
    }

    /**
     * 关注或取消关注失败
     */
    @Override
    public void onRecentMoviesError(Throwable e) {
        if (actorInfo == null) {
            return;
        }
        // Auth errors get no toast; otherwise a stored followState above 0 selects the
        // unfollow-failed text and anything else the follow-failed text.
        if (!AuthErrorUtils.isAuthError(e)) {
            ToastUtils.showToast(getActivity(),
                    actorInfo.followState > 0 ? "取消关注影人失败" : "关注影人失败", 0);
        }
    }

    /**
     * 更新关注状态
     */
    @Override
    public void showState(StateWrap stateWrap) {
        if (actorInfo == null || stateWrap == null) {
            return;
        }
        // Stores the new state, then updates the header chosen by the same image test
        // bindActorHeader used, passing true where showActorInfo passes false.
        actorInfo.followState = stateWrap.state;
        if (!TextUtils.isEmpty(actorInfo.bgImg) && backgroundHeader != null) {
            backgroundHeader.updateFollowState(stateWrap.state, true);
        } else if (TextUtils.isEmpty(actorInfo.bgImg) && !TextUtils.isEmpty(actorInfo.avatar) && avatarHeader != null) {
            avatarHeader.updateFollowState(stateWrap.state, true);
        } else if (TextUtils.isEmpty(actorInfo.bgImg) && TextUtils.isEmpty(actorInfo.avatar) && plainHeader != null) {
            plainHeader.updateFollowState(stateWrap.state, true);
        }
    }

    /**
     * 绑定图片信息
     */
    @Override
    public void showActorPhotos(ActorPhotos photos, int type, int total) {
        if (binding == null) {
            return;
        }
        // Stored before the emptiness check, so an empty result also replaces the photos the
        // gallery opens use.
        actorPhotos = photos;
        if (photos == null || ListUtils.isEmpty(photos.photos) || photos.size == 0) {
            binding.photosView.setVisibility(View.GONE);
            return;
        }
        binding.photosView.setVisibility(View.VISIBLE);
        // Type 1 performs the full bind with type tabs; other types only swap the photo list.
        if (type == 1) {
            binding.photosView.bindPhotos(actorId, knbManager, photos, total, typeItem -> trackCelebrityTypeClick(total, typeItem));
        } else {
            binding.photosView.updatePhotos(photos.photos, total);
        }
    }

    /**
     * 显示反馈 url
     */
    public final void bindFeedbackUrl(@Nullable String feedbackUrl) {

        this.feedbackUrl = feedbackUrl;
        // The correction block receives the same URL, which may be null.
        binding.errorCorrectCooperateBlock.bindData(feedbackUrl, knbManager);

    }

    public final void showConfigMenu(@NonNull Context context, View view) {
        // A new popup is built on every tap, so its items always reflect the current configMenu.
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View menuView = LayoutInflater.from(context).inflate(R.layout.ab_, null);
        LinearLayout menuContainer = menuView.findViewById(R.id.an_);
        if (configMenu != null) {
            if (configMenu.hasFeedBack()) {
                // The feedback item is added without a divider; its handler dismisses the popup on
                // both paths.
                addMenuItem(context, configMenu.getFeedbackTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(feedbackUrl)) {
                            popupWindow.dismiss();
                            return;
                        }

                        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                                "b_moviepro_9d9lxof8_mc",
                                "celebrity_id", actorId);

                        String indexTag = feedbackUrl.contains("?") || feedbackUrl.contains("%3F") ? "&" : "?";
                        String url = feedbackUrl + indexTag + "type=1";
                        knbManager.openLink(v.getContext(), url);
                        popupWindow.dismiss();
                    }
                }, menuContainer, false);
            }
            // Edit and certify items get a divider added before them; when the user is not logged
            // in, the main page opens and the popup stays up.
            if (configMenu.hasEdit()) {
                addMenuItem(context, configMenu.getEditTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter.accountService.isLogin()) {
                            presenter.loadEditableCheck();
                            popupWindow.dismiss();
                        } else {
                            moduleManager.openMainPage(context);
                        }
                    }
                }, menuContainer, true);
            }
            if (configMenu.hasCertify()) {
                addMenuItem(context, configMenu.getCertifyTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5",
                                "b_moviepro_s58mzuly_mc",
                                "celebrity_id", actorId);

                        if (presenter.accountService.isLogin()) {
                            presenter.loadAuthStatus();
                            popupWindow.dismiss();
                        } else {
                            moduleManager.openMainPage(context);
                        }
                    }
                }, menuContainer, true);
            }
        }
        popupWindow.setContentView(menuView);
        popupWindow.setOutsideTouchable(true);

        // Popup sits below the status bar plus 40 dp, 20 dp in from the end edge.
        int yOff = DisplayUtils.getStatusBarHeight() + DisplayUtils.dpToPx(40);

        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.END, DisplayUtils.dpToPx(20), yOff);

        // An exposure event is logged each time the popup is shown.
        EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_2nonpzjz_mv",
                "celebrity_id", actorId);

    }

    public final void addMenuItem(@NonNull Context context, String title, View.OnClickListener clickListener,
                                  LinearLayout containerLayout, boolean addDivider) {
        APTextView itemView = new APTextView(context);
        itemView.setText(title);
        itemView.setTextSize(14);
        itemView.setTextColor(Color.parseColor("#ffffff"));
        itemView.setGravity(Gravity.CENTER);
        itemView.setOnClickListener(clickListener);
        // The divider is added before the item, so it separates the item from whatever was added
        // earlier.
        if (addDivider) {
            addDivider(context, containerLayout);
        }
        // Each item is 96 x 47 dp; the divider below is 56 dp wide and 0.5 dp high.
        containerLayout.addView(itemView, DisplayUtils.dpToPx(96), DisplayUtils.dpToPx(47));
    }

    public final void addDivider(@NonNull Context context, LinearLayout containerLayout) {
        View dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#1affffff"));
        containerLayout.addView(dividerView, DisplayUtils.dpToPx(56), DisplayUtils.dpToPx(0.5f));
    }

    @Override
    public void onConfigError(Throwable throwable) {

    }

    @Override
    public void showConfigMenu(ActorConfigMenu configMenu) {

        // Only stored; the more button reads it on the next tap.
        this.configMenu = configMenu;
    }

    @Override
    public void showEditableCheck(ActorEditableCheck check) {
        // Status 3 opens the jump URL when one is present and then always starts the edit screen
        // for this actor.
        if (check.status == 3) {
            Context context = getContext();
            if (!TextUtils.isEmpty(check.jumpUrl) && context != null) {
                knbManager.openLink(context, check.jumpUrl);
            }
            startActivity(ActorInfoEditActivity.createIntent(getContext(), actorId));
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Other statuses show the message in a dialog; without an activity or a message
            // nothing is shown.
            if (TextUtils.isEmpty(check.message)) {
                return;
            }
            ActorCertifyStatusDialogFragment dialog = ActorCertifyStatusDialogFragment.newSingleInstance(check.message,
                    getString(R.string.fm), "");
            dialog.setPresenter(knbManager);
            dialog.show(activity.getSupportFragmentManager(), "ActorCertifyStatusDialogFragment");
        }
    }

    @Override
    public void onWorksError(Throwable throwable) {
        ToastUtils.showShort(getContext(), "编辑信息获取失败，请稍后重试");
    }

    @Override
    public void showAuthStatuses(List<ActorAuthStatus> statuses) {
        if (statusListDialog == null) {
            statusListDialog = new ActorStatusListDialog();
        }
        FragmentActivity activity = getActivity();
        // With no activity or an empty list, the dialog is created but not shown.
        if (activity == null || ListUtils.isEmpty(statuses)) {
            return;
        }
        statusListDialog.setData(statuses, knbManager);
        EventTracker.writeViewWithArgs("c_moviepro_d2yipzi5",
                "b_moviepro_ul6kh03q_mv");
        statusListDialog.show(activity.getSupportFragmentManager(), "ActorStatusListDialog");
    }

    @Override
    public void onActorContactsError(Throwable throwable) {
        ToastUtils.showShort(getContext(), "认证信息获取失败，请稍后重试");
    }

    @Override
    public void onActorInfoError(Throwable throwable) {
        ToastUtils.showToast(getActivity(), "网络异常，请稍后再试", 0);
    }

    @Override
    public void onError(Throwable throwable) {
    }

    public final void bindCloudPackage(ActorCloudPackageEntrance cloudPackageEntrance) {
        if (binding == null) {
            return;
        }
        binding.cloudPackageEntranceView.bind(cloudPackageEntrance, actorId, knbManager, presenter);
    }

    /**
     * 登录码消息事件
     */
    public void onEventMainThread(CodeMessageEvent codeMessageEvent) {
        int code = codeMessageEvent.code;
        // Only code 0 with this page's message reloads the actor info; showActorInfo then updates
        // the follow state.
        if (code == 0 && TextUtils.equals(codeMessageEvent.message, "actor_detail_page")) {
            presenter.loadActorInfo(false, actorId);
        }
    }

    /**
     * 创建带参数的实例
     *
     * @param bundle 参数
     * @return {@link ActorDetailFragment}
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ActorDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 从 uri 中解析演员 id 并创建实例
     */
    public static Fragment newInstanceFromUri(Uri uri) {
        Bundle bundle = new Bundle();
        if (uri != null) {
            // "id" is preferred; "actorId" is used only when "id" is empty. For example, a query
            // with actorId=42 and no id puts 42 under "id".
            String id = uri.getQueryParameter("id");
            String actorId = uri.getQueryParameter("actorId");
            try {
                if (!TextUtils.isEmpty(id)) {
                    putActorId(bundle, Integer.parseInt(uri.getQueryParameter("id")));
                } else if (!TextUtils.isEmpty(actorId)) {
                    putActorId(bundle, Integer.parseInt(uri.getQueryParameter("actorId")));
                }
            } catch (NumberFormatException e) {
                // A non-numeric value leaves the bundle without an id.
            }
        }
        // A missing or non-numeric id leaves the bundle empty, so onCreate sets actorId to 0.
        return newInstance(bundle);
    }

    public static Bundle putActorId(Bundle bundle, int actorId) {
        // A null bundle is returned unchanged.
        if (bundle != null) {
            bundle.putInt("id", actorId);
        }
        return bundle;
    }

    public static void trackTitleClick(View view) {
        EventTracker.writeClickWithArgs("c_moviepro_d2yipzi5", "b_moviepro_ua052ies_mc");
    }

    /**
     * Empty handler used to swallow title-area taps while the bar is visible.
     */
    public static void blockTitleClick(View view) {
    }

    private void onShareClicked(View v) {
        share();
    }

    /**
     * 批量分享
     */
    public final void share() {
        // Logged before the null check, so every share tap is recorded.
        EventTracker.writeObjectTypeEvent("c_moviepro_d2yipzi5", "b_moviepro_43xhlq1e_mc", AnalyseObjectType.ARTIST, actorId, AnalyseActionType.NONE.getValue());

        if (actorInfo != null) {
            // One entry per share channel, in this fixed order; each differs only in its channel
            // value.
            ArrayList<ShareData> dataList = new ArrayList<>();
            dataList.add(buildShareData(1, actorInfo));
            dataList.add(buildShareData(2, actorInfo));
            dataList.add(buildShareData(3, actorInfo));
            dataList.add(buildShareData(4, actorInfo));
            dataList.add(buildShareData(6, actorInfo));
            dataList.add(buildShareData(5, actorInfo));
            dataList.add(buildShareData(9, actorInfo));
            dataList.add(buildShareData(7, actorInfo));
            ListShareSession session = new ListShareSession(getActivity(), dataList);
            session.launch();
        } else {
            // Without actor info nothing is shared and a short message is shown instead.
            Context context = getContext();
            if (context != null) {
                SnackbarUtils.showShort(context, "分享失败，请稍候或尝试刷新");
            }
        }

    }

    /**
     * 创建分享数据
     *
     * @param shareType 分享类型
     * @param actor     演员信息
     * @return 分享数据
     */
    public final ShareData buildShareData(int shareType, ActorInfo actor) {
        ShareData shareData = new ShareData();
        if (actor != null) {
            if (!TextUtils.isEmpty(actor.avatar)) {
                // Removes the "/w.h/" segment from the avatar URL; actors without an avatar use a
                // fixed image.
                shareData.pic = actor.avatar.replace("/w.h/", "/");
            } else {
                shareData.pic = "https://img.boxoffice.example/basicdata/25bfd6d7807338c696b12de58f921755d71eb.png?imageMogr2/thumbnail/2500x2500%3E";
            }
            // The id is passed as a string because MessageFormat would format a number with
            // grouping, turning 12345 into "12,345".
            shareData.url = MessageFormat.format(UrlHelper.replacePiaofangHost("https://boxoffice.example/celebrity?id={0}"), String.valueOf(actor.id));
            shareData.title = actorName;
            shareData.content = actor.desc;
            shareData.shareChannel = shareType;
        }
        // The tracking payload is attached even when actor is null.
        shareData.mge = AnalyseUtils.buildShareData("c_moviepro_d2yipzi5", "b_moviepro_7yv8szbq_mc");
        return shareData;
    }
}
