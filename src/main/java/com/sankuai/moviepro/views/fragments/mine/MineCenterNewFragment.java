/*
 * Drives the personal center tab: a header with the user, a grid of tool entries, an optional
 * horizontally paged radar section with dot indicators, an invite card and an event area. The
 * presenter feeds it through the MineCenterView callbacks. onLoadStart hides the radar,
 * showMineCenterInfo fills the header, invite card and cache, showToolsAndRadar fills the tools
 * and radar, and onInfoError or onToolsError switch to the error view. Pull-to-refresh and a tap
 * on the error view both ask the presenter to reload. The shared flags atTop and touching are
 * written by the tools list, the radar pager and the outer scroll view, and they decide whether a
 * pull may start a refresh. User info and auth are cached in shared preferences by cacheUserInfo
 * and read back by bindHeader, so the header can be drawn before any response arrives.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dianping.titans.js.JsHandlerFactory;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.model.entities.minecenter.MineCenterInfo;
import com.sankuai.moviepro.model.entities.minecenter.RadarModule;
import com.sankuai.moviepro.model.entities.minecenter.Tools;
import com.sankuai.moviepro.model.entities.minecenter.ToolsAndRadar;
import com.sankuai.moviepro.model.entities.minecenter.UserNew;
import com.sankuai.moviepro.model.entities.usercenter.SimpleProfile;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.mine.MineCenterPresenter;
import com.sankuai.moviepro.mvp.views.mine.MineCenterView;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.minecenter.MineCenterNewHeaderBlock;
import com.sankuai.moviepro.views.block.minecenter.MineRadarBlock;
import com.sankuai.moviepro.views.customviews.RecycleViewTitleBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.modules.analyse.AnalyseAwareFragment;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.movie.passport.utils.PassportLog;
import com.sankuai.moviepro.account.event.CodeMessageEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版个人中心
 */
