/*
 * Shows a movie's honours in a pager tab: a presenter loads a MoviePolymerizeVO and hands it to
 * setData or to showError, which switch between the loading, error and scrolling content views.
 * setData clears contentLayout on every call and rebuilds it in order: an update-time title, an
 * award summary strip, history and milestone record sections, award rows, then bottom spacing. The
 * frame and top margin of each later section depend on which earlier sections were added. Loading
 * starts once on the first resume, and again from the error view or refreshData. After data loads,
 * one view in the host activity is shown and another opens a share screen.
 */
package com.sankuai.moviepro.views.fragments.moviedetailachievement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.monitor.codelog.DrarevelCodeLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.FontUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.movie.AwardRecord;
import com.sankuai.moviepro.model.entities.movie.CommonSummaryModel;
import com.sankuai.moviepro.model.entities.movie.HonorData;
import com.sankuai.moviepro.model.entities.movie.MilestoneRecord;
import com.sankuai.moviepro.model.entities.movie.MoviePolymerizeVO;
import com.sankuai.moviepro.model.entities.movie.PolyHeaderAward;
import com.sankuai.moviepro.model.entities.movie.SummaryModel;
import com.sankuai.moviepro.model.restapi.MovieLogUtils;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.type.AnalyseActionType;
import com.sankuai.moviepro.modules.analyse.type.AnalyseObjectType;
import com.sankuai.moviepro.mvp.presenters.movie.PolymerizePresenter2;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.pull.viewpager.PullViewPager;
import com.sankuai.moviepro.views.activities.boxoffice.HonoraryAchieveShareActivity;
import com.sankuai.moviepro.views.adapter.headline.MilestoneAdapter;
import com.sankuai.moviepro.views.base.MvpFragment;
import com.sankuai.moviepro.views.block.headline.AwardDetailView;
import com.sankuai.moviepro.views.block.headline.FeedSectionHeaderView;
import com.sankuai.moviepro.views.block.moviedetail.SummaryView;
import com.sankuai.moviepro.views.fragments.movie.RefreshDoneListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PullViewPager.ScrollableContainer so the pull pager can reach the NestedScrollView
 * through getScrollableView, and View.OnClickListener for the share view that setData registers in
 * the host activity.
 */
