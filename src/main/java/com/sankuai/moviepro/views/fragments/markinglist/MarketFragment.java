/*
 * Shows one ranked market-heat list for a chosen date as a stack of rows under a date header. The
 * user can step the date, pick a date from a chooser, pull to refresh, or tap a row to open that
 * movie. Data flows through MarketPresenter: onViewCreated passes mode and type and asks for the
 * date range, onDateRangeLoaded fills the date header and requests the rank list, and the result
 * lands in setData or, on failure, onLoadError. The flags refreshing, dateChanged, dataAvailable
 * and dataLoaded carry state between these callbacks and decide which header, error view and hover
 * title are shown. Most methods first offer their call to PatchProxy when changeQuickRedirect is
 * set, and skip their own body if the call is dispatched there.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.date_choose.DateChooseBuilder;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.model.entities.markinglist.BaiduHeatRank;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.MarketHeatRank;
import com.sankuai.moviepro.model.entities.markinglist.WeiboHeatRankVO;
import com.sankuai.moviepro.model.entities.markinglist.WeixinHeatRankVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.market.MarketPresenter;
import com.sankuai.moviepro.mvp.views.market.MarketView;
import com.sankuai.moviepro.pull.PtrDefaultHandler;
import com.sankuai.moviepro.pull.PtrFrameLayout;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.marketlist.MarketBlock;
import com.sankuai.moviepro.views.custom_views.DateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场表现
 */
public class MarketFragment extends MvpFragment implements MarketView, DateView.OnDateClickListener {

    /**
     * Static hook read by each patch check below; while it is null the check short-circuits and
     * the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Date header with previous, next and chooser controls; this fragment is its click listener,
     * and showEmptyState shows it only while dateChanged is set.
     */
    @BindView(R.id.header_date)
    public DateView headerDate;
    /**
     * Receives one MarketBlock per ranked item, or the error view from showEmptyState in their
     * place.
     */
    @BindView(R.id.movie_data)
    public LinearLayout llMovieData;
    @BindView(R.id.content_ll)
    public LinearLayout content;
    /**
     * Full-area loading view; setProgressVisible shows either it or mPtrFrame, never both at once.
     */
    @BindView(R.id.progress_ll)
    public FrameLayout progress;
    @BindView(R.id.content)
    public RelativeLayout contentLayout;
    /**
     * Pull-to-refresh wrapper; refreshComplete is called at the end of both setData and
     * onLoadError.
     */
    @BindView(R.id.ptr_root)
    public PtrDrarevelFrameLayout mPtrFrame;
    @BindView(R.id.ll_box_forecast)
    public NestedScrollView llBoxForecast;
    @BindView(R.id.bottom_line)
    public View bottomLine;
    @BindView(R.id.title_one)
    public TextView titleOne;
    @BindView(R.id.title_two)
    public TextView titleTwo;
    /**
     * In-content column header; setData shows it, onLoadError hides it, and its on-screen top
     * decides when hoverTitle appears.
     */
    @BindView(R.id.forecast_title)
    public RelativeLayout forecastTitle;
    /**
     * Pinned copy of the column header, shown by the scroll listener once forecastTitle nears the
     * top of the screen.
     */
    @BindView(R.id.hover_title)
    public RelativeLayout hoverTitle;
    @BindView(R.id.hover_one)
    public TextView hoverTitleOne;
    @BindView(R.id.hover_two)
    public TextView hoverTitleTwo;
    @BindView(R.id.tips_tv)
    public TextView tipsTv;

    /**
     * Passed to the presenter and to each MarketBlock; 0 versus any other value selects the
     * analytics event and the date request code offset.
     */
    private int mode;
    /**
     * Values of type; each one selects the column titles and the entity class that row tags are
     * cast to on click.
     */
    public static final int WULIAO = 0;
    public static final int WEIBO = 1;
    public static final int WEIXIN = 2;
    public static final int REBAO = 3;
    /**
     * Set from the arguments in onCreate; any value outside the four constants leaves the titles
     * unset and makes a row click only log an event.
     */
    public int type;
    /**
     * Last list handed to setData; it starts empty, so the fillMovieBlocks call in onViewCreated
     * draws no rows on a fresh instance.
     */
    private List<Object> items;
    /**
     * True from a pull gesture until setData or onLoadError; forwarded to loadRankList, and in
     * onLoadError it decides the error view's height.
     */
    private boolean refreshing;
    /**
     * Set when a date range loads and cleared when loading it fails; showEmptyState shows the date
     * header only while it is true.
     */
    private boolean dateChanged;
    /**
     * True only while rows from a non-empty result are shown; the scroll listener shows the hover
     * title only while it is set.
     */
    private boolean dataAvailable;
    /**
     * Exposed through isDataLoaded; it is true after a non-empty setData and false after an empty
     * one or after any load error.
     */
    private boolean dataLoaded;


