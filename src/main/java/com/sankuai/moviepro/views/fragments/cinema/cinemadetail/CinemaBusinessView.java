/*
 * Drives one cinema's business page: a line chart and a per-movie list for the selected date, a
 * real-time box summary strip, a weekly report entrance and an entry into cinema portraits. The
 * view creates a CinemaBusinessPresenter in initView, attaches itself as the MVP view, and takes
 * the presenter's DateController, so the date bar, the adapter and the presenter share one
 * selected date. Loads start through the presenter (loadData, loadRealBox, loadCinemaBox), and
 * results return through setData, setCinemaBoxData, setCinemaWeekReportEntrance and the error
 * callbacks, which switch the empty view against the content layout. Login detours leave through
 * the account login screen and resume in onEventMainThread, matched by the from_id extra. The
 * owner must call unregisterEventBus to undo the registration made in initView.
 */
package com.sankuai.moviepro.views.fragments.cinema.cinemadetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.LineData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.account.AccountErrorHandler;
import com.sankuai.moviepro.account.event.LoginResultEvent;
import com.sankuai.moviepro.common.utils.ActivityUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.databinding.CinemaBusinessBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooserBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.EventBusHelper;
import com.sankuai.moviepro.model.entities.cinema.IndexItem;
import com.sankuai.moviepro.model.entities.cinemabox.BoxDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseTracker;
import com.sankuai.moviepro.modules.analyse.DateAnalyseHelper;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBusinessPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBusinessMvpView;
import com.sankuai.moviepro.pull.viewpager.PagerContract;
import com.sankuai.moviepro.utils.ActivityLauncher;
import com.sankuai.moviepro.utils.ClickUtils;
import com.sankuai.moviepro.views.activities.cinema.CinemaPortraitListActivity;
import com.sankuai.moviepro.views.activities.cinema.PortraitNoPermissionActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessAdapter;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.block.cinema.CinemaMarkerView;
import com.sankuai.moviepro.views.customviews.BaseCustomView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.XAxisLabelFormatter;
import com.sankuai.moviepro.views.customviews.chart.YAxisLabelFormatter;
import com.sankuai.moviepro.views.customviews.dateview.DateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSwitchListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.dialog.IndexSelectDialog;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.fragments.cinema.portrait.CinemaPortraitListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for the sale button, the presenter, the pager tabs, date selection and
 * the index dialog, so each of them reports straight back into this view.
 */
public class CinemaBusinessView extends BaseCustomView implements SaleSelectButton.PointCheckListener, CinemaBusinessMvpView, PagerContract.PagerCallback, DateSelectListener, IndexSelectDialog.IndexSelectListener {
    /**
     * Every method here first checks this static redirect. When one is set and reports support for
     * that method's key, the call is handed to it and the local body is skipped, including any
     * return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created and attached in initView. It holds the cinema id and name, the shared date
     * controller, the tab type and the loading flags that this view reads and resets.
     */
    public CinemaBusinessPresenter presenter;

    @BindView(R.id.ka)
    public ConstraintLayout boxLayout;
    /**
     * Last non-empty movie list given to the chart. It stays null until the first non-empty
     * result, and refresh(false) treats null as "nothing loaded yet" and loads.
     */
    public List<CinemaBusinessBoxListV1.MovieList> movieList;

    @BindView(R.id.st)
    public LinearLayout contentLayout;
    // Whether a portrait permission request may be sent
    public boolean canRequestPortrait;

    @BindView(R.id.vb)
    public SimpleDateView dateView;
    /**
     * Stored by setLocation and only read when the portrait list screen is opened. It stays 0
     * until setLocation is called.
     */
    public double latitude;

    @BindView(R.id.a0v)
    public View emptyView;
    public double longitude;
    /**
     * Called after both setData and onDataError, once per finished data load. The box-strip
     * callbacks never call it.
     */
    public LoadFinishCallback loadFinishCallback;
    /**
     * Marker popup for the chart. It is attached in initView with a custom top placement.
     */
    public CinemaMarkerView markerView;
    /**
     * Kept so that the login-return path in onEventMainThread can still open the report URL. It is
     * assigned only when an entrance is actually shown.
     */
    public CinemaWeekReportEntrance weekReportEntrance;
    /**
     * Same instance as presenter.dateChooser and the one given to the adapter, so a date change
     * made through any of them is seen by all.
     */
    public DateController dateChooser;
    public VerticalSingleTouchRecyclerView recyclerView;

    @BindView(R.id.akd)
    public MovieLineChart lineChart;
    /**
     * List adapter for tab 0. It owns the header binding and the saved index selection that
     * filters which columns are shown.
     */
    public CinemaBusinessAdapter adapter;
    /**
     * Last response whose list was non-empty. An empty or null response does not clear it, so
     * hasBoxData and the index dialog keep seeing the earlier data.
     */
    public CinemaBusinessBoxListV1 boxListData;
    public ProgressBar progressBar;

