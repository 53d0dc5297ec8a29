/*
 * Shows one cinema's business box-office data as a trend chart header above a list whose shown
 * columns ("index items") the user can pick. onCreate finds the cinema id in the intent extras or
 * the launching URI, builds the layout and adapter, and asks CinemaBoxTrendPresenter to load. The
 * view callbacks setData and showError receive the result. The footer view acts as the loading
 * indicator: it is shown before each load request and hidden by both callbacks, and while it is
 * visible it blocks pull-to-refresh and keeps the pinned header hidden. The column choice is saved
 * under "browse_index" and reapplied to the last loaded boxList.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.databinding.ActivityCinemaBusinessBinding;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxTrendPresenter;
import com.sankuai.moviepro.mvp.views.cinema.BusinessBoxView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PullRefreshListener;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.adapter.cinema.CinemaBusinessBoxAdapter;
import com.sankuai.moviepro.views.base.MvpActivity;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;

import java.util.List;
import java.util.Map;

public class CinemaBusinessDataAnalysisActivity extends MvpActivity<CinemaBoxTrendPresenter> implements BusinessBoxView, DateSelectionListener, BoxofficeGridDialog.GridSelectionListener, CinemaTrendChartView.OnMoreClickListener, View.OnClickListener, SaleSelectButton.ToggleListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActivityCinemaBusinessBinding binding;
    public CinemaBoxTrendPresenter boxTrendPresenter;
    public CinemaBusinessBoxAdapter adapter;
    public CalendarDateController dateSelectView;
    /**
     * Stays 0 when neither the extras nor the URI supplies an id; -1 marks an unparsable URI
     * parameter and makes onCreate finish the activity.
     */
    public int cinemaId;
    /**
     * Running sum of vertical scroll deltas, compared with the adapter header's height to decide
     * when the pinned header row shows.
     */
    public int scrollOffset;
    public CinemaTrendChartView headerView;
    /**
     * Set only by updateIndexItems from a non-empty response; onMoreClick and
     * onSelected(SparseIntArray) reread its list and indexItems.
     */
    public CinemaBusinessBoxListV1 boxList;

    @Override
    public void onButtonClick() {
    }

    @Override
    public boolean usesNewAnalytics() {
        return true;
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
    }

    @NonNull
    @Override
    public CinemaBoxTrendPresenter createPresenter() {
        // When PatchProxy reports support for this method id, its dispatched result is returned
        // and the body is skipped; most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14459204)) {
            return (CinemaBoxTrendPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14459204);
        }
        CinemaBoxTrendPresenter presenter = new CinemaBoxTrendPresenter();
        // Kept in boxTrendPresenter so the view callbacks can reach the presenter directly.
        this.boxTrendPresenter = presenter;
        return presenter;
    }

    @Override
    public void onUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16723297)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16723297);
            return;
        }
        // Shows the footer as the loading indicator, sets the presenter's sortType to 1 and
        // requests a load; onSelected() does the same with sortType 0.
        this.binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        CinemaBoxTrendPresenter cinemaBoxTrendPresenter = this.boxTrendPresenter;
        cinemaBoxTrendPresenter.sortType = 1;
        cinemaBoxTrendPresenter.setLoading(true);
    }

    @Override
    public Map<String, Object> getAnalyseParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14356751)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14356751);
        }
        Map<String, Object> analyseParams = new ArrayMap<>();
        // cinemaId is sent as it stands, so it is 0 when onCreate found no id and the URI had no
        // data.
        analyseParams.put("cinemaid", Integer.valueOf(this.cinemaId));
        return analyseParams;
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3433529)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3433529);
            return;
        }
        Intent intent = new Intent();
        // The chooser's arguments start from the date currently held by dateSelectView, so the
        // chooser opens on the date already shown.
        Bundle bundle = DateChooseBuilder.create(this.dateSelectView.currentDate).setTheme(9).setDisplayRange(31, 8, 12, 10).setDefaultRange("2012-01-01", 15).setShowToday(true).toBundle();
        intent.setClass(this, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(268435456);
        IntentUtils.startActivityWithAnim(this, intent);
        EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_urh5rh13_mc");
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7070068)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7070068);
        } else if (view.getId() == R.id.a8x) {
            onBackPressed();
        }
    }

    /**
     * Stores the new chart view in headerView and subscribes this activity to its "more" clicks;
     * onCreate calls it before anything else dereferences headerView.
     */
    public final CinemaTrendChartView createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14105763)) {
            return (CinemaTrendChartView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14105763);
        }
        CinemaTrendChartView cinemaTrendChartView = new CinemaTrendChartView(this);
        this.headerView = cinemaTrendChartView;
        cinemaTrendChartView.setOnMoreClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.headerView.setLayoutParams(layoutParams);
        return this.headerView;
    }

    public final void resetScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14852590)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14852590);
            return;
        }
        // The list position and scrollOffset are reset together so the running sum again matches
        // position 0; the pinned header hides because the real header is back in view.
        this.binding.recyclerView.scrollToPosition(0);
        this.scrollOffset = 0;
        this.binding.headerBinding.getRoot().setVisibility(View.INVISIBLE);
    }

    @Override
    public void setData(final CinemaBusinessBoxListV1 cinemaBusinessBoxListV1) {
        if (PatchProxy.isSupport(new Object[]{cinemaBusinessBoxListV1}, this, changeQuickRedirect, 6837226)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBusinessBoxListV1}, this, changeQuickRedirect, 6837226);
            return;
        }
        // Hiding the footer ends the loading state in both this method and showError, which lets
        // pull-to-refresh and the pinned header work again.
        this.binding.footerBinding.getRoot().setVisibility(View.GONE);
        this.binding.refreshLayout.refreshComplete();
        resetScroll();
        // The argument means hide, so false brings back any chart parts that an earlier showError
        // call hid.
        setHeaderVisible(false);
        // For a null or empty list only the empty view is set; boxList keeps its earlier value and
        // the chart keeps its earlier data.
        if (cinemaBusinessBoxListV1 == null || ListUtils.isEmpty(cinemaBusinessBoxListV1.list)) {
            this.adapter.setEmptyView(this.statusViewManager.getEmptyView((ViewGroup) this.binding.emptyView));
            return;
        }
        // headerView starts GONE in onCreate and becomes visible here, once a non-empty result
        // arrives.
        this.headerView.setVisibility(View.VISIBLE);
        bindMovieList(cinemaBusinessBoxListV1.list);
        updateIndexItems(cinemaBusinessBoxListV1);
    }

    public final void bindMovieList(List<CinemaBusinessBoxListV1.MovieList> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 9825247)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 9825247);
        } else {
            // The chart data, today's index and the date labels all come from the presenter and
            // are built from the same list passed to the chart.
            this.headerView.setChartData(list, this.boxTrendPresenter.buildChartData(list, getResources()), this.boxTrendPresenter.findTodayIndex(list), this.boxTrendPresenter.dateLabels);
        }
    }

    /**
     * True hides the line chart, bottom view and chart container, and false shows them; a null
     * headerView or any null part is skipped.
     */
    public final void setHeaderVisible(boolean hide) {
        ViewGroup viewGroup;
        if (PatchProxy.isSupport(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 415281)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 415281);
            return;
        }
        CinemaTrendChartView cinemaTrendChartView = this.headerView;
        if (cinemaTrendChartView == null) {
            return;
        }
        // Both tests read the same field, so the block runs whenever lineChart is non-null.
        if (!(cinemaTrendChartView.lineChart == null || (viewGroup = this.headerView.lineChart) == null)) {
            viewGroup.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        View view = this.headerView.bottomView;
        if (view != null) {
            view.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
        RelativeLayout relativeLayout = this.headerView.chartContainer;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    public final void updateIndexItems(CinemaBusinessBoxListV1 cinemaBusinessBoxListV1) {
        if (PatchProxy.isSupport(new Object[]{cinemaBusinessBoxListV1}, this, changeQuickRedirect, 10876971)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBusinessBoxListV1}, this, changeQuickRedirect, 10876971);
            return;
        }
        // Keeping the response lets a later column change filter it again without another load
        // request; the saved browse index picks which indexItems the adapter shows.
        this.boxList = cinemaBusinessBoxListV1;
        this.adapter.setData(cinemaBusinessBoxListV1.list, this.adapter.filterIndexItems(getBrowseIndex(), cinemaBusinessBoxListV1.indexItems), cinemaBusinessBoxListV1.fixedHeader);
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 15579850)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 15579850);
            return;
        }
        this.binding.footerBinding.getRoot().setVisibility(View.GONE);
        this.binding.refreshLayout.refreshComplete();
        setHeaderVisible(true);
        // The status view depends on the cause: a RetrofitException with kind 1 gets the server
        // error view, EmptyDataException the empty view, and anything else the generic error view.
        if ((th instanceof RetrofitException) && ((RetrofitException) th).kind == 1) {
            this.adapter.setEmptyView(this.statusViewManager.getServerErrorView((ViewGroup) this.binding.emptyView));
        } else if (th instanceof EmptyDataException) {
            this.adapter.setEmptyView(this.statusViewManager.getEmptyView((ViewGroup) this.binding.emptyView));
        } else {
            this.adapter.setEmptyView(this.statusViewManager.getGenericErrorView((ViewGroup) this.binding.emptyView));
        }
    }

    @Override
    public String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2912752)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2912752);
        }
        return "c_moviepro_a9k9e47j";
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4503389)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4503389);
            return;
        }
        // boxList has to hold a response before this runs, because its indexItems are passed to
        // the dialog.
        if (this.adapter != null) {
            // The dialog starts from the adapter's browse index for argument 1, and this activity
            // is passed as its GridSelectionListener, whose callback is
            // onSelected(SparseIntArray).
            BoxofficeGridDialog boxofficeGridDialog = new BoxofficeGridDialog(this, this.adapter.getBrowseIndex(1), this.boxList.indexItems, this, 2);
            boxofficeGridDialog.refreshAdapter();
            boxofficeGridDialog.show();
            // Logs the stored browse index as text together with a fixed tab_id of 0.
            EventTracker.writeClickWithArgs(getPageName(), "b_moviepro_gbribj25_mc", "item", getBrowseIndex().toString(), "tab_id", 0);
        }
    }

    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5602055)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5602055);
            return;
        }
        this.binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        CinemaBoxTrendPresenter cinemaBoxTrendPresenter = this.boxTrendPresenter;
        // Differs from onUnselected only in the sortType value; both show the footer before
        // requesting the load.
        cinemaBoxTrendPresenter.sortType = 0;
        cinemaBoxTrendPresenter.setLoading(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 10168766)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 10168766);
            return;
        }
        super.onCreate(bundle);
        if (getIntent() != null) {
            // A missing extra yields 0, which starts the URI fallback below.
            this.cinemaId = getIntent().getIntExtra("cinemaId", 0);
        }
        // No id in the extras: fall back to the query parameter of the launching URI
        if (this.cinemaId == 0) {
            Uri data = getIntent().getData();
            if (data != null) {
                String queryParameter = data.getQueryParameter("cinemaId");
                try {
                    // parseInt throws on a null or non-numeric parameter such as "abc", so
                    // cinemaId becomes -1 and the activity finishes. When the URI itself is null,
                    // cinemaId stays 0 and the page goes on loading with 0.
                    this.cinemaId = Integer.parseInt(queryParameter);
                } catch (Exception unused) {
                    this.cinemaId = -1;
                }
            }
            if (this.cinemaId == -1) {
                finish();
                return;
            }
        }
        // Everything from here on runs only when a usable id was found, because the -1 branch
        // returns before the layout exists.
        MovieProUtils.setLightStatusBar(getWindow());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ActivityCinemaBusinessBinding inflate = ActivityCinemaBusinessBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // boxTrendPresenter has to be set by the time super.onCreate returns, and it gets the id
        // before the first load request at the end of this method.
        this.boxTrendPresenter.setCinemaId(this.cinemaId);
        this.binding.includedBinding.ivImg.setImageResource(R.drawable.xd);
        this.binding.includedBinding.ivImg.setOnClickListener(this);
        this.binding.includedBinding.tvTitle.setText(getString(R.string.hj));
        this.binding.refreshLayout.setRefreshListener(new PullRefreshListener() {
            @Override
            public void onRefresh(PtrFrame ptrFrame) {
                // A pull-to-refresh means the list is at the top, so the running offset starts
                // again from 0.
                CinemaBusinessDataAnalysisActivity.this.scrollOffset = 0;
            }
        });
        this.binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                boolean idle;
                if (CinemaBusinessDataAnalysisActivity.this.adapter != null) {
                    idle = !CinemaBusinessDataAnalysisActivity.this.adapter.isLoading();
                } else {
                    idle = true;
                }
                // Refresh starts only when the adapter is not loading, the loading header allows
                // it, and the footer is hidden, so a pull cannot overlap a load that is already
                // running.
                return idle && LoadingHeaderView.canRefresh(ptrFrame, content, header) && CinemaBusinessDataAnalysisActivity.this.binding.footerBinding.getRoot().getVisibility() != View.VISIBLE;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                CinemaBusinessDataAnalysisActivity.this.boxTrendPresenter.setLoading(true);
            }
        });
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical delta. The sum equals the distance from the top only while
                // resetScroll and onRefresh zero it on every return to position 0.
                CinemaBusinessDataAnalysisActivity.this.scrollOffset = CinemaBusinessDataAnalysisActivity.this.scrollOffset + dy;
                // The pinned row shows once the summed offset reaches the adapter header's height.
                // With a 600 px header it stays invisible at 599 and shows at 600, and it always
                // stays hidden while the footer is visible.
                int height = CinemaBusinessDataAnalysisActivity.this.adapter.getHeaderLayout().getHeight();
                View root = CinemaBusinessDataAnalysisActivity.this.binding.headerBinding.getRoot();
                if (CinemaBusinessDataAnalysisActivity.this.binding.footerBinding.getRoot().getVisibility() == View.VISIBLE || CinemaBusinessDataAnalysisActivity.this.scrollOffset < height) {
                    root.setVisibility(View.INVISIBLE);
                } else {
                    root.setVisibility(View.VISIBLE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares the presenter's date controller and gets the pinned header's binding
        // and the chart header before it is attached to the RecyclerView.
        this.adapter = new CinemaBusinessBoxAdapter(this.boxTrendPresenter.dateView, this, 1);
        this.adapter.setBinding(this.binding.headerBinding);
        this.adapter.addHeaderView(createHeaderView());
        this.adapter.setHeaderAndEmpty(true);
        // Stays GONE until setData receives a non-empty list.
        this.headerView.setVisibility(View.GONE);
        SaleSelectButton saleSelectButton = (SaleSelectButton) this.headerView.findViewById(R.id.k4);
        // The toggle inside the chart header reports to this activity through its ToggleListener.
        saleSelectButton.updateState(true, true);
        saleSelectButton.setListener(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        CalendarDateController calendarDateController = this.boxTrendPresenter.dateView;
        this.dateSelectView = calendarDateController;
        // dateSelectView is the same controller object the presenter holds in dateView, so both
        // see one selected date.
        calendarDateController.addDateView(this.headerView.getDateView(), null);
        this.dateSelectView.setSelectListener(this);
        // First load: the footer is shown as the loading indicator and then the presenter is asked
        // to load.
        this.binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        this.boxTrendPresenter.setLoading(true);
        this.statusViewManager.setRetryListener(new StatusViewManager.OnRetryListener() {
            @Override
            public void onRetry() {
                // A retry from a status view asks for a load the same way the first one did.
                CinemaBusinessDataAnalysisActivity.this.boxTrendPresenter.setLoading(true);
            }
        });
    }

    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 15652779)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 15652779);
            return;
        }
        // Only events with index 9 are taken: the date goes to the shared controller and a load is
        // requested with false, unlike the true used by every other request here.
        if (dateCell.index == 9) {
            this.dateSelectView.setSelectedDate(dateCell.date);
            this.boxTrendPresenter.setLoading(false);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onSelected(SparseIntArray sparseIntArray) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray}, this, changeQuickRedirect, 13221247)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray}, this, changeQuickRedirect, 13221247);
            return;
        }
        // Saving first means getBrowseIndex returns the new choice for later responses; it is then
        // applied to the loaded boxList without asking the presenter for data.
        MovieProUtils.saveSparseIntArray("browse_index", "bussiness_page_vip_v1", sparseIntArray);
        this.adapter.setData(this.boxList.list, this.adapter.filterIndexItems(sparseIntArray, this.boxList.indexItems), this.boxList.fixedHeader);
    }

    @Override
    public int getDefaultStatus() {
        return 1;
    }

    public final SparseIntArray getBrowseIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8335646)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8335646);
        }
        // Reads the array that onSelected(SparseIntArray) saves under the same two keys, so the
        // key strings in both places must match.
        return MovieProUtils.getSparseIntArray("browse_index", "bussiness_page_vip_v1");
    }

}
