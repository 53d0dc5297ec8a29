/*
 * Shows a paged, pull-to-refresh ranking list of box-office rows for a chosen date range, filter
 * and city, with CinemaBoxListPresenter loading the data and this fragment rendering it.
 * onViewCreated wires the pull handler, onAdapterReady builds the in-list date header and a sticky
 * overlay (headerLayout), and onResume starts the first load through onRetry. The presenter then
 * calls back showConfigs, showCommonBoxRange, showCommonBoxList and setData: showConfigs builds
 * the filter blocks and their click handlers, and each user change (date, sort item, sale toggle)
 * reloads from page 0 via onRetry. Event-bus handlers for date cells, city records and selection
 * events push choices into the presenter and relabel the filters. A scroll listener keeps a
 * running offset that decides when the sticky copies become visible over the list.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.account.event.ErrorInfoEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.entities.cinemabox.ContentList;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxListView;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.activities.cinema.AllShadowYxActivity;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaIndexRow;
import com.sankuai.moviepro.views.adapter.movieboard.CommonBoxAdapter;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

import java.util.HashMap;
import java.util.List;

public class ShadowCinemaListFragment extends PageRcFragment<CommonBoxModel, CinemaBoxListPresenter> implements CommonBoxListView, DateSelectionListener, CinemaOptionListView.ContentSelectListener, PullViewPager.ScrollableContainer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from ErrorInfoEvent.code; 0 makes the presenter use a week offset and any other value
     * a month offset, and it is handed to AllShadowYxActivity as selectedPosition.
     */
    public int cinemaType;
    /**
     * Looked up in onViewCreated; hosts the loading hint and, once the first list arrives, the
     * sticky headerLayout overlay.
     */
    public FrameLayout contentFrame;
    /**
     * The presenter's dateView, assigned in onAdapterReady, so it is null before that; it drives
     * both the in-list and the sticky date view.
     */
    public CalendarDateController dateController;
    /**
     * Inflated header placed at the top of the adapter; the first showCommonBoxList appends
     * indexView to it.
     */
    public LinearLayout dateHeaderLayout;
    public View divider;
    public CinemaFollowTitleBlock followBlock;
    /**
     * Vertical overlay holding the sticky date view, divider, sticky follow block and sticky index
     * row; it is added to contentFrame in showCommonBoxList when the sticky index row is first
     * created.
     */
    public LinearLayout headerLayout;
    public CinemaIndexRow indexView;
    public TextView titleView;
    /**
     * Sticky copies of the header widgets; they start hidden and the scroll listener shows them
     * once the list leaves the top.
     */
    public CinemaFollowTitleBlock stickyFollowBlock;
    public CinemaIndexRow stickyIndexView;
    public TextView stickyTitleView;
    public AScheduleDateView stickyDateView;
    public AScheduleDateView topDateView;
    /**
     * Maps a filter dataType to its label view in followBlock (1 is relabelled by city events, 2
     * by selection events); null until showConfigs receives a non-empty config list.
     */
    public HashMap<Integer, View> topItemViews;
    public HashMap<Integer, View> stickyItemViews;
    /**
     * Last chosen sort item title, passed to the condition popups so they can mark the current
     * choice.
     */
    public String selectedItemText;
    /**
     * Copied from ErrorInfoEvent.level; it feeds the presenter's week or month offset, and 0 makes
     * the label fall back to a fixed text.
     */
    public int selectedCityId;
    public String cityName;
    public int sourceType;
    public int shadowId;
    /**
     * Running sum of vertical scroll deltas since the last reset; the list position is never read
     * back, so every jump to the top must reset this to 0.
     */
    public int scrollOffset = 0;
    /**
     * False until the first onResume has started a load; onRetry only shows the in-layout hint
     * after that.
     */
    public boolean hasLoaded = false;
    /**
     * Set by onRetry and cleared by date selection, city and selection events; onResume uses it to
     * choose between a silent refresh and a full onRetry.
     */
    public boolean pendingRefresh = false;

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // As in every guarded method here, when PatchProxy reports a registered redirect for this
        // method, the call is dispatched to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7796825)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7796825);
        }
        return new CommonBoxAdapter();
    }


    @NonNull
    @Override
    public CinemaBoxListPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13618392)) {
            return (CinemaBoxListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13618392);
        }
        // sourceType must already be read from the arguments here, which onCreate does before
        // calling super.onCreate.
        return new CinemaBoxListPresenter(getContext(), this.sourceType);
    }

    @Override
    public boolean needsPageReset() {
        // Together with shouldAutoLoad returning false, the base class does not start loading by
        // itself; onResume triggers the first request.
        return true;
    }

    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    /**
     * Lets the enclosing PullViewPager treat the recycler view as this page's scrollable content.
     */
    @Override
    public View getScrollableView() {
        return this.recyclerView;
    }

    /**
     * Packs the ids into the fragment arguments, which onCreate reads back under the same keys;
     * the boxed values only serve the patch dispatch call.
     */
    public static ShadowCinemaListFragment newInstance(int shadowId, int sourceType) {
        Object[] objArr = {new Integer(shadowId), new Integer(sourceType)};
        ChangeQuickRedirect changeQuickRedirect = ShadowCinemaListFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6741339)) {
            return (ShadowCinemaListFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6741339);
        }
        Bundle args = new Bundle();
        args.putInt("shadow_id", shadowId);
        args.putInt("source_type", sourceType);
        ShadowCinemaListFragment fragment = new ShadowCinemaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the city picker with the presenter's current city, city id and province code so the
     * picker can start from the present choice.
     */
    public void openCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14818590)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14818590);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), CityListActivity.class);
        intent.putExtra("page", 5);
        // city_type is 3 when there is no presenter or the province code is null or 0, and 1
        // otherwise; e.g. provinceCode 0 gives 3, provinceCode 11 gives 1.
        if (this.presenter == null || this.presenter.provinceCode == null || this.presenter.provinceCode.intValue() == 0) {
            intent.putExtra("city_type", 3);
        } else {
            intent.putExtra("city_type", 1);
        }
        if (this.presenter != null) {
            intent.putExtra("city_name", this.presenter.getCityName());
            intent.putExtra("city_id", this.presenter.getCityId());
            intent.putExtra("province_code", this.presenter.provinceCode);
        }
        startActivity(intent);
    }

    /**
     * Shows the sort popup anchored at the label view captured in showConfigs; this fragment is
     * the listener, so a pick arrives in onContentSelected.
     */
    private void handleTopItemClick(View titleView, View v) {
        if (PatchProxy.isSupport(new Object[]{titleView, v}, this, changeQuickRedirect, 11731110)) {
            PatchProxy.accessDispatch(new Object[]{titleView, v}, this, changeQuickRedirect, 11731110);
            return;
        }
        // The clicked view v is not used; the anchor is the titleView argument.
        this.followBlock.showConditionPopup(titleView, this, this.selectedItemText);
    }

    private void openCityFromHeader(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 8380698)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 8380698);
        } else {
            openCityList();
        }
    }

    /**
     * The current selection is handed over through static fields on AllShadowYxActivity, which
     * must be set before the activity starts.
     */
    private void openAllShadowFromHeader(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16684114)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16684114);
            return;
        }
        AllShadowYxActivity.investType = this.selectedCityId;
        AllShadowYxActivity.cinemaName = this.cityName;
        AllShadowYxActivity.selectedPosition = this.cinemaType;
        startActivity(new Intent(getActivity(), AllShadowYxActivity.class));
    }

    /**
     * Anchors the popup at the sticky block's label for type, looked up from stickyItemViews,
     * instead of the clicked view.
     */
    private void handleStickyItemClick(int type, View titleView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), titleView}, this, changeQuickRedirect, 1109248)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), titleView}, this, changeQuickRedirect, 1109248);
        } else {
            this.stickyFollowBlock.showConditionPopup(this.stickyItemViews.get(Integer.valueOf(type)), this, this.selectedItemText);
        }
    }

    private void openCityFromSticky(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 4676767)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 4676767);
        } else {
            openCityList();
        }
    }

    private void openAllShadowFromSticky(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 6908634)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 6908634);
            return;
        }
        AllShadowYxActivity.investType = this.selectedCityId;
        AllShadowYxActivity.cinemaName = this.cityName;
        AllShadowYxActivity.selectedPosition = this.cinemaType;
        startActivity(new Intent(getActivity(), AllShadowYxActivity.class));
    }

    /**
     * Called once from onAdapterReady, after stickyDateView and divider exist, since the listener
     * reads both on every scroll.
     */
    public final void setupScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6278020)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6278020);
            return;
        }
        // Shows the sticky date row and follow block once the list has scrolled away from the top.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is signed, so scrolling back up lowers the offset; jumps from
                // scrollToPosition are covered by resetting the offset wherever they are made.
                ShadowCinemaListFragment.this.scrollOffset = ShadowCinemaListFragment.this.scrollOffset + dy;
                int dateHeaderHeight = ShadowCinemaListFragment.this.stickyDateView.getHeight();
                // Any positive offset shows the sticky date row and divider; at 0 or below they
                // are hidden, since the second condition then holds for any non-negative view
                // height.
                if (ShadowCinemaListFragment.this.scrollOffset > 0) {
                    ShadowCinemaListFragment.this.stickyDateView.setVisibility(View.VISIBLE);
                    ShadowCinemaListFragment.this.divider.setVisibility(View.VISIBLE);
                } else if (ShadowCinemaListFragment.this.scrollOffset <= dateHeaderHeight) {
                    ShadowCinemaListFragment.this.stickyDateView.setVisibility(View.GONE);
                    ShadowCinemaListFragment.this.divider.setVisibility(View.GONE);
                }
                // The threshold is 5dp minus the divider's current height; e.g. at density 3 with
                // the 2dp divider shown, 15 - 6 gives 9px, so an offset of 9 or more reveals the
                // sticky follow block and index row.
                if (ShadowCinemaListFragment.this.scrollOffset >= DensityUtils.dp2px(5.0f) - ShadowCinemaListFragment.this.divider.getHeight()) {
                    // Both sticky rows are created lazily (by showConfigs and the first
                    // showCommonBoxList), so either may still be null while scrolling.
                    if (ShadowCinemaListFragment.this.stickyFollowBlock != null) {
                        ShadowCinemaListFragment.this.stickyFollowBlock.setVisibility(View.VISIBLE);
                    }
                    if (ShadowCinemaListFragment.this.stickyIndexView != null) {
                        ShadowCinemaListFragment.this.stickyIndexView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                if (ShadowCinemaListFragment.this.stickyFollowBlock != null) {
                    ShadowCinemaListFragment.this.stickyFollowBlock.setVisibility(View.GONE);
                }
                if (ShadowCinemaListFragment.this.stickyIndexView != null) {
                    ShadowCinemaListFragment.this.stickyIndexView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Relies on dateController and stickyDateView already being set, which onAdapterReady does
     * before calling this.
     */
    public final View createDateHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9763467)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9763467);
        }
        this.dateHeaderLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.om, this.recyclerView, false);
        this.topDateView = (AScheduleDateView) this.dateHeaderLayout.findViewById(R.id.vb);
        this.titleView = (TextView) this.dateHeaderLayout.findViewById(R.id.c6m);
        this.titleView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        this.followBlock = (CinemaFollowTitleBlock) this.dateHeaderLayout.findViewById(R.id.s8);
        this.followBlock.setSourceType(this.sourceType);
        // Both date views are registered with the controller below, so a change made in either one
        // updates both.
        this.dateController.rangeSize = 15;
        this.dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean fromCalendar) {
                // Any change of the range start or end reloads from the first page; the tracking
                // call flags the end with false or true.
                ShadowCinemaListFragment.this.onRetry();
                EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(false, ShadowCinemaListFragment.this.presenter.dateView.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate date, boolean fromCalendar) {
                ShadowCinemaListFragment.this.onRetry();
                EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(true, ShadowCinemaListFragment.this.presenter.dateView.currentDate));
            }
        });
        AScheduleDateView aScheduleDateView = this.topDateView;
        this.dateController.addDateView(aScheduleDateView, aScheduleDateView);
        AScheduleDateView aScheduleDateView2 = this.stickyDateView;
        this.dateController.addDateView(aScheduleDateView2, aScheduleDateView2);
        this.dateController.setSelectListener(this);
        this.dateController.crossMonthEnabled = true;
        return this.dateHeaderLayout;
    }

    /**
     * Returns null when the list has not been created yet.
     */
    public Bitmap captureListBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15039291)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15039291);
        }
        if (this.recyclerView == null) {
            return null;
        }
        // The list is scrolled to the top first, so the capture starts at the first row. The
        // running offset is reset with it so the sticky headers follow the real position.
        this.scrollOffset = 0;
        this.recyclerView.scrollToPosition(0);
        int captureHeight = 0;
        // With more than 13 items the capture height is fixed at 638dp plus the adapter header's
        // height, e.g. 1914px plus the header at density 3; with fewer it is the list's full
        // content height.
        if (this.adapter.getItemCount() > 13) {
            captureHeight = DensityUtils.dp2px(638.0f) + this.adapter.getHeaderLayout().getHeight();
        } else {
            captureHeight = RecyclerViewUtils.getContentHeight(this.recyclerView);
        }
        return ShotImageUtils.captureViewCrop(this.recyclerView, 0, 0, DensityUtils.getScreenWidth(), captureHeight);
    }

    /**
     * Sets the section title on both title views, hiding both when it is empty, then may rewrite
     * the date text with the server's end date.
     */
    @Override
    public void showCommonBoxRange(String sectionTitle, String endDate) {
        if (PatchProxy.isSupport(new Object[]{sectionTitle, endDate}, this, changeQuickRedirect, 4537530)) {
            PatchProxy.accessDispatch(new Object[]{sectionTitle, endDate}, this, changeQuickRedirect, 4537530);
            return;
        }
        if (TextUtils.isEmpty(sectionTitle)) {
            this.titleView.setVisibility(View.GONE);
            this.stickyTitleView.setVisibility(View.GONE);
        } else {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(sectionTitle);
            this.stickyTitleView.setVisibility(View.VISIBLE);
            this.stickyTitleView.setText(sectionTitle);
        }
        // Only for dateType 0 with non-empty date text and end date: all '/'-separated parts but
        // the last are joined with no separator, then '/' and endDate follow; e.g. "A/B" with "E"
        // becomes "A/E", and "A/B/C" becomes "AB/E".
        if (this.dateController.currentDate.dateType == 0 && !TextUtils.isEmpty(this.topDateView.dateText) && !TextUtils.isEmpty(endDate)) {
            String[] dateTexts = this.topDateView.dateText.split("/");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < dateTexts.length - 1; i++) {
                builder.append(dateTexts[i]);
            }
            builder.append('/');
            builder.append(endDate);
            this.topDateView.setData(0, builder.toString(), "", "");
            this.stickyDateView.setData(0, builder.toString(), "", "");
        }
    }

    /**
     * Hands the result to the adapter, then builds the index rows on the first call and only
     * renames them on later calls.
     */
    @Override
    public void showCommonBoxList(CommonBoxList results) {
        if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, 12032095)) {
            PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, 12032095);
            return;
        }
        ((CommonBoxAdapter) this.adapter).setBoxList(results);
        if (this.indexView == null) {
            Context context = getContext();
            // Falls back to contentFrame's context when the fragment's own context is gone.
            if (context == null) {
                context = this.contentFrame.getContext();
            }
            this.indexView = new CinemaIndexRow(context).setItems(results.indexItems, getString(R.string.hg));
            this.dateHeaderLayout.addView(this.indexView);
        } else if (results != null && !ListUtils.isEmpty(results.indexItems)) {
            this.indexView.bindNames(results.indexItems, getString(R.string.hg));
        }
        if (this.stickyIndexView == null) {
            Context stickyContext = getContext();
            if (stickyContext == null) {
                stickyContext = this.contentFrame.getContext();
            }
            // Created hidden; the scroll listener shows it once the list is scrolled away from the
            // top.
            this.stickyIndexView = new CinemaIndexRow(stickyContext).setItems(results.indexItems, getString(R.string.hg));
            this.stickyIndexView.setVisibility(View.GONE);
            this.headerLayout.addView(this.stickyIndexView);
            // headerLayout is attached only here, while stickyIndexView is still null, so it goes
            // into contentFrame once; the early return skips a rebind because setItems has just
            // filled the row.
            this.contentFrame.addView(this.headerLayout);
            return;
        }
        if (results != null && !ListUtils.isEmpty(results.indexItems)) {
            this.stickyIndexView.bindNames(results.indexItems, getString(R.string.hg));
        }
    }

    @Override
    public void setData(List<CommonBoxModel> results) {
        if (PatchProxy.isSupport(new Object[]{results}, this, changeQuickRedirect, 6139581)) {
            PatchProxy.accessDispatch(new Object[]{results}, this, changeQuickRedirect, 6139581);
            return;
        }
        // The loading hint shown by onRetry or refreshSilently is removed as soon as data arrives.
        this.viewHelper.hideHint();
        super.setData(results);
        // When the presenter has a bottom description it replaces the end-of-list text at once,
        // and paging is ended with false, as onLoadMore does in the same case.
        if (!TextUtils.isEmpty(this.presenter.bottomDesc)) {
            this.loadMoreView.setEmptyText(this.presenter.bottomDesc);
            this.adapter.loadMoreEnd(false);
        }
    }

    /**
     * Reloads without setting pendingRefresh, scrolling to the top or resetting pageIndex, unlike
     * onRetry.
     */
    public void refreshSilently() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5170581)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5170581);
            return;
        }
        this.viewHelper.showHintInLayout(this.contentFrame);
        // filterEnabled is true only while super.onRetry runs and is cleared right after it, so
        // only the request started in that call sees it.
        this.presenter.filterEnabled = true;
        super.onRetry();
        this.presenter.filterEnabled = false;
    }

    public void clearPendingRefresh() {
        this.pendingRefresh = false;
    }

    /**
     * Handles only date cells whose index is 18; other cells are ignored.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 3337025)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 3337025);
        } else if (dateCell.index != 18) {
        } else {
            // A date type other than 27 clears the controller's schedule index to -1 before the
            // new date is applied.
            if (dateCell.date.dateType != 27) {
                this.dateController.scheduleIndex = -1;
            }
            this.dateController.setSelectedDate(dateCell.date);
            // Only the controller and the presenter's date text change here; no reload is started.
            getPresenter().updateDateText(dateCell.date);
        }
    }

    /**
     * Stores the chosen title, relabels the matching item in both filter blocks, then reloads with
     * the new sort order.
     */
    @Override
    public void onContentSelected(int index, String title, String requestKey, String requestValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), title, requestKey, requestValue}, this, changeQuickRedirect, 10160905)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), title, requestKey, requestValue}, this, changeQuickRedirect, 10160905);
            return;
        }
        this.selectedItemText = title;
        if (this.topItemViews != null && this.topItemViews.get(Integer.valueOf(index)) != null) {
            ((TextView) this.topItemViews.get(Integer.valueOf(index))).setText(title);
        }
        if (this.stickyItemViews != null && this.stickyItemViews.get(Integer.valueOf(index)) != null) {
            ((TextView) this.stickyItemViews.get(Integer.valueOf(index))).setText(title);
        }
        EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_awzgho3a_mc", "item", title);
        // requestValue must be a decimal integer, or parseInt throws NumberFormatException before
        // the reload.
        this.presenter.sortOrder = Integer.parseInt(requestValue);
        onRetry();
    }

    /**
     * Passes the pull-to-refresh state to the in-list follow block only, when it exists.
     */
    public void setHeaderRefreshing(boolean refreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, 5955553)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshing ? (byte) 1 : 0)}, this, changeQuickRedirect, 5955553);
        } else if (this.followBlock != null) {
            this.followBlock.setPullRefreshing(refreshing);
        }
    }

    /**
     * Only clears pendingRefresh, so the next onResume runs a full onRetry (scroll to top, page 0)
     * instead of a silent refresh.
     */
    @Override
    public void onDateSelected(CustomDate date, boolean isXDay) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(isXDay ? (byte) 1 : 0)}, this, changeQuickRedirect, 12293859)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(isXDay ? (byte) 1 : 0)}, this, changeQuickRedirect, 12293859);
            return;
        }
        clearPendingRefresh();
    }

    /**
     * Requests the next page while the presenter reports more; otherwise ends paging, showing the
     * bottom description when there is one and passing true when there is none.
     */
    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2402637)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2402637);
        } else if (getPresenter().hasMore) {
            getPresenter().setLoading(this.loadFailed);
        } else if (!TextUtils.isEmpty(this.presenter.bottomDesc)) {
            this.loadMoreView.setEmptyText(this.presenter.bottomDesc);
            this.adapter.loadMoreEnd(false);
        } else {
            this.adapter.loadMoreEnd(true);
        }
    }

    /**
     * The hint is hidden first so it does not stay over the base class's error view.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 15680816)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 15680816);
            return;
        }
        this.viewHelper.hideHint();
        super.showError(e);
    }

    /**
     * Logs the click and opens the presenter's date picker in the host activity.
     */
    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15333126)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15333126);
            return;
        }
        EventTracker.writeClickWithArgs("c_vjywotl", "b_8UOuq");
        this.presenter.openDatePicker(getHostActivity());
    }

    /**
     * Full reload from the top: marks a refresh as pending, resets the scroll state and paging,
     * then lets the base class start the request.
     */
    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4410638)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4410638);
            return;
        }
        this.pendingRefresh = true;
        if (this.hasLoaded) {
            // Before the first load the hint is not shown, leaving the first request to the base
            // class's own loading display.
            this.viewHelper.showHintInLayout(this.contentFrame);
        }
        this.scrollOffset = 0;
        this.recyclerView.scrollToPosition(0);
        // The filter flag and page index are reset before super.onRetry, which is the point where
        // the request starts and reads them.
        this.presenter.filterEnabled = false;
        this.presenter.pageIndex = 0;
        super.onRetry();
    }

    /**
     * Builds the sticky overlay and the in-list header once the adapter exists; with no context
     * only dateController is assigned.
     */
    @Override
    public void onAdapterReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6324047)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6324047);
            return;
        }
        super.onAdapterReady();
        this.dateController = this.presenter.dateView;
        Context context = getContext();
        if (context != null) {
            this.headerLayout = new LinearLayout(context);
            this.headerLayout.setOrientation(LinearLayout.VERTICAL);
            this.headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The sticky date view must exist before createDateHeader registers it with the
            // controller, and before setupScrollListener reads its height.
            this.stickyDateView = new AScheduleDateView(context);
            this.stickyDateView.setVisibility(View.GONE);
            this.stickyTitleView = (TextView) this.stickyDateView.findViewById(R.id.c6m);
            this.stickyTitleView.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf"));
            this.headerLayout.addView(this.stickyDateView);
            this.divider = new View(context);
            // Fixed 2dp height; the scroll listener subtracts this height from its 5dp threshold
            // while the divider is shown.
            this.divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(2.0f)));
            this.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.k4));
            this.divider.setVisibility(View.GONE);
            this.headerLayout.addView(this.divider);
            this.adapter.addHeaderView(createDateHeader());
            // Keeps the header visible above the empty view, so the date and filters stay usable
            // when a result is empty.
            this.adapter.setHeaderAndEmpty(true);
            setupScrollListener();
            View container = this.viewHelper.createContainer(context, null);
            this.adapter.setEmptyView(container);
            int cityId = 0;
            int provinceCode = 0;
            String rankCityName = "全国";
            int cityType = 0;
            // Only sourceType 2 restores the saved rank city, province and tier from the data_set
            // preferences; every other type starts with 0 ids and the default name literal.
            if (this.sourceType == 2) {
                cityId = SharedPrefUtils.getInt("data_set", "rank_city_id", 0);
                provinceCode = SharedPrefUtils.getInt("data_set", "rank_province_code", 0);
                rankCityName = SharedPrefUtils.getString("data_set", "rank_city_name", "全国");
                cityType = SharedPrefUtils.getInt("data_set", "rank_city_tier", 0);
            }
            this.presenter.setRankFilter(cityId, cityType, provinceCode, rankCityName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4405814)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 4405814);
            return;
        }
        // Arguments are read before super.onCreate so sourceType is already set when the presenter
        // is built; the presenter is used right after super returns.
        Bundle args = getArguments();
        if (args != null) {
            this.shadowId = args.getInt("shadow_id");
            this.sourceType = args.getInt("source_type");
        }
        super.onCreate(savedInstanceState);
        // The shadow id is passed as the presenter's initial week offset.
        this.presenter.setWeekOffset(this.shadowId);
    }

    /**
     * Handles only events whose cityId is 5: relabels the dataType 1 item in both blocks, sets the
     * presenter's city and clears pendingRefresh; no reload starts here.
     */
    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 12507384)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 12507384);
        } else if (event.cityId == 5) {
            if (this.topItemViews != null && this.topItemViews.get(1) != null) {
                ((TextView) this.topItemViews.get(1)).setText(event.name);
            }
            if (this.stickyItemViews != null && this.stickyItemViews.get(1) != null) {
                ((TextView) this.stickyItemViews.get(1)).setText(event.name);
            }
            this.presenter.setCity(event.type, event.id, event.name, event.provinceId);
            clearPendingRefresh();
        }
    }

    /**
     * A null or empty list does nothing, leaving stickyFollowBlock and both item maps null.
     */
    @Override
    public void showConfigs(List<CinemaInitConfig> configs) {
        if (PatchProxy.isSupport(new Object[]{configs}, this, changeQuickRedirect, 3095985)) {
            PatchProxy.accessDispatch(new Object[]{configs}, this, changeQuickRedirect, 3095985);
        } else if (!ListUtils.isEmpty(configs)) {
            this.followBlock.setData(configs);
            // Each non-empty call builds a new sticky block and appends it to headerLayout, which
            // onAdapterReady must already have created.
            this.stickyFollowBlock = new CinemaFollowTitleBlock(getContext());
            this.stickyFollowBlock.setSourceType(this.sourceType);
            this.stickyFollowBlock.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(34.0f)));
            this.stickyFollowBlock.setData(configs);
            this.stickyFollowBlock.setBackgroundResource(R.color.un);
            this.stickyFollowBlock.setVisibility(View.GONE);
            this.headerLayout.addView(this.stickyFollowBlock);
            this.topItemViews = this.followBlock.getItemViewMap();
            this.stickyItemViews = this.stickyFollowBlock.getItemViewMap();
            // type 1 configs get click handlers keyed by dataType (0 sort popup, 1 city picker, 2
            // all-groups screen); type 2 configs set up the sale toggle.
            for (CinemaInitConfig config : configs) {
                int type = config.type;
                int dataType = config.dataType;
                if (type == 1) {
                    if (dataType == 0) {
                        View titleView = this.topItemViews.get(Integer.valueOf(dataType));
                        // The default item sets the initial sort order; without a non-empty
                        // content list, no sort listeners are registered for dataType 0.
                        if (!ListUtils.isEmpty(config.contentList)) {
                            for (ContentList item : config.contentList) {
                                if (item.isDefault) {
                                    this.presenter.sortOrder = Integer.parseInt(item.requestValue);
                                    break;
                                }
                            }
                            // Final copies let the listeners below capture the label view and
                            // dataType.
                            final View view = titleView;
                            final int i = dataType;
                            this.followBlock.setItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShadowCinemaListFragment.this.handleTopItemClick(view, v);
                                }
                            }, dataType);
                            this.stickyFollowBlock.setItemClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShadowCinemaListFragment.this.handleStickyItemClick(i, v);
                                }
                            }, dataType);
                        }
                    } else if (dataType == 1) {
                        this.followBlock.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShadowCinemaListFragment.this.openCityFromHeader(view);
                            }
                        }, dataType);
                        this.stickyFollowBlock.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShadowCinemaListFragment.this.openCityFromSticky(view);
                            }
                        }, dataType);
                    } else if (dataType == 2) {
                        this.followBlock.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShadowCinemaListFragment.this.openAllShadowFromHeader(view);
                            }
                        }, dataType);
                        this.stickyFollowBlock.setItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShadowCinemaListFragment.this.openAllShadowFromSticky(view);
                            }
                        }, dataType);
                    }
                } else if (type == 2) {
                    // Sets the initial sort type from the config: selected gives 0, not selected
                    // gives 1; without a content object the presenter's value is left unchanged.
                    if (config.contentObject != null) {
                        if (config.contentObject.isSelected) {
                            this.presenter.sortType = 0;
                        } else {
                            this.presenter.sortType = 1;
                        }
                    }
                    // One listener serves both blocks: each toggle sets the sort type, reloads,
                    // then sets both buttons to the same state so the in-list and sticky toggles
                    // stay in step.
                    SaleSelectButton.ToggleListener toggleListener = new SaleSelectButton.ToggleListener() {
                        @Override
                        public void onSelected() {
                            ShadowCinemaListFragment.this.presenter.sortType = 0;
                            ShadowCinemaListFragment.this.onRetry();
                            if (!ShadowCinemaListFragment.this.followBlock.getSaleSelectButton().button.isSelected()) {
                                ShadowCinemaListFragment.this.followBlock.getSaleSelectButton().button.setSelected(true);
                            }
                            if (!ShadowCinemaListFragment.this.stickyFollowBlock.getSaleSelectButton().button.isSelected()) {
                                ShadowCinemaListFragment.this.stickyFollowBlock.getSaleSelectButton().button.setSelected(true);
                            }
                            CinemaFollowTitleBlock.reportPositiveStatus(1, true);
                        }

                        @Override
                        public void onUnselected() {
                            ShadowCinemaListFragment.this.presenter.sortType = 1;
                            ShadowCinemaListFragment.this.onRetry();
                            if (ShadowCinemaListFragment.this.followBlock.getSaleSelectButton().button.isSelected()) {
                                ShadowCinemaListFragment.this.followBlock.getSaleSelectButton().button.setSelected(false);
                            }
                            if (ShadowCinemaListFragment.this.stickyFollowBlock.getSaleSelectButton().button.isSelected()) {
                                ShadowCinemaListFragment.this.stickyFollowBlock.getSaleSelectButton().button.setSelected(false);
                            }
                            CinemaFollowTitleBlock.reportPositiveStatus(1, false);
                        }

                        @Override
                        public void onButtonClick() {
                        }
                    };
                    this.followBlock.setSaleSelectListener(toggleListener);
                    this.stickyFollowBlock.setSaleSelectListener(toggleListener);
                }
            }
        }
    }

    /**
     * The first resume runs a full load and marks hasLoaded; later resumes run a silent refresh
     * when a refresh is pending, or a full onRetry when it was cleared.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 43842)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 43842);
            return;
        }
        super.onResume();
        if (!this.hasLoaded) {
            onRetry();
            this.hasLoaded = true;
        } else if (this.pendingRefresh) {
            refreshSilently();
        } else {
            onRetry();
        }
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6667497)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6667497);
        }
        return "c_vjywotl";
    }

    /**
     * contentFrame is looked up before super.onViewCreated so it is set before the base class's
     * setup runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3341856)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 3341856);
            return;
        }
        this.contentFrame = (FrameLayout) view.findViewById(R.id.bde);
        super.onViewCreated(view, savedInstanceState);
        this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                // sourceType 5 disables pull-to-refresh; otherwise the loading header's own check
                // decides.
                return ShadowCinemaListFragment.this.sourceType != 5 && LoadingHeaderView.canRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                ShadowCinemaListFragment.this.onRetry();
            }
        });
        this.ptrFrameLayout.addPullHeader(new PullHeader() {
            @Override
            public void onRefreshComplete(PtrFrame frame) {
                // The refresh state is mirrored into the follow block except for sourceType 5,
                // where pulling is disabled.
                if (ShadowCinemaListFragment.this.sourceType != 5) {
                    ShadowCinemaListFragment.this.setHeaderRefreshing(false);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                if (ShadowCinemaListFragment.this.sourceType != 5) {
                    ShadowCinemaListFragment.this.setHeaderRefreshing(true);
                }
            }
        });
        // Icon and text of the empty view that onAdapterReady creates through viewHelper.
        this.viewHelper.emptyIcon = R.drawable.zw;
        this.viewHelper.emptyText = getString(R.string.oj);
    }

    /**
     * level selects the id and code selects week (0) or month (any other) offset for the
     * presenter; the message then relabels the dataType 2 item in both blocks.
     */
    public void onEventMainThread(ErrorInfoEvent config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, 14639227)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, 14639227);
            return;
        }
        this.selectedCityId = config.level;
        this.cinemaType = config.code;
        if (this.cinemaType == 0) {
            this.presenter.setWeekOffset(this.selectedCityId);
        } else {
            this.presenter.setMonthOffset(this.selectedCityId);
        }
        if (this.selectedCityId == 0) {
            // With id 0 the event's message is overwritten with a fixed label, so that label is
            // what both blocks show.
            config.message = "影投/院线";
        }
        if (this.topItemViews != null && this.topItemViews.get(2) != null) {
            ((TextView) this.topItemViews.get(2)).setText(config.message);
        }
        if (this.stickyItemViews != null && this.stickyItemViews.get(2) != null) {
            ((TextView) this.stickyItemViews.get(2)).setText(config.message);
        }
        EventTracker.writeClickWithArgs("c_vjywotl", "b_moviepro_ulishixg_mc", "item", this.cityName);
        // Clearing the flag makes the next onResume run a full onRetry, which picks up the new
        // offset.
        clearPendingRefresh();
    }
}