    @BindView(R.id.c3v)
    public TextView tvRealDesc;
    /**
     * Item views of the box strip without the dividers between them. Its size therefore equals the
     * entry count, while the container's child count also includes the dividers.
     */
    public List<View> boxViews;
    /**
     * External header whose binding the adapter fills. bindHeader only rebinds it when it is
     * non-null.
     */
    public View headerView;

    /**
     * The context must be a BaseActivity, because it is cast here. headerView is stored before
     * initView because initView binds the adapter's header through it.
     */
    public CinemaBusinessView(Context context, View headerView) {
        super(context);
        if (changeQuickRedirect != null) {
            Object[] objArr = {context, headerView};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15599516)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15599516);
                return;
            }
        }
        this.boxViews = new ArrayList<>();
        this.activity = (BaseActivity) context;
        this.headerView = headerView;
        initView();
    }

    /**
     * Only forwards the id to the presenter. Nothing is loaded until refresh or a tab selection.
     */
    public void setCinemaId(int i) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {new Integer(i)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1909306)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1909306);
                return;
            }
        }
        this.presenter.setCinemaId(i);
    }

    /**
     * Forwarded to the presenter, which hands the name back when a portrait screen is opened.
     */
    public void setCinemaName(String str) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {str};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7997293)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7997293);
                return;
            }
        }
        this.presenter.setCinemaName(str);
    }

    /**
     * Only stores the coordinates. onPortraitPermission puts them into the portrait list intent as
     * "lat" and "lon".
     */
    public final void setLocation(double latitude, double longitude) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {new Double(latitude), new Double(longitude)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13268392)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13268392);
                return;
            }
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2907997)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2907997);
            return;
        }
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The layout must be inflated before ButterKnife.bind below, or the @BindView fields would
        // have nothing to bind to.
        inflate(getContext(), R.layout.h_, this);
        this.progressBar = (ProgressBar) findViewById(R.id.bas);
        setFillViewport(true);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive login results. It is undone only by
        // unregisterEventBus.
        EventBusHelper.getInstance().register(this);
        // The presenter must exist before dateChooser is read from it a few lines down.
        this.presenter = new CinemaBusinessPresenter();
        this.presenter.attachView(this);
        this.markerView = new CinemaMarkerView(getContext(), R.layout.hm);
        ChartUtils.initChart(this.lineChart, getResources(), this.activity);
        this.lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8.0f));
        // Extra top space leaves room for the CUSTOMTOP marker, which is drawn above the plotted
        // point.
        this.lineChart.setExtraTopOffset(70.0f);
        this.lineChart.setMarker(this.markerView);
        this.lineChart.setMarkerMode(MovieLineChart.c_2.CUSTOMTOP);
        // The same DateController instance is shared with the presenter and the adapter, so all three
        // see one selected date.
        this.dateChooser = this.presenter.dateChooser;
        // Only reports arrow clicks to analytics. The date type is derived from the current date,
        // with true for the previous arrow and false for the next one.
        this.dateChooser.setDateSwitchListener(new DateSwitchListener() {
            @Override
            public final void onPreSelected(CustomDate customDate, boolean z) {
                AnalyseTracker.trackClick("c_vjywotl", "b_moviepro_676q07yv_mc", new Object[]{"change_date", Integer.valueOf(DateAnalyseHelper.getDateType(true, CinemaBusinessView.this.dateChooser.currentDate))});
            }

            @Override
            public final void onNextSelected(CustomDate customDate, boolean z) {
                AnalyseTracker.trackClick("c_vjywotl", "b_moviepro_676q07yv_mc", new Object[]{"change_date", Integer.valueOf(DateAnalyseHelper.getDateType(false, CinemaBusinessView.this.dateChooser.currentDate))});
            }
        });
        this.dateView.onlyMultiTab = true;
        // The date bar is driven by the shared controller, and this view receives selections
        // through the listener set next.
        this.dateChooser.bindDateView(this.dateView, null);
        this.dateChooser.setDateSelectListener(this);
        this.canRequestPortrait = true;
        // Asks the parent not to intercept once a touch reaches the chart. It returns false so the
        // chart still handles the gesture itself.
        this.lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (CinemaBusinessView.this.getParent() != null) {
                    CinemaBusinessView.this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        AnalyseTracker.trackView("c_a1h5pav", "b_moviepro_bvkh75zq_mv");
        this.lineChart.setParent(this);
        this.recyclerView = (VerticalSingleTouchRecyclerView) findViewById(R.id.v0);
        ListUtils.setupRecyclerView(this.activity, this.recyclerView);
        // The adapter receives the shared controller, and 0 is the tab index that
        // getSelectedIndexes(0) also uses elsewhere in this view.
        this.adapter = new CinemaBusinessAdapter(this.dateChooser, this.activity, 0);
        this.recyclerView.setAdapter(this.adapter);
        // Binds the externally supplied header so the adapter can fill it. bindHeader later reuses
        // this same binding.
        CinemaBusinessBinding binding = CinemaBusinessBinding.bind(this.headerView);
        this.adapter.bindHeader(binding);
        SaleSelectButton saleSelectButton = (SaleSelectButton) this.boxLayout.findViewById(R.id.k4);
        // The sale button starts in the checked state, and its point-check events come back to
        // this view.
        saleSelectButton.setStatus(true, true);
        saleSelectButton.setListener(this);
    }

    /**
     * Thin pass-through to the presenter. z is forwarded as the force flag used by refresh, the
     * retry click and the tab switches.
     */
    private void loadData(boolean z) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1445427)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1445427);
                return;
            }
        }
        this.presenter.loadData(z);
    }

    /**
     * Loads only when forced or when no movie list has been kept yet. For example, after a
     * successful load refresh(false) just rebinds the header, but after an empty response
     * movieList is still null, so it loads again.
     */
    public final void refresh(boolean z) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12324981)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12324981);
                return;
            }
        }
        if (z || this.movieList == null) {
            loadData(z);
        }
        if (this.headerView != null) {
            bindHeader();
        }
    }

    /**
     * Refills the header through the adapter's stored binding. It does nothing if the adapter or
     * its binding is missing.
     */
    private void bindHeader() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14271447)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14271447);
        } else if (this.adapter != null && this.adapter.headerBinding != null) {
            this.adapter.bindHeader(this.adapter.headerBinding);
        }
    }

    /**
     * Clearing realBoxLoaded first makes the presenter treat the real-time box as not yet loaded
     * before it is requested again.
     */
    public final void resetAndLoad() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11892669)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11892669);
        } else {
            this.presenter.realBoxLoaded = false;
            this.presenter.loadRealBox(true);
        }
    }

    public final void clearData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6988869)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6988869);
        } else {
            this.presenter.clearData();
        }
    }

    /**
     * Updates the shared controller first, so the presenter's unforced load reads the new date.
     */
    public void setSelectedDate(CustomDate customDate) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {customDate};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8202144)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8202144);
                return;
            }
        }
        this.dateChooser.setSelectedDate(customDate);
        this.presenter.loadData(false);
    }

    public final void loadCinemaBox() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13050092)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13050092);
        } else {
            this.presenter.loadCinemaBox();
        }
    }

    /**
     * A null result hides the whole strip. Otherwise the strip is shown and filled, and updateInfo
     * only overwrites the update text when it is non-empty, so earlier text, including text set by
     * setUpdateInfo, stays in place.
     */
    public void setRealBoxData(RealCinemaBoxResult realCinemaBoxResult) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {realCinemaBoxResult};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11660045)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11660045);
                return;
            }
        }
        if (realCinemaBoxResult == null) {
            this.boxLayout.setVisibility(8);
            return;
        }
        if (!TextUtils.isEmpty(realCinemaBoxResult.message)) {
            this.tvRealDesc.setVisibility(0);
            this.tvRealDesc.setText(realCinemaBoxResult.message);
        } else {
            this.tvRealDesc.setVisibility(8);
        }
        this.boxLayout.setVisibility(0);
        ((TextView) this.boxLayout.findViewById(R.id.op)).setText(realCinemaBoxResult.title);
        if (!TextUtils.isEmpty(realCinemaBoxResult.updateInfo)) {
            ((TextView) this.boxLayout.findViewById(R.id.c_1)).setText(realCinemaBoxResult.updateInfo);
        }
        if (!CollectionUtils.isEmpty(realCinemaBoxResult.boxList)) {
            int size = realCinemaBoxResult.boxList.size();
            LinearLayout linearLayout = (LinearLayout) this.boxLayout.findViewById(R.id.uv);
            linearLayout.setVisibility(0);
            // Item views are rebuilt when the entry count changes; otherwise later results reuse
            // them.
            if (this.boxViews.size() != size) {
                linearLayout.removeAllViews();
                this.boxViews.clear();
                addBoxViews(linearLayout, size);
            }
            bindBoxViews(realCinemaBoxResult.boxList);
        } else {
            this.boxLayout.findViewById(R.id.uv).setVisibility(8);
        }
        if (!CollectionUtils.isEmpty(realCinemaBoxResult.cinemaList)) {
            this.boxLayout.findViewById(R.id.b9b).setVisibility(0);
            LinearLayout linearLayout2 = (LinearLayout) this.boxLayout.findViewById(R.id.b91);
            int size2 = realCinemaBoxResult.cinemaList.size();
            // As with the box items, cinema children are rebuilt when the list size changes and
            // otherwise only rebound.
            if (linearLayout2.getChildCount() != size2) {
                linearLayout2.removeAllViews();
                addCinemaViews(linearLayout2, size2);
            }
            bindCinemaViews(linearLayout2, realCinemaBoxResult.cinemaList);
            return;
        }
        this.boxLayout.findViewById(R.id.b9b).setVisibility(8);
    }

    /**
     * Appends i item views with dividers between them. For 3 entries the container ends up as
     * item, divider, item, divider, item, which is 5 children, while boxViews holds the 3 items.
     */
    private void addBoxViews(LinearLayout linearLayout, int i) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {linearLayout, new Integer(i)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6921487)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6921487);
                return;
            }
        }
        for (int i2 = 0; i2 < i; i2++) {
            View viewInflate = inflate(getContext(), R.layout.qv, null);
            // Weight 1 spreads the items across the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2, 1.0f);
            linearLayout.addView(viewInflate, layoutParams);
            // The margin is set on the params object already attached to the child, so it still
            // applies at the next layout pass.
            if (i2 != 0) {
                layoutParams.leftMargin = DensityUtils.dp2px(14.0f);
            }
            this.boxViews.add(viewInflate);
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(30.0f));
            // 16 is Gravity.CENTER_VERTICAL, which centers the thin divider in the row.
            layoutParams2.gravity = 16;
            view.setBackgroundResource(R.color.jy);
            view.setLayoutParams(layoutParams2);
            // Divider between items, none after the last one
            if (i2 != i - 1) {
                linearLayout.addView(view);
            }
        }
    }

    /**
     * Pairs entries with item views up to the shorter of the two lists. The value color is only
     * changed when the entry gives one, so a reused view keeps whatever color it had before.
     */
    private void bindBoxViews(List<BoxDate> list) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {list};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1831707)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1831707);
                return;
            }
        }
        for (int i = 0; i < this.boxViews.size() && i < list.size(); i++) {
            BoxDate boxDate = list.get(i);
            View view = this.boxViews.get(i);
            TextView textView = (TextView) view.findViewById(R.id.title);
            TextView textView2 = (TextView) view.findViewById(R.id.sn);
            textView2.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            if (!TextUtils.isEmpty(boxDate.color)) {
                textView2.setTextColor(Color.parseColor(boxDate.color));
            }
            textView.setText(boxDate.title);
            textView2.setText(boxDate.valueDesc);
        }
    }

    /**
     * Builds i title/value children. More than two entries cap each title at 104dp, and one or two
     * entries allow 150dp. For example, 3 cinemas give three 104dp-wide titles.
     */
    private void addCinemaViews(LinearLayout linearLayout, int i) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {linearLayout, new Integer(i)};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11679718)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11679718);
                return;
            }
        }
        for (int i2 = 0; i2 < i; i2++) {
            View viewInflate = inflate(getContext(), R.layout.qw, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            TextView textView = (TextView) viewInflate.findViewById(R.id.title);
            if (i2 != 0) {
                layoutParams.leftMargin = DensityUtils.dp2px(15.0f);
            }
            if (i > 2) {
                textView.setMaxWidth(DensityUtils.dp2px(104.0f));
            } else {
                textView.setMaxWidth(DensityUtils.dp2px(150.0f));
            }
            linearLayout.addView(viewInflate, layoutParams);
        }
    }

    /**
     * Child i is matched to entry i. Like the box items, extra children or extra entries are left
     * untouched.
     */
    private void bindCinemaViews(LinearLayout linearLayout, List<BoxDate> list) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {linearLayout, list};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9438998)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9438998);
                return;
            }
        }
        for (int i = 0; i < linearLayout.getChildCount() && i < list.size(); i++) {
            BoxDate boxDate = list.get(i);
            View childAt = linearLayout.getChildAt(i);
            TextView textView = (TextView) childAt.findViewById(R.id.title);
            TextView textView2 = (TextView) childAt.findViewById(R.id.aza);
            textView2.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
            textView.setText(boxDate.title);
            textView2.setText(boxDate.valueDesc);
        }
    }

    /**
     * Generic failure state. It shows the retry element and makes the whole empty view clickable,
     * which reloads with force through handleErrorViewClick.
     */
    private void showErrorView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5965322)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5965322);
            return;
        }
        this.emptyView.setVisibility(0);
        ((ImageView) this.emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) this.emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.a0p));
        this.emptyView.findViewById(R.id.ba1).setVisibility(0);
        this.contentLayout.setVisibility(8);
        this.emptyView.setOnClickListener(new ErrorViewClickListener(this));
    }

    /**
     * Retry always forces a reload.
     */
    private void onErrorViewClick(View view) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {view};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11219382)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11219382);
                return;
            }
        }
        loadData(true);
    }

    /**
     * Network failure state with its own image and text. It sets no click listener, so any
     * listener that showErrorView left earlier on the empty view remains active.
     */
    private void showNetworkErrorView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 485254)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 485254);
            return;
        }
        this.emptyView.setVisibility(0);
        ((ImageView) this.emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) this.emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        this.contentLayout.setVisibility(8);
    }

    /**
     * An empty list switches to the empty view. With exactly one movie the content is shown but
     * the chart is hidden, and movieList is still kept. For two or more movies the chart is
     * rebuilt from the presenter's line data.
     */
    private void setChartData(List<CinemaBusinessBoxListV1.MovieList> list, List<IndexItem> list2) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {list, list2};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10520384)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10520384);
                return;
            }
        }
        if (CollectionUtils.isEmpty(list)) {
            showEmptyView();
            return;
        }
        this.emptyView.setVisibility(8);
        this.contentLayout.setVisibility(0);
        this.movieList = list;
        // A single entry is not worth a chart
        if (list.size() == 1) {
            this.lineChart.setVisibility(8);
            return;
        }
        this.lineChart.setVisibility(0);
        // The presenter builds the data sets for the list. The axis settings below are derived
        // from them before setData.
        LineData lineData = this.presenter.buildLineData(list, getResources());
        // The left axis maximum is the rounded maximum of the data sets. The label formatter
        // receives that value rounded again.
        float axisMax = ChartUtils.roundAxisMax(lineData.getDataSets());
        this.lineChart.getAxisLeft().e(axisMax);
        ((YAxisLabelFormatter) this.lineChart.getAxisLeft().getValueFormatter()).setAxisMax(ChartUtils.roundAxisMax(axisMax));
        this.lineChart.setDashIndex(this.presenter.getDashIndex(list));
        // The X labels come from presenter.dateList, and the label count is derived from its size.
        this.lineChart.getXAxis().setValueFormatter(new XAxisLabelFormatter(this.presenter.dateList));
        this.lineChart.getXAxis().setLabelCount(ChartUtils.getLabelCount(this.presenter.dateList.size()), false);
        this.lineChart.setData(lineData);
        // A negative index means there is no point to highlight, so the marker is not shown.
        int highlightIndex = CinemaBusinessPresenter.getHighlightIndex(lineData, this.presenter.dateList);
        if (highlightIndex >= 0) {
            this.lineChart.highlightValue(highlightIndex, 0);
        }
        this.lineChart.invalidate();
    }

    /**
     * Shown for a null or empty result. Unlike the error views, it attaches no click behaviour of
     * its own.
     */
    private void showEmptyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2432940)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2432940);
            return;
        }
        ((ImageView) this.emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
        ((TextView) this.emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.p1));
        this.emptyView.setVisibility(0);
        this.contentLayout.setVisibility(8);
    }

    /**
     * Opens the index picker with tab 0's current selection and the full index list from the last
     * response. fromIndexDialog is raised before the dialog appears, and the chosen indexes come
     * back through onBrowseIndexChanged.
     */
    @OnClick({2131299781})
    public void clickMore() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7744758)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7744758);
        } else if (this.adapter != null) {
            this.presenter.fromIndexDialog = true;
            IndexSelectDialog indexSelectDialog = new IndexSelectDialog(this.activity, this.adapter.getSelectedIndexes(0), this.boxListData.indexItems, this, 1);
            indexSelectDialog.initView();
            indexSelectDialog.show();
            AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_gbribj25_mc", new Object[]{"item", this.adapter.getSelectedIndexes(0).toString(), "tab_id", Integer.valueOf(0)});
        }
    }

    /**
     * Logged-in users go straight to openPortrait. Otherwise the login screen is opened with
     * from_id "costom_photo", which onEventMainThread matches after a successful login to continue
     * into openPortrait.
     */
    @OnClick({2131297874})
    public void enterPortraint() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8441462)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8441462);
        } else if (this.presenter.userManager.isLogin()) {
            openPortrait();
        } else {
            Intent loginIntent = MovieProApplication.accountService.getLoginIntent(this.activity);
            loginIntent.putExtra("from_id", "costom_photo");
            this.activity.startActivity(loginIntent);
        }
    }

    /**
     * Opens the multi-type date chooser starting from the shared controller's current date.
     * 268435456 is FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public final void openDatePicker() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2167953)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2167953);
            return;
        }
        Bundle bundle = DateChooserBuilder.from(this.dateChooser.currentDate).setDateType(9).setTypes(31, 8, 12, 10).setStartDate("2012-01-01", 15).setMultiType(true).build();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(268435456);
        ActivityLauncher.startActivity(this.activity, intent);
    }

    /**
     * Hides the spinner, then either fills the chart and the list or shows the empty view. The
     * adapter is given only the index items that match tab 0's saved selection. The load-finish
     * callback fires in both branches.
     */
    @Override
    public void setData(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {cinemaBusinessBoxListV1};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3155954)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3155954);
                return;
            }
        }
        this.progressBar.setVisibility(8);
        if (cinemaBusinessBoxListV1 != null && !CollectionUtils.isEmpty(cinemaBusinessBoxListV1.list)) {
            this.boxListData = cinemaBusinessBoxListV1;
            setChartData(cinemaBusinessBoxListV1.list, cinemaBusinessBoxListV1.indexItems);
            if (this.adapter != null) {
                this.adapter.setData(cinemaBusinessBoxListV1.list, this.adapter.filterIndexItems(this.adapter.getSelectedIndexes(0), cinemaBusinessBoxListV1.indexItems), cinemaBusinessBoxListV1.fixedHeader);
            }
        } else {
            showEmptyView();
        }
        if (this.loadFinishCallback != null) {
            this.loadFinishCallback.onLoadFinish();
        }
    }

    /**
     * A RetrofitException of kind 1 gets the network view. Any other error gets the generic retry
     * view. Either way the spinner is hidden and the finish callback runs.
     */
    @Override
    public final void onDataError(Throwable th) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {th};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6694434)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6694434);
                return;
            }
        }
        this.progressBar.setVisibility(8);
        if ((th instanceof RetrofitException) && ((RetrofitException) th).kind == 1) {
            showNetworkErrorView();
        } else {
            showErrorView();
        }
        if (this.loadFinishCallback != null) {
            this.loadFinishCallback.onLoadFinish();
        }
    }

    /**
     * The new selection is always saved first. The list is re-filtered only when an earlier
     * response with a non-empty list is held, and otherwise only the saved selection changes.
     */
    @Override
    public final void onBrowseIndexChanged(SparseIntArray sparseIntArray) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {sparseIntArray};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9353914)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9353914);
                return;
            }
        }
        ClickUtils.saveSelection("browse_index", "bussiness_page_v1", sparseIntArray);
        if (this.boxListData != null && !CollectionUtils.isEmpty(this.boxListData.list)) {
            this.adapter.setData(this.boxListData.list, this.adapter.filterIndexItems(sparseIntArray, this.boxListData.indexItems), this.boxListData.fixedHeader);
        }
    }

    /**
     * Makes a hidden strip visible before filling it. setRealBoxData hides it again if the result
     * is null.
     */
    @Override
    public void setCinemaBoxData(RealCinemaBoxResult realCinemaBoxResult) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {realCinemaBoxResult};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4402219)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4402219);
                return;
            }
        }
        if (this.boxLayout.getVisibility() == 8) {
            this.boxLayout.setVisibility(0);
        }
        setRealBoxData(realCinemaBoxResult);
    }

    /**
     * Any failure of the box request hides the whole strip.
     */
    @Override
    public final void onBoxError(Throwable th) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {th};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2920796)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2920796);
                return;
            }
        }
        this.boxLayout.setVisibility(8);
    }

    @Override
    public final void showTip() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6974531)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6974531);
        } else {
            // Shows a string resource as a toast on the activity.
            ToastUtils.show(this.activity, getResources().getString(R.string.aam), 0);
        }
    }

    /**
     * Overwrites the update line of the strip directly, whatever setRealBoxData showed there
     * before.
     */
    @Override
    public final void setUpdateInfo(String str) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {str};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11022599)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11022599);
                return;
            }
        }
        ((TextView) this.boxLayout.findViewById(R.id.c_1)).setText(str);
    }

    /**
     * AccountErrorHandler gets the first chance to deal with the error, and a toast appears only
     * when it declines. Requests are re-enabled in both cases, so the user can try again.
     */
    @Override
    public final void onPortraitError(Throwable th) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {th};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14756869)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14756869);
                return;
            }
        }
        if (!AccountErrorHandler.handle(th)) {
            ToastUtils.show(MovieProApplication.getInstance(), getContext().getString(R.string.al5));
        }
        this.canRequestPortrait = true;
    }

    /**
     * z chooses the screen to open. With permission, the portrait list receives the cinema id,
     * name and coordinates. Without it, the no-permission screen receives the name and, when
     * present, the jump URL from str.
     */
    @Override
    public final void onPortraitPermission(boolean z, String str) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), str};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10304869)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10304869);
                return;
            }
        }
        // Returning here skips the reset below, so canRequestPortrait stays false for this view.
        if (ActivityUtils.isFinishing(this.activity)) {
            return;
        }
        this.canRequestPortrait = true;
        Intent intent = z ? new Intent(this.activity, CinemaPortraitListActivity.class) : new Intent(this.activity, PortraitNoPermissionActivity.class);
        if (z) {
            intent.putExtra(CinemaPortraitListFragment.KEY_CINEMA_ID, this.presenter.getCinemaId());
            intent.putExtra("cinemaname", this.presenter.getCinemaName());
            intent.putExtra("lat", this.latitude);
            intent.putExtra("lon", this.longitude);
        } else {
            intent.putExtra("cinemaname", this.presenter.getCinemaName());
            if (!TextUtils.isEmpty(str)) {
                intent.putExtra("jumpUrl", str);
            }
        }
        this.activity.startActivity(intent);
    }

    /**
     * Replaces any earlier callback. There is only one slot.
     */
    public void setLoadFinishCallBack(LoadFinishCallback loadFinishCallback) {
        this.loadFinishCallback = loadFinishCallback;
    }

    // Keeps the parent from intercepting touches that fall on the chart
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {motionEvent};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3167781)) {
                return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3167781)).booleanValue();
            }
        }
        // Hit test in screen coordinates: the chart's on-screen origin plus its measured size,
        // checked against the event's raw position. For example, a chart at (0, 400) measuring
        // 1080×600 covers y 400–999, so a touch at raw y 700 qualifies. This runs before super
        // dispatch, so the parent is told before any child sees the event.
        int[] iArr = new int[2];
        this.lineChart.getLocationOnScreen(iArr);
        if (new Rect(iArr[0], iArr[1], iArr[0] + this.lineChart.getMeasuredWidth(), iArr[1] + this.lineChart.getMeasuredHeight()).contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY()) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Does nothing for a null or hidden entrance, leaving any earlier state in place. Otherwise it
     * fills the title, the arrow text, the description and the NEW tag, and wires the click.
     */
    @Override
    public void setCinemaWeekReportEntrance(final CinemaWeekReportEntrance cinemaWeekReportEntrance) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {cinemaWeekReportEntrance};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 864401)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 864401);
                return;
            }
        }
        if (cinemaWeekReportEntrance == null || !cinemaWeekReportEntrance.show) {
            return;
        }
        this.weekReportEntrance = cinemaWeekReportEntrance;
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ce4);
        linearLayout.findViewById(R.id.y8).setVisibility(0);
        RelativeLayout relativeLayout = (RelativeLayout) linearLayout.findViewById(R.id.aiv);
        relativeLayout.setVisibility(0);
        ((TextView) linearLayout.findViewById(R.id.bpc)).setText(cinemaWeekReportEntrance.title);
        TextView textView = (TextView) linearLayout.findViewById(R.id.cdk);
        textView.setText(cinemaWeekReportEntrance.rightText);
        Drawable drawable = getResources().getDrawable(R.drawable.ad4);
        // The arrow drawable is given explicit bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing without them.
        drawable.setBounds(0, 0, DensityUtils.dp2px(6.0f), DensityUtils.dp2px(11.0f));
        textView.setCompoundDrawables(null, null, drawable, null);
        if (!TextUtils.isEmpty(cinemaWeekReportEntrance.desc)) {
            TextView textView2 = (TextView) linearLayout.findViewById(R.id.bjn);
            // Only one color tag kind is converted. If the text contains <red>, any <blue> tags
            // stay as they are. For example, "up <red>12%</red>" becomes a font-colored span
            // through Html.fromHtml. Text without either tag is set as plain text.
            if (cinemaWeekReportEntrance.desc.contains("<red>")) {
                textView2.setText(Html.fromHtml(cinemaWeekReportEntrance.desc.replaceAll("<red>", "<font color='#FF5757'>").replaceAll("</red>", "</font>")));
            } else if (cinemaWeekReportEntrance.desc.contains("<blue>")) {
                textView2.setText(Html.fromHtml(cinemaWeekReportEntrance.desc.replaceAll("<blue>", "<font color='#276FF0'>").replaceAll("</blue>", "</font>")));
            } else {
                textView2.setText(cinemaWeekReportEntrance.desc);
            }
        }
        // The read state is stored per report id under "has_read_week", so each new report id
        // shows NEW again until it is opened.
        final String reportId = cinemaWeekReportEntrance.id;
        boolean hasRead = SharedPrefUtils.getBoolean("has_read_week", reportId, false);
        final TextView newTag = (TextView) linearLayout.findViewById(R.id.ay6);
        if (!hasRead) {
            newTag.setText("NEW");
            newTag.setVisibility(0);
            newTag.setBackgroundResource(R.drawable.gz);
        } else {
            newTag.setVisibility(8);
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the report only for a logged-in user and a non-empty URL, then marks it
                // read and hides NEW. Every other case, including a logged-in user with an empty
                // URL, starts the login screen tagged "week_report".
                if (CinemaBusinessView.this.presenter.userManager.isLogin() && !TextUtils.isEmpty(cinemaWeekReportEntrance.jumpUrl)) {
                    CinemaBusinessView.this.presenter.router.openUrl(CinemaBusinessView.this.getContext(), cinemaWeekReportEntrance.jumpUrl);
                    AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_b9u45vez_mc", new Object[0]);
                    SharedPrefUtils.putBoolean("has_read_week", reportId, true);
                    newTag.setVisibility(8);
                    return;
                }
                Intent intent = MovieProApplication.accountService.getLoginIntent(CinemaBusinessView.this.activity);
                intent.putExtra("from_id", "week_report");
                CinemaBusinessView.this.activity.startActivity(intent);
            }
        });
    }

    /**
     * Only code 0 is acted on. A "week_report" login opens the stored entrance URL and marks it
     * read, in the same way as the click handler. A "costom_photo" login continues into the
     * portrait flow.
     */
    public void onEventMainThread(LoginResultEvent event) {
        if (changeQuickRedirect != null) {
            Object[] objArr = {event};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12816592)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12816592);
                return;
            }
        }
        if (event.code == 0) {
            if ("week_report".equals(event.from) && !TextUtils.isEmpty(this.weekReportEntrance.jumpUrl)) {
                this.presenter.router.openUrl(getContext(), this.weekReportEntrance.jumpUrl);
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ce4);
                if (linearLayout != null) {
                    TextView textView = (TextView) linearLayout.findViewById(R.id.ay6);
                    if (textView != null) {
                        textView.setVisibility(8);
                    }
                }
                SharedPrefUtils.putBoolean("has_read_week", this.weekReportEntrance.id, true);
                return;
            }
            if ("costom_photo".equals(event.from)) {
                openPortrait();
            }
        }
    }

    /**
     * The flag lets only one permission request be in flight. It is set back to true by
     * onPortraitError or onPortraitPermission. The click is tracked on every call, even when no
     * request is sent.
     */
    private void openPortrait() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11961175)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11961175);
            return;
        }
        if (this.canRequestPortrait) {
            this.presenter.requestPortraitPermission();
            this.canRequestPortrait = false;
        }
        AnalyseTracker.trackClick("c_a1h5pav", "b_moviepro_i5gjdy1b_mc", new Object[]{"uid", ScreenConfig.getUserId(), "device_id", ScreenConfig.deviceId});
    }

    /**
     * Must be called by the owner when the view goes away, since initView registered it.
     */
    public final void unregisterEventBus() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12698399)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12698399);
        } else {
            EventBusHelper.getInstance().unregister(this);
        }
    }

    /**
     * Sets the tab type before clearing and loading, so both loads read tab 0. The forced data
     * load and the real-box reload both start here with the spinner shown.
     */
    @Override
    public final void onFirstTabSelected() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16720581)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16720581);
            return;
        }
        this.progressBar.setVisibility(0);
        this.presenter.tabType = 0;
        clearData();
        loadData(true);
        resetAndLoad();
    }

    /**
     * Same sequence as the first tab, but with tab type 1.
     */
    @Override
    public final void onSecondTabSelected() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14488206)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14488206);
            return;
        }
        this.progressBar.setVisibility(0);
        this.presenter.tabType = 1;
        clearData();
        loadData(true);
        resetAndLoad();
    }

    /**
     * Returns the list's top edge as a screen Y coordinate, so callers can compare it with other
     * on-screen positions.
     */
    public int getListHeaderPos() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11993942)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11993942)).intValue();
        }
        int[] iArr = new int[2];
        this.recyclerView.getLocationOnScreen(iArr);
        return iArr[1];
    }

    /**
     * True only when the held response has a non-empty list. Because boxListData is not cleared on
     * an empty reply, it can still report earlier data.
     */
    public final boolean hasBoxData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2264803)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2264803)).booleanValue();
        }
        return (this.boxListData == null || CollectionUtils.isEmpty(this.boxListData.list)) ? false : true;
    }

    /**
     * Static bridge that lets an outside click listener reach the private retry handler.
     */
    public static void handleErrorViewClick(CinemaBusinessView cinemaBusinessView, View view) {
        cinemaBusinessView.onErrorViewClick(view);
    }

    @Override
    public final void onDateChanged(CustomDate customDate, boolean z) {
    }

    /**
     * Returns this view itself as the scrollable content for the pager.
     */
    @Override
    public View getScrollableView() {
        return this;
    }
}
