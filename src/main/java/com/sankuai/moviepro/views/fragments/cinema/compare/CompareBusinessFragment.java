/*
 * Shows a side-by-side business table for a set of cinemas on one chosen date: a header row of
 * column labels, then one row per cinema. The cinema ids and names arrive as Bundle arguments and
 * are handed to a child CompareTrendFragment in onViewCreated; that fragment's presenter holds the
 * compareBoxes list that fillTable and createRow read. A CalendarDateController owns the current
 * date, and a selection flows through onDateSelected and updateTrend to the trend fragment.
 * Results come back through onDataUpdated or showError, which switch the visible state view.
 * Column visibility is a SparseIntArray persisted through MovieProUtils and edited in a
 * BoxofficeGridDialog, while a scroll listener, attached only between onStart and onStop, toggles
 * the filter header as the table passes a fixed screen offset.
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
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBox;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.base.BaseFragment;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaFilterManager;

import java.util.ArrayList;
import java.util.List;

public class CompareBusinessFragment extends BaseFragment implements FixedTableSource, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, CompareTrendFragment.TrendFragmentListener, DataView<List<CompareBusinessBox>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PtrDrarevelFrameLayout refreshLayout;
    public AScheduleDateView dateView;
    public HorizontalScrollLinearLayout scrollLayout;
    public TextView titleText;
    /**
     * Sibling state views; showState makes at most one of scrollLayout, emptyView, errorView,
     * offlineView and loadingView visible at a time.
     */
    public View contentView, errorView, offlineView, loadingView, emptyView, bottomView;
    public ViewTreeObserver viewTreeObserver;
    /**
     * Filled only from the arguments in onCreate; both lists stay null when no "cinemaIds"
     * argument was given, and are then passed on as null in onViewCreated.
     */
    public ArrayList<Integer> cinemaIds;
    public ArrayList<String> cinemaNames;

    /**
     * Built in addHeaderView and cleared in onDestroyView; the scroll listener calls it directly,
     * so it must exist before that listener is attached in onStart.
     */
    public CinemaFilterManager header;
    public CompareTrendFragment trendFragment;
    public CalendarDateController dateChooser;
    /**
     * Screen y below which the table counts as scrolled under the title area; computed once in
     * onViewCreated.
     */
    public int stickyOffset;
    /**
     * Lazily built by getWidthArray on its first call and then reused, so later changes to the
     * column labels do not recompute widths.
     */
    public SparseIntArray widthCache;

    public CompareBusinessFragment() {
        // Most methods here open with this PatchProxy guard: when isSupport reports a redirect for
        // this method's id, accessDispatch runs instead and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2558361)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2558361);
            return;
        }
        widthCache = null;
        // Compares the table's current screen y with stickyOffset on every scroll of the view
        // tree; created here but registered only in onStart and removed in onStop.
        scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int headerPos = getListHeaderPos();
                // Example: with stickyOffset 336 and the table top at y=300, the table is under
                // the title area and the selected header is shown; at y=400 everything is hidden.
                if (headerPos < stickyOffset) {
                    header.showSelected();
                } else {
                    header.hideAll();
                }
            }
        };
    }

    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 830086)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 830086);
        }
        // The labels are fetched on every call, but only the first call feeds them into
        // computeWidths.
        String[] names = getColumnDescs();
        if (widthCache == null) {
            widthCache = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthCache, names);
        }
        return widthCache;
    }

    /**
     * Stores both lists as Serializable arguments so onCreate can read them back, including after
     * the system recreates the fragment.
     */
    public static CompareBusinessFragment newInstance(ArrayList<Integer> ids, ArrayList<String> names) {
        if (PatchProxy.isSupport(new Object[]{ids, names}, null, changeQuickRedirect, 4522021)) {
            return (CompareBusinessFragment) PatchProxy.accessDispatch(new Object[]{ids, names}, null, changeQuickRedirect, 4522021);
        }
        Bundle args = new Bundle();
        args.putSerializable("cinemaIds", ids);
        args.putSerializable("cinemaNames", names);
        CompareBusinessFragment fragment = new CompareBusinessFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Opens the trend presenter's date picker on the host activity and logs a click; trendFragment
     * must still be set, as it is between onViewCreated and onDestroyView.
     */
    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12538236)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12538236);
            return;
        }
        trendFragment.getPresenter().openDatePicker(getHostActivity());

        EventTracker.writeClickWithArgs("c_2ctnexo", "b_8UOuq", "tab_id", 0);
    }

    /**
     * Creates the filter header, adds its scroll view to the container at full width and wrapped
     * height, then selects the default key.
     */
    public final void addHeaderView(ViewGroup headerContainer) {
        if (PatchProxy.isSupport(new Object[]{headerContainer}, this, changeQuickRedirect, 1007296)) {
            PatchProxy.accessDispatch(new Object[]{headerContainer}, this, changeQuickRedirect, 1007296);
            return;
        }
        header = new CinemaFilterManager();

        // The same key 0 is passed when building the scroll view and as the initial selection, so
        // the two stay in step.
        Integer defKey = 0;
        View childView = header.addScrollView(this.getContext(), defKey, this);
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerContainer.addView(childView, lp);

        // set default
        header.setSelectedKey(defKey);
    }

    /**
     * Gives the error, loading and offline views one fixed height equal to the screen area left
     * below the status bar, the title bar and two 44dp bars.
     */
    public final void resizeContentViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6418365)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6418365);
            return;
        }

        // Example: a 2340px screen with a 60px status bar, a 144px title bar and 44dp = 132px
        // gives 2340 - 60 - 144 - 132 - 132 = 1872px.
        int h = DensityUtils.getScreenHeight() - AppConfig.statusBarHeight - DensityUtils.getTitleBarHeight(getAppCompatActivity()) - DensityUtils.dp2px(44f) - DensityUtils.dp2px(44f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
        errorView.setLayoutParams(layoutParams);
        loadingView.setLayoutParams(layoutParams);
        offlineView.setLayoutParams(layoutParams);
    }

    /**
     * Resolves every view field from the inflated layout; it must run before any method that
     * touches these fields, which is why onViewCreated calls it first.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1068949)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1068949);
            return;
        }
        refreshLayout = view.findViewById(R.id.b7b);

        dateView = view.findViewById(R.id.zg);
        scrollLayout = view.findViewById(R.id.a9z);

        titleText = view.findViewById(R.id.c7h);
        contentView = view.findViewById(R.id.am3);
        errorView = view.findViewById(R.id.ay1);
        offlineView = view.findViewById(R.id.bgc);
        loadingView = view.findViewById(R.id.app);
        emptyView = view.findViewById(R.id.uu);

        bottomView = view.findViewById(R.id.t4);
        // The settings button opens the column-selection dialog through onSettingClick.
        view.findViewById(R.id.c16).setOnClickListener(this::onSettingClick);
    }

    /**
     * Rebuilds the whole table from the presenter's compareBoxes, not from a passed-in list: it
     * clears the rows, resets the horizontal scroll to 0, applies the current column selection,
     * then adds the label row followed by one row per cinema.
     */
    public final void fillTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9424641)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9424641);
            return;
        }
        // With no data the old rows are left untouched and nothing is rebuilt.
        if (ListUtils.isEmpty(trendFragment.getPresenter().compareBoxes)) return;

        scrollLayout.removeAllViews();
        scrollLayout.scrollHeaderTo(0);
        scrollLayout.updateHeader(getSelectedArray());

        // Name
        String[] columnNameList = getColumnDescs();
        // Position -1 marks the label row, so createRow attaches no cinema name and no click
        // handler to it.
        FilterColumnHeader nameHeader = createRow(-1, columnNameList, getFixationTableName());
        scrollLayout.addView(nameHeader);

        // Data
        List<CompareBusinessBox> boxList = trendFragment.getPresenter().compareBoxes;
        for (int i = 0; i < boxList.size(); i++) {
            // Stops at the first cinema whose list is empty, so rows after it are not added.
            if (ListUtils.isEmpty(boxList.get(i).list)) return;
            // Only the first entry of each cinema's list feeds its row.
            CinemaBusinessBox box = boxList.get(i).list.get(0);

            String[] boxValues = getBoxValues(box);
            FilterColumnHeader row = createRow(i, boxValues, null);
            scrollLayout.addView(row);
        }
    }

    /**
     * Builds one table row; for a valid data position it looks up that cinema's entry to label the
     * row and make it open the cinema's detail page when tapped.
     */
    public final FilterColumnHeader createRow(int position, String rowValues[], String cellName) {
        if (PatchProxy.isSupport(new Object[]{position, rowValues, cellName}, this, changeQuickRedirect, 15223386)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(new Object[]{position, rowValues, cellName}, this, changeQuickRedirect, 15223386);
        }
        CompareBusinessBox cineInfo = null;
        String cineName = null;
        // The bounds check means a position past the end of compareBoxes also yields an
        // unlabelled, non-clickable row.
        if (position != -1 && position < trendFragment.getPresenter().compareBoxes.size()) {
            cineInfo = trendFragment.getPresenter().compareBoxes.get(position);
            cineName = cineInfo.cinemaName;
        }

        BaseFilterScrollView.FilterConfig rowValueList = FilterColumnHeader.createData(rowValues, cineName, cellName);

        Context context = getContext();
        // Falls back to the refresh layout's context when the fragment is detached and getContext
        // returns null.
        if (context == null) {
            context = refreshLayout.getContext();
        }
        FilterColumnHeader rowView = FilterColumnHeader.create(context, rowValueList, position, this.getSelectedArray(), getWidthArray());

        // clickedBox captures the entry so the handler logs and opens the cinema tapped, whatever
        // position it held when created.
        if (cineInfo != null) { // not first column
            CompareBusinessBox clickedBox = cineInfo;
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_o3942seh_mc", "tab_id", 0, "cinema_id", clickedBox.cinemaId);
                    moduleManager.openCinemaDetail(
                            getActivity(),
                            clickedBox.cinemaId,
                            clickedBox.cinemaName
                    );
                }
            });
        }

        return rowView;
    }

    public final void updateTrend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14937965)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14937965);
            return;
        }
        // Asks the trend fragment to load data for the controller's current date; after
        // onDestroyView trendFragment is null and this does nothing.
        if (trendFragment != null) trendFragment.onCustomDateSelected(dateChooser.currentDate);
    }

    /**
     * Opens the column dialog seeded with the current selection and labels; the dialog reports
     * back through onSelected. The click event records the names of the selected columns.
     */
    public final void showColumnDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8110962)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8110962);
            return;
        }
        BoxofficeGridDialog boxofficeGridDialog = new BoxofficeGridDialog(getContext(), getSelectedArray(), getColumnDescs(), this, 2);
        boxofficeGridDialog.refreshAdapter();
        boxofficeGridDialog.show();

        EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_gbribj25_mc", "item", AnalyseUtils.joinNames(getSelectedArray(), getColumnDescs()), "tab_id", 0);
    }

    /**
     * Returns the column labels with the first one replaced according to where the chosen date
     * lies relative to today.
     */
    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12942922)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12942922);
        }

        // The resource array is written to in place before being returned; each call reads it
        // again from resources.
        String[] original = MovieProApplication.getAppContext().getResources().getStringArray(R.array.e);
        // Example: a current date of today gives 0 and the first label; a later date gives a
        // positive count and the second; an earlier date gives a negative count and the third.
        int days = DateUtils.daysFromToday(dateChooser.currentDate);
        if (days == 0) {
            original[0] = getString(R.string.ajb);
        } else if (days > 0) {
            original[0] = getString(R.string.aja);
        } else {
            original[0] = getString(R.string.apw);
        }
        return original;
    }

    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11512528)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11512528);
        }

        // Stays {0, 0} when scrollLayout is null, so the listener then sees y=0, which is below
        // any positive stickyOffset.
        int[] pos = new int[2];
        if (scrollLayout != null) scrollLayout.getLocationOnScreen(pos);
        return pos[1];
    }

    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12279950)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12279950);
        }
        // Loads the saved column selection; when none is stored, every one of the 12 columns maps
        // to itself, matching the 12 values getBoxValues builds per row.
        SparseIntArray selectedArray = MovieProUtils.loadSparseIntArray("browse_index", "compare_box_indicant");
        if (null == selectedArray) {
            selectedArray = new SparseIntArray();
            for (int i = 0; i < 12; i++) {
                selectedArray.put(i, i);
            }
        }
        return selectedArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8636259)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8636259);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The names are read only when ids are present, so both lists are set together or not at
        // all.
        if (null != args && args.get("cinemaIds") != null) {
            cinemaIds = (ArrayList<Integer>) args.get("cinemaIds");
            cinemaNames = (ArrayList<String>) args.get("cinemaNames");
        }
    }

    /**
     * Clears the header and drops the trend fragment reference; every later caller that checks
     * trendFragment for null then skips its work.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3155888)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3155888);
            return;
        }
        super.onDestroyView();
        if (header != null) header.clear();
        trendFragment = null;
    }

    /**
     * Any date choice, typed or picked, is handled the same way by reloading the trend for the
     * controller's current date.
     */
    @Override
    public void onDateSelected(CustomDate customDate, boolean fromInput) {
        if (PatchProxy.isSupport(new Object[]{customDate, Byte.valueOf(fromInput ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9421865)) {
            PatchProxy.accessDispatch(new Object[]{customDate, Byte.valueOf(fromInput ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9421865);
            return;
        }
        updateTrend();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8420720)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 8420720);
        }
        return inflater.inflate(R.layout.ia, container, false);
    }

    /**
     * Reacts only to date cells whose index is 20: it shows a progress dialog, moves the
     * controller to that date and reports the date to analytics. hideLoading later dismisses the
     * progress dialog.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 1038731)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 1038731);
            return;
        }
        if (dateCell.index == 20) {
            viewHelper.showProgress(getChildFragmentManager());
            dateChooser.setSelectedDate(dateCell.date);
            trendFragment.getPresenter().reportDateAnalytics(dateCell.date);
        }
    }

    /**
     * viewTreeObserver is set in onViewCreated, which runs before onStart; the isAlive check
     * avoids using an observer that Android has already replaced.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3057064)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3057064);
            return;
        }
        super.onStart();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) viewTreeObserver.addOnScrollChangedListener(scrollListener);
    }

    /**
     * Removes the listener added in onStart, so scroll callbacks stop while the fragment is not
     * visible.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1844911)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1844911);
            return;
        }
        super.onStop();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) viewTreeObserver.removeOnScrollChangedListener(scrollListener);
    }

    /**
     * Sets up the parameters for the trend fragment and the date controller, attaches the trend
     * fragment, builds the header and the refresh handling, then starts in the loading state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6280512)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 6280512);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        CompareTrendFragment.CompareParams compareParams = new CompareTrendFragment.CompareParams();
        // The starting date range uses offsets 0 and 0, the same range the date controller below
        // starts from.
        compareParams.customDate = DateUtils.createRangeWithOffsets(0, 0);

        compareParams.values = this.cinemaIds;
        compareParams.names = this.cinemaNames;
        compareParams.readOnly = true;
        compareParams.dateType = 25;

        ((TextView) view.findViewById(R.id.bz2)).setText(getResources().getString(R.string.ki));
        scrollLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));

        // The controller's range is limited to 15, and each change of either end logs a click with
        // the date type of the current date.
        dateChooser = new CalendarDateController(DateUtils.createDateFromSimpleString("2015-02-18", 15), DateUtils.createRangeWithOffsets(0, 0));
        dateChooser.rangeSize = 15;
        dateChooser.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean valid) {
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_676q07yv_mc", "tab_id", 0, "change_date", AnalyseUtils.getDateType(false, dateChooser.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate date, boolean valid) {
                EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_676q07yv_mc", "tab_id", 0, "change_date", AnalyseUtils.getDateType(true, dateChooser.currentDate));
            }
        });
        dateChooser.addDateView(dateView, dateView);
        // Date selections come back through onDateSelected.
        dateChooser.setSelectListener(this);

        trendFragment = CompareTrendFragment.newInstance(compareParams);
        // The trend fragment reports results through this fragment's TrendFragmentListener
        // methods, such as onDataUpdated and showError.
        trendFragment.setListener(this);
        FragmentManager childFm = getFragmentManager();
        if (childFm != null) {
            childFm.beginTransaction().replace(R.id.ccx, trendFragment).commit();
        }

        EventTracker.writeViewWithArgs("c_2ctnexo", "b_moviepro_bvkh75zq_mv");

        dateView.resetStyle(); // After fragment add

        dateChooser.crossMonthEnabled = true;
        resizeContentViews();

        // The filter header is added straight to the root view, and only when that root is a
        // ViewGroup.
        if (view instanceof ViewGroup) {
            addHeaderView((ViewGroup) view);
        }
        // Example: a 60px status bar, a 144px title bar and 44dp = 132px give a stickyOffset of
        // 336px.
        stickyOffset = AppConfig.statusBarHeight + DensityUtils.getTitleBarHeight(getAppCompatActivity()) + DensityUtils.dp2px(44f);
        // Kept for onStart and onStop, which add and remove scrollListener on it.
        viewTreeObserver = view.getViewTreeObserver();
        if (refreshLayout != null) {
            // A pull to refresh reloads the trend fragment; whether the pull may start is decided
            // by LoadingHeaderView.
            refreshLayout.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrame frame) {
                    if (trendFragment != null) trendFragment.reload();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                    return LoadingHeaderView.canRefresh(ptrFrame, content, header);
                }
            });
        }
        // State 0 shows only the loading view until data or an error arrives.
        showState(0);
    }

    /**
     * Saves the selection chosen in the dialog first, so that later calls to getSelectedArray
     * return it, then updates every row in place.
     */
    @Override
    public void onSelected(SparseIntArray selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, 13527593)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, 13527593);
            return;
        }

        saveSelectedArray(selected);
        scrollLayout.updateAll(selected);
    }

    private void onSettingClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 3147179)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 3147179);
            return;
        }
        showColumnDialog();
    }

    /**
     * Assigned in the constructor; onStart and onStop add and remove this same instance.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public int getReportType() {
        return 1;
    }

    /**
     * Turns one cinema's figures into the cells of its row in a fixed order of 12 entries; entry i
     * becomes cell i of the row.
     */
    public String[] getBoxValues(CinemaBusinessBox value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, 7829445)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, 7829445);
        }
        return new String[]{
                value.boxInfo,
                value.viewInfo,
                value.showInfo,
                value.avgShowView,
                value.avgViewBox,
                value.onlineBoxInfo,
                value.onlineBoxRate,
                value.onlineViewInfo,
                value.onlineViewRate,
                value.avgSeatBox,
                value.avgShowBox,
                value.avgScreenBox
        };
    }

    public View getBottomView() {
        return bottomView;
    }

    /**
     * Only ends the loading indicators; the table is built in onDataUpdated.
     */
    @Override
    public void setData(List<CompareBusinessBox> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 13221171)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 13221171);
            return;
        }
        hideLoading();
    }

    /**
     * Receives new results and the date text for the title.
     */
    @Override
    public void onDataUpdated(List<CompareBusinessBox> model, String dateText) {
        if (PatchProxy.isSupport(new Object[]{model, dateText}, this, changeQuickRedirect, 7961612)) {
            PatchProxy.accessDispatch(new Object[]{model, dateText}, this, changeQuickRedirect, 7961612);
            return;
        }

        // Switches to the table state first, so the state change below can replace it when the
        // result is empty.
        showState(1);
        hideLoading();
        // The data goes to the trend presenter together with the date controller; fillTable then
        // reads the presenter's compareBoxes, not model.
        trendFragment.getPresenter().bindData(model, dateChooser);

        // An empty or null result shows the empty view, and the table is not rebuilt.
        if (ListUtils.isEmpty(model)) {
            showState(2);
            return;
        }
        titleText.setText(dateText);

        fillTable();
    }

    /**
     * Shows the error state and ends both the pull refresh and the progress dialog.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5975808)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5975808);
            return;
        }

        showState(3);
        hideLoading();
    }

    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9828537)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9828537);
        }
        return getResources().getString(R.string.hg);
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return scrollLayout;
    }

    /**
     * Stores the selection under the same two keys that getSelectedArray loads from.
     */
    public void saveSelectedArray(SparseIntArray selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, 11190103)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, 11190103);
            return;
        }
        MovieProUtils.saveSparseIntArrayWithVersion(("browse_index"), "compare_box_indicant", selected);
    }

    /**
     * Switches the visible view by state: 0 loading, 1 table, 2 empty, 3 error, 4 offline;
     * contentView stays visible in every state but 3.
     */
    public void showState(int state) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, 14830060)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, 14830060);
            return;
        }

        // Returns without touching views when the fragment is not attached or bindViews has not
        // run yet.
        if (!isAdded()) return;
        if (contentView == null) return;
        contentView.setVisibility(3 == state ? View.GONE : View.VISIBLE);
        scrollLayout.setVisibility(1 == state ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(2 == state ? View.VISIBLE : View.GONE);
        errorView.setVisibility(3 == state ? View.VISIBLE : View.GONE);
        offlineView.setVisibility(4 == state ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(0 == state ? View.VISIBLE : View.GONE); // loading in the last

        // Any state other than the table clears the title, so stale date text does not stay on
        // screen.
        if (1 != state) {
            titleText.setText("");
        }
    }

    /**
     * Ends a running pull refresh and dismisses the progress dialog shown by onEventMainThread.
     */
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 882032)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 882032);
            return;
        }
        if (refreshLayout != null) refreshLayout.refreshComplete();
        viewHelper.dismissProgress(getChildFragmentManager());
    }
}
