/*
 * Shows a ranking list of series rows for one of three types (0, 1, 2) below a date header block,
 * with a pinned column-title layer that appears once the list scrolls past its headers. When the
 * header block reports a date, onDateChanged passes that date and the notify flag to
 * CastingPresenter and decides whether a loading view is shown. It also switches the adapter and
 * column title between daily and real-time mode depending on whether the date is today. Auto
 * refresh starts in onViewCreated for type 0 and afterwards follows tab visibility, but only once
 * initialized is set. View callbacks update the list and the header block. createShareBitmap
 * renders only after data has loaded.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.BaseRecyclerAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.config.AppConstants;
import com.sankuai.moviepro.model.entities.SeriesDailyRank;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.netcast.CastingPresenter;
import com.sankuai.moviepro.mvp.views.netcast.NetCastingDataView;
import com.sankuai.moviepro.utils.image.BitmapUtils;
import com.sankuai.moviepro.views.adapter.netcast.NetCastingAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;
import com.sankuai.moviepro.views.block.NetcastHeaderBlock;

import java.util.List;

public class NetCastingFragment extends PullToRefreshRcFragment implements NetCastingDataView {
    /**
     * When this is non-null and PatchProxy.isSupport accepts a method's id, the methods that begin
     * with this check hand the call to PatchProxy.accessDispatch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by newPresenter, createAdapter, onViewCreated and getPageName, so it must be assigned
     * before those run. Values 0, 1 and 2 choose a page-name suffix, and any other value makes
     * getPageName return "".
     */
    public int type;
    private NetcastHeaderBlock headerBlock;
    private NetCastingAdapter adapter;
    /**
     * A 43dp column-title overlay that sits on top of the list. It is hidden at first and toggled
     * by the scroll listener.
     */
    private RelativeLayout layer;
    private TextView titleText;
    private LinearLayoutManager layoutManager;
    private View netcastLine;
    /**
     * 当前的日期
     */
    private String currentDate;
    /**
     * 数据获取完成
     */
    private boolean dataLoaded = false;
    /**
     * 页面初始化是否完成
     */
    private boolean initialized = false;
    /**
     * Set when the tab becomes visible, so the next date callback does not show the loading view
     */
    private boolean pendingLoad = false;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object datas) {
        showData((List) datas);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10395)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10395);
        }
        // The header block is built with the presenter field, so the presenter must already exist
        // when the view is created.
        headerBlock = new NetcastHeaderBlock(getContext(), (CastingPresenter) presenter);
        headerBlock.setmActivity(getBaseActivity());
        ViewGroup.LayoutParams params = headerBlock.getLayoutParams();
        // The width is always forced to the screen width; the 112dp height applies only when the
        // block had no layout params yet.
        if (params == null) {
            params = new ViewGroup.LayoutParams(AppConstants.screenWidth, DisplayUtils.dp2px(112.0f));
        }
        params.width = AppConstants.screenWidth;
        headerBlock.setLayoutParams(params);
        headerBlock.setOnDateChangeListener(new NetcastHeaderBlock.OnDateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateChanged(String date, boolean notifyDateChange) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{date, new Boolean(notifyDateChange)}, this, changeQuickRedirect, false, 10274)) {
                    PatchProxy.accessDispatchVoid(new Object[]{date, new Boolean(notifyDateChange)}, this, changeQuickRedirect, false, 10274);
                    return;
                }
                // Shown again because onDateFailed may have hidden it.
                headerBlock.setVisibility(View.VISIBLE);
                ((CastingPresenter) presenter).setDate(date);
                ((CastingPresenter) presenter).setNotifyDateChange(notifyDateChange);
                // If loadState is not 2, loading is hidden. If it is 2, loading is shown only when
                // neither notifyDateChange nor pendingLoad is set, and pendingLoad is consumed.
                // Example: the tab turns visible, so pendingLoad is true, and the next callback
                // with notify false skips showLoading and clears the flag.
                if (NetCastingFragment.this.loadState != 2) {
                    hideLoading();
                } else {
                    if (!notifyDateChange && !pendingLoad) {
                        showLoading();
                    }
                    pendingLoad = false;
                }
                // Any date other than today's string switches to daily mode and the daily title;
                // today uses real-time mode and the real-time title.
                if (!DateUtils.getToday().equals(date)) {
                    adapter.setDailyMode(true);
                    titleText.setText("当日播放量（万）");
                } else {
                    adapter.setDailyMode(false);
                    titleText.setText("实时播放量（万）");
                }
            }

            @Override
            public void onDateFailed(Throwable throwable, boolean hasData) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable, new Boolean(hasData)}, this, changeQuickRedirect, false, 10275)) {
                    PatchProxy.accessDispatchVoid(new Object[]{throwable, new Boolean(hasData)}, this, changeQuickRedirect, false, 10275);
                    return;
                }
                // The header is hidden only when there is no data to keep showing; either way the
                // error goes to showError.
                if (!hasData) {
                    headerBlock.setVisibility(View.GONE);
                }
                showError(throwable);
            }
        });
        // The base view is cast to FrameLayout so that the layer can be stacked over the list.
        FrameLayout view = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        layer = (RelativeLayout) inflater.inflate(R.layout.item_netcasting_layer, container, false);
        titleText = (TextView) layer.findViewById(R.id.tv_column1);
        netcastLine = layer.findViewById(R.id.netcasting_line);
        view.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(43.0f)));
        layer.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10396)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10396);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addHeaderView(headerBlock);
        // The layer and its line are toggled together: they are visible while the layout manager's
        // k() is at or beyond the adapter's header count, and hidden otherwise.
        getRecyclerView().a(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10200)) {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10200);
                    return;
                }
                if (layoutManager.k() >= adapter.getHeaderCount()) {
                    layer.setVisibility(View.VISIBLE);
                    netcastLine.setVisibility(View.VISIBLE);
                } else {
                    layer.setVisibility(View.GONE);
                    netcastLine.setVisibility(View.GONE);
                }
            }
        });
        // The listener reads layoutManager, which is assigned right after registration.
        layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        getRecyclerView().setItemAnimator(null);
        // From here on, setUserVisibleHint starts or stops auto refresh. Type 0 starts at once
        // because it does not wait for a visibility change.
        initialized = true;
        if (type == 0) {
            ((CastingPresenter) getPresenter()).startAutoRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 10397)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(isVisibleToUser)}, this, changeQuickRedirect, false, 10397);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes before onViewCreated are ignored. Becoming visible sets pendingLoad
        // so that the refresh it triggers does not flash the loading view.
        if (initialized) {
            if (getUserVisibleHint()) {
                pendingLoad = true;
                ((CastingPresenter) getPresenter()).startAutoRefresh();
            } else {
                ((CastingPresenter) getPresenter()).stopAutoRefresh();
            }
        }
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onRefresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10398)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10398);
            return;
        }
        // The refresh indicator is started only while attached, but the presenter refresh is
        // requested either way.
        if (isAdded()) {
            startRefreshing();
        }
        ((CastingPresenter) presenter).refresh(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10399)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10399);
            return;
        }
        currentDate = DateUtils.getToday();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10400)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10400);
        } else {
            // The header block is destroyed before the base teardown.
            headerBlock.destroy();
            super.onDestroy();
        }
    }

    public CastingPresenter newPresenter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10401)) {
            return (CastingPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10401);
        }
        return new CastingPresenter(currentDate, type);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10402)) {
            return (BaseRecyclerAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10402);
        }
        adapter = new NetCastingAdapter(getContext(), this, type);
        return adapter;
    }

    @Override
    public void showData(List datas) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{datas}, this, changeQuickRedirect, false, 10403)) {
            PatchProxy.accessDispatchVoid(new Object[]{datas}, this, changeQuickRedirect, false, 10403);
            return;
        }
        hideLoading();
        // For a non-empty list, a SeriesDailyRank with seriesId -1 is inserted at index 0 of the
        // caller's list, so the list must be non-null and mutable. Example: 10 rows become 11
        // items, the first being this placeholder. An empty list is passed on unchanged.
        if (datas.size() != 0) {
            SeriesDailyRank netcasting = new SeriesDailyRank();
            netcasting.seriesId = -1;
            datas.add(0, netcasting);
        }
        super.showData(datas);
        // Gates createShareBitmap; showError clears it.
        dataLoaded = true;
    }

    @Override
    public void setHeaderData(Object headerData) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{headerData}, this, changeQuickRedirect, false, 10404)) {
            PatchProxy.accessDispatchVoid(new Object[]{headerData}, this, changeQuickRedirect, false, 10404);
        } else {
            headerBlock.setData(headerData);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 10405)) {
            PatchProxy.accessDispatchVoid(new Object[]{throwable}, this, changeQuickRedirect, false, 10405);
        } else {
            // Clearing the update time and dataLoaded after the base error handling makes
            // createShareBitmap return null until new data arrives.
            super.showError(throwable);
            headerBlock.setTvUpdateTime("");
            dataLoaded = false;
        }
    }

    @Override
    public String getPageName() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10406)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10406);
        }
        if (type == 0) {
            return super.getPageName() + "_TvSeries";
        } else if (type == 1) {
            return super.getPageName() + "_NetWorkTvSeries";
        } else if (type == 2) {
            return super.getPageName() + "_NetWorkShow";
        }
        return "";
    }

    @Override
    public void resetHeader() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10407)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10407);
        } else {
            headerBlock.reset();
        }
    }

    @Override
    public void setUpdateTime(CharSequence time) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 10408)) {
            PatchProxy.accessDispatchVoid(new Object[]{time}, this, changeQuickRedirect, false, 10408);
        } else {
            headerBlock.setTvUpdateTime(time);
        }
    }

    @Override
    public void showHeaderError(Throwable throwable, boolean hasData) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable, new Boolean(hasData)}, this, changeQuickRedirect, false, 10409)) {
            PatchProxy.accessDispatchVoid(new Object[]{throwable, new Boolean(hasData)}, this, changeQuickRedirect, false, 10409);
        } else {
            headerBlock.showError(throwable, hasData);
        }
    }

    public Bitmap createShareBitmap() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10410)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10410);
        }
        // Returns null when no data has loaded or the list is missing, so callers must handle
        // null.
        if (dataLoaded && getRecyclerView() != null) {
            getRecyclerView().a(0);
            return BitmapUtils.createViewBitmap(getRecyclerView(), DisplayUtils.getScreenWidth(), ScreenUtils.measureHeight(getRecyclerView()));
        } else {
            return null;
        }
    }
}
