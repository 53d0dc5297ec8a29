/*
 * A fragment that shows a ranked box-office list whose rows come from ShadowListPresenter through
 * the CommonBoxAltView callbacks (showAltConfigs, showAltBoxList, showAltDateRange,
 * showAltMarketing). A header built in createHeaderView holds the top date bar and filter block. A
 * second copy of the date bar and filter block, plus an index row, sits pinned over the list and
 * is shown once the list scrolls. User actions reach the presenter through setFilter,
 * setSpecialFilter, setRegion and the date handlers, and each of these first shows the loading
 * hint in contentLayout. Lifecycle callbacks decide when to load: the first resume, a refresh
 * after a long stop, and retries after errors. In every method, when PatchProxy.isSupport reports
 * a dispatch for that method's key, the call goes to PatchProxy.accessDispatch and the body is
 * skipped.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.entities.cinemabox.ContentList;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.ShadowListPresenter;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxAltView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PullHeader;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.indicator.PullIndicator;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.adapter.cinema.CinemaIndexRow;
import com.sankuai.moviepro.views.adapter.cinema.CommonBoxAdapter;
import com.sankuai.moviepro.views.block.cinema.CinemaFollowTitleBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.AScheduleDateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Top and bottom widgets are built in pairs and kept in step. Every filter, title or date change
 * is written to both copies so the header and the pinned stack always show the same state.
 */
public class ShadowListFragment extends PageRcFragment<CommonBoxModel, ShadowListPresenter> implements CommonBoxAltView, DateSelectionListener, SaleSelectButton.ToggleListener {
    /**
     * Checked by PatchProxy at the start of each method to decide whether the body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference to the adapter built in createAdapter, kept as its own concrete type so setBoxList
     * and notifyDataSetChanged can be called on it.
     */
    public CommonBoxAdapter listAdapter;
    public CalendarDateController dateController;
    public TextView topTitleView;
    public TextView bottomTitleView;
    /**
     * Vertical stack added over the list by addBottomDateHeader: bottomDateView, then
     * bottomFollowBlock, then indexView once the first list arrives.
     */
    public LinearLayout dateContainer;
    public View headerView;
    public View headerSubView;
    public LinearLayout headerContainer;
    public CinemaFollowTitleBlock topFollowBlock;
    public DrawableTextView topItemView;
    public DrawableTextView bottomItemView;
    public CinemaFollowTitleBlock bottomFollowBlock;
    public SaleSelectButton topSaleButton;
    public SaleSelectButton bottomSaleButton;
    /**
     * Created lazily on the first showAltBoxList and rebound with new names on later calls.
     */
    public CinemaIndexRow indexView;
    /**
     * Millisecond timestamp set in onStop; it stays 0 until the first stop, so onResume never
     * reloads before that.
     */
    public long lastStopTime;
    public View disclaimerView;
    public String cityName;
    public FrameLayout contentLayout;
    public RecyclerView boxRecyclerView;
    /**
     * Running total of vertical scroll in pixels, built from each onScrolled dy and reset to 0
     * whenever a new list is shown.
     */
    public int scrollOffset;
    public AScheduleDateView topDateView;
    public AScheduleDateView bottomDateView;
    /**
     * Set on the first onResume so the empty view and initial load are triggered only once per
     * fragment instance.
     */
    public boolean initialized;