public class HonoraryAchievementFragment extends MvpFragment<PolymerizePresenter2>
        implements DataView<MoviePolymerizeVO>, View.OnClickListener, PullViewPager.ScrollableContainer {
    /**
     * Packs the arguments into a Bundle on a new instance. The key strings must match the ones
     * onCreate reads back, or those fields keep their zero defaults.
     */
    public static HonoraryAchievementFragment newInstance(long followeeId, int followeeType, int requestType, int tabSize, String bgColor) {
        Object[] objArr = {new Long(followeeId), new Integer(followeeType), new Integer(requestType), new Integer(tabSize), bgColor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method under this id, the call is
        // dispatched there and the body below is skipped. The same guard opens most methods in
        // this class.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9323836)) {
            return (HonoraryAchievementFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9323836);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("followeeId", followeeId);
        bundle.putInt("followeeType", followeeType);
        bundle.putInt("requestType", requestType);
        bundle.putInt("tabSize", tabSize);
        bundle.putString("bgColor", bgColor);
        HonoraryAchievementFragment honoraryAchievementFragment = new HonoraryAchievementFragment();
        honoraryAchievementFragment.setArguments(bundle);
        return honoraryAchievementFragment;
    }

    /**
     * Read by the PatchProxy guard at the top of most methods to decide whether a call is
     * redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View errorView;
    public int followeeType;
    public LinearLayout contentLayout;
    public View loadingView;
    public long followeeId;
    /**
     * Cleared in onCreate and set on the first onResume, so the automatic first load runs once for
     * each fragment instance.
     */
    public boolean hasResumed;
    public NestedScrollView scrollView;
    /**
     * Kept across setData calls and replaced only when a new response carries honorData. A
     * response without it therefore reuses the previous record sections.
     */
    public HonorData honorData;
    /**
     * When non-null, it is told that the refresh is done after both success and failure. In
     * showError it also changes the failure into a toast that keeps the current content.
     */
    public RefreshDoneListener movieCallback;
    public int tabSize;
    public int requestType;
    /**
     * True after setData and false after a full error. onHiddenChanged reads it to decide whether
     * the host view R.id.bgt is shown.
     */
    public boolean dataLoaded;
    /**
     * The last response given to setData. addAwardRecords reads it to choose the award title
     * margin, so it must be assigned before that call.
     */
    public MoviePolymerizeVO polyData;

    /**
     * Expands a truncated section: the adapter gets the full recordList and the clicked label is
     * hidden. Because the label is gone after one click, expansion happens only once.
     */
    public static void onShowMoreClick(MilestoneAdapter mAdapter2, MilestoneRecord milestoneRecord, View v) {
        Object[] objArr = {mAdapter2, milestoneRecord, v};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14084323)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14084323);
            return;
        }
        mAdapter2.setRecords(milestoneRecord.recordList);
        v.setVisibility(View.GONE);
    }

    public final FeedSectionHeaderView createRecordSection(MilestoneRecord record) {
        Object[] objArr = {record};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2171336)) {
            return (FeedSectionHeaderView) PatchProxy
                    .accessDispatch(objArr, this, changeQuickRedirect2, 2171336);
        }
        FeedSectionHeaderView feedSectionHeaderView = new FeedSectionHeaderView(getContext());
        // An empty title leaves the header's default title text unchanged.
        if (!TextUtils.isEmpty(record.title)) {
            feedSectionHeaderView.titleView.setText(record.title);
        }
        // A null or empty recordList returns a header with no adapter, and its moreView is not
        // touched.
        if (!ListUtils.isEmpty(record.recordList)) {
            // Only the first 10 records are shown at first. For example, 13 records give a sublist
            // of 10, and the label counts the remaining 13 - 10 = 3. Exactly 10 records take the
            // else branch and show no label.
            if (record.recordList.size() > 10) {
                MilestoneAdapter mAdapter2 = new MilestoneAdapter(record.recordList.subList(0, 10),
                        getContext(), knbManager, getActivity(),
                        followeeId);
                feedSectionHeaderView.itemList.setAdapter(mAdapter2);
                feedSectionHeaderView.moreView.setVisibility(View.VISIBLE);
                feedSectionHeaderView.moreView
                        .setText("\u5c55\u5f00\u66f4\u591a" + (record.recordList.size() - 10)
                                + "\u9879");
                // The lambda captures this adapter and record, so a click swaps in the full list
                // of this section only.
                feedSectionHeaderView.moreView
                        .setOnClickListener((v) -> onShowMoreClick(mAdapter2, record, v));
            } else {
                feedSectionHeaderView.itemList
                        .setAdapter(new MilestoneAdapter(record.recordList,
                                getContext(), knbManager,
                                getActivity(), followeeId));
                feedSectionHeaderView.moreView.setVisibility(View.GONE);
            }
        }
        return feedSectionHeaderView;
    }

    /**
     * Precondition: moviePolymerizeVO and its data are non-null, because only headerInfo is
     * checked here; setData makes this check before calling. A null or single-entry awardList adds
     * nothing, so the strip appears only when there are at least two awards.
     */
    public final void addAwardSummary(MoviePolymerizeVO moviePolymerizeVO) {
        Object[] objArr = {moviePolymerizeVO};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6361441)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6361441);
        } else if (moviePolymerizeVO.data.headerInfo != null && !ListUtils
                .isEmpty(moviePolymerizeVO.data.headerInfo.awardList)
                && moviePolymerizeVO.data.headerInfo.awardList.size() > 1) {
            List<CommonSummaryModel> arrayList = new ArrayList<>();
            // Each header award becomes one summary entry, in list order.
            for (PolyHeaderAward polyHeaderAward : moviePolymerizeVO.data.headerInfo.awardList) {
                arrayList.add(new CommonSummaryModel(polyHeaderAward));
            }
            SummaryView summaryView = new SummaryView(getContext());
            summaryView.setData(new SummaryModel(arrayList));
            summaryView.setGradientBackground();
            // The summary strip is wrapped in a padded, colored row so the strip's gradient sits
            // inset from the screen edges.
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setBackgroundColor(getResources().getColor(R.color.kw));
            linearLayout
                    .setPadding(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(10.0f),
                            DensityUtils.dp2px(15.0f),
                            DensityUtils.dp2px(5.0f));
            linearLayout.addView(summaryView);
            contentLayout.addView(linearLayout);
            // A 5dp band under the strip separates it from the sections that follow.
            View divider = new View(getContext());
            divider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0f)));
            divider.setBackgroundColor(getResources().getColor(R.color.k4));
            contentLayout.addView(divider);
        }
    }

    /**
     * Must run before setData, showError or onResume, because all of them use these fields without
     * null checks. onViewCreated calls it first.
     */
    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14076015)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14076015);
            return;
        }
        this.loadingView = view.findViewById(R.id.b6p);
        this.errorView = view.findViewById(R.id.bja);
        this.scrollView = (NestedScrollView) view.findViewById(R.id.bek);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.hn);
    }

    /**
     * Later children added to this FrameLayout are drawn over the 31dp drawable band, so the band
     * acts as a backdrop at the top of a framed section. The height wraps the added content.
     */
    public final FrameLayout createDividerView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11773997)) {
            return (FrameLayout) PatchProxy
                    .accessDispatch(objArr, this, changeQuickRedirect2, 11773997);
        }
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout
                .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View view = new View(getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(31.0f)));
        view.setBackgroundResource(R.drawable.js);
        frameLayout.addView(view);
        return frameLayout;
    }

    /**
     * Builds the update-time header row. updateTime is set as given, so a null value shows empty
     * text.
     */
    public final LinearLayout createTitleView(String updateTime) {
        Object[] objArr = {updateTime};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4565011)) {
            return (LinearLayout) PatchProxy
                    .accessDispatch(objArr, this, changeQuickRedirect2, 4565011);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout
                .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.color.un);
        textView.setText(updateTime);
        textView.setTextSize(12.0f);
        textView.setTypeface(
                FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#222222"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(textView, layoutParams);
        // The top margin is 3dp when there is a single tab and 15dp otherwise. These margins are
        // set on the same params object already passed to addView, so they apply when the row is
        // laid out.
        if (this.tabSize == 1) {
            layoutParams.setMargins(DensityUtils.dp2px(15.0f),
                    DensityUtils.dp2px(3.0f), 0, 0);
        } else {
            layoutParams.setMargins(DensityUtils.dp2px(15.0f),
                    DensityUtils.dp2px(15.0f), 0, 0);
        }
        linearLayout.setBackgroundResource(R.color.un);
        return linearLayout;
    }

    /**
     * When framed is true, the title and award rows go into one divider frame that is appended at the
     * end. When framed is false, they go straight into contentLayout under the preceding section. An
     * empty recordList adds nothing, not even the title or frame.
     */
    public final void addAwardRecords(AwardRecord awardRecord, boolean framed) {
        Object[] objArr = {awardRecord, new Byte(framed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15602469)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15602469);
            return;
        }
        // The frame and the inner column are built first, but they are attached only in framed
        // mode and only when recordList is non-empty.
        FrameLayout createDividerView = createDividerView();
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (!ListUtils.isEmpty(awardRecord.recordList)) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Title top margin: framed gives 15dp when the last response has headerInfo and 10dp
            // without it; unframed gives 30dp, to space the title from the preceding section that
            // shares contentLayout.
            if (framed) {
                MoviePolymerizeVO moviePolymerizeVO = this.polyData;
                if (moviePolymerizeVO == null || moviePolymerizeVO.data == null
                        || moviePolymerizeVO.data.headerInfo == null) {
                    layoutParams.setMargins(DensityUtils.dp2px(15.0f),
                            DensityUtils.dp2px(10.0f), 0, 0);
                } else {
                    layoutParams.setMargins(DensityUtils.dp2px(15.0f),
                            DensityUtils.dp2px(15.0f), 0, 0);
                }
            } else {
                layoutParams.setMargins(DensityUtils.dp2px(15.0f),
                        DensityUtils.dp2px(30.0f), 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.gm));
            textView.setTextSize(17.0f);
            textView.setText(awardRecord.title);
            if (framed) {
                linearLayout.addView(textView);
            } else {
                contentLayout.addView(textView);
            }
            // Rows are added in list order. The first row has a 10dp top margin and each later row
            // has 30dp, so three records give margins of 10, 30 and 30dp.
            for (int i = 0; i < awardRecord.recordList.size(); i++) {
                AwardDetailView awardDetailView = new AwardDetailView(getContext());
                awardDetailView.setThemeColor(R.color.gm);
                // Both inner text views are recolored with R.color.gm, the same resource used for
                // the theme color and the title.
                setGrayTextColor((TextView) awardDetailView.findViewById(R.id.bxq));
                setGrayTextColor((TextView) awardDetailView.findViewById(R.id.bxp));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    layoutParams2.topMargin = DensityUtils.dp2px(10.0f);
                } else {
                    layoutParams2.topMargin = DensityUtils.dp2px(30.0f);
                }
                awardDetailView.setLayoutParams(layoutParams2);
                // Each row gets its record and followeeId.
                awardDetailView.setData(awardRecord.recordList.get(i), this.followeeId);
                if (framed) {
                    linearLayout.addView(awardDetailView);
                } else {
                    contentLayout.addView(awardDetailView);
                }
            }
            // The frame is attached to contentLayout only after all rows are added, so the whole
            // award block lands as one child at the current end.
            if (framed) {
                createDividerView.addView(linearLayout);
                contentLayout.addView(createDividerView);
            }
        }
    }

    public final void setGrayTextColor(TextView textView) {
        Object[] objArr = {textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7033137)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7033137);
        } else {
            textView.setTextColor(getResources().getColor(R.color.gm));
        }
    }

    /**
     * Starts a reload through the presenter without showing the loading view. The result comes
     * back in setData or showError.
     */
    public void refreshData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14275732)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14275732);
        } else {
            this.presenter.setLoading(true);
        }
    }

    /**
     * Delivery point for loaded data. It resets the visible state, then appends sections to the
     * cleared contentLayout in a fixed order, because each section reads what the earlier ones
     * added to pick its frame and margins. A null moviePolymerizeVO leaves the content empty, with
     * no title and no spacer.
     */
    @Override
    public void setData(MoviePolymerizeVO moviePolymerizeVO) {
        boolean framed = true;
        Object[] objArr = {moviePolymerizeVO};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4293888)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4293888);
            return;
        }
        // The callback is notified before any view work, whatever the data holds.
        if (this.movieCallback != null) {
            this.movieCallback.onRefreshDone();
        }
        this.dataLoaded = true;
        Activity activity = getActivity();
        if (this.dataLoaded && activity != null) {
            // The host activity must contain R.id.bgt, since findViewById is used without a null
            // check.
            activity.findViewById(R.id.bgt).setVisibility(View.VISIBLE);
        }
        if (activity != null) {
            // Registered again on every delivery; onClick opens the share screen when this view is
            // clicked.
            activity.findViewById(R.id.bgp).setOnClickListener(this);
        }
        this.scrollView.setVisibility(View.VISIBLE);
        // Without this clear, each refresh would append a second copy of every section.
        this.contentLayout.removeAllViews();
        this.loadingView.setVisibility(View.INVISIBLE);
        this.errorView.setVisibility(View.INVISIBLE);
        // Stored before the sections are built, because addAwardRecords reads polyData for its
        // margin.
        this.polyData = moviePolymerizeVO;
        if (!(moviePolymerizeVO == null || moviePolymerizeVO.data == null
                || moviePolymerizeVO.data.honorData == null)) {
            this.contentLayout.addView(createTitleView(moviePolymerizeVO.data.honorData.updateTime));
        }
        if (moviePolymerizeVO != null) {
            // Meets the non-null data precondition of addAwardSummary, which then adds the strip
            // only for two or more awards.
            if (moviePolymerizeVO.data != null && moviePolymerizeVO.data.headerInfo != null) {
                addAwardSummary(moviePolymerizeVO);
            }
            if (moviePolymerizeVO.data != null && moviePolymerizeVO.data.honorData != null) {
                this.honorData = moviePolymerizeVO.data.honorData;
            }
            if (this.honorData != null) {
                if (this.honorData.historyRecord != null && !ListUtils
                        .isEmpty(this.honorData.historyRecord.recordList)) {
                    // The history section always gets its own divider frame.
                    FrameLayout createDividerView = createDividerView();
                    FeedSectionHeaderView createRecordSection = createRecordSection(
                            this.honorData.historyRecord);
                    createDividerView.addView(createRecordSection);
                    // The cast requires the header's title view to sit in a ConstraintLayout.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) createRecordSection.titleView.getLayoutParams();
                    if (layoutParams != null) {
                        // A top margin of 15dp goes with the summary strip (awardList size above
                        // 1, the same test addAwardSummary uses) and 10dp without it. For example,
                        // two awards give 15dp.
                        if (moviePolymerizeVO.data == null || moviePolymerizeVO.data.headerInfo == null || ListUtils
                                .isEmpty(moviePolymerizeVO.data.headerInfo.awardList)
                                || moviePolymerizeVO.data.headerInfo.awardList.size() <= 1) {
                            layoutParams.topMargin = DensityUtils.dp2px(10.0f);
                        } else {
                            layoutParams.topMargin = DensityUtils.dp2px(15.0f);
                        }
                    }
                    this.contentLayout.addView(createDividerView);
                }
                if (this.honorData.milestoneRecord != null && !ListUtils
                        .isEmpty(this.honorData.milestoneRecord.recordList)) {
                    FeedSectionHeaderView createRecordSection2 = createRecordSection(
                            this.honorData.milestoneRecord);
                    TextView textView = (TextView) createRecordSection2.findViewById(R.id.title);
                    ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
                    // When history was shown, the milestone section goes straight into
                    // contentLayout with a 30dp title margin, below the history frame rather than
                    // in a new frame.
                    if (this.honorData.historyRecord != null && !ListUtils
                            .isEmpty(this.honorData.historyRecord.recordList)) {
                        layoutParams2.topMargin = DensityUtils.dp2px(30.0f);
                        textView.setLayoutParams(layoutParams2);
                        this.contentLayout.addView(createRecordSection2);
                    } else {
                        // Without history, milestones open the page section, so they use the same
                        // 10dp/15dp rule as history and get their own frame.
                        if (moviePolymerizeVO.data == null || moviePolymerizeVO.data.headerInfo == null || ListUtils
                                .isEmpty(moviePolymerizeVO.data.headerInfo.awardList)
                                || moviePolymerizeVO.data.headerInfo.awardList.size() <= 1) {
                            layoutParams2.topMargin = DensityUtils.dp2px(10.0f);
                        } else {
                            layoutParams2.topMargin = DensityUtils.dp2px(15.0f);
                        }
                        FrameLayout createDividerView2 = createDividerView();
                        createDividerView2.addView(createRecordSection2);
                        this.contentLayout.addView(createDividerView2);
                    }
                }
                if (this.honorData.awardRecord != null && !ListUtils
                        .isEmpty(this.honorData.awardRecord.recordList)) {
                    // Awards get their own framed section only when no other record section was added
                    if (this.honorData.historyRecord == null || ListUtils
                            .isEmpty(this.honorData.historyRecord.recordList)) {
                        MilestoneRecord milestoneRecord = this.honorData.milestoneRecord;
                        if (milestoneRecord != null && !ListUtils.isEmpty(milestoneRecord.recordList)) {
                            // framed stays true, which gives awards their own frame, only when neither
                            // history nor milestone records were shown.
                            framed = false;
                        }
                    } else {
                        framed = false;
                    }
                    // For example, empty history with two milestone records sets framed to false,
                    // so the award title takes 30dp and its rows sit directly in contentLayout.
                    addAwardRecords(this.honorData.awardRecord, framed);
                }
            }
            // A 93dp empty space is added after all sections whenever moviePolymerizeVO is
            // non-null, even when no section was added.
            View space = new Space(getContext());
            space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(93.0f)));
            this.contentLayout.addView(space);
        }
    }

    /**
     * Failure path from the presenter. It logs, then either ends a host-driven refresh with a
     * toast or switches to the full error state.
     */
    @Override
    public void showError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15399598)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15399598);
            return;
        }
        String stackTrace = MovieLogUtils.getStackTrace(throwable);
        Context context = getContext();
        // The stack trace is logged only while the fragment has a context.
        if (context != null) {
            DrarevelCodeLog.e(context, CodeLogScene.MoviePro.POLYMERIZE, "POLYMERIZE_honorary_Error", stackTrace);
        }
        // During a refresh with a callback, the existing content, dataLoaded and the host view
        // stay as they are; only a toast reports the failure.
        if (this.movieCallback != null) {
            this.movieCallback.onRefreshDone();
            ToastUtils.showToast(getContext(), "\u5237\u65b0\u5931\u8d25\uff0c\u8bf7\u7a0d\u7b49");
            return;
        }
        // Full error state: the content and the host view R.id.bgt are hidden and the error view
        // is shown.
        this.dataLoaded = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.findViewById(R.id.bgt).setVisibility(View.GONE);
        }
        this.scrollView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.INVISIBLE);
        this.errorView.setVisibility(View.VISIBLE);
        // For a RetrofitException with kind 1, the error view's image and text are replaced; other
        // errors leave whatever the error view already shows.
        if ((throwable instanceof RetrofitException)
                && ((RetrofitException) throwable).kind == 1) {
            ((ImageView) this.errorView.findViewById(R.id.bj9))
                    .setImageResource(R.drawable.zh);
            ((TextView) this.errorView.findViewById(R.id.bj_))
                    .setText("\u5c0f\u55b5\u73b0\u5728\u5f88\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    /**
     * Returns the scroll view bound in bindViews, so it is null before onViewCreated.
     */
    @Override
    public View getScrollableView() {
        return this.scrollView;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3588472)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3588472);
            return;
        }
        // Only the host view R.id.bgp is handled. It opens the share activity with followeeId
        // passed as movieId, then logs the click under the same page id that getFragmentName
        // returns.
        if (view.getId() == R.id.bgp) {
            Intent intent = new Intent(getContext(), HonoraryAchieveShareActivity.class);
            intent.putExtra("movieId", this.followeeId);
            startActivity(intent);
            EventTracker.logClick("c_moviepro_sfq4rynm",
                    "b_moviepro_43xhlq1e_mc", AnalyseObjectType.OTHER_TYPE,
                    this.followeeId, AnalyseActionType.NONE.getValue());
        }
    }

    /**
     * Returns a fixed page id that is also used as the page id in the click event of onClick.
     */
    @Override
    public String getFragmentName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 689594)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 689594);
        }
        return "c_moviepro_sfq4rynm";
    }

    /**
     * Supplies the presenter this fragment drives through setQueryParams and setLoading.
     */
    @Override
    @NonNull
    public PolymerizePresenter2 createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13579395)) {
            return (PolymerizePresenter2) PatchProxy
                    .accessDispatch(objArr, this, changeQuickRedirect2, 13579395);
        }
        return new PolymerizePresenter2();
    }

    /**
     * Reads the ids, the request type and the tab count from the arguments. A null Bundle leaves
     * them at zero. hasResumed is cleared here so a new instance loads on its first resume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8559220)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8559220);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.hasResumed = false;
        if (arguments != null) {
            this.followeeId = arguments.getLong("followeeId");
            this.followeeType = arguments.getInt("followeeType");
            this.requestType = arguments.getInt("requestType");
            this.tabSize = arguments.getInt("tabSize");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Object[] objArr = {layoutInflater, container, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14015448)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14015448);
        }
        // Inflates without attaching to the container; the fragment's own view lifecycle attaches
        // the view.
        return layoutInflater.inflate(R.layout.mt, container, false);
    }

    /**
     * Keeps the host view R.id.bgt in step with visibility: it is shown only when the tab is
     * visible and data has loaded, otherwise hidden. Without an activity, nothing changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Object[] objArr = {new Byte(hidden ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12176641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12176641);
            return;
        }
        super.onHiddenChanged(hidden);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!hidden && this.dataLoaded) {
            activity.findViewById(R.id.bgt).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.bgt).setVisibility(View.GONE);
        }
    }

    /**
     * The first resume shows the loading view and starts the load. Later resumes do not reload, so
     * returning to the tab keeps its content.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8853984)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8853984);
            return;
        }
        super.onResume();
        if (!this.hasResumed) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.presenter.setLoading(true);
            this.hasResumed = true;
        }
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    /**
     * Order matters: the views are bound and the query parameters set here, before onResume
     * triggers the first load that uses them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object[] objArr = {view, savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14328579)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14328579);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        this.presenter
                .setQueryParams(this.followeeId, this.followeeType, this.requestType);
        // Tapping the error view retries: it hides the error view, shows the loading view and asks
        // the presenter to load again.
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HonoraryAchievementFragment.this.errorView.setVisibility(View.INVISIBLE);
                HonoraryAchievementFragment.this.loadingView.setVisibility(View.VISIBLE);
                HonoraryAchievementFragment.this.presenter
                        .setLoading(true);
            }
        });
    }
}
