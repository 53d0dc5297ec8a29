/*
 * Hosts a movie poster gallery above a horizontally scrolling comparison table of cinemas. The tab
 * type, read from the arguments, chooses the column labels and which date events apply.
 * CinemaComparePresenter pushes data back through setData, showCinemaMovies, showCinemaMovie and
 * showCompareList. setData sets the status component, hands the payload to the presenter and
 * selects the first movie, and renderCompareList rebuilds the table. Column labels, widths and the
 * selected-column map are shared by the table rows, the filter dialog and the sticky filter bar.
 * Most methods first ask PatchProxy whether a patch handles the call; if so they forward their
 * arguments and skip their own body.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.common.views.ecogallery.EcoGalleryAdapterView;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareMovieInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareShowInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaMovie;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieBox;
import com.sankuai.moviepro.model.entities.compare.CinemaMovieShow;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.compare.CinemaComparePresenter;
import com.sankuai.moviepro.mvp.views.cinema.compare.CinemaCompareView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.ecogallery.PosterGalleryAdapter;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the FixedTableSource for its own table, supplying labels, widths, the selected-column
 * map and the scrolling layout. It also receives date picks from the calendar controller and
 * column picks from BoxofficeGridDialog.
 */
public class CompareMovieFragment extends MvpFragment<CinemaComparePresenter> implements CinemaCompareView, DateSelectionListener, BoxofficeGridDialog.GridSelectionListener, FixedTableSource {
    /**
     * Static patch slot that PatchProxy checks before each guarded method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter holding poster URLs for the gallery in field context; selectMovieAt also moves its
     * highlighted position.
     */
    public PosterGalleryAdapter stickyContainer;
    /**
     * The presenter's date controller, taken in onViewCreated; onDateChanged writes the newly
     * chosen date into it.
     */
    public CalendarDateController pendingResume;
    /**
     * Sticky filter bar manager created by attachFilterManager, toggled by scrollListener and
     * cleared in onDestroyView.
     */
    public CinemaFilterManager spaceView;
    /**
     * Column labels, loaded from resources on the first getColumnDescs call and cached afterwards;
     * for tab type 1 entry 0 is overwritten on every call.
     */
    public String[] stickyHeaderView;
    /**
     * Flag passed to the last selectMovieAt call. When it is true and the next selection lands on
     * a different position, presenter.onLoadComplete runs before the switch. setData resets it to
     * false.
     */
    public boolean retryView;
    /**
     * Screen y threshold in pixels for showing the sticky bar: 44dp plus status bar plus toolbar
     * height. For example, 132px (44dp at 3x) plus a 72px status bar plus a 168px toolbar gives
     * 372.
     */
    public int locationReceiver;
    /**
     * Defaults to 1 and is replaced by the "tab" argument in onCreate. Value 1 selects label array
     * k and date index 21; value 2 selects date index 22; any value other than 1 selects array o.
     */
    public int tabType;
    /**
     * Column widths, computed once from the labels on the first getWidthArray call.
     */
    public SparseIntArray autoLocate;

    /**
     * Root view's tree observer, on which scrollListener is added in onStart and removed in
     * onStop.
     */
    public ViewTreeObserver tag;

    /**
     * Shown only while the status passed to setStatus is 1.
     */
    public LinearLayout ToolbarHelper;
    public EmptyStatusComponent scrollOffset;
    /**
     * Pull-to-refresh frame. onViewCreated throws if the layout lacks it, and resetLoadingState
     * ends its refresh.
     */
    public PtrDrarevelFrameLayout pullHandler;
    public AScheduleDateView binding;
    public EcoGallery context;
    public TextView adapter;
    public TextView headerView;
    public TextView leftHeaderViews;
    public TextView stickyLeftViews;
    /**
     * Table container holding one header view plus one view per cinema row; also the layout
     * returned by getScrollLayout.
     */
    public HorizontalScrollLinearLayout headerViews;
    public LinearLayout listContainer;

