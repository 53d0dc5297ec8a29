/*
 * Shows one category's heat ranking as a list with a date header, optional tab bars, a disclaimer
 * footer and an optional promo image. Arguments supply the CategoryTabs and movie type.
 * onViewCreated builds the header and tab bars and asks MarketListPresenter for the first load.
 * The presenter answers through showDateRanges, showHeatRankList and the two error methods, which
 * fill the header, column titles and adapter. Tab clicks and pull-to-refresh reload using the
 * shared releaseType and rankType, plus the presenter's DateController for refresh. hasData,
 * hasList, lineHeight and rankItemCount record the last result so the scroll listener and
 * captureShareImage can decide what to show or capture.
 */
package com.sankuai.moviepro.views.fragments.markinglist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.ImageLoadCallback;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.MovieServiceLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.model.entities.markinglist.CategoryTabs;
import com.sankuai.moviepro.model.entities.markinglist.ColumnConfig;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.model.entities.markinglist.OperatorPosition;
import com.sankuai.moviepro.model.entities.markinglist.RankList;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.markinglist.MarketListPresenter;
import com.sankuai.moviepro.mvp.views.marketlist.MarketListView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.pull.PtrUtils;
import com.sankuai.moviepro.views.adapter.MarketHeatAdapter;
import com.sankuai.moviepro.views.block.marketlist.MarketHeaderBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.customviews.dateview.DateController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method that begins with a PatchProxy.isSupport check hands the call to accessDispatch when
 * that check passes. In that case it returns the dispatched result and skips the body below.
 */
public class MarketHeatFragment extends PageRcFragment implements MarketListView {
    /**
     * Shared by every PatchProxy check in the class; each check passes it together with its own
     * method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.b7b)
    public PtrDrarevelFrameLayout mPtrLayout;
    @BindView(R.id.a4u)
    public FrameLayout flRoot;

    @BindView(R.id.bq9)
    public TextView titleOne;
    @BindView(R.id.bqg)
    public TextView titleTwo;
    @BindView(R.id.vh)
    public TextView titleLeft;
    @BindView(R.id.b6p)
    public ProgressBar progress;

    @BindView(R.id.c9_)
    public HorizontalScrollComponent typeChoiceComponent;
    @BindView(R.id.b54)
    public HorizontalScrollComponent platFormChoiceComponent;
    @BindView(R.id.a9y)
    public RelativeLayout hoverTitleLayout;

    /**
     * Read from the arguments in onCreate. While it is null, onViewCreated sets up no tabs,
     * header, listeners or load.
     */
    public CategoryTabs categoryTabs;
    public DateController dateView;
    public MarketHeaderBlock headerBlock;
    public MovieDetailEmailBlock disclaimerBlock;
    public int movieType;

    /**
     * Used as sent when categoryTabs has no release-type tabs; otherwise the first tab's value
     * replaces it before the first load.
     */
    public int releaseType = 2;
    /**
     * Stays 0 unless a rank-type tab value replaces it.
     */
    public int rankType;

    public String shareTitle;

    /**
     * Click positions from the release-type bar index this list, which holds only the non-null
     * tabs in order.
     */
    public ArrayList<HorizontalScrollComponent.TabItem> typeItems = new ArrayList<>();
    public ArrayList<HorizontalScrollComponent.TabItem> rankTypeItems = new ArrayList<>();
    /**
     * True once a heat list arrives while the header exists. The scroll listener shows the hover
     * title only while this is set.
     */
    public boolean hasData = false;

    /**
     * Gates captureShareImage: true only after a load that produced list rows.
     */
    public boolean hasList = false;

    /**
     * Row height in dp taken from the column config. It is combined with rankItemCount to size the
     * share bitmap.
     */
    public int lineHeight;
    /**
     * Size of the list after setItems inserts its blank title row, so 12 ranked rows give 13.
     */
    public int rankItemCount;