    public ShadowListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9554123)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9554123);
            return;
        }
        // The list starts at the top, so the pinned stack starts hidden.
        scrollOffset = 0;
    }

    /**
     * Click handler for the error background installed in onCreate: it restarts loading and puts
     * the loading hint over the content area.
     */
    private void retryLoad(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4183079)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4183079);
        } else {
            onRetry();
            viewHelper.showHintInLayout(contentLayout);
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6725352)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6725352);
            return;
        }
        // Presenter state is reset before the base retry runs, so the retry starts from a clean
        // request.
        presenter.reset();
        super.onRetry();
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public void onButtonClick() {
    }

    @Override
    public void onSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1080945)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1080945);
            return;
        }
        // Mirrors the toggle to the other copy. If the top button is already selected, the tap
        // came from it and only the bottom one needs setting; otherwise the top one is set. Either
        // way both end selected.
        if (topSaleButton.button.isSelected()) {
            bottomSaleButton.button.setSelected(true);
        } else {
            topSaleButton.button.setSelected(true);
        }
        viewHelper.showHintInLayout(contentLayout);
        // The filter flag is always read from the top button, which the mirroring above guarantees
        // is selected here.
        presenter.setSpecialFilter(topSaleButton.button.isSelected());
        CinemaFollowTitleBlock.reportPositiveStatus(2, true);
    }

    @Override
    public void onUnselected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6918893)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6918893);
            return;
        }
        viewHelper.showHintInLayout(contentLayout);
        // Clears whichever copy is still selected. When the two copies are in step, the top one is
        // cleared first, so the value read below is false.
        if (topSaleButton.button.isSelected()) {
            topSaleButton.button.setSelected(false);
        } else {
            bottomSaleButton.button.setSelected(false);
        }
        presenter.setSpecialFilter(topSaleButton.button.isSelected());
        CinemaFollowTitleBlock.reportPositiveStatus(2, false);
    }

    /**
     * Wires one follow block. Item 1 opens the city list, item 0 opens a condition popup, and the
     * block's sale toggle reports to this fragment's onSelected and onUnselected. Called for both
     * blocks by showAltConfigs.
     */
    public final void setupFollowBlock(final CinemaFollowTitleBlock cinemaFollowTitleBlock) {
        if (PatchProxy.isSupport(new Object[]{cinemaFollowTitleBlock}, this, changeQuickRedirect, 9656027)) {
            PatchProxy.accessDispatch(new Object[]{cinemaFollowTitleBlock}, this, changeQuickRedirect, 9656027);
            return;
        }
        if (cinemaFollowTitleBlock != null) {
            cinemaFollowTitleBlock.setSaleSelectListener(this);
            cinemaFollowTitleBlock.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), CityListActivity.class);
                    // city_type is 1 when the presenter has a non-null, non-zero cityId, and 3
                    // otherwise, including when presenter is null.
                    if (ShadowListFragment.this.presenter != null && ShadowListFragment.this.presenter.cityId != null && presenter.cityId != 0) {
                        intent.putExtra("city_type", 1);
                    } else {
                        intent.putExtra("city_type", 3);
                    }
                    if (presenter != null) {
                        // The region name, region id and cityId (sent as province_code) are passed
                        // only when a presenter exists. The result comes back as a RecordDataEvent
                        // handled in onEventMainThread.
                        intent.putExtra("city_name", presenter.getRegionName());
                        intent.putExtra("city_id", presenter.getRegionId());
                        intent.putExtra("province_code", presenter.cityId);
                    }
                    intent.putExtra("page", 6);
                    startActivity(intent);
                }
            }, 1);
            cinemaFollowTitleBlock.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The popup receives cityName, the last picked label, so it can mark the
                    // current choice.
                    cinemaFollowTitleBlock.showConditionPopup(view, new CinemaOptionListView.ContentSelectListener() {
                        @Override
                        public void onContentSelected(int index, String pickName, String unpickName, String requestValue) {
                            try {
                                // Both blocks' item at the picked index are relabelled, so the
                                // header and pinned copies match whichever one was tapped.
                                cityName = pickName;
                                TextView textView = (DrawableTextView) bottomFollowBlock.getItemViewMap().get(index);
                                DrawableTextView drawableTextView = (DrawableTextView) topFollowBlock.getItemViewMap().get(index);
                                if (textView != null) {
                                    textView.setText(pickName);
                                }
                                if (drawableTextView != null) {
                                    drawableTextView.setText(pickName);
                                }
                                viewHelper.showHintInLayout(contentLayout);
                                // requestValue must parse as an int. The labels and hint above are
                                // applied before the parse, so a bad value is caught and printed
                                // but leaves them changed with no new request sent.
                                ShadowListFragment.this.presenter.setFilter(Integer.parseInt(requestValue), topSaleButton.button.isSelected());
                                EventTracker.writeClickWithArgs("cc_65m90nn", "b_moviepro_awzgho3a_mc", "item", pickName);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }, cityName);
                }
            }, 0);
        }
    }


    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11792448)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11792448);
        }
        // Stored in listAdapter as well as returned, because later steps call
        // CommonBoxAdapter-only methods on it.
        listAdapter = new CommonBoxAdapter();
        return listAdapter;
    }

    @Override
    public void setData(List<CommonBoxModel> list) {
    }

    @Override
    public ShadowListPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9652560)) {
            return (ShadowListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9652560);
        }
        return new ShadowListPresenter(getActivity());
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5178334)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5178334);
        }
        return "c_65m90nn";
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7114035)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7114035);
        }
        return R.layout.aek;
    }

    @Override
    public boolean shouldAutoLoad() {
        // Returns false, so loading is started from this class: the first onResume, the config
        // default filter, and the filter, region and date handlers.
        return false;
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8486521)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 8486521);
            return;
        }
        super.onCreate(savedInstanceState);
        // The error view's click goes to retryLoad, which reloads and shows the loading hint.
        viewHelper.errorView = viewHelper.createBackgroundView(view -> retryLoad(view));
        // Reset here so a recreated fragment runs the first-resume load again.
        initialized = false;
        viewHelper.emptyIcon = R.drawable.zw;
        viewHelper.emptyText = MovieProApplication.getAppContext().getString(R.string.oi);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7918687)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7918687);
            return;
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 6197953)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 6197953);
        }
        // The layout root must be a FrameLayout, because addBottomDateHeader stacks the pinned
        // date bar over the list inside it.
        FrameLayout inflate = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
        if (inflate != null) {
            boxRecyclerView = (RecyclerView) inflate.findViewById(R.id.bdg);
            boxRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Creates bottomDateView here, before onViewCreated calls initDateController, which
            // registers it with the date controller.
            addBottomDateHeader(inflate);
        }
        FrameLayout.LayoutParams lpRefresh = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpRefresh.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lpRefresh.rightMargin = DensityUtils.dp2px(10.0f);
        lpRefresh.bottomMargin = DensityUtils.dp2px(10.0f);

        return inflate;
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9572183)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9572183);
            return;
        }
        super.bindViews(view);
        contentLayout = view.findViewById(R.id.bde);
    }

    /**
     * Builds the disclaimer view used as the adapter's empty view. It is stored in disclaimerView,
     * whose null state tells showAltBoxList whether first-time setup is still pending.
     */
    public final View createEmptyView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, 10486548)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, 10486548);
        }
        disclaimerView = LayoutInflater.from(getContext()).inflate(R.layout.m4, parent, false);
        // Makes the a5m text view visible and fills it from a string resource.
        disclaimerView.findViewById(R.id.a5m).setVisibility(View.VISIBLE);
        ((TextView) disclaimerView.findViewById(R.id.a5m)).setText(getString(R.string.hw));
        MovieDetailEmailBlock emailBlock = (MovieDetailEmailBlock) disclaimerView.findViewById(R.id.a0r);
        emailBlock.setDisclaimer(knbManager);
        return disclaimerView;
    }

    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2292542)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2292542);
        }
        // Inflated without a parent because the adapter adds it as its header view.
        headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.ok, null);
        topDateView = headerView.findViewById(R.id.vb);
        ((TextView) headerView.findViewById(R.id.title)).setText("影投票房排行");
        headerSubView = headerView.findViewById(R.id.aka);
        headerContainer = headerView.findViewById(R.id.apd);
        topFollowBlock = headerView.findViewById(R.id.bgk);
        topTitleView = headerView.findViewById(R.id.c6m);
        topTitleView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_light.otf"));
        // The list is refreshed once after the header is first laid out, so rows see the header's
        // final size.
        addLayoutListener(headerView);
        return headerView;
    }


    /**
     * Must run after createHeaderView and onCreateView, since it registers both topDateView and
     * bottomDateView with the presenter's controller. Both date bars therefore move together when
     * either one changes.
     */
    public final void initDateController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4936307)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4936307);
            return;
        }
        dateController = presenter.dateView;
        // Sets the controller's rangeSize to 60 and enables crossing month boundaries.
        dateController.rangeSize = 60;
        dateController.addDateView(topDateView, topDateView);
        dateController.addDateView(bottomDateView, bottomDateView);
        dateController.crossMonthEnabled = true;
        // Selections come back to onDateSelected; start and end changes are only reported to
        // EventTracker.
        dateController.setSelectListener(this);
        dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate date, boolean isAlt) {
                EventTracker.writeClickWithArgs("c_65m90nn", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(false, date));
            }

            @Override
            public void onEndChanged(CustomDate date, boolean isAlt) {
                EventTracker.writeClickWithArgs("c_65m90nn", "b_moviepro_676q07yv_mc", "change_date", AnalyseUtils.getDateType(true, date));
            }
        });
    }

    public final void addLayoutListener(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 9020325)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 9020325);
            return;
        }
        // Refresh the list once the header has been laid out, then stop listening
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                listAdapter.notifyDataSetChanged();
                ViewUtils.removeLayoutListener(view.getViewTreeObserver(), this);
            }
        });
    }

    /**
     * Builds the pinned stack and adds it on top of the list in the root FrameLayout. Both
     * children start GONE and are shown by the scroll listener installed in showAltBoxList.
     */
    public final void addBottomDateHeader(FrameLayout root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, 14541213)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, 14541213);
            return;
        }
        Context context = getContext();
        // getContext() can be null if the fragment is detached, so the root's own context is used
        // instead.
        if (context == null) {
            context = root.getContext();
        }
        bottomDateView = new AScheduleDateView(context);
        bottomTitleView = bottomDateView.findViewById(R.id.c6m);
        bottomTitleView.setTypeface(FontUtils.getTypeface(context, "fonts/maoyanheiti_light.otf"));
        bottomDateView.setVisibility(View.GONE);
        bottomFollowBlock = new CinemaFollowTitleBlock(context);
        bottomFollowBlock.setBackgroundColor(context.getResources().getColor(R.color.kw));
        bottomFollowBlock.setVisibility(View.GONE);
        dateContainer = new LinearLayout(context);
        dateContainer.setOrientation(LinearLayout.VERTICAL);
        dateContainer.addView(bottomDateView);
        // The pinned filter block has a fixed height of 34dp, converted to pixels.
        dateContainer.addView(bottomFollowBlock, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(34.0f)));
        // Matches the parent width and wraps its height, so it covers only the top strip of the
        // list.
        root.addView(dateContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showAltMarketing(AllDateMarketingEvent allDateMarketingEvent) {
        if (PatchProxy.isSupport(new Object[]{allDateMarketingEvent}, this, changeQuickRedirect, 11951318)) {
            PatchProxy.accessDispatch(new Object[]{allDateMarketingEvent}, this, changeQuickRedirect, 11951318);
        } else if (allDateMarketingEvent != null && this.dateController != null && !ListUtils.isEmpty(allDateMarketingEvent.all)) {
            ArrayList<ScheduleVO> arrayList = new ArrayList<>();
            // Each year's scheduleList is appended in order into one flat list for the controller.
            // For example, years with 3 and 2 entries give a 5-entry list.
            for (AllDateMarketingEvent.YearScheduleVO yearScheduleVO : allDateMarketingEvent.all) {
                arrayList.addAll(yearScheduleVO.scheduleList);
            }
            this.dateController.setScheduleList(arrayList);
        }
    }

    @Override
    public void showAltConfigs(List<CinemaInitConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 7873658)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 7873658);
            return;
        }
        topFollowBlock.setData(list);
        bottomFollowBlock.setData(list);
        setupFollowBlock(bottomFollowBlock);
        setupFollowBlock(topFollowBlock);
        // Index 1 is the region item that onEventMainThread relabels; index 0 is the condition
        // item read below.
        bottomItemView = (DrawableTextView) bottomFollowBlock.getItemViewMap().get(1);
        topItemView = (DrawableTextView) topFollowBlock.getItemViewMap().get(1);
        bottomSaleButton = bottomFollowBlock.getSaleSelectButton();
        // The sale buttons must be cached before the loop below, because setFilter reads
        // topSaleButton.
        topSaleButton = topFollowBlock.getSaleSelectButton();
        TextView cityView = (DrawableTextView) bottomFollowBlock.getItemViewMap().get(0);
        if (cityView != null) {
            // Item 0 carries its CinemaInitConfig as the view tag, and its contentList holds the
            // choices shown in the popup.
            CinemaInitConfig config = (CinemaInitConfig) cityView.getTag();
            if (ListUtils.isEmpty(config.contentList)) {
                View emptyView = getEmptyView();
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            }
            // Apply the default filter entry
            for (ContentList content : config.contentList) {
                // Each entry marked isDefault triggers setFilter. If more than one is marked, each
                // sends a request in list order, and the last one is the final state.
                if (content.isDefault) {
                    try {
                        presenter.setFilter(Integer.parseInt(content.requestValue), topSaleButton.button.isSelected());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void showAltDateRange(String title, String currentDate) {
        if (PatchProxy.isSupport(new Object[]{title, currentDate}, this, changeQuickRedirect, 4697864)) {
            PatchProxy.accessDispatch(new Object[]{title, currentDate}, this, changeQuickRedirect, 4697864);
            return;
        }
        setTitleText(title);
        // Replace the last segment of the shown date with the current date
        if (dateController.currentDate.dateType == 0 && !TextUtils.isEmpty(topDateView.dateText) && !TextUtils.isEmpty(currentDate)) {
            String[] split = topDateView.dateText.split("/");
            StringBuilder builder = new StringBuilder();
            // Copies every segment but the last. For example, text "A/B/C" with currentDate "D"
            // gives "A/B/D", and text with no slash gives "/D".
            for (int i = 0; i < split.length - 1; i++) {
                if (i > 0) {
                    builder.append('/');
                }
                builder.append(split[i]);
            }
            builder.append('/');
            builder.append(currentDate);
            // Both bars get the same text with the two extra fields empty.
            topDateView.setData(0, builder.toString(), "", "");
            bottomDateView.setData(0, builder.toString(), "", "");
        }
    }

    @Override
    public void showAltBoxList(CommonBoxList commonBoxList) {
        if (PatchProxy.isSupport(new Object[]{commonBoxList}, this, changeQuickRedirect, 11497286)) {
            PatchProxy.accessDispatch(new Object[]{commonBoxList}, this, changeQuickRedirect, 11497286);
            return;
        }
        // Reset together with scrollToPosition(0); otherwise the pinned-stack thresholds would
        // compare against an offset from the old list.
        scrollOffset = 0;
        viewHelper.hideHint();
        recyclerView.scrollToPosition(0);
        listAdapter.setBoxList(commonBoxList);
        super.setData(commonBoxList.list);
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (indexView != null) {
            indexView.bindNames(commonBoxList.indexItems, indexView.getContext().getString(R.string.hu));
        } else {
            Context context = getContext();
            if (context == null) {
                context = recyclerView.getContext();
            }
            indexView = new CinemaIndexRow(context).setItems(commonBoxList.indexItems, context.getString(R.string.hu));
            indexView.setVisibility(View.GONE);
            // Added as the third child of dateContainer, below the pinned filter block, and hidden
            // until the scroll threshold is reached.
            dateContainer.addView(indexView);
        }
        dateContainer.setVisibility(View.VISIBLE);
        // disclaimerView is null only before the first list after onViewCreated, so the scroll
        // listener is added once per view and not stacked on each reload.
        if (disclaimerView == null) {
            adapter.setEmptyView(createEmptyView((ViewGroup) boxRecyclerView.getParent()));
            // Installing the empty view empties the adapter (PtrBaseAdapter.setEmptyView), so the rows
            // are set again.
            adapter.setNewData(commonBoxList.list);
            final int[] offsetTop = new int[2];
            // Posted so the heights are read after the header has been measured; read immediately,
            // they could be 0.
            headerView.post(new Runnable() {
                @Override
                public void run() {
                    offsetTop[0] = topDateView.getMeasuredHeight();
                    // Threshold for the pinned filters and index row. For example, a 40px sub view
                    // plus a 100px container gives 140, so they appear once scrollOffset reaches
                    // 140.
                    offsetTop[1] = headerSubView.getMeasuredHeight() + headerContainer.getMeasuredHeight();
                    boxRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        // Show the pinned date bar once scrolled, and the pinned filters past the header
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            scrollOffset += dy;
                            boolean shouldShow = scrollOffset > 0;
                            bottomDateView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                            // The filters depend on the date bar already being visible, so they
                            // can never show while it is hidden.
                            shouldShow = bottomDateView.getVisibility() == View.VISIBLE && scrollOffset >= offsetTop[1];
                            if (bottomFollowBlock != null && indexView != null) {
                                bottomFollowBlock.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                                indexView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
                }
            });
        } else {
            disclaimerView.setVisibility(View.VISIBLE);
        }
        // An empty list clears both titles. topTitleView is checked because the header may not
        // exist yet.
        if (ListUtils.isEmpty(commonBoxList.list) && topTitleView != null) {
            topTitleView.setText("");
            bottomTitleView.setText("");
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15304383)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15304383);
            return;
        }
        super.onStop();
        // Read by onResume to decide whether the data has gone stale.
        lastStopTime = DateUtils.getCurrentMillis();
    }

    /**
     * Does nothing until the header exists, because bottomTitleView is created earlier and only
     * topTitleView is checked.
     */
    public void setTitleText(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, 14148083)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, 14148083);
        } else if (topTitleView != null) {
            topTitleView.setVisibility(View.VISIBLE);
            topTitleView.setText(title);
            bottomTitleView.setVisibility(View.VISIBLE);
            bottomTitleView.setText(title);
        }
    }

    /**
     * Result of the city list opened from a follow block. Only events whose cityId is 6 are
     * handled: the presenter is given the new region and both region labels are relabelled.
     */
    public void onEventMainThread(RecordDataEvent recordDataEvent) {
        if (PatchProxy.isSupport(new Object[]{recordDataEvent}, this, changeQuickRedirect, 355895)) {
            PatchProxy.accessDispatch(new Object[]{recordDataEvent}, this, changeQuickRedirect, 355895);
        } else if (recordDataEvent.cityId == 6) {
            viewHelper.showHintInLayout(contentLayout);
            presenter.setRegion(recordDataEvent.type, recordDataEvent.id, recordDataEvent.name, recordDataEvent.provinceId);
            topItemView.setText(recordDataEvent.name);
            bottomItemView.setText(recordDataEvent.name);
            EventTracker.writeClickWithArgs("c_sff5f9l", "b_moviepro_awr7sr0b_mc", "item", recordDataEvent.name);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14531114)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14531114);
            return;
        }
        super.onResume();
        long currentTime = DateUtils.getCurrentMillis();
        // The first resume shows the empty view and starts loading through the presenter.
        if (!initialized) {
            View emptyView = getEmptyView();
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            getPresenter().setLoading(true);
            initialized = true;
        }
        // Reload when the page was stopped for at least 30 minutes
        if (lastStopTime > 0 && currentTime - lastStopTime >= 30 * 60 * 1000) {
            // reset runs here and again inside onRetry, so the retry starts from cleared presenter
            // state.
            presenter.reset();
            onRetry();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 14875234)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 14875234);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The header must be added before initDateController, which uses the topDateView created
        // here. setHeaderAndEmpty keeps the header visible when the empty view is showing.
        adapter.addHeaderView(createHeaderView());
        adapter.setHeaderAndEmpty(true);
        presenter.reset();
        scrollOffset = 0;
        // Cleared so the next showAltBoxList, with a new view and RecyclerView, installs the empty
        // view and scroll listener again.
        disclaimerView = null;
        initDateController();
        ptrFrameLayout.addPtrUIHandler(new PullHeader() {
            @Override
            public void onStartPull(PtrFrame ptrFrame) {
            }

            @Override
            public void onPulling(PtrFrame ptrFrame, boolean isUnderTouch, byte status, PullIndicator pullIndicator) {
            }

            // While a pull refresh runs, both blocks show refreshing and the parent pager's swipe
            // is disabled. The pager is re-enabled on complete and on reset.
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                setRefreshing(true);
                onRefreshStateChanged(false);
            }

            @Override
            public void onRefreshComplete(PtrFrame ptrFrame) {
                setRefreshing(false);
                onRefreshStateChanged(true);
            }

            @Override
            public void onReset(PtrFrame ptrFrame) {
                onRefreshStateChanged(true);
            }

            @Override
            public void onPullBack(PtrFrame ptrFrame) {
            }
        });
        // Loads the marketing schedule that showAltMarketing hands to the date controller.
        presenter.loadMarketingEvents();
    }

    /**
     * Forwards the pull-refresh state to both follow blocks. Both must already exist, because this
     * runs only once the view is set up.
     */
    public final void setRefreshing(boolean refreshing) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9329706)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9329706);
            return;
        }
        topFollowBlock.setPullRefreshing(refreshing);
        bottomFollowBlock.setPullRefreshing(refreshing);
    }

    @Override
    public void onRefreshStateChanged(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13683745)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13683745);
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ModuleCinemaFragment) {
            ((ModuleCinemaFragment) parentFragment).viewPager.setUserInputEnabled(enabled);
        }
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 12723917)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 12723917);
            return;
        }
        // Hint, empty view, titles and pinned stack are hidden, and the disclaimer is hidden,
        // before the base class shows the error.
        viewHelper.hideHint();
        View emptyView = getEmptyView();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (topTitleView != null) {
            topTitleView.setVisibility(View.GONE);
            bottomTitleView.setVisibility(View.GONE);
        }
        if (dateContainer != null) {
            dateContainer.setVisibility(View.GONE);
        }
        removeEmptyView();
        super.showError(th);
    }

    /**
     * Hides the disclaimer view, which serves as the empty view, but leaves it set on the adapter.
     */
    public void removeEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6457530)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6457530);
            return;
        }
        if (disclaimerView != null) {
            disclaimerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16194248)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16194248);
            return;
        }
        if (this.dateController != null && ListUtils.isEmpty(this.dateController.getScheduleList())) {
            presenter.loadMarketingEvents();
        }
        presenter.showDatePicker(getHostActivity());
        EventTracker.writeClickWithArgs("c_65m90nn", "b_8UOuq");
    }

    /**
     * Date picked from a calendar cell. Only cells with index 11 are handled.
     */
    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 1707711)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 1707711);
        } else if (dateCell.index == 11) {
            CustomDate date = dateCell.date;
            // For any dateType other than 27, scheduleIndex is cleared to -1 before the date is
            // applied.
            if (date.dateType != 27) {
                dateController.scheduleIndex = -1;
            }
            dateController.setSelectedDate(date);
            // reset follows setSelectedDate so the next request uses the new date.
            presenter.reset();
            presenter.trackDateSelected(date);
        }
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(scrollTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10071143)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(scrollTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10071143);
            return;
        }
        presenter.reset();
        viewHelper.showHintInLayout(contentLayout);
        presenter.setLoading(false);
        presenter.trackDateSelected(customDate);
    }
}