    public CompareMovieFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14622009)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14622009);
            return;
        }
        // Starts false so that the first selection never triggers presenter.onLoadComplete.
        this.retryView = false;
        // Shows the sticky filter bar once the table header scrolls above it
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Smaller y means higher on screen. With a 372px threshold, a table at y 300 shows
                // the bar and one at y 400 hides it.
                if (CompareMovieFragment.this.getListHeaderPos() < CompareMovieFragment.this.locationReceiver) {
                    CompareMovieFragment.this.spaceView.showSelected();
                } else {
                    CompareMovieFragment.this.spaceView.hideAll();
                }
            }
        };
        // Default tab type, kept when the fragment is created without arguments.
        this.tabType = 1;
    }

    /**
     * Stores the tab type under "tab" and the cinema string under "cinemaIds"; onCreate reads both
     * back under the same keys.
     */
    public static CompareMovieFragment newInstance(int type, String cinema) {
        Object[] objArr = {new Integer(type), cinema};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 10257457)) {
            return (CompareMovieFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 10257457);
        }
        CompareMovieFragment fragment = new CompareMovieFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", type);
        bundle.putString("cinemaIds", cinema);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        Object[] objArr = {inflater, group, bundle};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10199838)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10199838);
        }
        // Passing false for attachToRoot leaves adding the view to the fragment framework.
        return inflater.inflate(2131493219, group, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6553195)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6553195);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments, the default tab type 1 still reaches presenter.setType below.
        if (arguments != null) {
            this.tabType = arguments.getInt("tab");
            setCinemaIds(arguments.getString("cinemaIds"));
        }
        this.presenter.setType(this.tabType);
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1043281)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1043281);
            return;
        }
        super.onDestroyView();
        // The null check covers views where attachFilterManager never ran, because the root was
        // not a ViewGroup.
        CinemaFilterManager filterManager = this.spaceView;
        if (filterManager != null) {
            filterManager.clear();
        }
    }

    /**
     * Builds one table column view from labels. Passing the presenter's index map and the shared
     * width array keeps every row aligned on the same visible columns. When the fragment has no
     * context, for example after detaching, it borrows the pull frame's context.
     */
    public final FilterColumnHeader buildColumnHeader(int position, String[] headers, String cinemaName, String tableName) {
        Context context;
        Object[] objArr = {new Integer(position), headers, cinemaName, tableName};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10529624)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10529624);
        }
        BaseFilterScrollView.FilterConfig filterConfig = FilterColumnHeader.createData(headers, cinemaName, tableName);
        Context fragmentContext = getContext();
        if (fragmentContext == null) {
            context = this.pullHandler.getContext();
        } else {
            context = fragmentContext;
        }
        return FilterColumnHeader.create(context, filterConfig, position, this.presenter.getIndexMap(), getWidthArray());
    }

    /**
     * Does nothing when the table is missing or the fragment is not added. Otherwise it appends a
     * row whose click logs the tab and cinema id, then opens that cinema's detail page.
     */
    public void addCinemaRow(int position, String[] values, int cinemaId, String cinemaName) {
        Object[] objArr = {new Integer(position), values, new Integer(cinemaId), cinemaName};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7856503)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7856503);
        } else if (this.headerViews != null && isAdded()) {
            View childList = buildColumnHeader(position, values, cinemaName, null);
            childList.setOnClickListener(view -> {
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_o3942seh_mc", "tab_id", Integer.valueOf(this.tabType), "cinema_id", Integer.valueOf(cinemaId));
                this.presenter.openCinemaDetail(getHostActivity(), cinemaId, cinemaName);
            });
            this.headerViews.addView(childList);
        }
    }

    @Override
    public void showCinemaMovie(CinemaMovie movie) {
        Object[] objArr = {movie};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1111923)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1111923);
            return;
        }
        // movie must not be null.
        this.adapter.setText(movie.movieName);
        this.headerView.setText(movie.popularity);
    }

    /**
     * An empty list leaves the current rows untouched. Otherwise the table is cleared, scrolled
     * back to x 0, and given a header at position -1 followed by one row per item. Items of any
     * other type are skipped, but the loop index still advances. For example, [box, show] gives
     * the header plus rows at 0 and 1.
     */
    public void renderCompareList(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16302346)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16302346);
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            this.headerViews.removeAllViews();
            this.headerViews.scrollHeaderTo(0);
            this.headerViews.addView(buildColumnHeader(-1, getColumnDescs(), null, getFixationTableName()));
            for (int i = 0; i < list.size(); i++) {
                Object item = list.get(i);
                if (item instanceof CinemaMovieBox) {
                    CinemaMovieBox movieBox = (CinemaMovieBox) item;
                    addCinemaRow(i, this.presenter.getBoxRowValues(movieBox), movieBox.cinemaId, movieBox.cinemaName);
                }
                if (item instanceof CinemaMovieShow) {
                    CinemaMovieShow show = (CinemaMovieShow) item;
                    addCinemaRow(i, this.presenter.getShowRowValues(show), show.cinemaId, show.cinemaName);
                }
            }
        }
    }

    public View getListContainer() {
        return this.listContainer;
    }

    /**
     * The dialog receives the current selection and labels, with this fragment as listener, so the
     * user's choice comes back through onSelected.
     */
    public final void showFilterDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7904686)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7904686);
            return;
        }
        BoxofficeGridDialog filterDiag = new BoxofficeGridDialog(getHostActivity(), this.presenter.getIndexMap(), getColumnDescs(), this);
        filterDiag.refreshAdapter();
        filterDiag.show();
        EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_gbribj25_mc", "item", AnalyseUtils.joinNames(this.presenter.getIndexMap(), getColumnDescs()), "tab_id", Integer.valueOf(this.tabType));
    }

    /**
     * Does nothing while the presenter has no current movie. Otherwise it calls presenter.onEmpty
     * first, then logs the click and opens that movie's detail.
     */
    public final void openMovieDetail() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8976575)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8976575);
            return;
        }
        CinemaMovie selectedMovie = this.presenter.getCurrentMovie();
        if (selectedMovie != null) {
            this.presenter.onEmpty();
            EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_o3942seh_mc", "tab_id", Integer.valueOf(this.tabType), "movie_id", Long.valueOf(selectedMovie.movieId));
            knbManager.openMovieDetail(getHostActivity(), selectedMovie.movieId);
        }
    }

    @Override
    public String[] getColumnDescs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13691397)) {
            return (String[]) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13691397);
        }
        // Resources are read only once; later calls reuse and mutate the same array, so anyone
        // holding it sees the updated entry 0.
        if (this.stickyHeaderView == null) {
            if (this.tabType == 1) {
                this.stickyHeaderView = MovieProApplication.getAppContext().getResources().getStringArray(R.array.k);
            } else {
                this.stickyHeaderView = MovieProApplication.getAppContext().getResources().getStringArray(R.array.o);
            }
        }
        if (this.tabType == 1) {
            this.stickyHeaderView[0] = this.presenter.getCompareDesc();
        }
        return this.stickyHeaderView;
    }

    /**
     * Returns the table's y on screen. When headerViews is null the array keeps its zeros, so the
     * result is 0 and scrollListener treats the table as above the threshold.
     */
    @Override
    public int getListHeaderPos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14499714)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14499714)).intValue();
        }
        int[] array = new int[2];
        HorizontalScrollLinearLayout horizontalScrollLinearLayout = this.headerViews;
        if (horizontalScrollLinearLayout != null) {
            horizontalScrollLinearLayout.getLocationOnScreen(array);
        }
        return array[1];
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12805336)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12805336);
            return;
        }
        // Status 3 goes to the status component before the refresh indicator and progress dialog
        // are dismissed.
        setStatus(3);
        resetLoadingState();
    }

    /**
     * Shows progress and sets loading to true before rewriting the header title to match the new
     * comparison description.
     */
    @Override
    public void onDateSelected(CustomDate start, boolean fromReset) {
        Object[] objArr = {start, new Byte(fromReset ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5288292)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5288292);
            return;
        }
        viewHelper.showProgress(getChildFragmentManager());
        this.presenter.setLoading(true);
        refreshHeaderData();
    }

    /**
     * The map is saved first so later getIndexMap reads return the new choice. The rows are then
     * redrawn, and the joined labels of the chosen columns are reported to the presenter.
     */
    @Override
    public void onSelected(SparseIntArray selectedCells) {
        Object[] objArr = {selectedCells};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15836571)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15836571);
            return;
        }
        this.presenter.saveIndexMap(selectedCells);
        this.headerViews.updateAll(selectedCells);
        this.presenter.onColumnsSelected(CinemaBoxPresenter.joinSelectedLabels(getColumnDescs(), selectedCells));
    }

    public void onEventMainThread(DateCell dateChoose) {
        Object[] objArr = {dateChoose};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14175688)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14175688);
            return;
        }
        // Tab 1 reacts only to index 21 and tab 2 only to index 22; every other event is ignored.
        if (dateChoose.index == 21 && this.tabType == 1) {
            onDateChanged(dateChoose.date);
        }
        if (dateChoose.index == 22 && this.tabType == 2) {
            onDateChanged(dateChoose.date);
        }
    }

    /**
     * Order here: show progress, store the date in the controller, refresh the header title, then
     * set loading to false.
     */
    public void onDateChanged(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6923045)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6923045);
            return;
        }
        viewHelper.showProgress(getChildFragmentManager());
        this.pendingResume.setSelectedDate(customDate);
        refreshHeaderData();
        this.presenter.setLoading(false);
    }

    /**
     * Does nothing when the table has no bound header. For tab 1 it rewrites the first option's
     * title and then sets the data back on the header.
     */
    public final void refreshHeaderData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13566134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13566134);
            return;
        }
        FilterColumnHeader stateHeader = this.headerViews.getBindHeader();
        if (stateHeader != null) {
            BaseFilterScrollView.FilterConfig config = stateHeader.getData();
            if (this.tabType == 1) {
                config.options.get(0).title = this.presenter.getCompareDesc();
            }
            stateHeader.setData(config);
        }
    }

    /**
     * Ends the pull refresh and closes the progress dialog together; setData and showError both
     * call this before changing status.
     */
    public final void resetLoadingState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13828937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13828937);
            return;
        }
        this.pullHandler.refreshComplete();
        viewHelper.dismissProgress(getChildFragmentManager());
    }

    @Override
    public void onReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11621619)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11621619);
            return;
        }
        // Notifies the presenter, opens its date picker on the host activity, then logs the tab.
        this.presenter.onDataLoading();
        this.presenter.openDatePicker(getHostActivity());
        EventTracker.writeClickWithArgs("c_2ctnexo", "b_8UOuq", "tab_id", Integer.valueOf(this.tabType));
    }

    public final void configureEmptyStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14357340)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14357340);
            return;
        }
        this.scrollOffset.setEmptyString(getResources().getString(R.string.om));
        this.scrollOffset.setEmptyImage(R.drawable.zw);
        // The empty view fills the screen minus the status bar, navigation bar and 88dp. For
        // example, 2340 − 72 − 126 − 264 (88dp at 3x) = 1878px.
        this.scrollOffset.getLayoutParams().height = (int) (AppConfig.screenHeight - AppConfig.statusBarHeight - AppConfig.navBarHeight - DensityUtils.dp2px(88.0f));
    }

    /**
     * Creates a new manager on each call and lays its scroll view over the full width of parent
     * with key 0 selected.
     */
    public final void attachFilterManager(ViewGroup parent) {
        Object[] objArr = {parent};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16333345)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16333345);
            return;
        }
        this.spaceView = new CinemaFilterManager();
        parent.addView(this.spaceView.addScrollView(getContext(), 0, this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.spaceView.setSelectedKey(0);
    }

    public void setStatus(int status) {
        Object[] objArr = {new Integer(status)};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9258157)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9258157);
            return;
        }
        this.scrollOffset.setStatus(status);
        // Any status other than 1 hides the toolbar row while the status component shows its own
        // state.
        if (status != 1) {
            this.ToolbarHelper.setVisibility(View.GONE);
        } else {
            this.ToolbarHelper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getReportType() {
        // Constant report type for this table source.
        return 1;
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return this.headerViews;
    }

    @Override
    public SparseIntArray getSelectedArray() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13141803)) {
            return (SparseIntArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13141803);
        }
        // Returns the presenter's live map rather than a copy held here.
        return this.presenter.getIndexMap();
    }

    @Override
    public SparseIntArray getWidthArray() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4357898)) {
            return (SparseIntArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4357898);
        }
        String[] headers = getColumnDescs();
        // Widths are computed once from the labels present at that moment; later changes to entry
        // 0 do not recompute them.
        if (this.autoLocate == null) {
            this.autoLocate = new SparseIntArray();
            FilterColumnHeader.computeWidths(this.autoLocate, headers);
        }
        return this.autoLocate;
    }

    @Override
    public String getFixationTableName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10918178)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10918178);
        }
        return getResources().getString(R.string.hg);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5293125)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5293125);
            return;
        }
        super.onViewCreated(view, bundle);
        // Views must be bound before the adapter, listeners and date views below read them.
        bindViews(view);
        this.stickyContainer = new PosterGalleryAdapter(getHostActivity(), this.context);
        this.context.setAdapter(this.stickyContainer);
        setupGalleryListeners();
        // The controller belongs to the presenter, so it must exist before this line; date
        // listener, date views and the select listener are all attached to it.
        this.pendingResume = this.presenter.dateView;
        this.pendingResume.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate newStart, boolean manualTrigger) {
                // Both callbacks log the same event; the boolean passed to getDateType is false
                // for a start change and true for an end change.
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_676q07yv_mc", "tab_id", Integer.valueOf(CompareMovieFragment.this.tabType), "change_date", AnalyseUtils.getDateType(false, CompareMovieFragment.this.pendingResume.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate newEnd, boolean manualTrigger) {
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_676q07yv_mc", "tab_id", Integer.valueOf(CompareMovieFragment.this.tabType), "change_date", AnalyseUtils.getDateType(true, CompareMovieFragment.this.pendingResume.currentDate));
            }
        });
        // The same date view is passed as both arguments.
        this.pendingResume.addDateView(this.binding, this.binding);
        this.pendingResume.setSelectListener(this);
        this.binding.updateText();
        this.stickyLeftViews.setText(getResources().getString(R.string.mx));
        this.headerViews.setAllowStartX((int) getResources().getDimension(R.dimen.ok));
        this.presenter.setLoading(false);
        this.tag = view.getViewTreeObserver();
        // Computed once here; scrollListener compares against it on every scroll.
        this.locationReceiver = DensityUtils.dp2px(44.0f) + AppConfig.statusBarHeight + DensityUtils.getToolbarHeight(getAppCompatActivity());
        // The sticky bar is added only when the root can hold children; onDestroyView's null check
        // relies on this.
        if (view instanceof ViewGroup) {
            attachFilterManager((ViewGroup) view);
        }
        if (this.pullHandler != null) {
            this.pullHandler.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrame ptrFrame) {
                    // Only sets loading to true; the refresh indicator is stopped later by
                    // resetLoadingState.
                    CompareMovieFragment.this.presenter.setLoading(true);
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                    return LoadingHeaderView.canRefresh(frame, content, header);
                }
            });
            // Keeps horizontal swipes on the table from starting a pull refresh.
            this.pullHandler.disableWhenHorizontalMove(true);
            configureEmptyStatus();
            // Status 0 is set once here, at the end of view setup.
            setStatus(0);
            return;
        }
        // Thrown only after attachFilterManager has already run, so the empty view and initial
        // status are never configured in that case.
        throw new IllegalArgumentException("ptrFrame is null  ");
    }

    /**
     * A tap and the end of a fling both select with the flag true; onFling itself is empty, so
     * positions passed mid-fling select nothing.
     */
    public final void setupGalleryListeners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10183288)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10183288);
            return;
        }
        this.context.setOnItemClickListener(new EcoGalleryAdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(EcoGalleryAdapterView<?> eventSource, View procruit, int pos, long id) {
                CompareMovieFragment.this.selectMovieAt(pos, true);
            }
        });
        this.context.setOnFlingListener(new EcoGalleryAdapterView.OnFlingListener() {
            @Override
            public void onFling(EcoGalleryAdapterView<?> eventSource, View procruit, int pos, long id) {
            }

            @Override
            public void onFlingEnd(EcoGalleryAdapterView<?> eventSource, View procruit, int pos, long id) {
                CompareMovieFragment.this.selectMovieAt(pos, true);
            }
        });
    }

    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7506426)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7506426);
            return;
        }
        this.binding = (AScheduleDateView) view.findViewById(R.id.vb);
        this.context = (EcoGallery) view.findViewById(R.id.auv);
        this.adapter = (TextView) view.findViewById(R.id.c1e);
        this.headerView = (TextView) view.findViewById(R.id.c1g);
        this.leftHeaderViews = (TextView) view.findViewById(R.id.c6e);
        this.stickyLeftViews = (TextView) view.findViewById(R.id.bz2);
        this.headerViews = (HorizontalScrollLinearLayout) view.findViewById(R.id.k3);
        this.ToolbarHelper = (LinearLayout) view.findViewById(R.id.sn);
        this.scrollOffset = (EmptyStatusComponent) view.findViewById(R.id.a0s);
        this.pullHandler = (PtrDrarevelFrameLayout) view.findViewById(R.id.b7b);
        this.listContainer = (LinearLayout) view.findViewById(R.id.st);
        // Opens the column filter dialog.
        view.findViewById(R.id.c16).setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View clicked) {
                        onFilterClick(clicked);
                    }
                }
        );

        // Opens the selected movie's detail page.
        view.findViewById(R.id.bcc).setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View clicked){
                        onMovieDetailClick(clicked);
                    }
                }
                );
    }

    private void onFilterClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14273309)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14273309);
            return;
        }
        showFilterDialog();
    }

    private void onMovieDetailClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1250543)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1250543);
            return;
        }
        openMovieDetail();
    }

    /**
     * Does nothing until both presenter and adapter exist. Trace: after a tap on 1 (flag true), a
     * fling ending on 2 sees true and 1 != 2, calls onLoadComplete, selects 2, and stores true
     * again.
     */
    public final void selectMovieAt(int position, boolean fromRetry) {
        Object[] objArr = {new Integer(position), new Byte(fromRetry ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5400413)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5400413);
        } else if (this.presenter != null && this.stickyContainer != null) {
            if (this.retryView && this.presenter.getSelectedIndex() != position) {
                this.presenter.onLoadComplete();
            }
            this.presenter.selectMovie(position);
            this.stickyContainer.setSelectedPosition(position);
            this.retryView = fromRetry;
        }
    }

    @Override
    public void showCompareList(List objects) {
        Object[] objArr = {objects};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6644411)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6644411);
            return;
        }
        renderCompareList(objects);
    }

    @Override
    public void showMessage(String message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7183739)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7183739);
        } else {
            // Writes the message into the left header text.
            this.leftHeaderViews.setText(message);
        }
    }

    @Override
    public void setData(Object params) {
        Object[] objArr = {params};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2604600)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2604600);
            return;
        }
        // Loading indicators end first, so they stop on every outcome below.
        resetLoadingState();
        if (params == null) {
            setStatus(2);
            return;
        }
        // Status 1 is set before the payload checks; an empty movie payload or an empty show
        // payload sets it to 2 and returns.
        setStatus(1);
        if (params instanceof CinemaCompareMovieInfo) {
            CinemaCompareMovieInfo movieInfo = (CinemaCompareMovieInfo) params;
            if (ListUtils.isEmpty(movieInfo.movieList) && ListUtils.isEmpty(movieInfo.detail)) {
                setStatus(2);
                return;
            }
            this.presenter.loadMovieInfo((CinemaCompareMovieInfo) params);
        }
        if (params instanceof CinemaCompareShowInfo) {
            CinemaCompareShowInfo showInfo = (CinemaCompareShowInfo) params;
            if (ListUtils.isEmpty(showInfo.movieList) && ListUtils.isEmpty(showInfo.detail)) {
                setStatus(2);
                return;
            }
            this.presenter.loadShowInfo((CinemaCompareShowInfo) params);
        }
        // Clearing the flag before selectMovieAt(0, false) means a fresh payload never triggers
        // onLoadComplete.
        this.retryView = false;
        this.context.setGellerySelPos(0);
        selectMovieAt(0, false);
    }

    @Override
    public void showCinemaMovies(List<CinemaMovie> movies) {
        Object[] objArr = {movies};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15140211)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15140211);
            return;
        }
        // URLs are collected in list order, so gallery position i corresponds to movies.get(i),
        // the index selectMovieAt passes to the presenter.
        ArrayList<String> posters = new ArrayList<>();
        for (int i = 0; i < movies.size(); i++) {
            String url = movies.get(i).imageUrl;
            posters.add(url);
        }
        this.stickyContainer.setImageUrls(posters);
        this.context.setGellerySelPos(0);
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12670287)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12670287);
            return;
        }
        super.onStart();
        ViewTreeObserver viewTreeObserver = this.tag;
        // A dead observer cannot be used, so the stored observer is checked before registering.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            this.tag.addOnScrollChangedListener(this.scrollListener);
        }
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16333809)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16333809);
            return;
        }
        super.onStop();
        ViewTreeObserver viewTreeObserver = this.tag;
        // Same liveness check as onStart before unregistering.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            this.tag.removeOnScrollChangedListener(this.scrollListener);
        }
    }

    /**
     * Assigned in the constructor and added to or removed from the observer in tag.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public CinemaComparePresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14024889)) {
            return (CinemaComparePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14024889);
        }
        // Builds the presenter with the host activity.
        return new CinemaComparePresenter(getActivity());
    }

    public void setCinemaIds(String cinemaIds) {
        Object[] objArr = {cinemaIds};
        ChangeQuickRedirect changeQuickRedirect = CompareMovieFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6415770)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6415770);
        } else {
            // Passes the string to the presenter unchanged.
            this.presenter.setCinemaId(cinemaIds);
        }
    }
}