    /**
     * The argument keys here must match the ones onCreate reads back.
     */
    public static MarketHeatFragment newInstance(CategoryTabs categoryTabs, int movieType) {
        if (PatchProxy.isSupport(new Object[]{categoryTabs, new Integer(movieType)}, null, changeQuickRedirect, 14581738)) {
            return (MarketHeatFragment) PatchProxy.accessDispatch(new Object[]{categoryTabs, new Integer(movieType)}, null, changeQuickRedirect, 14581738);
        }
        MarketHeatFragment fragment = new MarketHeatFragment();
        Bundle args = new Bundle();
        args.putParcelable("categoryTabs", categoryTabs);
        args.putInt("movieType", movieType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2808000)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 2808000);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields keep their defaults: categoryTabs stays null, so
        // onViewCreated does nothing after binding.
        if (bundle != null) {
            categoryTabs = bundle.getParcelable("categoryTabs");
            movieType = bundle.getInt("movieType");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12955022)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 12955022);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The base binds its own list views; this screen's @BindView fields are bound here, as BoardListFragment does.
        ButterKnife.bind(this, view);
        if (categoryTabs != null) {
            // The release-type bar needs at least two tabs to be shown, since a single choice
            // offers nothing to switch. The rank-type bar below is shown even with one tab.
            if (CollectionUtils.isEmpty(categoryTabs.releaseTypeTabs) || categoryTabs.releaseTypeTabs.size() < 2) {
                typeChoiceComponent.setVisibility(View.GONE);
            } else {
                typeChoiceComponent.setVisibility(View.VISIBLE);
                setupTabComponent(categoryTabs, typeChoiceComponent);
            }

            if (CollectionUtils.isEmpty(categoryTabs.rankTypeTabs)) {
                platFormChoiceComponent.setVisibility(View.GONE);
            } else {
                platFormChoiceComponent.setVisibility(View.VISIBLE);
                setupTabComponent(categoryTabs, platFormChoiceComponent);
            }
            //请求数据
            if (!CollectionUtils.isEmpty(categoryTabs.releaseTypeTabs)) {
                releaseType = categoryTabs.releaseTypeTabs.get(0).value;
            }

            if (!CollectionUtils.isEmpty(categoryTabs.rankTypeTabs)) {
                rankType = categoryTabs.rankTypeTabs.get(0).value;
            }

            //加载
            showLoading(true);

            ((MarketListPresenter) presenter).loadData(movieType, releaseType, rankType);

            //免责声明
            disclaimerBlock = new MovieDetailEmailBlock(getContext());
            disclaimerBlock.setDisclaimer(knbManager);
            ImageView iv = disclaimerBlock.findViewById(R.id.jh);
            iv.setImageResource(R.drawable.ahb);
            // The cast assumes the disclaimer image sits in a LinearLayout. It is resized to 271
            // by 31 dp with a 5 dp top margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(271f);
            layoutParams.height = DensityUtils.dp2px(31f);
            layoutParams.topMargin = DensityUtils.dp2px(5f);

            // This DateController is the presenter's own object, so the header's date edits are what
            // the refresh handler reads from currentDate.
            dateView = ((MarketListPresenter) presenter).dateChooser;
            // The header is created here but not yet attached to the adapter; showDateRanges adds
            // it when dates arrive. setHeaderAndEmpty(true) keeps it on screen while the adapter
            // shows its empty view.
            headerBlock = new MarketHeaderBlock(getContext(), dateView);
            adapter.setHeaderAndEmpty(true);
            headerBlock.setPageName(categoryTabs.value);
            headerBlock.setSelectedDate(movieType, releaseType, rankType);
            headerBlock.attach(getActivity(), (MarketListPresenter) presenter);
            // Only shows the loading hint over flRoot; no load is issued from this listener.
            headerBlock.setOnDateChangeListener(new MarketHeaderBlock.OnDateChangeListener() {
                @Override
                public void onDateChanged() {
                    // A null fragment manager means the fragment is detached, so viewHelper is
                    // left alone.
                    if (getFragmentManager() == null) {
                        return;
                    }
                    viewHelper.showHintInLayout(flRoot);
                }
            });
            //处理滑动监听
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (linearLayoutManager == null || hoverTitleLayout == null) {
                        return;
                    }
                    //显示悬浮头
                    if (linearLayoutManager.findFirstVisibleItemPosition() > 0 && hasData) {
                        //显示
                        hoverTitleLayout.setVisibility(View.VISIBLE);
                    } else {
                        hoverTitleLayout.setVisibility(View.GONE);
                    }
                }
            });

            mPtrLayout.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                    return PtrUtils.canDoRefresh(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrame frame) {
                    // An empty formatted date means no date has been picked yet, so refresh
                    // repeats the default load. Otherwise it reloads for that date string and its
                    // dateType.
                    if (TextUtils.isEmpty(((MarketListPresenter) presenter).formatDate(dateView.currentDate))) {
                        ((MarketListPresenter) getPresenter()).loadData(movieType, releaseType, rankType);
                    } else {
                        ((MarketListPresenter) getPresenter()).loadDataForDate(movieType, releaseType, rankType, ((MarketListPresenter) presenter).formatDate(dateView.currentDate), dateView.currentDate.dateType);
                    }
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    // The position indexes the adapter data, which includes the blank title row
                    // added by setItems. That row has an empty title, so taps on it, and on any
                    // row without a title or jumpUrl, do nothing.
                    RankList rankList = (RankList) adapter.getData().get(position);
                    if (rankList == null || TextUtils.isEmpty(rankList.title) || TextUtils.isEmpty(rankList.jumpUrl)) {
                        return;
                    }
                    openUrl(rankList.jumpUrl, knbManager);
                }
            });
        }
    }

    @Override
    public final void showDateRanges(List<DateRange> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 11660632)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 11660632);
            return;
        }
        showLoading(false);
        mPtrLayout.refreshComplete();
        if (getFragmentManager() != null) {
            viewHelper.hideHint();
        }
        // No ranges: both flags drop and the empty view replaces the list, with the header hidden.
        if (CollectionUtils.isEmpty(list)) {
            hasData = false;
            hasList = false;
            headerBlock.setVisibility(View.GONE);
            adapter.setEmptyView(createEmptyView(null));
        } else {
            headerBlock.setVisibility(View.VISIBLE);
            headerBlock.setDateList(list);
            // Guards against adding the header twice when ranges are delivered again, for example
            // after a refresh.
            if (adapter.getHeaderLayoutCount() <= 0) {
                adapter.addHeaderView(headerBlock);
            }
            // Only the first delivery picks the header's date granularity from the first range.
            // dateType 0 to 3 map to day, week, month and year. Any other value leaves the header
            // date unchanged but still clears firstLoad, so later deliveries never reset a date
            // the user chose.
            if (((MarketListPresenter) presenter).firstLoad) {
                if (list.get(0).dateType == 0) {
                    headerBlock.setDate("day");
                } else if (list.get(0).dateType == 1) {
                    headerBlock.setDate("week");
                } else if (list.get(0).dateType == 2) {
                    headerBlock.setDate("month");
                } else if (list.get(0).dateType == 3) {
                    headerBlock.setDate("year");
                }
                ((MarketListPresenter) presenter).firstLoad = false;
            }
            headerBlock.setTips(list.get(0).updateInfo);
        }
    }

    @Override
    public final void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 1076516)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 1076516);
            return;
        }
        hasData = false;
        headerBlock.setVisibility(View.GONE);
        showLoading(false);
        super.showError(e);
    }

    @Override
    public final void showHeatRankList(HeatRankList heatRankList) {
        if (PatchProxy.isSupport(new Object[]{heatRankList}, this, changeQuickRedirect, 13074869)) {
            PatchProxy.accessDispatch(new Object[]{heatRankList}, this, changeQuickRedirect, 13074869);
            return;
        }
        mPtrLayout.refreshComplete();
        showLoading(false);
        if (getFragmentManager() != null) {
            viewHelper.hideHint();
        }
        if (heatRankList != null) {
            //share title
            if (!TextUtils.isEmpty(heatRankList.shareTitle)) {
                shareTitle = heatRankList.shareTitle;
            }

            if (headerBlock != null) {
                // Set even when the list is empty, as long as the header exists.
                hasData = true;
                String tip = heatRankList.updateInfo;
                if (!TextUtils.isEmpty(tip)) {
                    headerBlock.setTips(tip);
                }

                //排行标题
                if (heatRankList.columnConfig != null) {
                    bindColumnTitles(heatRankList.columnConfig);
                    //排行数据
                    ((MarketHeatAdapter) adapter).setColumnConfig(heatRankList.columnConfig);
                }
                //排行榜条目提示
                headerBlock.setRankTip(heatRankList.rankTitle);
                headerBlock.setMoreTip(heatRankList.tipInfo);
            }

            if (!CollectionUtils.isEmpty(heatRankList.list)) {
                hasList = true;
                // lineHeight is updated only when rows exist and a config is present; otherwise
                // the value from an earlier load is kept for capturing.
                if (heatRankList.columnConfig != null) {
                    lineHeight = heatRankList.columnConfig.lineHeight;
                }
            } else {
                hasList = false;
            }

            //没有数据，显示占位图
            if (CollectionUtils.isEmpty(heatRankList.list) && heatRankList.operatorPosition == null) {
                super.setData(heatRankList.list);
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof SafeLinearLayoutManager) {
                        ((SafeLinearLayoutManager) layoutManager).scrollEnabled = false;
                    }
                }
                viewHelper.emptyView = null;
                viewHelper.emptyText = "暂无数据";
                adapter.setEmptyView(createEmptyView(null));
                return;
            }

            //运营位
            if (heatRankList.operatorPosition != null) {
                showOperatorBanner(heatRankList.operatorPosition);
            }
        }
    }

    @Override
    public final void showRankError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 7917216)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 7917216);
            return;
        }
        super.showError(e);
        headerBlock.setRankTip("");
        hasData = false;
        hasList = false;
    }

    @Override
    public void setData(List list) {
        this.setItems(list);
    }

    @Override
    public final BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11488847)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11488847);
        }
        Context ctx = this.getContext();
        // When the fragment has no context yet, the pull-to-refresh frame's context is used to
        // build the adapter.
        if (ctx == null) {
            ctx = ptrFrameLayout.getContext();
        }
        return new MarketHeatAdapter(ctx);
    }

    /**
     * Adds rows to the adapter. It changes the caller's list in place by inserting a blank
     * RankList at index 0, so the list must be mutable. A null or empty list is ignored, and the
     * adapter keeps what it showed before. For example, 12 rows become 13 and rankItemCount
     * becomes 13.
     */
    public final void setItems(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 4233596)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 4233596);
            return;
        }
        if (!CollectionUtils.isEmpty(list)) {

            RankList title = new RankList();
            title.title = "";
            list.add(0, title);
            //有列表数据
            hasList = true;
            rankItemCount = list.size();
            super.setData(list);
            // The footer check keeps later loads from adding the disclaimer again.
            if (adapter.getFooterLayoutCount() <= 0) {
                adapter.addFooterView(disclaimerBlock);
            }
        }
    }

    /**
     * Always false, so this fragment reports load-more as off.
     */
    public final boolean setLoadMoreEnabled() {
        return false;
    }

    @Override
    public final MarketListPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2987314)) {
            return (MarketListPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2987314);
        }
        // The presenter is built with the host activity.
        return new MarketListPresenter(getActivity());
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10413483)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10413483);
        }
        return R.layout.my;
    }

    /**
     * Gives either bar the same look, then fills the one identified by its view id with its tab
     * items and a click listener that reloads. Any component other than the release-type bar,
     * including that bar when its tab list is empty, takes the rank-type branch.
     */
    private void setupTabComponent(CategoryTabs categoryTabs, HorizontalScrollComponent tabComponent) {
        if (PatchProxy.isSupport(new Object[]{categoryTabs, tabComponent}, this, changeQuickRedirect, 13451141)) {
            PatchProxy.accessDispatch(new Object[]{categoryTabs, tabComponent}, this, changeQuickRedirect, 13451141);
            return;
        }
        // The selected background is passed first and the normal one second.
        tabComponent.setBackgrounds(createSelectedBackground(), createNormalBackground());
        tabComponent.setItemMargin(DensityUtils.dp2px(5f));
        tabComponent.setContainerPadding(0, 0, 0, 0);
        tabComponent.setLayoutParams(((LinearLayout.LayoutParams) tabComponent.getLayoutParams()));
        tabComponent.setItemTextColor(Color.parseColor("#222222"));
        tabComponent.setItemSelectTextColor(Color.parseColor("#EB0029"));
        tabComponent.updateItemStyles();
        if (tabComponent.getId() == R.id.c9_ && !(CollectionUtils.isEmpty(categoryTabs.releaseTypeTabs))) {

            typeItems.clear();
            for (int i = 0; i < categoryTabs.releaseTypeTabs.size(); i++) {
                if (categoryTabs.releaseTypeTabs.get(i) != null) {
                    // The tab's value is stored as the TabItem index and read back on click. Null
                    // tabs are skipped, so click positions follow typeItems, not the raw tab list.
                    typeItems.add(new HorizontalScrollComponent.TabItem(categoryTabs.releaseTypeTabs.get(i).value, categoryTabs.releaseTypeTabs.get(i).desc));
                }
            }

            typeChoiceComponent.setData(new HorizontalScrollComponent.TabData(typeItems, 0));

            typeChoiceComponent.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Both filter values go to the header and the presenter, so the other bar's
                    // current choice is kept in the reload.
                    releaseType = typeItems.get(position).index;

                    headerBlock.setSelectedDate(movieType, releaseType, rankType);
                    ((MarketListPresenter) presenter).loadData(movieType, releaseType, rankType);

                    if (getFragmentManager() == null) {
                        return;
                    }
                    viewHelper.showHintInLayout(flRoot);
                }

                @Override
                public void onScrolled(int position, View v) {

                }
            });
        } else {
            if (!(CollectionUtils.isEmpty(categoryTabs.rankTypeTabs))) {
                rankTypeItems.clear();
                for (int i = 0; i < categoryTabs.rankTypeTabs.size(); i++) {
                    if (categoryTabs.rankTypeTabs.get(i) != null) {
                        rankTypeItems.add(new HorizontalScrollComponent.TabItem(categoryTabs.rankTypeTabs.get(i).value, categoryTabs.rankTypeTabs.get(i).desc));
                    }
                }

                platFormChoiceComponent.setData(new HorizontalScrollComponent.TabData(rankTypeItems, 0));

                platFormChoiceComponent.setItemClickListener(new HorizontalScrollComponent.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Same flow as the release-type bar, but it updates rankType and keeps the
                        // current releaseType.
                        rankType = rankTypeItems.get(position).index;

                        headerBlock.setSelectedDate(movieType, releaseType, rankType);
                        ((MarketListPresenter) presenter).loadData(movieType, releaseType, rankType);

                        if (getFragmentManager() == null) {
                            return;
                        }
                        viewHelper.showHintInLayout(flRoot);
                    }

                    @Override
                    public void onScrolled(int position, View v) {

                    }
                });
            }
        }
    }

    /**
     * Both backgrounds use the same 1 dp corner radius and differ only in fill colour.
     */
    private Drawable createSelectedBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1439655)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1439655);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(1f));
        drawable.setColor(Color.parseColor("#FFE8E9"));
        return drawable;
    }

    private Drawable createNormalBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12924974)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12924974);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(1f));
        drawable.setColor(Color.parseColor("#F6F6F6"));
        return drawable;
    }

    /**
     * Swaps the progress bar and the pull-to-refresh layout, so only one is visible at a time.
     */
    private void showLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (loading ? 1 : 0))}, this, changeQuickRedirect, 15657327)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (loading ? 1 : 0))}, this, changeQuickRedirect, 15657327);
            return;
        }
        if (loading) {
            progress.setVisibility(View.VISIBLE);
            mPtrLayout.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            mPtrLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing changes unless baseInfoColumn exists. An empty desc leaves that view's earlier text
     * and visibility as they were.
     */
    private void bindColumnTitles(ColumnConfig columnConfig) {
        if (PatchProxy.isSupport(new Object[]{columnConfig}, this, changeQuickRedirect, 5042427)) {
            PatchProxy.accessDispatch(new Object[]{columnConfig}, this, changeQuickRedirect, 5042427);
            return;
        }
        if (columnConfig.baseInfoColumn != null) {
            if (!TextUtils.isEmpty(columnConfig.baseInfoColumn.desc)) {
                titleLeft.setVisibility(View.VISIBLE);
                titleLeft.setText(columnConfig.baseInfoColumn.desc);
            } else {
                titleLeft.setVisibility(View.GONE);
            }

            // With one index column its title goes to titleOne and titleTwo is hidden. With two or
            // more, the first goes to titleTwo and the second to titleOne, and later columns are
            // not shown. For example, columns A and B give titleTwo = A and titleOne = B.
            if (!CollectionUtils.isEmpty(columnConfig.indexColumns)) {
                if (columnConfig.indexColumns.size() < 2) {
                    // size() here is 1, so this reads index 0.
                    String title = columnConfig.indexColumns.get(columnConfig.indexColumns.size() - 1).desc;
                    if (!TextUtils.isEmpty(title)) {
                        titleOne.setVisibility(View.VISIBLE);
                        titleOne.setText(title);
                    }
                    titleTwo.setVisibility(View.GONE);
                } else {
                    String firstTitle = columnConfig.indexColumns.get(0).desc;
                    String secondTitle = columnConfig.indexColumns.get(1).desc;
                    if (!TextUtils.isEmpty(firstTitle)) {
                        titleTwo.setVisibility(View.VISIBLE);
                        titleTwo.setText(firstTitle);
                    }
                    if (!TextUtils.isEmpty(secondTitle)) {
                        titleOne.setVisibility(View.VISIBLE);
                        titleOne.setText(secondTitle);
                    }
                }
            } else {
                titleTwo.setVisibility(View.GONE);
                titleOne.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the promo view with mPtrLayout supplying layout params but does not attach it. The
     * image loads asynchronously. On success the view becomes the adapter's empty view; on failure
     * the empty text is shown instead.
     */
    private void showOperatorBanner(final OperatorPosition position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 10506233)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 10506233);
            return;
        }
        if (position != null) {
            final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.g4, mPtrLayout, false);
            ((ImageLoader) MovieServiceLoader.getService(getContext(), ImageLoader.class)).loadIntoImageMWH(position.contentPicUrl, new ImageLoadCallback() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    // Any exception while binding the loaded image is printed, and the empty view
                    // is then left unchanged.
                    try {
                        ImageView ivIcon = itemView.findViewById(R.id.a2e);
                        ivIcon.setImageBitmap(bitmap);
                        if (!TextUtils.isEmpty(position.contentJumperUrl)) {
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same routing as openUrl. URLs starting with http go through
                                    // knbManager when it exists; anything else is started as an
                                    // Intent carrying the URI.
                                    if (knbManager == null || !position.contentJumperUrl.startsWith("http")) {
                                        Context context = getContext();
                                        if (context == null) {
                                            context = MovieProApplication.getInstance();
                                        }
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse(position.contentJumperUrl));
                                        // Starting an activity from the Application context
                                        // requires FLAG_ACTIVITY_NEW_TASK, because there is no
                                        // activity task to join.
                                        if (context instanceof Application) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        context.startActivity(intent);
                                    } else {
                                        knbManager.loadUrl(getContext(), position.contentJumperUrl);
                                    }
                                }
                            });
                        }
                        viewHelper.emptyView = itemView;
                        adapter.setEmptyView(createEmptyView(null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadFailed(Exception e) {
                    viewHelper.emptyView = null;
                    viewHelper.emptyText = "暂无数据";
                    adapter.setEmptyView(createEmptyView(null));
                }
            });
        }
    }

    /**
     * Returns null unless the last load had rows. The list scrolls to the top first, so the
     * capture starts at the header. Height = header height + dp(lineHeight) × min(rankItemCount,
     * 10) + dp(35). For example, a 300 px header, lineHeight 50 and density 2 give 300 + 100 × 10
     * + 70 = 1370 px. rankItemCount includes the blank title row.
     */
    public final Bitmap captureShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4718637)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4718637);
        }
        Bitmap bitmap = null;
        //有数据才分享！！别忘了headerBlock高度
        if (hasList && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            int itemCount = rankItemCount > 10 ? 10 : rankItemCount;
            int headerHeight = headerBlock.getHeight();
            bitmap = ShotImageUtils.captureView(recyclerView, DensityUtils.getScreenWidth(), headerHeight + DensityUtils.dp2px(lineHeight) * itemCount + DensityUtils.dp2px(35.0f));
        }
        return bitmap;
    }

    public final String getShareTitle() {
        return shareTitle;
    }

    /**
     * URLs starting with http go to the navigator when one is given. An empty url, a null
     * navigator or any other scheme instead starts a plain Intent with the URI as data, falling
     * back to the application context with a new-task flag if the fragment has no context.
     */
    private void openUrl(String url, KnbNavigator jumpHandler) {
        if (PatchProxy.isSupport(new Object[]{url, jumpHandler}, this, changeQuickRedirect, 16044459)) {
            PatchProxy.accessDispatch(new Object[]{url, jumpHandler}, this, changeQuickRedirect, 16044459);
            return;
        }
        if (TextUtils.isEmpty(url) || jumpHandler == null || !url.startsWith("http")) {
            Context context = getContext();
            if (context == null) {
                context = MovieProApplication.getInstance();
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            jumpHandler.loadUrl(getContext(), url);
        }
    }
}
