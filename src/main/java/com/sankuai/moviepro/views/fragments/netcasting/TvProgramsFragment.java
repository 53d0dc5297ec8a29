/*
 * Shows a ranked list of TV programme ratings for one channel type in a paged, pull-to-refresh
 * list. The list header holds date navigation, filter rows, a data-source logo and an optional
 * strip of sub-category tabs. onCreate reads the channel type and sub-categories from the
 * arguments before the base class runs, and onAdapterReady then builds the header, dialogs and
 * listeners. The first request is held back until onResume. The presenter reports back through the
 * view methods (setData, showCategories, showLikeState, showRankList, showError). Filter and tab
 * choices are written straight into presenter fields before a reload is started with
 * setLoading(true). Date changes come from the presenter's CalendarDateController and from
 * DateCell events on RxEventBus; the fragment registers for those in initViews and unregisters in
 * onDestroy.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategory;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsCategoryItem;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.TvProgramsRankPresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.ProgrammeRateView;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.TextDrawableStyler;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;
import com.sankuai.moviepro.views.adapter.netcasting.ProgrammeRateAdapter;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateNavigator;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged list fragment over ProgrammeRate rows, driven by TvProgramsRankPresenter. It also acts as
 * the click listener for the header rows, the date selection listener and the date navigator that
 * supplies the previous and next arrow views.
 */
public class TvProgramsFragment extends PageRcFragment<ProgrammeRate, TvProgramsRankPresenter> implements ProgrammeRateView, View.OnClickListener, DateSelectionListener, DateNavigator {
    /**
     * Robust patch hook. Every method first asks PatchProxy whether a replacement is registered
     * here for that method's id. If one is, the dispatched call runs and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Header row that opens the filter dialog. Its visibility is set in opposition to
     * stationLayout by showLikeState.
     */
    public LinearLayout filterLayout;

    public RoundImageView logoImage;

    public TextView actionText;

    public TextView timeRangeText;

    /**
     * Shows the name picked in the filter dialog; initDefaultFilters gives it a default text.
     */
    public TextView firstFilterText;

    public FrameLayout calendarContainer;

    /**
     * Shows either the formatted time from showProgrammeId or a message from showMessage.
     */
    public TextView timeText;

    public APTextView timeHint;

    /**
     * Header row that opens the time-slot dialog. It starts GONE through hideFilters.
     */
    public LinearLayout stationLayout;

    public SimpleDateView dateView;

    public TextView preTextView;

    public TextView nextTextView;

    public HorizontalScrollComponent categoryScroll;

    /**
     * Channel type from the arguments, expected to be 0, 1 or 2. It picks the header layout, the
     * analytics codes and the DateCell index this page accepts. It is also passed to the presenter
     * and the adapter when they are created.
     */
    public int channelType;
    /**
     * Value of the chosen sub-category tab, default 2. Tab clicks and initDefaultFilters copy it
     * into presenter.channelType, and onEventMainThread uses it to match DateCell events for
     * channel 0.
     */
    public int selectedSubType;
    /**
     * Sub-categories from the arguments. This stays null when no arguments were given, and the tab
     * strip is then not set up.
     */
    public ArrayList<TvProgramsCategoryItem> subCategories;
    /**
     * Tab items built in setupCategories, in the same order as the categories. A tab click looks
     * up its item by position here.
     */
    public ArrayList<HorizontalScrollComponent.TabItem> scrollItems;
    /**
     * Time-slot and filter dialogs exist only after initFilterDialogs has run with a context,
     * which happens only for channel 0; the data-source dialog is created in initViews. onDestroy
     * checks all three for null for that reason.
     */
    public TimeSlotDialog timeDialog;
    public NetcastingFilterDialog filterDialog;
    public DataSourceDialog channelDialog;
    /**
     * True after setData and false after showError. captureListImage returns null while it is
     * false.
     */
    public boolean hasData;
    /**
     * Makes sure the first load is started only once per fragment instance, from onResume. It is
     * reset in onCreate.
     */
    public boolean dataRequested;
    /**
     * List header inflated by initHeaderView. It is null before then, which is why
     * setHeaderVisibility and the scroll listener check it.
     */
    public View headerView;
    /**
     * Pinned header that sits outside the list. It is hidden at first and shown by the scroll
     * listener once the list header has scrolled out of view.
     */
    public View headerContainer;
    public ProgrammeRateAdapter programAdapter;
    public View loadingView;
    /**
     * The presenter's own date controller, not a separate copy, so changes made here act on the
     * presenter's date state.
     */
    public CalendarDateController dateController;