    public MarketFragment() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Starts with no rows and all flags false, so nothing counts as loaded until the presenter
        // answers.
        items = new ArrayList<>();
        this.refreshing = false;
        this.dateChanged = false;
        this.dataAvailable = false;
        this.dataLoaded = false;
    }


    @Override
    public BasePresenter createPresenter() {
        // newPresenter supplies a MarketPresenter, and every cast of presenter in this class
        // depends on that.
        return newPresenter();
    }

    public static MarketFragment newInstance(int type, int mode) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{type, mode}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{int.class, int.class}, MarketFragment.class)) {
            return (MarketFragment) PatchProxy.accessDispatch(new Object[]{type, mode}, null, changeQuickRedirect, true, "", new Class[]{int.class, int.class}, MarketFragment.class);
        }
        // type and mode travel in the argument bundle so that onCreate can restore them, including
        // when the system recreates the fragment from its arguments.
        MarketFragment fragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("", type);
        bundle.putInt("", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bottomLine.setVisibility(View.GONE);
        // Clears llMovieData and rebuilds rows only if items already holds data.
        fillMovieBlocks();
        tipsTv.setText(getString(R.string.other_tips));
        //设置用于展示的标题
        setTitles(titleOne, titleTwo);
        headerDate.setOnDateClickListener(this);
        headerDate.setShowLable(false);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{ptrFrame, content, header}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PtrFrameLayout.class, View.class, View.class}, boolean.class)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{ptrFrame, content, header}, this, changeQuickRedirect, false, "", new Class[]{PtrFrameLayout.class, View.class, View.class}, boolean.class)).booleanValue();
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, "", new Class[]{PtrFrameLayout.class}, Void.TYPE);
                    return;
                }
                // Marks the load as a refresh; onDateRangeLoaded forwards this to loadRankList,
                // and onLoadError then sizes any error view to the full screen height.
                refreshing = true;
                ((MarketPresenter) MarketFragment.this.getPresenter()).loadDateRange(true);
            }
        });
        // The loading view replaces the pull frame until setData or onLoadError hides it.
        // setParams runs before loadDateRange so that the presenter holds mode and type before the
        // first request.
        setProgressVisible(true);
        ((MarketPresenter) presenter).setParams(mode, type);
        ((MarketPresenter) presenter).loadDateRange(true);
        //表头的滑动监听
        llBoxForecast.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, "", new Class[]{NestedScrollView.class, int.class, int.class, int.class, int.class}, Void.TYPE);
                    return;
                }
                // getLocationOnScreen writes x and y into the two slots; only the y in position[1]
                // is used.
                int[] position = new int[2];
                forecastTitle.getLocationOnScreen(position);
                if (dataAvailable) {
                    // The hover title appears once the inline header's top is less than 115dp from
                    // the screen top. At 3x density that is 345px, so a header at y=300 shows it
                    // and one at y=400 hides it. After an error or an empty result it stays hidden
                    // whatever the position.
                    if (position[1] < DisplayUtils.dp2px(115.0F)) {
                        hoverTitle.setVisibility(View.VISIBLE);
                        // The texts are set again each time the hover header is shown, from the
                        // current type.
                        setHoverTitles();
                    } else {
                        hoverTitle.setVisibility(View.GONE);
                    }
                } else {
                    hoverTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the two column titles from type. setHoverTitles applies the same type-to-string
     * mapping to the hover header, so a change to one mapping must be mirrored in the other. An
     * unknown type leaves both views untouched.
     */
    public void setTitles(TextView titleOne, TextView titleTwo) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{titleOne, titleTwo}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleOne, titleTwo}, this, changeQuickRedirect, false, "", new Class[]{TextView.class, TextView.class}, Void.TYPE);
            return;
        }
        switch (type) {
            case MarketFragment.WULIAO:
                titleOne.setText(getText(R.string.wuliao_current));
                titleTwo.setText(getText(R.string.wuliao_total));
                break;
            case MarketFragment.WEIBO:
                titleOne.setText(getText(R.string.weibo_hot));
                titleTwo.setText(getText(R.string.weibo_zhishu));
                break;
            case MarketFragment.WEIXIN:
                titleOne.setText(getText(R.string.weixin_article2));
                titleTwo.setText(getText(R.string.weixin_zhishu2));
                break;
            case MarketFragment.REBAO:
                titleOne.setText(getText(R.string.baidu_zhishu));
                titleTwo.setText(getText(R.string.baidu_privence));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Restores type and mode from newInstance's arguments; with no arguments both keep their
        // default 0, which is type WULIAO. The presenter's autoLoad is then cleared, so the first
        // request in this class is the loadDateRange call in onViewCreated.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = bundle.getInt("");
            type = bundle.getInt("");
        }
        ((MarketPresenter) presenter).autoLoad = false;
    }

    private void setProgressVisible(boolean visible) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // progress and mPtrFrame are toggled as a pair, so exactly one of them is visible.
        if (visible) {
            progress.setVisibility(View.VISIBLE);
            mPtrFrame.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            mPtrFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching, because the fragment manager adds the returned view itself;
        // the base onCreateView result is not used.
        return inflater.inflate(R.layout.market_fragment, container, false);
    }

    // 初始化获取的需要显示的数据
    private void fillMovieBlocks() {
        // Rebuilds llMovieData from items, one MarketBlock per item, with the item stored both as
        // its data and as its view tag. Backgrounds alternate by index: even rows use hex_ffffff
        // and odd rows hex_fcfcfc, so rows 0, 2 and 4 share one shade. With empty items only the
        // clearing happens, and the layout params stay as they were.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // 每次都需要首先移除其所有view，才能添加数据
        llMovieData.removeAllViews();
        if (CollectionUtils.isEmpty(items)) return;
        MarketBlock block;
        for (int i = 0; i < items.size(); i++) {
            block = new MarketBlock(getContext(), type, mode);
            if (i % 2 == 0) {
                block.setBackgroundColor(getResources().getColor(R.color.hex_ffffff));
            } else {
                block.setBackgroundColor(getResources().getColor(R.color.hex_fcfcfc));
            }
            block.setData(items.get(i));
            // The tag lets the click handler recover the item from the clicked view. The handler
            // casts it to the entity class matching type, so items must hold that class.
            block.setTag(items.get(i));
            block.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Mode 0 and other modes log different analytics events before navigation.
                    if (mode == 0)
                        AnalyticsTracker.logEvent("");
                    else AnalyticsTracker.logEvent("");
                    // Each type maps to its own entity class, and all four expose movieId, which
                    // is used to open the movie detail page.
                    switch (type) {
                        case MarketFragment.WULIAO:
                            movieNavigator.openMovieDetail(getActivity(), ((MarketHeatRank) v.getTag()).movieId, "");
                            break;
                        case MarketFragment.WEIBO:
                            movieNavigator.openMovieDetail(getActivity(), ((WeiboHeatRankVO) v.getTag()).movieId, "");
                            break;
                        case MarketFragment.WEIXIN:
                            movieNavigator.openMovieDetail(getActivity(), ((WeixinHeatRankVO) v.getTag()).movieId, "");
                            break;
                        case MarketFragment.REBAO:
                            movieNavigator.openMovieDetail(getActivity(), ((BaiduHeatRank) v.getTag()).movieId, "");
                            break;
                    }
                }
            });
            llMovieData.addView(block);
        }
        // After the rows are added, this switches llMovieData back to wrap-content height, undoing
        // any fixed height set for an earlier error view. It also shows the date header only if a
        // range has loaded.
        showEmptyState(false, null, true);
    }

    @Override
    public void onPrevClick() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // Logs the event, asks the presenter for the previous date, and shows a progress dialog
        // that setData or onLoadError later dismisses.
        if (mode == 0)
            AnalyticsTracker.logEvent("");
        else AnalyticsTracker.logEvent("");
        ((MarketPresenter) presenter).loadPreviousDate();
        progressHelper.show(getFragmentManager());
    }

    @Override
    public void onNextClick() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // Works like onPrevClick, but asks the presenter for the next date.
        if (mode == 0)
            AnalyticsTracker.logEvent("");
        else AnalyticsTracker.logEvent("");
        ((MarketPresenter) presenter).loadNextDate();
        progressHelper.show(getFragmentManager());
    }

    @Override
    public void onDateChooserClick() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        if (mode == 0)
            AnalyticsTracker.logEvent("");
        else AnalyticsTracker.logEvent("");
        // The chooser opens on the header's current date and allows only the first of the five
        // date types and a single selection. Picks are limited to the presenter's critical date
        // range, formatted with DATE_PATTERN. getDateRequestCode tags the request so the answer
        // can be matched in onEventMainThread.
        Bundle tmp = DateChooseBuilder.from(headerDate.getCurrentCalendar()).setRequestCode(getDateRequestCode())
                .setDateTypes(true, false, false, false, false)
                .setDateRange(DateUtils.formatDate(((MarketPresenter) presenter).getCriticalDateRange().start, DateUtils.DATE_PATTERN),
                        DateUtils.formatDate(((MarketPresenter) presenter).getCriticalDateRange().end, DateUtils.DATE_PATTERN)).setMultiSelect(false).build();
        // The choice comes back later as a DateChooseEvent on the event bus, not as a return
        // value.
        dateNavigator.openDateChooser(getActivity(), tmp);
    }

    private int getDateRequestCode() {
        // Mode 0 gives type+40 (40 to 43 for the four types), and other modes give type+44 (44 to
        // 47), so the eight type and mode pairs never share a code. For example, WEIXIN (2) in
        // mode 1 gives 46. Two instances with the same type and mode get the same code and would
        // both react to one event.
        return mode == 0 ? type + 40 : type + 44;
    }

    //Bitmap (Android view to bitmap)
    public static Bitmap captureLayout(LinearLayout linearLayout) {
        // Renders linearLayout into an RGB_565 bitmap of its measured size, then copies it without
        // the top strip. The view must already be measured and taller than 30dp, because
        // Bitmap.createBitmap throws for a zero or negative size. For example, a 1080x1500px
        // layout at 3x density loses 90px and yields 1080x1410. RGB_565 has no alpha channel, so
        // transparency is not kept.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{linearLayout}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{LinearLayout.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{linearLayout}, null, changeQuickRedirect, true, "", new Class[]{LinearLayout.class}, Bitmap.class);
        }
        Bitmap bit = Bitmap.createBitmap(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bit);
        linearLayout.draw(canvas);
        // 裁掉顶部 30dp 的区域
        int cropBlock = DisplayUtils.dp2px(30.0F);
        Bitmap newBitmap = Bitmap.createBitmap(bit, 0,
                cropBlock, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight() - cropBlock);
        return newBitmap;
    }


    @Override
    public void onLoadError(Throwable throwable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // Hides the loading view, the column header and the progress dialog in every case. Rows
        // are replaced with an error view only when the presenter holds no earlier rank list, so a
        // failed refresh over existing data keeps the old rows on screen.
        setProgressVisible(false);
        forecastTitle.setVisibility(View.GONE);
        this.dataAvailable = false;
        progressHelper.dismiss(getFragmentManager());
        // showHeader is !refreshing, so a failure during pull-to-refresh gets a full-screen-height
        // error view even after a range has loaded.
        if (CollectionUtils.isEmpty(((MarketPresenter) getPresenter()).rankList))
            showEmptyState(true, throwable, !refreshing);
        this.dataLoaded = false;
        // Ends the pull animation and clears refreshing, so the next load counts as a normal one.
        mPtrFrame.refreshComplete();
        refreshing = false;
    }

    /**
     * Sets the date header's visibility from dateChanged, then sizes llMovieData. With showAltText
     * it swaps the rows for progressHelper's error view and fixes the height. The height is
     * screenHeight minus 280dp when a range has loaded and showHeader is set (1920px minus 840px
     * at 3x density gives 1080px); otherwise it is the full screenHeight. Without showAltText the
     * height returns to wrap-content and the rows are left alone.
     */
    private void showEmptyState(boolean showAltText, Throwable throwable, boolean showHeader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(showAltText ? (byte) 1 : (byte) 0), throwable, new Byte(showHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{boolean.class, Throwable.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showAltText ? (byte) 1 : (byte) 0), throwable, new Byte(showHeader ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{boolean.class, Throwable.class, boolean.class}, Void.TYPE);
            return;
        }

        if (this.dateChanged) {
            this.setHeaderDateVisible(true);
        } else {
            this.setHeaderDateVisible(false);
        }
        LinearLayout.LayoutParams params;
        if (showAltText) {
            llMovieData.removeAllViews();
            if (this.dateChanged) {
                if (showHeader) {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AppConfig.screenHeight - (DisplayUtils.dp2px(280.0F))));
                } else {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AppConfig.screenHeight));
                }
            } else {
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AppConfig.screenHeight));
            }
            params.gravity = Gravity.CENTER;
            llMovieData.addView(progressHelper.createErrorView(throwable, llMovieData));
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        llMovieData.setLayoutParams(params);
    }

    public void setHoverTitles() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Applies the same type-to-string mapping as setTitles to the hover header; it runs on
        // every scroll event that keeps the hover header visible.
        switch (type) {
            case MarketFragment.WULIAO:
                hoverTitleOne.setText(getText(R.string.wuliao_current));
                hoverTitleTwo.setText(getText(R.string.wuliao_total));
                break;
            case MarketFragment.WEIBO:
                hoverTitleOne.setText(getText(R.string.weibo_hot));
                hoverTitleTwo.setText(getText(R.string.weibo_zhishu));
                break;
            case MarketFragment.WEIXIN:
                hoverTitleOne.setText(getText(R.string.weixin_article2));
                hoverTitleTwo.setText(getText(R.string.weixin_zhishu2));
                break;
            case MarketFragment.REBAO:
                hoverTitleOne.setText(getText(R.string.baidu_zhishu));
                hoverTitleTwo.setText(getText(R.string.baidu_privence));
                break;
        }

    }

    //设置日期选择控件的可见性
    public void setHeaderDateVisible(boolean headerDateVisible) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(headerDateVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(headerDateVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        if (headerDateVisible) {
            headerDate.setVisibility(View.VISIBLE);
        } else {
            headerDate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateRangeLoaded(DateRange dateRange) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DateRange.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, false, "", new Class[]{DateRange.class}, Void.TYPE);
            return;
        }

        // Recording that a range is known makes later showEmptyState calls show the date header.
        // The presenter's critical range and current date are pushed into the header, then the
        // rank list is requested with refreshing forwarded.
        dateChanged = true;
        headerDate.setCriticalDate(((MarketPresenter) presenter).getCriticalDateRange());
        headerDate.setCurrentDate(((MarketPresenter) presenter).getCurrentDate());
        ((MarketPresenter) presenter).loadRankList(refreshing);
    }

    @Override
    public void onDateRangeError(Throwable throwable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // Clearing dateChanged first makes onLoadError's empty state hide the date header and give
        // the error view the full screen height.
        dateChanged = false;
        onLoadError(throwable);
    }


    public MarketPresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], MarketPresenter.class)) {
            return (MarketPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], MarketPresenter.class);
        }
        return new MarketPresenter();
    }

    @Override
    public void setData(Object data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
            return;
        }

        // The unchecked cast assumes the presenter delivers a List whose elements match type.
        // refreshing is cleared and the loading views are hidden before any rows are drawn.
        items = (List<Object>) data;
        refreshing = false;
        forecastTitle.setVisibility(View.VISIBLE);
        setProgressVisible(false);
        progressHelper.dismiss(getFragmentManager());
        // A non-empty list rebuilds the rows and sets both flags, which enables the hover title.
        // An empty list passes an EmptyDataException to showEmptyState, which shows the same error
        // view and leaves room for the date header once a range has loaded.
        if (!CollectionUtils.isEmpty(items)) {
            fillMovieBlocks();
            dataLoaded = true;
            dataAvailable = true;
        } else {
            showEmptyState(true, new EmptyDataException(), true);
            dataLoaded = false;
            dataAvailable = false;
        }
        // Ends the pull animation whether or not a pull gesture started this load.
        mPtrFrame.refreshComplete();
    }

    @Override
    public boolean registerEventBus() {
        // Returning true asks the base class to subscribe this fragment to the event bus;
        // onEventMainThread needs that subscription to receive chooser results.
        return true;
    }

    @Override
    public String getTitleLabel() {
        // Picks a label from type and mode; a type outside the four constants returns the initial
        // value.
        String event = "";
        switch (type) {
            case MarketFragment.WULIAO:
                event = mode == 0 ? "" : "";
                break;
            case MarketFragment.WEIBO:
                event = mode == 0 ? "" : "";
                break;
            case MarketFragment.WEIXIN:
                event = mode == 0 ? "" : "";
                break;
            case MarketFragment.REBAO:
                event = mode == 0 ? "" : "";
                break;
        }
        return event;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    public void onEventMainThread(DateChooseEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DateChooseEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "", new Class[]{DateChooseEvent.class}, Void.TYPE);
            return;
        }
        // Only events carrying this fragment's request code are handled. The chosen date goes into
        // both the header and the presenter before loadDateRange(false) reloads. The progress
        // dialog shown here is dismissed by setData or onLoadError.
        if (event.requestCode == getDateRequestCode()) {
            progressHelper.show(getFragmentManager());
            headerDate.setCurrentDate(event.date);
            ((MarketPresenter) presenter).setCurrentDate(event.date);
            ((MarketPresenter) presenter).loadDateRange(false);
        }
    }
}