public class MineCenterNewFragment extends MvpFragment<MineCenterPresenter> implements
        MineCenterView, View.OnClickListener, AnalyseAwareFragment {
    /**
     * Read by the PatchProxy checks that open most methods here: when PatchProxy.isSupport returns
     * true, the call goes to accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View contentContainer;
    public LinearLayout rootLayout;    // 全局背景色
    public View errorView; // 异常占位视图

    public MineCenterNewHeaderBlock headerBlock; // 头部block
    public PtrFrame ptrFrame;  // 下拉刷新容器
    public RecycleViewTitleBlock toolsBlock;     // 工具栏
    public ImageView leftArrowView;  // tools左侧箭头
    public ImageView eventCloseView;  // event关闭
    public LockableNestedScrollView scrollView; // 自定义滑动容器监听滑动事件
    /**
     * Read only by the refresh handler's checkCanDoRefresh. It is written by the tools list scroll
     * listener, the radar page-state callback and the outer scroll listener, so whichever of them
     * fired last decides.
     */
    public boolean atTop; // 是否滑动到顶部
    /**
     * Set on every touch event that reaches the radar's RecyclerView and cleared on UP or CANCEL;
     * while it is true, pull-to-refresh is refused.
     */
    public boolean touching; // 手指点触雷达容器
    public LinearLayout radarLayout; //雷达layout
    public APTextView radarTitleView;   // 雷达标题
    public RoundImageView radarImage;   // 雷达icon
    public ViewPager2 viewPager;   // 雷达容器
    public LinearLayout indicatorLayout;    // 雷达指示器容器
    public View inviteView;   // 邀请layout
    public MineCenterNewFragment.RadarAdapter radarAdapter;
    /**
     * Holds one flag per radar module, allocated in showToolsAndRadar; onRadarPageSelected indexes
     * it by page position, so it must exist and match the module count before any page is
     * selected.
     */
    public boolean[] pageLoaded;
    public FrameLayout eventContainer;
    /**
     * Non-null only after a login-required tool was tapped while logged out; the click listener
     * stores the tool list here so that a code 0 login event can open the tapped tool.
     */
    public List<Tools> tools;
    public SkeletonScreen skeletonScreen;
    /**
     * Refreshed into eventContainer when content is shown or a close is confirmed, and dismissed
     * on load start, load end and whenever content is hidden.
     */
    public MineEventManager eventManager = new MineEventManager();

    public MineCenterNewFragment() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 2684178)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 2684178);
        } else {
            // atTop starts true so that a pull can refresh before any scroll callback has run.
            atTop = true;
            touching = false;
        }
    }

    //关闭提示弹窗的回调
    private void handleCloseResult(String requestKey, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{requestKey, bundle}, this, changeQuickRedirect, 297029)) {
            PatchProxy.accessDispatch(new Object[]{requestKey, bundle}, this, changeQuickRedirect, 297029);
            return;
        }
        // "key_close" is the same request key that showEventCloseTip listens on; other keys are
        // ignored. The event area is refreshed before the presenter is told to close the radar.
        if (TextUtils.equals(requestKey, "key_close")) {
            eventManager.refresh(eventContainer);
            presenter.closeRadar();
        }
    }

    private void showEventCloseTip(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 5112773)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 5112773);
            return;
        }
        EventTracker.writeClickWithArgs("c_moviepro_5cyadztv", "b_moviepro_uxx49xgr_mc");
        //创建弹窗
        FragmentManager fragmentManager = getChildFragmentManager();
        EventCloseTipDialogFragment fragment = new EventCloseTipDialogFragment();
        fragment.show(fragmentManager, "EventCloseTipDialogFragment");
        //接收回调
        fragmentManager.setFragmentResultListener("key_close", getViewLifecycleOwner(), (requestKey, result) -> {
            handleCloseResult(requestKey, result);
        });
    }

    private void onInviteClick(MineCenterInfo mineCenterInfo, View v) {
        if (PatchProxy.isSupport(new Object[]{mineCenterInfo, v}, this, changeQuickRedirect, 12090370)) {
            PatchProxy.accessDispatch(new Object[]{mineCenterInfo, v}, this, changeQuickRedirect, 12090370);
            return;
        }
        EventTracker.writeClickWithArgs(getCid(), "b_moviepro_6j71ps3q_mc");
        // canInviteInfo is never null here, because setupInvite attaches this click handler only
        // in the branch where it exists.
        knbManager.open(v.getContext(), mineCenterInfo.canInviteInfo.inviteUrl);
    }

    @Override
    public void showToolsAndRadar(ToolsAndRadar info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 6473394)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 6473394);
            return;
        }
        // A null info changes nothing, so the tools and radar keep whatever state they already
        // had.
        if (info != null) {
            //初始化工具栏
            if (!ListUtils.isEmpty(info.tools)) {
                setupTools(info.tools);
            }
            //初始化雷达图
            if (info.radar == null || ListUtils.isEmpty(info.radar.modules)) {
                // The margin is recomputed before the radar is hidden; it depends only on whether
                // the invite card is visible.
                updateToolsMargin();
                radarLayout.setVisibility(View.GONE);
            } else {
                EventTracker.writeViewWithArgs("c_moviepro_5cyadztv", "b_moviepro_y6c6uz1e_mv");
                //初始化viewpager
                pageLoaded = new boolean[info.radar.modules.size()];
                viewPager.setCurrentItem(0);
                radarLayout.setVisibility(View.VISIBLE);
                //加载雷达图icon
                radarImage.setImageUrl(ImageUrlBuilder.buildWidthUrl(info.radar.schedule,
                        DensityUtils.toDp(DensityUtils.screenWidth() / 2.0F))).loadImage();
                //设置标题
                radarTitleView.setText(info.radar.titleName);
                //设置viewpager
                setupIndicator(info.radar.modules.size());
                // The adapter keeps this list and redraws every page through notifyDataSetChanged.
                radarAdapter.setModules(info.radar.modules);
                //加载数据
                radarTitleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRadarPageSelected(0);
                    }
                }, 150L);
            }
        }
    }

    @Override
    public void onLoadStart() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4046675)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4046675);
            return;
        }
        eventManager.dismiss();
        radarLayout.setVisibility(View.GONE);
        updateToolsMargin();
    }

    /**
     * Looks up only the views needed before the header is bound; the radar views are looked up
     * later in onViewCreated, so methods that touch viewPager, indicatorLayout, scrollView or
     * inviteView need onViewCreated to have finished.
     */
    public final void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7554187)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7554187);
            return;
        }
        contentContainer = view.findViewById(R.id.b6p);
        rootLayout = view.findViewById(R.id.bdf);
        errorView = view.findViewById(R.id.bja);
        headerBlock = ((MineCenterNewHeaderBlock) view.findViewById(R.id.atd));
        ptrFrame = ((PtrFrame) view.findViewById(R.id.ax6));
        toolsBlock = (RecycleViewTitleBlock) view.findViewById(R.id.b_a);
        leftArrowView = view.findViewById(R.id.aev);
        eventCloseView = view.findViewById(R.id.wm);
        radarLayout = view.findViewById(R.id.av7);
        eventContainer = view.findViewById(R.id.a60);
    }

    public final void hideSkeleton() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4405972)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4405972);
            return;
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    public final void setupTools(List<Tools> tools) {
        if (PatchProxy.isSupport(new Object[]{tools}, this, changeQuickRedirect, 9434181)) {
            PatchProxy.accessDispatch(new Object[]{tools}, this, changeQuickRedirect, 9434181);
            return;
        }
        // INVISIBLE rather than GONE keeps the block's space in the layout.
        if (ListUtils.isEmpty(tools)) {
            toolsBlock.setVisibility(View.INVISIBLE);
        } else {
            leftArrowView.setVisibility(View.VISIBLE);
            toolsBlock.setVisibility(View.VISIBLE);
            // Showing the tools hides the skeleton, hides contentContainer and dismisses the event
            // area.
            setContentVisible(false);
            RecyclerView toolsView = toolsBlock.findViewById(R.id.b_u);
            toolsView.setFocusable(true);
            // Marks the page as at top while the first visible item position is below 1: position
            // 0, or -1 when nothing is visible. For example, a first visible position of 3 clears
            // atTop.
            toolsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView1, int dx, int dy) {
                    super.onScrolled(recyclerView1, dx, dy);
                    if (recyclerView1.getLayoutManager() == null) {
                        return;
                    }
                    // The cast assumes the list's layout manager is a LinearLayoutManager or a
                    // subclass of it.
                    LinearLayoutManager layout = (LinearLayoutManager) recyclerView1.getLayoutManager();
                    int firstVisibleItemPos = layout.findFirstVisibleItemPosition();
                    if (firstVisibleItemPos < 1) {
                        atTop = true;
                    } else {
                        atTop = false;
                    }
                }
            });
            // The adapter is given this fragment so its click listeners can reach the fragment's
            // tools field and presenter.
            toolsBlock.setTitle(null, false)
                    .setGridItems(tools, 4, false, new ToolsAdapter(MineCenterNewFragment.this, context, tools));
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6842693)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6842693);
            return;
        }
        int id = v.getId();
        if (id == R.id.bja) {
            setContentVisible(true);
            presenter.setLoading(true);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 13163245)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 13163245);
            return;
        }
        super.onResume();
        if (presenter != null) {
            // Each resume asks the presenter to load with false, the same argument refreshMyPage
            // passes; the null check guards the call when no presenter has been set yet.
            presenter.setLoading(false);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2110053)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 2110053);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        //初始化view
        initViews(view);
        context = view.getContext();
        //初始化头部block
        headerBlock.activityRouter = moduleManager;
        headerBlock.knbNavigator = knbManager;
        headerBlock.presenter = getPresenter();
        //添加重新加载点击事件
        errorView.setOnClickListener(this);
        //下拉刷新view
        ptrFrame.setPinContent(true);
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                if (touching) {
                    return false;
                }
                return atTop;
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                // The refresh indicator is stopped by showMineCenterInfo or onToolsError through
                // refreshComplete.
                presenter.setLoading(true);
            }
        });
        // While loading, the header stays open at an offset of 100 dp.
        ptrFrame.setOffsetToKeepHeaderWhileLoading(DensityUtils.dpToPx(100.0F));
        //填充头部view
        bindHeader();
        //初始化整体容器
        contentContainer.setVisibility(View.VISIBLE);
        // The skeleton covers the tools block until setContentVisible(false) hides it.
        initSkeleton();
        //初始化雷达view
        indicatorLayout = view.findViewById(R.id.hb);
        viewPager = view.findViewById(R.id.cd7);
        scrollView = view.findViewById(R.id.bet);
        radarTitleView = view.findViewById(R.id.bqf);
        radarImage = view.findViewById(R.id.be4);
        inviteView = view.findViewById(R.id.clr);
        radarAdapter = new RadarAdapter();
        viewPager.setAdapter(radarAdapter);
        viewPager.addItemDecoration(new SpacingDecoration());
        // Keeps up to two pages on each side of the current one bound, so nearby pages already
        // have holders when they are selected.
        viewPager.setOffscreenPageLimit(2);
        // ViewPager2's first child is its internal RecyclerView. Padding of 10 dp on the left and
        // 4 dp on the right, with clipToPadding off, lets neighbouring pages show at the edges.
        if (viewPager.getChildAt(0) instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
            recyclerView.setPadding(DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(4.0F), 0);
            recyclerView.setClipToPadding(false);
            // Each event locks the outer scroll view and blocks its interception, so horizontal
            // drags stay with the pager until the finger lifts or the gesture is cancelled.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    touching = true;
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    scrollView.setScrollingEnabled(false);
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        touching = false;
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        scrollView.setScrollingEnabled(true);
                    }
                    // Returning false lets the RecyclerView still handle the event itself, so
                    // paging keeps working.
                    return false;
                }
            });
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 while the radar is still touched, or with the outer scroll view at its
                // top, counts as top; any other state clears atTop until a scroll listener sets it
                // again.
                if (state == ViewPager2.SCROLL_STATE_IDLE && (touching || scrollView.getScrollY() < 1)) {
                    atTop = true;
                } else {
                    atTop = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The page's block starts first; then indicator dot i is selected only when i
                // equals the position. With 3 dots and position 1, the dots become false, true,
                // false.
                super.onPageSelected(position);
                onRadarPageSelected(position);
                if (indicatorLayout.getChildCount() > 0) {
                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        if (i == position) {
                            indicatorLayout.getChildAt(i).setSelected(true);
                        } else {
                            indicatorLayout.getChildAt(i).setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // The outer scroll view counts as at top only at scrollY 0, since scrollY is an int and
        // the test is below 1.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // scrollView.getScrollY()是滑动的距离，判断是否滑动到了顶部
                if (scrollView.getScrollY() < 1) {
                    atTop = true;
                } else {
                    atTop = false;
                }
            }
        });
        // The close button only opens the confirmation dialog; the actual close happens in
        // handleCloseResult.
        eventCloseView.setOnClickListener(view1 -> showEventCloseTip(view1));
    }

    //刷新我的页
    public void refreshMyPage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3605598)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3605598);
            return;
        }
        // Publishes a "my_refresh" action through JsHandlerFactory to JS handlers, then asks the
        // presenter to load with false.
        JSONObject object = new JSONObject();
        try {
            object.put("action", "my_refresh");
            JsHandlerFactory.publish(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.setLoading(false);
    }

    @Override
    public void onInfoError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 4781249)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 4781249);
            return;
        }
        // Hides content, radar, tools and the arrow and shows the error view; a tap on the error
        // view reloads through onClick.
        setContentVisible(false);
        errorView.setVisibility(View.VISIBLE);
        radarLayout.setVisibility(View.GONE);
        toolsBlock.setVisibility(View.INVISIBLE);
        leftArrowView.setVisibility(View.GONE);
        // Only a RetrofitException whose kind is 1 replaces the error image and message; any other
        // error keeps the layout's defaults.
        if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) throwable;
            if (exception.kind == 1) {
                ((ImageView) errorView.findViewById(R.id.bj9)).setImageResource(R.drawable.zh);
                ((TextView) errorView.findViewById(R.id.bj_)).setText("小喵现在很忙，请稍后重试");
            }
        }
    }

    public final void onRadarPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 15460031)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 15460031);
            return;
        }
        // The holder lookup goes through the pager's internal RecyclerView; without it the call
        // returns and nothing is marked.
        if (!(viewPager.getChildAt(0) instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
        if (vh instanceof RadarModuleViewHolder) {
            RadarModuleViewHolder viewHolder = (RadarModuleViewHolder) vh;
            MineRadarBlock block = viewHolder.block;
            //避免重复切换
            if (!pageLoaded[position] && block != null) {
                block.trackAndStartSwitch();
            }
            // The flag is set even when block is null. It is not set when no holder was found, so
            // a later selection of that page tries again.
            pageLoaded[position] = true;
        }
    }

    @Override
    public void onToolsError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 265446)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 265446);
            return;
        }
        // Stops a running pull-to-refresh, clears the header's counts, then shows the same error
        // state as onInfoError.
        if (ptrFrame != null && ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
        headerBlock.resetCounts();
        onInfoError(throwable);
    }

    public final void setupIndicator(int pageCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, 6721391)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, 6721391);
            return;
        }
        // Dots are rebuilt only for more than one page. For one page or none, the layout is hidden
        // and any old dots are left in place.
        if (pageCount > 1) {
            indicatorLayout.setVisibility(View.VISIBLE);
            indicatorLayout.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                ImageView indicator = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout
                        .LayoutParams(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
                indicator.setLayoutParams(lp);
                indicator.setBackground(context.getDrawable(R.drawable.ck));
                indicatorLayout.addView(indicator);
                // The first dot starts selected to match setCurrentItem(0); from the second dot
                // on, each dot gets a 4 dp left gap, so 3 pages give left margins of 0, 4 and 4
                // dp.
                if (i == 0) {
                    indicator.setSelected(true);
                }
                if (i > 0) {
                    lp.leftMargin = DensityUtils.dpToPx(4.0F);
                }
            }
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    public void setupInvite(MineCenterInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 2726167)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 2726167);
            return;
        }
        // The card is hidden when the response or its invite data is missing; otherwise it is
        // tracked as viewed, its title and description are set or hidden through
        // setHtmlTextOrHide, and a click opens the invite URL.
        if (info == null || info.canInviteInfo == null) {
            inviteView.setVisibility(View.GONE);
        } else {
            EventTracker.writeViewWithArgs(getCid(), "b_moviepro_6j71ps3q_mv");
            TextView titleView = inviteView.findViewById(R.id.csv);
            HeadLineUtils.setHtmlTextOrHide(info.canInviteInfo.inviteTitle, titleView);
            TextView descView = inviteView.findViewById(R.id.cjw);
            HeadLineUtils.setHtmlTextOrHide(info.canInviteInfo.inviteDesc, descView);
            inviteView.setOnClickListener(v -> onInviteClick(info, v));
            inviteView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindHeader() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3573110)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3573110);
            return;
        }
        //二次确认是否登录
        if (presenter != null && presenter.userManager != null && presenter.userManager.isLogin()) {
            String infoString = SharedPrefUtils.getString("user_info_file", "user_info", "");
            String authString = SharedPrefUtils.getString("user_info_file", "user_auth", "");
            MineCenterInfo.Auth auth = new MineCenterInfo.Auth();
            if (!TextUtils.isEmpty(authString)) {
                Gson gson = new Gson();
                Type type = new TypeToken<MineCenterInfo.Auth>() {
                }.getType();
                auth = gson.fromJson(authString, type);
            }
            if (TextUtils.isEmpty(infoString)) {
                UserNew user = null;
                SimpleProfile profile = presenter.userManager.getSimpleProfile();
                if (profile != null) {
                    user = new UserNew();
                    user.avatar = profile.proAvatar;
                    user.nickname = profile.cnName;
                    headerBlock.bindUser(user, auth);
                }
            } else {
                Gson gson = new Gson();
                Type type = new TypeToken<UserNew>() {
                }.getType();
                UserNew user = gson.fromJson(infoString, type);
                headerBlock.bindUser(user, auth);
                // The cached background color is applied only when the user came from the cache;
                // the profile path leaves the background unchanged.
                if (user != null && !TextUtils.isEmpty(user.bgColor)) {
                    rootLayout.setBackgroundColor(Color.parseColor(user.bgColor));
                }
            }
        } else {
            // When not logged in, the header is reset to its logged-out state.
            headerBlock.resetView();
        }
    }

    public final void updateToolsMargin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5830162)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5830162);
            return;
        }
        // The margin changes only when the tools block sits in a LinearLayout: 10 dp when the
        // invite card is visible, 15 dp otherwise.
        ViewGroup.LayoutParams lp = toolsBlock.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            if (inviteView.getVisibility() == View.VISIBLE) {
                ((LinearLayout.LayoutParams) lp).topMargin = DensityUtils.dpToPx(10.0F);
            } else {
                ((LinearLayout.LayoutParams) lp).topMargin = DensityUtils.dpToPx(15.0F);
            }
        }
    }

    public final void cacheUserInfo(MineCenterInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 8666359)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 8666359);
            return;
        }
        if (info != null) {
            if (info.user != null) {
                // User JSON is written, and the user manager's name and status fields are synced,
                // only while logged in; bindHeader reads this JSON back on the next view creation.
                if (presenter != null && presenter.userManager != null && presenter.userManager.isLogin()) {
                    SharedPrefUtils.putString("user_info_file", "user_info", new Gson().toJson(info.user));
                    presenter.userManager.setTmpNickName(info.user.tmpNickName);
                    presenter.userManager.setNickname(info.user.nickname);
                    presenter.userManager.setCancelStatus(info.user.cancelStatus);
                    presenter.userManager.setNickNameStatus(info.user.nickNameStatus);
                }
            }
            // Auth is cached only when celebrityIdentityDesc is non-empty, so a response without
            // it leaves any earlier cached auth in place.
            if (info.auth != null && !TextUtils.isEmpty(info.auth.celebrityIdentityDesc)) {
                SharedPrefUtils.putString("user_info_file", "user_auth", new Gson().toJson(info.auth));
            }
        }
    }

    @Override
    public void showMineCenterInfo(MineCenterInfo mineCenterInfo, boolean mCurrentFail) {
        if (PatchProxy.isSupport(new Object[]{mineCenterInfo, new Byte(mCurrentFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12089517)) {
            PatchProxy.accessDispatch(new Object[]{mineCenterInfo, new Byte(mCurrentFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12089517);
            return;
        }
        // Ends any running pull-to-refresh first. The background uses the user's bgColor when
        // present and the default color otherwise; a null response leaves the background
        // unchanged.
        if (ptrFrame != null && ptrFrame.isRefreshing()) {
            ptrFrame.refreshComplete();
        }
        if (mineCenterInfo != null) {
            if (mineCenterInfo.user != null && !TextUtils.isEmpty(mineCenterInfo.user.bgColor)) {
                rootLayout.setBackgroundColor(Color.parseColor(mineCenterInfo.user.bgColor));
            } else {
                rootLayout.setBackgroundColor(getResources().getColor(R.color.b4));
            }
        }
        // The invite card is set before caching and header binding. updateToolsMargin, called
        // later from showToolsAndRadar, reads its visibility.
        setupInvite(mineCenterInfo);
        cacheUserInfo(mineCenterInfo);
        headerBlock.bind(this, mineCenterInfo);
        // When mCurrentFail is true, the header is still bound from the response, but the error
        // view replaces the tools, arrow, radar and content.
        if (!mCurrentFail) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            toolsBlock.setVisibility(View.INVISIBLE);
            leftArrowView.setVisibility(View.INVISIBLE);
            radarLayout.setVisibility(View.GONE);
            setContentVisible(false);
        }
        // The invite dialog is shown only while this fragment is resumed and visible, and at most
        // once per key from buildAuthDialogKey, because the flag is stored right after show.
        if (isResumed() && !isHidden()) {
            if (mineCenterInfo != null && mineCenterInfo.invitedInfo != null) {
                //是否展示过
                String key = presenter.buildAuthDialogKey();
                if (!SharedPrefUtils.getBoolean("data_set", key, false)) {
                    AuthSuccessDialogFragment dialogFragment = AuthSuccessDialogFragment.newInstance(mineCenterInfo.invitedInfo);
                    dialogFragment.show(getParentFragmentManager(), "AuthSuccessDialogFragment");
                    SharedPrefUtils.putBoolean("data_set", key, true);
                }
            }
        }
    }

    public final void setContentVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16098009)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16098009);
            return;
        }
        // Showing refreshes events and hides the error view but does not make contentContainer
        // visible again; hiding also hides the skeleton and sets contentContainer to GONE.
        if (visible) {
            eventManager.refresh(eventContainer);
            errorView.setVisibility(View.GONE);
        } else {
            hideSkeleton();
            contentContainer.setVisibility(View.GONE);
            eventManager.dismiss();
        }
    }

    public final void initSkeleton() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14563423)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14563423);
            return;
        }
        showSkeleton();
    }

    public final void showSkeleton() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8051329)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8051329);
            return;
        }
        // The skeleton is bound to the tools block once, without shimmer; later calls show the
        // same screen again.
        if (skeletonScreen == null) {
            skeletonScreen = Skeleton.bind(toolsBlock)
                    .load(R.layout.a8r)
                    .shimmer(false)
                    .show();
        } else {
            skeletonScreen.show();
        }
    }

    public int getPageType() {
        return 1;
    }

    public String getCid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 15875245)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 15875245);
        }
        // The same tracking page id also appears as a literal in several tracking calls in this
        // class.
        return "c_moviepro_5cyadztv";
    }

    public boolean autoReportPv() {
        return true;
    }

    /**
     * Left empty; the error UI comes only from onInfoError and onToolsError.
     */
    @Override
    public void showError(Throwable error) {
    }

    @Override
    public void onLoadEnd() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 3532510)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 3532510);
            return;
        }
        // Load end only dismisses the event area; visibility of the rest is set by the data
        // callbacks.
        eventManager.dismiss();
    }

    @Nullable
    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @NonNull
    @Override
    public MineCenterPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1440475)) {
            return (MineCenterPresenter) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1440475);
        }
        return new MineCenterPresenter();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 910842)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, 910842);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10793300)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 10793300);
        }
        // The layout is inflated unattached, because the fragment manager adds the returned view
        // to the container.
        return inflater.inflate(R.layout.xl, container, false);
    }

    /** Registers on the event bus, so the login's CodeMessageEvent reaches the tab (code 0 opens the tool tapped before signing in). */
    @Override
    public int getReportType() {
        return 1;
    }

    public void onEventMainThread(CodeMessageEvent codeEvent) {
        if (PatchProxy.isSupport(new Object[]{codeEvent}, this, changeQuickRedirect, 10942100)) {
            PatchProxy.accessDispatch(new Object[]{codeEvent}, this, changeQuickRedirect, 10942100);
            return;
        }
        // Code 0 reloads and, if a logged-out tool tap stored the list, opens the first tool whose
        // id as a string equals the message: message "12" opens the tool with id 12. Code 1 logs
        // out, clears the cached user, role and auth, resets the header and reloads. Other codes
        // are ignored.
        switch (codeEvent.code) {
            case 0:
                presenter.setLoading(true);
                if (!ListUtils.isEmpty(tools)) {
                    for (Tools tools : tools) {
                        if (TextUtils.equals(codeEvent.message, String.valueOf(tools.id))) {
                            knbManager.open(context, tools.url);
                            break;
                        }
                    }
                }
                break;
            case 1:
                if (presenter != null && presenter.userManager != null) {
                    presenter.userManager.logout();
                    PassportLog.log("MineCenterNewFragment.EventMainThread.logout", "user logout", null);
                }
                rootLayout.setBackgroundColor(getResources().getColor(R.color.b4));
                SharedPrefUtils.remove("user_info_file", "user_info");
                SharedPrefUtils.remove("user_info_file", "user_role");
                SharedPrefUtils.remove("user_info_file", "user_auth");
                headerBlock.resetView();
                presenter.setLoading(true);
                break;
        }
    }

    /**
     * A grid adapter for the tool entries. It keeps the fragment and the raw data list, so its
     * clicks can store the list on the fragment and its padding can use the total count.
     */
    public class ToolsAdapter extends RecycleViewTitleBlock.BaseListAdapter<Tools> {

        private final MineCenterNewFragment fragment;
        private final List toolsList;

        public ToolsAdapter(MineCenterNewFragment fragment, Context context, List data) {
            super(context);
            this.fragment = fragment;
            this.toolsList = data;
        }

        @NonNull
        @Override
        public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the XML root's layout params are not applied to
            // the item view.
            View view = View.inflate(context, R.layout.rp, null);
            return new ToolsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Tools tools = items.get(position);
            ToolsViewHolder toolsViewHolder = (ToolsViewHolder) holder;
            toolsViewHolder.iconView.setRadius(0.0F);
            toolsViewHolder.iconView.setPlaceholderResId(R.drawable.ie)
                    .setImageUrl(tools.icon)
                    .loadImage();

            // A tip is shown when the tool has one and its "mine_tip" plus tip id flag is still
            // true, which is the default; a click writes false, so the tip stays hidden from then
            // on.
            if (tools.tips != null) {
                toolsViewHolder.tipView.setText(tools.tips.text);
                if (SharedPrefUtils.getBoolean("movie_owner_tab",
                        "mine_tip" + tools.tips.id, true)) {
                    toolsViewHolder.tipView.setVisibility(View.VISIBLE);
                }
            } else {
                toolsViewHolder.tipView.setVisibility(View.GONE);
            }
            //set tool name
            HeadLineUtils.setHtmlTextOrHide(tools.name, toolsViewHolder.nameView);
            // Padding for each item is chosen by its position among all tools, through the tools
            // block.
            fragment.toolsBlock.applyItemPadding(toolsViewHolder.rootView, toolsList.size(), position, 20, 25);
            toolsViewHolder.iconView.setBackground(null);
            // A new listener per bind captures the current tool and holder, so a recycled holder
            // never opens the previous tool.
            holder.itemView.setOnClickListener(new ToolsClickListener(this, tools, toolsViewHolder));
        }

        public class ToolsViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public RoundImageView iconView;
            public TextView nameView, tipView;
            public View rootView;

            /**
             * Caches the icon, name and tip views of one grid cell; rootView is the item view
             * itself, used for padding.
             */
            public ToolsViewHolder(View itemView) {
                super(itemView);
                if (PatchProxy.isSupport(new Object[]{ToolsAdapter.this, itemView}, this, changeQuickRedirect, 215623)) {
                    PatchProxy.accessDispatch(new Object[]{ToolsAdapter.this, itemView}, this, changeQuickRedirect, 215623);
                    return;
                }
                rootView = itemView;
                iconView = itemView.findViewById(R.id.afe);
                nameView = itemView.findViewById(R.id.title);
                tipView = itemView.findViewById(R.id.cui);
            }
        }

        /**
         * 工具入口点击
         */
        class ToolsClickListener implements View.OnClickListener {
            private final ToolsAdapter adapter;
            private final Tools item;
            private final ToolsAdapter.ToolsViewHolder holder;

            public ToolsClickListener(ToolsAdapter adapter, Tools item, ToolsAdapter.ToolsViewHolder toolsViewHolder) {
                this.adapter = adapter;
                this.item = item;
                holder = toolsViewHolder;
            }

            @Override
            public void onClick(View v) {
                // Tapping a tool hides its tip permanently. It then clears any stored tool list so
                // that an older logged-out tap cannot be replayed, and records the click with the
                // tool name.
                if (item.tips != null) {
                    SharedPrefUtils.putBoolean("movie_owner_tab",
                            "mine_tip" + item.tips.id, false);
                    holder.tipView.setVisibility(View.GONE);
                }
                adapter.fragment.tools = null;
                EventTracker.writeClickWithArgs("c_moviepro_5cyadztv",
                        "b_moviepro_w4scm3hs_mc", "item", item.name);
                // A tool that needs login opens directly when logged in. Otherwise the tool list
                // is stored on the fragment and login is opened with the tool id as a string, for
                // example "7" for id 7; the code 0 event then matches it.
                if (item.needLogin) {
                    //跳登录和跳转页面
                    if (adapter.fragment.presenter.userManager.isLogin()) {
                        knbManager.open(adapter.context, item.url);
                    } else {
                        adapter.fragment.tools = adapter.toolsList;
                        moduleManager.openMainForBroadcast(adapter.context, item.id + "");
                    }
                } else {
                    knbManager.open(adapter.context, item.url);
                }
            }
        }

    }

    /**
     * The holder's item view is the MineRadarBlock itself; block is the same object, which
     * onRadarPageSelected uses to start the page.
     */
    public class RadarModuleViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public MineRadarBlock block;

        public RadarModuleViewHolder(@NonNull MineRadarBlock itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MineCenterNewFragment.this, itemView}, this, changeQuickRedirect, 11300893)) {
                PatchProxy.accessDispatch(new Object[]{MineCenterNewFragment.this, itemView}, this, changeQuickRedirect, 11300893);
                return;
            }
            block = itemView;
        }
    }

    /**
     * A pager adapter with one MineRadarBlock page per radar module. modules starts as an empty
     * list, so the pager shows no pages until setModules is called.
     */
    public class RadarAdapter extends RecyclerView.Adapter<MineCenterNewFragment.RadarModuleViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<RadarModule> modules;

        public RadarAdapter() {
            if (PatchProxy.isSupport(new Object[]{MineCenterNewFragment.this}, this, changeQuickRedirect, 11305245)) {
                PatchProxy.accessDispatch(new Object[]{MineCenterNewFragment.this}, this, changeQuickRedirect, 11305245);
                return;
            }
            modules = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(@NonNull MineCenterNewFragment.RadarModuleViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 5188201)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 5188201);
                return;
            }
            // A null module is not bound, so that page keeps whatever it showed before.
            RadarModule item = modules.get(position);
            if (item != null) {
                holder.block.bindData(item, knbManager);
            }
        }

        public void setModules(List<RadarModule> modules) {
            if (PatchProxy.isSupport(new Object[]{modules}, this, changeQuickRedirect, 3727655)) {
                PatchProxy.accessDispatch(new Object[]{modules}, this, changeQuickRedirect, 3727655);
                return;
            }
            // The given list is stored directly, not copied.
            this.modules = modules;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 9076403)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 9076403);
            }
            return modules.size();
        }

        @NonNull
        @Override
        public MineCenterNewFragment.RadarModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 2561933)) {
                return (MineCenterNewFragment.RadarModuleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, 2561933);
            }
            // Every page gets its own new MineRadarBlock; viewType is not used.
            MineRadarBlock view = new MineRadarBlock(parent.getContext());
            return new MineCenterNewFragment.RadarModuleViewHolder(view);
        }
    }

    /**
     * Adds a 4 dp right offset after every radar page; together with the pager's right padding, it
     * spaces the pages apart.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * dp
         */
        private static final int RIGHT_SPACING_DP = 4;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 2200384)) {
                PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, 2200384);
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = DensityUtils.dpToPx(RIGHT_SPACING_DP);
        }
    }
}