    /**
     * Sets up an empty tab list and the default sub-type of 2, before any arguments are read.
     */
    public TvProgramsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13344985)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13344985);
            return;
        }
        this.scrollItems = new ArrayList<>();
        this.hasData = false;
        this.selectedSubType = 2;
    }

    /**
     * Builds the fragment with its arguments. The keys must match the ones readArguments reads, or
     * channelType falls back to 0 and subCategories to null.
     */
    public static TvProgramsFragment newInstance(int channel, ArrayList<TvProgramsCategoryItem> arrayList) {
        Object[] objArr = {new Integer(channel), arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 578095)) {
            return (TvProgramsFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 578095);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("channel_type", channel);
        bundle.putParcelableArrayList("channel_sub_category", arrayList);
        TvProgramsFragment tvProgramsFragment = new TvProgramsFragment();
        tvProgramsFragment.setArguments(bundle);
        return tvProgramsFragment;
    }

    /**
     * Passes channelType to the presenter, so readArguments must have run first. onCreate calls it
     * before super.onCreate for this reason.
     */
    @Override
    @NonNull
    public TvProgramsRankPresenter createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 688846)) {
            return (TvProgramsRankPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 688846);
        }
        return new TvProgramsRankPresenter(getActivity(), this.channelType);
    }

    /**
     * Hides the list header while loading (8 is View.GONE). showCategories and setData show it
     * again with 0, which is View.VISIBLE.
     */
    @Override
    public void showLoading() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 16764174)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 16764174);
        } else {
            setHeaderVisibility(8);
        }
    }

    /**
     * Called by the presenter to switch between two header modes. It changes the logo and time
     * row, the pinned title and the adapter mode, then chooses which filter row is shown.
     */
    @Override
    public void showLikeState(boolean channelOnly) {
        Object[] objArr = {new Byte(channelOnly ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8931113)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8931113);
            return;
        }
        showRankLogo(channelOnly);
        updateSwitchText(channelOnly);
        int stationVisibility = View.INVISIBLE;
        // The two rows swap: channelOnly true makes filterLayout INVISIBLE (it keeps its space) and
        // stationLayout VISIBLE. channelOnly false does the opposite. This overrides the GONE state set by
        // hideFilters.
        this.filterLayout.setVisibility(channelOnly ? View.INVISIBLE : View.VISIBLE);
        LinearLayout linearLayout = this.stationLayout;
        if (channelOnly) {
            stationVisibility = View.VISIBLE;
        }
        linearLayout.setVisibility(stationVisibility);
    }

    /**
     * Shows the time only when the presenter reports today; on other dates nothing changes. The
     * thread-local format may be missing, and the method then returns quietly. Example: if the
     * format gives 20:15, the label becomes 北京时间20：15, with the ASCII colon replaced by the
     * full-width one. This makes timeHint visible but leaves the visibility of timeText as it was.
     */
    @Override
    public void showProgrammeId(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8740766)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8740766);
        } else if (!this.presenter.isToday()) {
        } else {
            DateFormat dateFormat = DateUtils.TIME_FORMAT.get();
            if (dateFormat == null) {
                return;
            }
            String label = "北京时间" + dateFormat.format(Long.valueOf(time)).replaceAll(":", "：");
            this.timeHint.setVisibility(View.VISIBLE);
            this.timeText.setText(label);
        }
    }

    /**
     * Makes timeText visible, so a message shows even when showRankLogo has hidden that view.
     */
    @Override
    public void showMessage(String message) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect2, 2110884)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect2, 2110884);
            return;
        }
        this.timeText.setVisibility(View.VISIBLE);
        this.timeText.setText(message);
    }

    /**
     * channelDialog is null until initViews has run, so the data-source info is passed on only
     * when the dialog exists. The logo is loaded every time from a URL that ImageUrlBuilder builds
     * out of logoUrl.
     */
    @Override
    public void showRankList(TvProgramsRankFullList tvProgramsRankFullList) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{tvProgramsRankFullList}, this, changeQuickRedirect2, 13459553)) {
            PatchProxy.accessDispatch(new Object[]{tvProgramsRankFullList}, this, changeQuickRedirect2, 13459553);
            return;
        }
        DataSourceDialog dataSourceDialog = this.channelDialog;
        if (dataSourceDialog != null) {
            dataSourceDialog.bindDataSourceInfo(tvProgramsRankFullList.dataSourceInfo);
        }
        this.logoImage.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(tvProgramsRankFullList.logoUrl, 41, 10)).loadImage();
    }

    /**
     * Moves the controller's upper date limit to the current time and sets the current range with
     * zero offsets, then calls refresh. refresh is what redraws the date views from the new
     * values.
     */
    @Override
    public void resetToToday() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2045521)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2045521);
            return;
        }
        this.dateController.limitDate.endCalendar = DateUtils.getNowCalendar();
        this.dateController.currentDate = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0);
        this.dateController.refresh();
    }

    /**
     * Header construction waits until the base class has set up the adapter, because
     * initHeaderView adds the header to programAdapter. The pinned header starts GONE and is shown
     * only by scrolling.
     */
    @Override
    public void onAdapterReady() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 6550032)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 6550032);
            return;
        }
        super.onAdapterReady();
        this.headerContainer.setVisibility(View.GONE);
        initViews();
    }

    /**
     * Shows the list header again and hands the categories to the filter dialog, which is created
     * only for channel 0.
     */
    @Override
    public void showCategories(List<ProgramsCategory> categories) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect2, 1106331)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect2, 1106331);
            return;
        }
        setHeaderVisibility(0);
        this.filterDialog.setData(categories);
    }

    /**
     * Clears the loading overlay and shows the header before passing the list to the base class.
     */
    @Override
    public void setData(List<ProgrammeRate> programmeRates) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{programmeRates}, this, changeQuickRedirect2, 1660634)) {
            PatchProxy.accessDispatch(new Object[]{programmeRates}, this, changeQuickRedirect2, 1660634);
            return;
        }
        this.viewHelper.hideHint();
        setHeaderVisibility(0);
        if (programmeRates.size() != 0) {
            // Placeholder row (id -1) at the top of a non-empty list
            ProgrammeRate programmeRate = new ProgrammeRate();
            programmeRate.id = -1;
            // This changes the caller's list in place. Example: 3 rates become 4 entries, with the
            // id -1 entry first. An empty list gets no placeholder, so it stays empty and the base
            // class can show its empty state under the header.
            programmeRates.add(0, programmeRate);
        }
        super.setData(programmeRates);
        this.hasData = true;
    }

    /**
     * Clears the overlay before the base class shows the error, and marks the list as having no
     * data so captureListImage returns null.
     */
    @Override
    public void showError(Throwable error) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect2, 15531295)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect2, 15531295);
            return;
        }
        this.viewHelper.hideHint();
        super.showError(error);
        this.hasData = false;
    }

    /**
     * hasMore is cleared before the base retry, so the reload starts from a state with no further
     * pages.
     */
    @Override
    public void onRetry() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 8183562)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 8183562);
            return;
        }
        this.presenter.hasMore = false;
        super.onRetry();
    }

    /**
     * Hides the list header so that only the base class's error view remains.
     */
    @Override
    public void onRankError(Throwable error) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect2, 341583)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect2, 341583);
            return;
        }
        setHeaderVisibility(8);
        showError(error);
    }

    /**
     * Adds a listener that runs on every scroll and switches the pinned header. Position 0 is the
     * list header, so the pinned copy is hidden while it is on screen. From position 1 onward the
     * pinned copy is shown, but only while headerView exists and is VISIBLE. Item animations are
     * turned off at the same time.
     */
    public final void initScrollListener() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 15313679)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 15313679);
            return;
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = TvProgramsFragment.this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Show the pinned header once the list header has scrolled away
                    if (!(((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() < 1 || TvProgramsFragment.this.headerView == null || TvProgramsFragment.this.headerView.getVisibility() != View.VISIBLE)) {
                        TvProgramsFragment.this.headerContainer.setVisibility(View.VISIBLE);
                    } else {
                        TvProgramsFragment.this.headerContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
        this.recyclerView.setItemAnimator(null);
    }

    /**
     * Does nothing when subCategories is null or empty, so the tab strip keeps whatever visibility
     * the layout gives it. Otherwise it shows the strip and styles it, passing the highlighted
     * background first and the normal one second, then fills it in.
     */
    public final void initCategoryComponent() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 9808160)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 9808160);
        } else if (!ListUtils.isEmpty(this.subCategories)) {
            this.categoryScroll = (HorizontalScrollComponent) this.headerView.findViewById(R.id.c9_);
            this.categoryScroll.setVisibility(View.VISIBLE);
            this.categoryScroll.setBackgrounds(createHighlightBackground(), createNormalBackground());
            this.categoryScroll.setItemMargin(DensityUtils.dpToPx(5.0f));
            this.categoryScroll.setContainerPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.categoryScroll.getLayoutParams();
            this.categoryScroll.setLayoutParams(layoutParams);
            HorizontalScrollComponent horizontalScrollComponent = this.categoryScroll;
            horizontalScrollComponent.setItemTextColor(horizontalScrollComponent.getContext().getResources().getColor(R.color.gm));
            HorizontalScrollComponent horizontalScrollComponent2 = this.categoryScroll;
            horizontalScrollComponent2.setItemSelectTextColor(horizontalScrollComponent2.getContext().getResources().getColor(R.color.jr));
            this.categoryScroll.resetFirstMargin();
            setupCategories(this.subCategories);
        }
    }

    /**
     * Appends one tab per category and sets the strip with position 0 selected. The items are
     * appended, not replaced, so calling this again adds duplicates to scrollItems and makes the
     * positions shift.
     */
    public void setupCategories(List<TvProgramsCategoryItem> categories) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect2, 4653496)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect2, 4653496);
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            TvProgramsCategoryItem tvProgramsCategoryItem = categories.get(i);
            this.scrollItems.add(new HorizontalScrollComponent.TabItem(tvProgramsCategoryItem.value, tvProgramsCategoryItem.desc));
        }
        this.categoryScroll.setData(new HorizontalScrollComponent.TabData(this.scrollItems, 0));
        this.categoryScroll.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: clicking the tab at position 1 reads that tab's index field and stores
                // it both here and in presenter.channelType. The reload that follows then asks for
                // that sub-type, and the analytics label comes from getSubTypeName.
                TvProgramsFragment.this.selectedSubType = TvProgramsFragment.this.scrollItems.get(position).index;
                TvProgramsFragment.this.presenter.channelType = TvProgramsFragment.this.selectedSubType;
                TvProgramsFragment.this.getPresenter().setLoading(true);
                TvProgramsFragment.this.viewHelper.showHintInLayout(TvProgramsFragment.this.calendarContainer);
                EventTracker.writeClickWithArgs(TvProgramsFragment.this.getFragmentName(), "b_moviepro_nhv15az8_mc", "item", TvProgramsFragment.this.getSubTypeName());
            }

            @Override
            public void onScrolled(int i, View view) {
            }
        });
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 12388855)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 12388855);
            return;
        }
        Fragment parentFragment = getParentFragment();
        // Swiping between sibling pages is allowed or blocked by enabled. The call does nothing when the
        // parent is not TvProgramsRootFragment.
        if (parentFragment instanceof TvProgramsRootFragment) {
            ((TvProgramsRootFragment) parentFragment).viewPager.setUserInputEnabled(enabled);
        }
    }

    /**
     * Guards against the header not existing yet, because presenter callbacks such as showLoading
     * can come before onAdapterReady.
     */
    public void setHeaderVisibility(int visibility) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect2, 13746732)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect2, 13746732);
            return;
        }
        View view = this.headerView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Styles the next arrow through TextDrawableStyler according to the flag. setNextEnabled calls
     * it.
     */
    public final void setNextTextVisible(boolean visible) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect2, 11744355)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect2, 11744355);
            return;
        }
        TextDrawableStyler.applyRightArrowStyle(visible, getContext(), this.nextTextView);
    }

    public final void setPreTextVisible(boolean visible) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect2, 13891874)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect2, 13891874);
            return;
        }
        TextDrawableStyler.applyLeftArrowStyle(visible, getContext(), this.preTextView);
    }

    /**
     * Uses only the text. Empty or null text gives an empty label, and line breaks are removed, so
     * a value like Mar\n12 shows as Mar12.
     */
    @Override
    public void setNextText(boolean show, String text) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : 0), text}, this, changeQuickRedirect2, 14263314)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : 0), text}, this, changeQuickRedirect2, 14263314);
            return;
        }
        this.nextTextView.setText(!TextUtils.isEmpty(text) ? text.replaceAll("\n", "") : "");
    }

    /**
     * Works the same way as setNextText, for the previous label.
     */
    @Override
    public void setPreText(boolean show, String text) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : 0), text}, this, changeQuickRedirect2, 9117714)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : 0), text}, this, changeQuickRedirect2, 9117714);
            return;
        }
        this.preTextView.setText(!TextUtils.isEmpty(text) ? text.replaceAll("\n", "") : "");
    }

    /**
     * The enabled state is shown only through the arrow style; the view's enabled flag is not
     * touched.
     */
    @Override
    public void setPreEnabled(boolean enabled) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 6091653)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 6091653);
            return;
        }
        setPreTextVisible(enabled);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 11284365)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, 11284365);
            return;
        }
        setNextTextVisible(enabled);
    }

    /**
     * getNextView and getPreView return the two header labels that the date controller uses as
     * navigation views after addDateView registers this fragment.
     */
    @Override
    public View getNextView() {
        return this.nextTextView;
    }

    @Override
    public View getPreView() {
        return this.preTextView;
    }

    /**
     * Changes the title in the pinned header (headerContainer), not in the list header. It then
     * sets the adapter mode and rebinds every row so the rows match that mode.
     */
    public final void updateSwitchText(boolean channelOnly) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(channelOnly ? (byte) 1 : 0)}, this, changeQuickRedirect2, 4000815)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(channelOnly ? (byte) 1 : 0)}, this, changeQuickRedirect2, 4000815);
            return;
        }
        TextView textView = (TextView) this.headerContainer.findViewById(R.id.bw8);
        if (channelOnly) {
            textView.setText(R.string.aed);
        } else {
            textView.setText(R.string.c6);
        }
        this.programAdapter.setChannelOnly(channelOnly);
        this.programAdapter.notifyDataSetChanged();
    }

    public final void showRankLogo(boolean channelOnly) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(channelOnly ? (byte) 1 : 0)}, this, changeQuickRedirect2, 14603870)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(channelOnly ? (byte) 1 : 0)}, this, changeQuickRedirect2, 14603870);
            return;
        }
        // The logo and action label are always shown. The time text and hint follow channelOnly: VISIBLE
        // when true, GONE when false.
        this.logoImage.setVisibility(View.VISIBLE);
        this.actionText.setText(R.string.ae9);
        if (channelOnly) {
            this.timeText.setVisibility(View.VISIBLE);
            this.timeHint.setVisibility(View.VISIBLE);
            return;
        }
        this.timeText.setVisibility(View.GONE);
        this.timeHint.setVisibility(View.GONE);
    }

    /**
     * Logs the click with the code for this channel, then asks the presenter to open the date
     * picker for the current activity.
     */
    @Override
    public void onReset() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 14979244)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 14979244);
            return;
        }
        EventTracker.writeClickWithArgs(getFragmentName(), getAnalyseCode());
        this.presenter.openDatePicker(getActivity());
    }

    /**
     * Shows the loading overlay over the calendar area, turns on year display and moves the
     * controller to the date carried by the event.
     */
    public final void applyDate(DateCell dateCell) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect2, 4200987)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect2, 4200987);
            return;
        }
        this.viewHelper.showHintInLayout(this.calendarContainer);
        this.dateView.setCustomShowYear(true);
        this.dateController.setSelectedDate(dateCell.date);
    }

    /**
     * With no arguments, channelType keeps 0 and subCategories stays null.
     */
    public final void readArguments() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 15258286)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 15258286);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.channelType = arguments.getInt("channel_type");
            this.subCategories = arguments.getParcelableArrayList("channel_sub_category");
        }
    }

    /**
     * Both filter rows start GONE. Only showLikeState brings one of them back.
     */
    public final void hideFilters() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 7209569)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 7209569);
            return;
        }
        this.filterLayout.setVisibility(View.GONE);
        this.stationLayout.setVisibility(View.GONE);
    }

    /**
     * Falls back to the application context when the fragment is detached, so the label lookup
     * still works.
     */
    public final void initDefaultFilters() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 4271326)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 4271326);
            return;
        }
        // The label shows 19:00-24:00, while the presenter gets 23:59 as the end value. The time
        // dialog's listener also passes the end shown on screen and the end sent in the request as
        // separate values.
        this.timeRangeText.setText("19:00-24:00");
        Context context = getContext();
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        this.firstFilterText.setText(context.getResources().getString(R.string.aps));
        TvProgramsRankPresenter presenter = this.presenter;
        presenter.channelType = this.selectedSubType;
        presenter.categoryCode = "19:00";
        presenter.platformCode = "23:59";
        // These presenter fields are set before any load, so the first request already carries the
        // default sub-type, time range and rank type "2".
        presenter.rankType = "2";
    }

    /**
     * Title texts for channel 1. setAltTitleTexts differs only in the first title string, which is
     * used for channel 2.
     */
    public final void setDefaultTitleTexts() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 8429038)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 8429038);
            return;
        }
        ((TextView) this.headerContainer.findViewById(R.id.bw8)).setText(R.string.t8);
        ((TextView) this.headerContainer.findViewById(R.id.bw_)).setText(R.string.a23);
    }

    public final void setAltTitleTexts() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 13373375)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 13373375);
            return;
        }
        ((TextView) this.headerContainer.findViewById(R.id.bw8)).setText(R.string.be);
        ((TextView) this.headerContainer.findViewById(R.id.bw_)).setText(R.string.a23);
    }

    /**
     * With no context, no dialog is created and filterDialog and timeDialog stay null. In each
     * listener the presenter field is written before setLoading(true), so the reload sends the new
     * value.
     */
    public final void initFilterDialogs() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 3016961)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 3016961);
            return;
        }
        Context context = getContext();
        if (context != null) {
            this.filterDialog = new NetcastingFilterDialog(context);
            this.filterDialog.setOnConfirmListener(new NetcastingFilterDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String name, String value, String displayText) {
                    TvProgramsFragment.this.firstFilterText.setText(name);
                    TvProgramsFragment.this.presenter.rankType = value;
                    TvProgramsFragment.this.viewHelper.showHintInLayout(TvProgramsFragment.this.calendarContainer);
                    TvProgramsFragment.this.presenter.setLoading(true);
                }
            });
            this.timeDialog = new TimeSlotDialog(context);
            this.timeDialog.setTimeSlotListener(new TimeSlotDialog.TimeSlotSelectListener() {
                @Override
                public void onTimeSelected(String start, String end, String requestEndTime) {
                    // Example: choosing 19:00 to 24:00 with a request end of 23:59 shows
                    // 19:00-24:00, while the presenter gets 19:00 and 23:59.
                    TvProgramsFragment.this.timeRangeText.setText(start + "-" + end);
                    TvProgramsFragment.this.presenter.categoryCode = start;
                    TvProgramsFragment.this.presenter.platformCode = requestEndTime;
                    TvProgramsFragment.this.viewHelper.showHintInLayout(TvProgramsFragment.this.calendarContainer);
                    TvProgramsFragment.this.presenter.setLoading(true);
                }
            });
        }
    }

    /**
     * Inflates the list header against the RecyclerView without attaching it, finds its views and
     * adds it to the adapter. setHeaderAndEmpty(true) keeps the header visible over an empty list.
     * getActivity() is used without a null check, as the suppression annotation records.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public final void initHeaderView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 13763466)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 13763466);
            return;
        }
        this.headerView = getActivity().getLayoutInflater().inflate(R.layout.oz, this.recyclerView, false);
        this.programAdapter.addHeaderView(this.headerView);
        this.programAdapter.setHeaderAndEmpty(true);
        TextView titleView = (TextView) this.headerView.findViewById(R.id.tv_title);
        this.filterLayout = (LinearLayout) this.headerView.findViewById(R.id.aoc);
        this.firstFilterText = (TextView) this.headerView.findViewById(R.id.c3b);
        this.stationLayout = (LinearLayout) this.headerView.findViewById(R.id.ap9);
        this.timeRangeText = (TextView) this.headerView.findViewById(R.id.c6i);
        this.preTextView = (TextView) this.headerView.findViewById(R.id.c36);
        this.nextTextView = (TextView) this.headerView.findViewById(R.id.c2_);
        this.dateView = (SimpleDateView) this.headerView.findViewById(R.id.bey);
        this.timeText = (TextView) this.headerView.findViewById(R.id.c3w);
        this.timeHint = (APTextView) this.headerView.findViewById(R.id.c3u);
        this.actionText = (TextView) this.headerView.findViewById(R.id.c6m);
        this.logoImage = (RoundImageView) this.headerView.findViewById(R.id.aer);
        View filterRows = this.headerView.findViewById(R.id.cc6);
        ((LinearLayout) this.dateView.findViewById(R.id.amd)).setPadding(0, 0, 0, 0);
        TextView dateTextView = (TextView) this.dateView.findViewById(R.id.bxe);
        // setCompoundDrawables draws using the drawable's own bounds, so the 6 by 5 dp bounds must
        // be set first or the arrow has no size. A missing drawable leaves the text without an
        // icon.
        Drawable drawable = dateTextView.getContext().getDrawable(R.drawable.zl);
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(5.0f));
        }
        dateTextView.setCompoundDrawables(null, null, drawable, null);
        ImageView expandIcon = (ImageView) this.headerView.findViewById(R.id.c6n);
        expandIcon.setOnClickListener(this);
        this.actionText.setOnClickListener(this);
        this.logoImage.setOnClickListener(this);
        this.stationLayout.setOnClickListener(this);
        this.filterLayout.setOnClickListener(this);
        // Channel 0 keeps the filter rows and the expand icon. Channels 1 and 2 hide both and only
        // change the title. Any other value leaves the layout defaults.
        int channel = this.channelType;
        if (channel != 0) {
            if (channel == 1) {
                filterRows.setVisibility(View.GONE);
                titleView.setText(R.string.dc);
                expandIcon.setVisibility(View.GONE);
            } else if (channel == 2) {
                filterRows.setVisibility(View.GONE);
                titleView.setText(R.string.d9);
                expandIcon.setVisibility(View.GONE);
            }
        } else {
            filterRows.setVisibility(View.VISIBLE);
            titleView.setText(R.string.d_);
        }
        this.dateView.loadDescArray();
        // Takes the presenter's controller rather than creating one. The range listener only logs
        // analytics; the reloads come from onDateSelected, which is set as the select listener
        // below.
        this.dateController = this.presenter.dateView;
        this.dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean z) {
                EventTracker.writeClickWithArgs(TvProgramsFragment.this.getFragmentName(), TvProgramsFragment.this.getAnalyseCodeAlt());
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean z) {
                EventTracker.writeClickWithArgs(TvProgramsFragment.this.getFragmentName(), TvProgramsFragment.this.getAnalyseCodeAlt());
            }
        });
        this.dateView.appendSeparator = true;
        this.dateController.addDateView(this.dateView, this);
        this.dateController.setSelectListener(this);
        this.dateView.setCalendarTextModel(true);
        this.dateView.setDateTextSize(14);
        this.dateView.applyFont();
    }

    /**
     * Turns sub-type 0, 1 or 2 into the Chinese label used as the analytics argument on tab
     * clicks. Any other value gives an empty string.
     */
    public final String getSubTypeName() {
        int subType = this.selectedSubType;
        if (subType != 0) {
            if (subType != 1) {
                if (subType != 2) {
                    return "";
                }
                return "全部";
            }
            return "卫视";
        }
        return "央视";
    }

    /**
     * Looks up the pinned header container and the calendar area in the fragment layout. The
     * loading overlay is shown inside the calendar area.
     */
    @Override
    public void bindViews(View view) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect2, 873785)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect2, 873785);
            return;
        }
        super.bindViews(view);
        this.headerContainer = view.findViewById(R.id.cc2);
        this.calendarContainer = (FrameLayout) view.findViewById(R.id.a4u);
    }

    /**
     * The header must exist before the scroll listener, the tab strip and the title setters use
     * it. The context falls back to the calendar area's context for the data-source dialog.
     * Channel 0 gets the filter dialogs and default filters, while channels 1 and 2 get fixed
     * titles and a 5 dp top padding. Both filter rows are hidden at the end, and then the fragment
     * starts listening for DateCell events.
     */
    public final void initViews() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 11001109)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 11001109);
            return;
        }
        initHeaderView();
        initScrollListener();
        Context context = getContext();
        if (context == null) {
            context = this.calendarContainer.getContext();
        }
        this.channelDialog = new DataSourceDialog(context);
        initCategoryComponent();
        int channel = this.channelType;
        if (channel != 0) {
            if (channel == 1) {
                setDefaultTitleTexts();
                this.headerView.setPadding(0, DensityUtils.dpToPx(5.0f), 0, 0);
            } else if (channel == 2) {
                setAltTitleTexts();
                this.headerView.setPadding(0, DensityUtils.dpToPx(5.0f), 0, 0);
            }
        } else {
            initFilterDialogs();
            initDefaultFilters();
        }
        hideFilters();
        RxEventBus.getInstance().register(this);
    }

    /**
     * Rounded grey fill with a 3 dp radius, used as the background of tabs that are not selected.
     */
    public final Drawable createNormalBackground() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1914482)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1914482);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(3.0f));
        gradientDrawable.setColor(Color.parseColor("#F6F6F6"));
        return gradientDrawable;
    }

    /**
     * Rounded pink fill with the same radius, used as the background of the selected tab.
     */
    public final Drawable createHighlightBackground() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10732395)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10732395);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(3.0f));
        gradientDrawable.setColor(Color.parseColor("#FFE8E9"));
        return gradientDrawable;
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
        Object[] objArr = {customDate, new Byte(scrollTab ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15636628)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15636628);
        } else if (!scrollTab) {
            // A selection with scrollTab true does not reload. Otherwise the loading overlay is shown over
            // the calendar area and the list is fetched again through onRetry.
            this.viewHelper.showHintInLayout(this.calendarContainer);
            onRetry();
        }
    }

    /**
     * Receives DateCell events on the main thread from RxEventBus after initViews has registered
     * the fragment. Each page accepts only its own index. Channel 1 takes 90 and channel 2 takes
     * 91. Channel 0 takes selectedSubType + 29, so 29, 30 or 31 for sub-types 0 to 2; with the
     * default sub-type 2 that is 31. All other events are ignored.
     */
    public void onEventMainThread(DateCell dateCell) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect2, 4946371)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect2, 4946371);
            return;
        }
        // Only handle date events addressed to this channel's page
        int channel = this.channelType;
        if (channel != 0) {
            if (channel == 1) {
                if (dateCell.index == 90) {
                    applyDate(dateCell);
                }
            } else if (channel == 2 && dateCell.index == 91) {
                applyDate(dateCell);
            }
        } else if (dateCell.index == this.selectedSubType + 29) {
            applyDate(dateCell);
        }
    }

    /**
     * readArguments must come before super.onCreate so that channelType is set when the presenter
     * is made. needLoad is turned off and dataRequested cleared, which leaves the first load to
     * onResume.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect2, 13444290)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect2, 13444290);
            return;
        }
        readArguments();
        super.onCreate(bundle);
        this.presenter.needLoad = false;
        this.viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.pf);
        this.dataRequested = false;
    }

    /**
     * Unregisters from the event bus, then closes any dialog that was created, before the base
     * class is destroyed.
     */
    @Override
    public void onDestroy() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1788496)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1788496);
            return;
        }
        RxEventBus.getInstance().unregister(this);
        NetcastingFilterDialog netcastingFilterDialog = this.filterDialog;
        if (netcastingFilterDialog != null) {
            netcastingFilterDialog.dismiss();
        }
        TimeSlotDialog timeSlotDialog = this.timeDialog;
        if (timeSlotDialog != null) {
            timeSlotDialog.dismiss();
        }
        DataSourceDialog dataSourceDialog = this.channelDialog;
        if (dataSourceDialog != null) {
            dataSourceDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Click code for the date button, by channel: 0, 1 and 2 each have their own code. Any other
     * value gives an empty string.
     */
    public final String getAnalyseCode() {
        int channel = this.channelType;
        if (channel != 0) {
            if (channel == 1) {
                return "b_moviepro_okqvsigj_mc";
            }
            if (channel != 2) {
                return "";
            }
            return "b_moviepro_n25v93d6_mc";
        }
        return "b_moviepro_sesh6xf7_mc";
    }

    /**
     * Code logged when the start or end of the date range changes. It uses the same channel
     * mapping and also gives an empty string for unknown channels.
     */
    public final String getAnalyseCodeAlt() {
        int channel = this.channelType;
        if (channel == 0) {
            return "b_moviepro_wbtbbf39_mc";
        }
        if (channel == 1) {
            return "b_moviepro_of6n8ku4_mc";
        }
        if (channel == 2) {
            return "b_moviepro_pgy09hv1_mc";
        }
        return "";
    }

    /**
     * Page identifier passed with every analytics event from this fragment.
     */
    @Override
    public String getFragmentName() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10343298)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10343298);
        }
        return "c_moviepro_2vhi3qf8";
    }

    @Override
    public TvProgramsRankPresenter getPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11629252)) {
            return (TvProgramsRankPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11629252);
        }
        return super.getPresenter();
    }

    /**
     * Starts the first load the first time the page resumes, unless the presenter is already
     * reloading. The reloading flag is set first so that another resume during the request does
     * not start a second one.
     */
    @Override
    public void onResume() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 14083911)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 14083911);
            return;
        }
        super.onResume();
        // First load is deferred until the page is actually shown
        if (!this.dataRequested && !this.presenter.reloading) {
            this.presenter.reloading = true;
            View view = this.loadingView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            this.presenter.setLoading(true);
            this.dataRequested = true;
        }
    }

    /**
     * Stops the base class from loading by itself; onResume starts the load instead.
     */
    @Override
    public boolean shouldAutoLoad() {
        return false;
    }

    /**
     * Keeps a typed reference to the adapter, because the header setup and the switch between
     * modes need the ProgrammeRateAdapter methods.
     */
    @Override
    @SuppressFBWarnings({"NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE"})
    public BaseQuickAdapter createAdapter() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10401304)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10401304);
        }
        this.programAdapter = new ProgrammeRateAdapter(getActivity(), this.channelType);
        return this.programAdapter;
    }

    @Override
    public int getLayoutId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10248570)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10248570)).intValue();
        }
        return R.layout.nq;
    }

    /**
     * Replaces the pull-to-refresh handler. Refresh is allowed only when LoadingHeaderView reports
     * it is possible. Starting a refresh marks a first load for channel 0, turns off load-more and
     * reloads through onRetry.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect2, 11164926)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect2, 11164926);
            return;
        }
        super.onViewCreated(view, bundle);
        this.loadingView = view.findViewById(R.id.b6p);
        setupIndicatorListener();
        this.ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame ptrFrame, View content, View header) {
                return LoadingHeaderView.canRefresh(ptrFrame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                if (TvProgramsFragment.this.channelType == 0) {
                    TvProgramsFragment.this.presenter.firstLoad = true;
                }
                TvProgramsFragment.this.programAdapter.setEnableLoadMore(false);
                TvProgramsFragment.this.onRetry();
            }
        });
    }

    /**
     * Captures the list for sharing. It returns null when there is no data or no RecyclerView. The
     * list is scrolled to the top first, so the capture starts at the header.
     */
    public Bitmap captureListImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8093231)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8093231);
        } else if (!this.hasData || this.recyclerView == null) {
            return null;
        } else {
            this.recyclerView.scrollToPosition(0);
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            // The count comes from the adapter and includes the list header and the placeholder
            // row. Example: a header, the placeholder and 8 rates make 10 items, so the whole
            // content height is captured. With 11 or more items, the height is fixed at 805 dp. A
            // missing adapter also falls back to the full content height.
            if (adapter == null || adapter.getItemCount() <= 10) {
                return ShotImageUtils.captureViewSize(this.recyclerView, DensityUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(this.recyclerView));
            }
            // Long lists are captured at a fixed height
            return ShotImageUtils.captureViewSize(this.recyclerView, DensityUtils.getScreenWidth(), DensityUtils.dpToPx(805.0f));
        }
    }

    /**
     * Routes header clicks. The logo, the action text and the expand icon all open the data-source
     * dialog. The filter row logs an event and opens the filter dialog. The station row logs an
     * event and opens the time-slot dialog.
     */
    @Override
    public void onClick(View view) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect2, 1922570)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect2, 1922570);
            return;
        }
        switch (view.getId()) {
            case R.id.aer:
            case R.id.c6m:
            case R.id.c6n:
                this.channelDialog.show();
                return;
            case R.id.aoc:
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_1snm8udy_mc");
                this.filterDialog.show();
                return;
            case R.id.ap9:
                EventTracker.writeClickWithArgs(getFragmentName(), "b_moviepro_5vu62sef_mc");
                this.timeDialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Stops the presenter's polling before the base class tears down the view, so no further
     * updates are sent to views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 5234883)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 5234883);
            return;
        }
        this.presenter.clearPolling();
        super.onDestroyView();
    }
}
