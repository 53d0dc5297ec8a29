/*
 * Shows a ranked list of online films for one platform at a time, with a horizontal platform
 * header, a panel of date and rank-group controls, and a sticky bar that appears once the panel
 * scrolls under the title area. The presenter loads data and calls back into the view methods:
 * showRangeTypes fills the rank-group choices, showMovieData fills the panel, and setData or
 * showData fill the list. In the live ranking mode, showData hands a row count to the presenter's
 * countdown, and showPage then swaps rows in one by one. Per-platform choices such as the date
 * type, type label and point-button state are kept in presenter.fragmentCache, keyed by platform.
 * The same presenter state feeds the Gson share payload that setRefreshEnabled builds.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.drarevel.android.image.service.ImageLoadCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.StatusViewManager;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.netcasting.ColumnTitle;
import com.sankuai.moviepro.model.entities.netcasting.GroupType;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieInfo;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieOperator;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangType;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieShareData;
import com.sankuai.moviepro.model.entities.netcasting.SelectItem;
import com.sankuai.moviepro.model.entities.netcasting.ValueDesc;
import com.sankuai.moviepro.model.entities.netcasting.WbHotTitle;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.share.ShareFragmentHelperActivity;
import com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms.NetcastingPresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.NetCastingListView;
import com.sankuai.moviepro.ptrbase.fragment.PageNoRefreshRcFragment;
import com.sankuai.moviepro.views.activities.FloatWindowActivity;
import com.sankuai.moviepro.views.adapter.netcasting.NetcastingMovieAdapter;
import com.sankuai.moviepro.views.block.netcasting.NetcastingPanelView;
import com.sankuai.moviepro.views.block.netcasting.NetcastingSelectView;
import com.sankuai.moviepro.views.block.netcasting.TabConditionView;
import com.sankuai.moviepro.views.block.netcasting.TypeListTitleView;
import com.sankuai.moviepro.views.block.netcasting.WbHorizontalScrollHeader;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetMovieFragment extends PageNoRefreshRcFragment<NetMovieInfo, NetcastingPresenter> implements NetCastingListView, NetcastingPagerHost, DateSelectionListener, NetcastingSelectView.OnItemSelectListener, TypeListTitleView.ConditionTypeClickListener {
    /**
     * When PatchProxy reports support for a method id, each method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body, returning the dispatched result where
     * there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView stickyDateText;
    public LinearLayout stickyLayout;
    public ViewGroup typeTitleContainer;
    /**
     * Pixel height of the padding below a short list, worked out in appendEmptyItems; it is 0 when
     * the list already fills the screen or the space left is negative.
     */
    public int emptyHeight;
    public LinearLayoutManager layoutManager;
    public NetcastingMovieAdapter movieAdapter;
    public WbHorizontalScrollHeader scrollHeader;
    public NetcastingPanelView panelView;
    public boolean firstCreate;
    public WbHotTitle hotTitle;
    public CalendarDateController dateController;
    /**
     * Full row list of the last live ranking result, including the title row. showPage reads it by
     * index and only applies it while its size equals the adapter's data size, so clearing it in
     * switchPlatform stops stale rows from being swapped in.
     */
    public List<NetMovieInfo> realTimeInfos;
    /**
     * First-value descriptions captured from realTimeInfos on the first live load; showRangeIndex
     * reformats them for each range index.
     */
    public List<String> descList;
    /**
     * First-value bar values captured alongside descList. Index 1 is the reference value that
     * every other bar is scaled against in showRangeIndex.
     */
    public List<Float> barValues;
    public int platform;
    /**
     * Date type of the rank group that is currently applied. It is restored from the platform
     * cache in showRangeTypes, set from the picker in onEventMainThread and from a group choice in
     * bindGroupTypes, and read by getShareTitle to pick the share title.
     */
    public int dateType;
    public String platformIcon;
    public NetMovieData netMovieData;
    public boolean allPlatform;
    public TypeListTitleView typeListTitleView;
    public ImageView rankTypeIcon;
    public APTextView stickyTitleText;
    /**
     * Set by onConditionTypeClick so that the delayed showPendingTypeTitle call runs hideTypeTitle
     * once and then clears the flag; without it, the post from showStickyHeader does nothing.
     */
    public boolean pendingTypeTitle;
    /**
     * Height reserved for the headers, subtracted from the screen height when padding is computed:
     * 50 + 44 + 45 + 35 = 174 dp, converted to pixels.
     */
    public int headerHeight;
    /**
     * Rank groups per date type, rebuilt on each showRangeTypes; bindGroupTypes is fed the entry
     * for the current dateType.
     */
    public HashMap<Integer, List<GroupType>> rankTypeMap;
    /**
     * True while an operator image stands in as the list's empty view; hideLoading then restores
     * the normal empty view and text once.
     */
    public boolean showingOperator;
    /**
     * True after setData and false after showError. showLoadingView and scrollToTab use it to
     * choose between a full loadData and a lighter presenter.setLoading(true).
     */
    public boolean isFirstPage;
    public String platformDesc;
    public int groupValue;
    /**
     * List rows as delivered, without the title row and padding rows that setData adds;
     * buildShareData puts them into the share payload.
     */
    public List<NetMovieInfo> movieInfos;
    /**
     * Set as a side effect of getShareTitle. getSelectList reads it afterwards, and it is copied
     * into the share data, so the title must be computed first.
     */
    public int pageType;

    public NetMovieFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15995260)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15995260);
            return;
        }
        this.pendingTypeTitle = false;
        // Worked: 50 + 44 + 45 + 35 dp gives 174 dp, which is 522 px at a density of 3.
        this.headerHeight = DensityUtils.dpToPx(50.0f) + DensityUtils.dpToPx(44.0f) + DensityUtils.dpToPx(45.0f) + DensityUtils.dpToPx(35.0f);
        this.rankTypeMap = new HashMap<>();
        this.showingOperator = false;
        this.isFirstPage = true;
        this.platformDesc = "";
        this.groupValue = 0;
        this.movieInfos = new ArrayList<>();
        this.pageType = 0;
    }

    private void scrollToTypeTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1718972)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1718972);
            return;
        }
        // Scrolls the list to adapter position 1, offset by the sticky layout's height, so that
        // row starts just below the sticky bar instead of behind it. It does nothing until both
        // the layout manager and the sticky layout exist.
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager != null) {
            LinearLayout linearLayout = this.stickyLayout;
            if (linearLayout != null) {
                linearLayoutManager.scrollToPositionWithOffset(1, linearLayout.getHeight());
            }
        }
    }

    private void showPendingTypeTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5559496)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5559496);
        } else if (this.pendingTypeTitle) {
            // hideTypeTitle ends in TypeListTitleView.showTitleAndPopup; the flag is cleared so a
            // later showStickyHeader post does not repeat it.
            hideTypeTitle();
            this.pendingTypeTitle = false;
        }
    }

    private void showStickyHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12395054)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12395054);
            return;
        }
        // Makes the sticky bar, its date text and the type title container visible, with a null
        // check on each, then posts the pending type-title step to the title view so it runs after
        // that view's next layout pass.
        LinearLayout linearLayout = this.stickyLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        APTextView aPTextView = this.stickyDateText;
        if (aPTextView != null) {
            aPTextView.setVisibility(View.VISIBLE);
        }
        ViewGroup viewGroup = this.typeTitleContainer;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        TypeListTitleView titleView = this.typeListTitleView;
        if (titleView != null) {
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    NetMovieFragment.this.showPendingTypeTitle();
                }
            });
        }
    }

    public static NetMovieFragment newInstance(WbHotTitle wbHotTitle, int platformType, String desc) {
        Object[] objArr = {wbHotTitle, new Integer(platformType), desc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4864532)) {
            return (NetMovieFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4864532);
        }
        // The bundle keys "hotTitle", "platform" and "desc" must match the keys that
        // createPresenter reads back.
        NetMovieFragment netMovieFragment = new NetMovieFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotTitle", wbHotTitle);
        bundle.putInt("platform", platformType);
        bundle.putString("desc", desc);
        netMovieFragment.setArguments(bundle);
        return netMovieFragment;
    }

    @Override
    public void showOperator(final NetMovieOperator netMovieOperator) {
        Object[] objArr = {netMovieOperator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15310768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15310768);
            return;
        }
        // The flag is raised before setData so that hideLoading can later undo the empty-view
        // swap. setData with an empty list adds no title or padding rows, which leaves the list
        // empty so the empty view shows.
        this.showingOperator = true;
        setData(new ArrayList());
        // The operator view is inflated without being attached; it is only installed as the empty
        // view once the image has loaded.
        final View operatorView = LayoutInflater.from(getActivity()).inflate(R.layout.g4, this.frameLayout, false);
        getHostActivity().imageLoader.loadIntoImageMWH(netMovieOperator.contentPicUrl, new ImageLoadCallback() {
            @Override
            public void onLoadFailed(Exception exc) {
                // On an image failure, only the empty text is changed and the empty view is
                // rebuilt; showingOperator stays true until hideLoading resets it.
                NetMovieFragment netMovieFragment = NetMovieFragment.this;
                netMovieFragment.viewHelper.emptyText = "暂无数据";
                netMovieFragment.adapter.setEmptyView(netMovieFragment.buildEmptyView(null));
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                try {
                    ((ImageView) operatorView.findViewById(R.id.a2e)).setImageBitmap(bitmap);
                    // A click target is added only when the operator has a jump URL. The URL is
                    // opened with an ACTION_VIEW intent, and any failure to start an activity is
                    // caught and printed.
                    if (!TextUtils.isEmpty(netMovieOperator.contentJumperUrl)) {
                        operatorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(Uri.parse(netMovieOperator.contentJumperUrl));
                                    NetMovieFragment.this.getHostActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    NetMovieFragment netMovieFragment = NetMovieFragment.this;
                    // The loaded operator view replaces the helper's empty view, and
                    // buildEmptyView is called again so the adapter shows it.
                    netMovieFragment.viewHelper.emptyView = operatorView;
                    netMovieFragment.adapter.setEmptyView(netMovieFragment.buildEmptyView(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2345391)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2345391);
            return;
        }
        // Only cancels the presenter's running subscriptions; no new load is started here.
        if (this.presenter != null) {
            this.presenter.unsubscribeAll();
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10697020)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10697020);
            return;
        }
        NetcastingPresenter netcastingPresenter = this.presenter;
        // A click event is written only when the presenter has a date range and a calendar point
        // for the current date type. The picker is then opened with a rank map built from
        // rangeTypes, or an empty map when there are none.
        if (netcastingPresenter.dateRange != null && netcastingPresenter.dateRange.preOrNextDatePoint != null && netcastingPresenter.dateRange.calendarDatePoint.get(this.dateController.currentDate.dateType) != null) {
            EventTracker.writeClickWithArgs(this.presenter.dateRange.calendarDatePoint.get(this.dateController.currentDate.dateType).cid, this.presenter.dateRange.calendarDatePoint.get(this.dateController.currentDate.dateType).bid);
        }
        HashMap<Integer, GroupType> hashMap = new HashMap<>();
        if (!ListUtils.isEmpty(this.presenter.rangeTypes)) {
            hashMap = this.presenter.buildRankMap(this.presenter.rangeTypes);
        }
        this.presenter.showDatePicker(getActivity(), hashMap);
    }

    @Override
    public void showRangeIndex(int rangeIndex) {
        Object[] objArr = {new Integer(rangeIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9022019)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9022019);
            return;
        }
        // Progress is recomputed from the values captured on the first live load, with every bar
        // scaled against barValues[1]. Worked: barValues[1] = 200 and barValues[3] = 50 give (50 /
        // 200) * 100 = 25, which computeProgressPosition then maps for the range index.
        this.movieAdapter.animationActive = false;
        if (!ListUtils.isEmpty(this.barValues) && this.barValues.size() >= 2) {
            float floatValue = this.barValues.get(1).floatValue();
            // Rows 1 to size - 2 are updated: row 0 is skipped and the last index is left out by
            // the loop bound. descList and barValues must hold at least size - 1 entries, or get
            // throws.
            for (int i = 0; i < this.movieAdapter.getData().size() - 1; i++) {
                if (i != 0) {
                    String stepDesc = this.movieAdapter.formatAxisValue(this.descList.get(i), rangeIndex, 20);
                    this.movieAdapter.getData().get(i).valueList.get(0).desc = stepDesc;
                    int stepProgress = this.movieAdapter.computeProgressPosition((int) ((this.barValues.get(i).floatValue() / floatValue) * 100.0f), rangeIndex, 20);
                    this.movieAdapter.getData().get(i).barProgress = stepProgress;
                }
            }
            this.movieAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1722692)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1722692);
            return;
        }
        // The check states are reset before loading. On the first page, loadData runs only when
        // some rank type has been selected for at least one platform; otherwise the presenter is
        // only put into its loading state.
        if (this.presenter != null) {
            resetCheckStates();
            if (this.isFirstPage) {
                if (this.presenter.selectedRankTypes.size() > 0) {
                    this.presenter.loadData(true, getSelectedDateType());
                }
            } else {
                this.presenter.setLoading(true);
            }
        }
    }

    public final void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15802348)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15802348);
            return;
        }
        this.typeListTitleView = (TypeListTitleView) view.findViewById(R.id.c9c);
        this.rankTypeIcon = (ImageView) view.findViewById(R.id.ae4);
        this.stickyTitleText = (APTextView) view.findViewById(R.id.byp);
        this.stickyDateText = (APTextView) view.findViewById(R.id.byo);
        this.stickyLayout = (LinearLayout) view.findViewById(R.id.ams);
        this.typeTitleContainer = (ViewGroup) view.findViewById(R.id.apk);
    }

    /**
     * Keeps text only when it matches the text of an entry in the first column's selectList.
     * Otherwise returns that column's own text, or "" for an empty list. Only list[0] is looked
     * at, and a null text never matches.
     */
    public final String findSelectedText(List<ColumnTitle> list, String text) {
        Object[] objArr = {list, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2091012)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2091012);
        }
        // Worked: with selectList texts "A" and "B" and list[0].text "All", the text "B" returns
        // "B", while "C" or null returns "All".
        String columnText = "";
        boolean found = false;
        if (!ListUtils.isEmpty(list)) {
            columnText = list.get(0).text;
            if (!ListUtils.isEmpty(list.get(0).selectList)) {
                int i = 0;
                while (true) {
                    if (i >= list.get(0).selectList.size()) {
                        break;
                    } else if (list.get(0).selectList.get(i).text.equals(text)) {
                        found = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        if (!found) {
            return columnText;
        }
        return text;
    }

    @Override
    @NonNull
    public NetcastingPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3243086)) {
            return (NetcastingPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3243086);
        }
        // Platform, description and hot title are read here, before the presenter exists, because
        // the presenter is built for this.platform. A missing bundle leaves platform at 0 and the
        // description empty.
        this.firstCreate = true;
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.platform = arguments.getInt("platform", 0);
            this.platformDesc = arguments.getString("desc", "");
            this.hotTitle = (WbHotTitle) arguments.getParcelable("hotTitle");
        }
        NetcastingPresenter netcastingPresenter = new NetcastingPresenter(this.platform);
        // needLoad is set to false so the presenter does not load by itself; loading is driven
        // from showLoadingView, scrollToTab and the selection callbacks.
        netcastingPresenter.needLoad = false;
        return netcastingPresenter;
    }

    @Override
    public void onError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 3865549)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 3865549);
            return;
        }
        // Unlike showError, this hides the whole panel and leaves isFirstPage unchanged.
        this.viewHelper.hideHint();
        this.panelView.setVisibility(View.GONE);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).stopRefresh();
        }
        super.showError(th);
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11155864)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11155864);
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Each time loading ends, the list jumps back to its top.
            recyclerView.scrollToPosition(0);
        }
    }

    public final int getSelectedDateType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15883444)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15883444)).intValue();
        }
        // Returns the rank type stored in presenter.selectedRankTypes for the current platform, or
        // 0 when the map is empty or has no entry for it. bindGroupTypes fills the map when a
        // group is chosen.
        int rankType = 0;
        if (this.presenter.selectedRankTypes.size() > 0 && this.presenter.selectedRankTypes.get(Integer.valueOf(this.platform)) != null) {
            rankType = this.presenter.selectedRankTypes.get(Integer.valueOf(this.platform)).intValue();
        }
        return rankType;
    }

    @Override
    public void onItemSelected(SelectItem selectItem) {
        if (PatchProxy.isSupport(new Object[]{selectItem}, this, changeQuickRedirect, 5264451)) {
            PatchProxy.accessDispatch(new Object[]{selectItem}, this, changeQuickRedirect, 5264451);
            return;
        }
        // Any fling is stopped before the data is replaced. The label is written both to the
        // presenter and to this platform's cache entry, so getCategoryStr and getSelectList later
        // see the same choice.
        this.recyclerView.stopScroll();
        NetcastingPresenter netcastingPresenter = this.presenter;
        netcastingPresenter.typeLabel = selectItem.text;
        NetCastingTabCache platformState = netcastingPresenter.fragmentCache.get(this.platform);
        if (platformState != null) {
            platformState.typeLabel = selectItem.text;
        }
        resetCheckStates();
        // Row animation is turned back on after resetCheckStates turned it off, so the reload
        // animates. showTypeTitle then brings the type title into view.
        this.movieAdapter.animationActive = true;
        this.presenter.loadData(true, getSelectedDateType());
        showTypeTitle();
    }

    public final String getCategoryStr(List<ColumnTitle> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 15264763)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 15264763);
        }
        // Returns "" when this platform has no cache entry; otherwise it returns the cached type
        // label when list[0] offers it, or the column's own text.
        if (this.presenter.fragmentCache.get(this.platform) != null) {
            return findSelectedText(list, this.presenter.fragmentCache.get(this.platform).typeLabel);
        }
        return "";
    }

    @Override
    public void showMovieData(NetMovieData netMovieData) {
        if (PatchProxy.isSupport(new Object[]{netMovieData}, this, changeQuickRedirect, 11543359)) {
            PatchProxy.accessDispatch(new Object[]{netMovieData}, this, changeQuickRedirect, 11543359);
        } else if (netMovieData != null) {
            int selectedDateType = getSelectedDateType();
            // The panel counts as real-time only when the adapter uses server bar progress and
            // rank type 2 is selected. In that mode the sticky date text is left for showMovieId
            // to fill.
            this.panelView.setRealTime(this.movieAdapter.useServerBarProgress && selectedDateType == 2);
            this.panelView.updateData(netMovieData.midpartValue, netMovieData.midpartUnit, getSelectedDateType(), isPointChecked(selectedDateType));
            updatePanelInfo();
            // The data is kept for sharing; setRefreshEnabled refuses to share while it is null or
            // has an empty infoAndBoxList.
            this.netMovieData = netMovieData;
            NetcastingPanelView netcastingPanelView = this.panelView;
            if (netcastingPanelView.dateView != null && !netcastingPanelView.isRealTime()) {
                this.stickyDateText.setText(this.panelView.dateView.getDateTextStr());
            }
        }
    }

    public final String getContentTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10138678)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10138678);
        }
        // Worked: platform 3 or 2 with rank type 3, or any platform with rank type 0, get the
        // first title; for example, platform 1 with rank type 3 gets the second one.
        if (this.platform == 3 && getSelectedDateType() == 3) {
            return "分账票房排名";
        }
        if (this.platform == 2 && getSelectedDateType() == 3) {
            return "分账票房排名";
        }
        if (getSelectedDateType() == 0) {
            return "分账票房排名";
        }
        return "热度排名";
    }

    public final String getPlatformStr() {
        // Platform 0 has no platform text in the share data; every other platform uses the
        // description from the arguments or from the scroll header.
        if (this.platform == 0) {
            return "";
        }
        return this.platformDesc;
    }

    public final List<String> getSelectList(List<ColumnTitle> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 4959943)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 4959943);
        }
        ArrayList labels = new ArrayList();
        // The end-date label is left out when pageType is 4, which getShareTitle sets for the live
        // ranking mode, so getShareTitle must run first.
        if (this.pageType != 4) {
            labels.add(this.presenter.getEndDateLabel());
        }
        if (this.presenter.fragmentCache.get(this.platform) != null) {
            String selectedText = findSelectedText(list, this.presenter.fragmentCache.get(this.platform).typeLabel);
            // The type label gets a suffix and is added only when it is not the all-types text and
            // the presenter's first column title offers a selectList.
            if (!"全部类型".equals(selectedText) && !ListUtils.isEmpty(this.presenter.columnTitles) && !ListUtils.isEmpty(this.presenter.columnTitles.get(0).selectList)) {
                labels.add(selectedText + "片");
            }
        }
        return labels;
    }

    public final String getShareTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7214150)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7214150);
        }
        // Besides returning the title, this sets pageType and allPlatform, which the share payload
        // reads. With rank type 0, allPlatform becomes true only for platform 0, and the title
        // depends on dateType 0, 2 or 3.
        this.allPlatform = false;
        int selectedDateType = getSelectedDateType();
        if (selectedDateType == 0) {
            // With rank type 0 on a platform other than 0 and a dateType outside 0, 2 and 3, no
            // branch matches, so the method falls through to return "" and leaves pageType
            // unchanged.
            if (this.platform == 0) {
                this.pageType = 1;
                this.allPlatform = true;
                return "网络电影全网分账日榜";
            } else if (this.dateType == 0) {
                this.pageType = 1;
                return "网络电影平台分账日榜";
            } else if (this.dateType == 2) {
                this.pageType = 2;
                return "网络电影平台分账月榜";
            } else if (this.dateType == 3) {
                this.pageType = 2;
                return "网络电影平台分账年榜";
            }
        } else if (selectedDateType == 1) {
            this.pageType = 3;
            return "网络电影平台热度榜";
        } else if (selectedDateType == 2) {
            // Rank type 2 splits on useServerBarProgress, which onDateSelected sets only when the
            // start date is today: pageType 4 with server progress, and 5 without it.
            if (this.movieAdapter.useServerBarProgress) {
                this.pageType = 4;
                return "示例网络电影实时热度榜";
            }
            this.pageType = 5;
            return "示例网络电影热度榜";
        } else if (selectedDateType == 3) {
            this.pageType = 6;
            int currentDateType = this.dateType;
            // Any dateType other than 3 or 2 gets the third title here, so 0 and unknown values
            // are treated alike.
            return currentDateType == 3 ? "网络电影平台点播年榜" : currentDateType == 2 ? "网络电影平台点播月榜" : "网络电影平台点播日榜";
        }
        return "";
    }

    @Override
    public void onConditionTypeClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11836620)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11836620);
            return;
        }
        Fragment parentFragment = getParentFragment();
        // The parent header is scrolled to its end first. A second click while the type title is
        // showing only calls hideTypeTitle and does not set the pending flag.
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).scrollHeaderToEnd();
        }
        if (this.typeTitleContainer.getVisibility() == View.VISIBLE) {
            hideTypeTitle();
            return;
        }
        this.pendingTypeTitle = true;
        showTypeTitle();
    }

    @Override
    public void setData(List<NetMovieInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 4667191)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 4667191);
            return;
        }
        // A successful result marks the fragment as back on its first page, and any refresh
        // spinner in the parent fragment is stopped.
        this.isFirstPage = true;
        this.viewHelper.hideHint();
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).stopRefresh();
        }
        // The title row (movieId -1) is inserted only when both the list and the column titles are
        // non-empty. movieInfos copies the list before the insert, so it holds film rows only. The
        // list must accept add and is changed in place.
        if (!ListUtils.isEmpty(list) && !ListUtils.isEmpty(this.presenter.columnTitles)) {
            this.movieInfos.clear();
            this.movieInfos.addAll(list);
            this.typeListTitleView.setColumnTitles(this.presenter.columnTitles, getSelectedDateType(), this.platform);
            // Column title row shown at the top of the list
            NetMovieInfo netMovieInfo = new NetMovieInfo();
            netMovieInfo.titles = this.presenter.columnTitles;
            netMovieInfo.movieId = -1L;
            list.add(0, netMovieInfo);
        }
        // Padding is added after the title row, so its height counts toward filling the screen.
        appendEmptyItems(list);
        super.setData(list);
        // For an empty result, the presenter's emptyDesc replaces the empty view's text when both
        // exist.
        if (ListUtils.isEmpty(list) && this.adapter.getEmptyView() != null && !TextUtils.isEmpty(this.presenter.emptyDesc)) {
            ((TextView) this.adapter.getEmptyView().findViewById(R.id.bj_)).setText(this.presenter.emptyDesc);
        }
    }

    public final void initScrollHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9112643)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9112643);
            return;
        }
        WbHorizontalScrollHeader wbHorizontalScrollHeader = new WbHorizontalScrollHeader(getContext());
        this.scrollHeader = wbHorizontalScrollHeader;
        // The scroll header is added before initPanelView adds the panel, which decides their
        // order among the adapter headers.
        this.adapter.addHeaderView(wbHorizontalScrollHeader);
        this.scrollHeader.bind(this.hotTitle, this.knbManager, new WbHorizontalScrollHeader.SelectionListener() {
            @Override
            public void onSelectionChanged(int seriesType, int platformType, String seriesName, String platformText) {
                // switchPlatform saves the old platform's state under the presenter's previous
                // tabIndex and starts the load. The fields below then record the new platform's
                // description and icon.
                NetMovieFragment.this.switchPlatform(platformType);
                NetMovieFragment netMovieFragment = NetMovieFragment.this;
                netMovieFragment.platform = platformType;
                netMovieFragment.platformDesc = platformText;
                if (netMovieFragment.hotTitle != null && !ListUtils.isEmpty(NetMovieFragment.this.hotTitle.platformList)) {
                    // Every entry is scanned and the last entry whose value matches wins; with no
                    // match, platformIcon keeps its previous value.
                    for (int i3 = 0; i3 < NetMovieFragment.this.hotTitle.platformList.size(); i3++) {
                        if (NetMovieFragment.this.hotTitle.platformList.get(i3).value == NetMovieFragment.this.platform) {
                            NetMovieFragment netMovieFragment2 = NetMovieFragment.this;
                            netMovieFragment2.platformIcon = netMovieFragment2.hotTitle.platformList.get(i3).icon;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showData(List<NetMovieInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 316860)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 316860);
            return;
        }
        // A copy is handed on, so the presenter's list is not shared with the adapter. Titles are
        // refreshed from rangeTypes and the current dateType before the mode check.
        ArrayList infos = new ArrayList(list);
        this.movieAdapter.setSelectedTitleIndex(getSelectedDateType());
        this.movieAdapter.setSelectedSubIndex(this.platform);
        this.presenter.updateTitles(this.presenter.rangeTypes, this.dateType);
        // Any mode other than rank type 2 with server bar progress shows the list directly.
        if (getSelectedDateType() != 2 || !this.movieAdapter.useServerBarProgress) {
            super.showData(infos);
            return;
        }
        this.realTimeInfos = new ArrayList(infos);
        NetcastingPresenter netcastingPresenter = this.presenter;
        // The first live result is shown in full and its first values are captured for
        // showRangeIndex. The isToday flag is cleared, so later live results go to startCountdown
        // instead.
        if (netcastingPresenter.isToday) {
            netcastingPresenter.isToday = false;
            this.descList = new ArrayList<>();
            this.barValues = new ArrayList<>();
            // Rows with an empty valueList add nothing, so descList and barValues can end up
            // shorter than the row list.
            for (int i = 0; i < this.realTimeInfos.size(); i++) {
                if (!ListUtils.isEmpty(this.realTimeInfos.get(i).valueList)) {
                    this.descList.add(this.realTimeInfos.get(i).valueList.get(0).desc);
                    this.barValues.add(Float.valueOf(this.realTimeInfos.get(i).valueList.get(0).barValue));
                }
            }
            super.showData(infos);
            return;
        }
        // The list is not shown here. The row count starts the presenter's countdown, and showPage
        // reads rows from realTimeInfos by index.
        netcastingPresenter.startCountdown(infos.size());
    }

    public final void initPanelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10122810)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10122810);
            return;
        }
        NetcastingPanelView netcastingPanelView = new NetcastingPanelView(getContext());
        this.panelView = netcastingPanelView;
        // The presenter's date view is shared with the panel; initPanelView must run after the
        // presenter exists, since dateController comes from it.
        this.dateController = this.presenter.dateView;
        netcastingPanelView.sourceType = this.platform;
        this.adapter.addHeaderView(netcastingPanelView);
        // Headers stay visible even when the list is empty.
        this.adapter.setHeaderAndEmpty(true);
        this.panelView.setPointCheckListener(new SaleSelectButton.ToggleListener() {
            @Override
            public void onButtonClick() {
            }

            @Override
            public void onSelected() {
                // Both toggle branches set the presenter's cache flag, reload with the current
                // rank type, show the loading hint and store the state in pointButtonStateMap,
                // keyed by the current date type. isCacheChecked reads it back when range types
                // arrive.
                NetMovieFragment.this.presenter.enableCache = true;
                NetMovieFragment.this.presenter.loadData(true, NetMovieFragment.this.getSelectedDateType());
                NetMovieFragment netMovieFragment = NetMovieFragment.this;
                netMovieFragment.viewHelper.showHintInLayout(netMovieFragment.frameLayout);
                if (NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform) != null && NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform).pointButtonStateMap != null) {
                    NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform).pointButtonStateMap.put(NetMovieFragment.this.dateController.currentDate.dateType, Boolean.TRUE);
                }
            }

            @Override
            public void onUnselected() {
                NetMovieFragment.this.presenter.enableCache = false;
                NetMovieFragment.this.presenter.loadData(true, NetMovieFragment.this.getSelectedDateType());
                NetMovieFragment netMovieFragment = NetMovieFragment.this;
                netMovieFragment.viewHelper.showHintInLayout(netMovieFragment.frameLayout);
                if (NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform) != null && NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform).pointButtonStateMap != null) {
                    NetMovieFragment.this.presenter.fragmentCache.get(NetMovieFragment.this.platform).pointButtonStateMap.put(NetMovieFragment.this.dateController.currentDate.dateType, Boolean.FALSE);
                }
            }
        });
        this.dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean z) {
                // Date stepping only writes click events: the start change logs the next-date
                // value for the current date type, and the end change logs the previous-date
                // value. The tracker point must exist for that date type.
                if (NetMovieFragment.this.presenter.dateRange != null && NetMovieFragment.this.presenter.dateRange.preOrNextDatePoint != null) {
                    ValueDesc valueDesc = NetMovieFragment.this.presenter.dateRange.preOrNextDatePoint.get(NetMovieFragment.this.dateController.currentDate.dateType);
                    if (valueDesc != null) {
                        EventTracker.writeClickWithArgs(valueDesc.cid, valueDesc.bid, "item", NetMovieFragment.this.presenter.dateRange.nextDateMap.get(NetMovieFragment.this.dateController.currentDate.dateType));
                    }
                }
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean z) {
                if (NetMovieFragment.this.presenter.dateRange != null && NetMovieFragment.this.presenter.dateRange.preOrNextDatePoint != null) {
                    ValueDesc valueDesc = NetMovieFragment.this.presenter.dateRange.preOrNextDatePoint.get(NetMovieFragment.this.dateController.currentDate.dateType);
                    if (valueDesc != null) {
                        EventTracker.writeClickWithArgs(valueDesc.cid, valueDesc.bid, "item", NetMovieFragment.this.presenter.dateRange.preDateMap.get(NetMovieFragment.this.dateController.currentDate.dateType));
                    }
                }
            }
        });
        Fragment parentFragment = getParentFragment();
        // The panel's condition tabs are given the parent's refresh layout only when the parent is
        // a WbCastHeatRootParentFragment.
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            this.panelView.tabCondition.setPtrDrarevelFrameLayout(((WbCastHeatRootParentFragment) parentFragment).refreshLayout);
        }
        CalendarDateController calendarDateController = this.dateController;
        NetcastingPanelView panel = this.panelView;
        // The panel's date view is registered with the controller, and this fragment receives date
        // selections through onDateSelected.
        calendarDateController.addDateView(panel.dateView, panel);
        this.dateController.setSelectListener(this);
        this.movieAdapter.requestListener = this;
        this.movieAdapter.conditionTypeClickListener = this;
    }

    public final boolean isCacheChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4535165)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4535165)).booleanValue();
        }
        boolean checked = false;
        // Returns false when there is no cache entry or state map for the platform, or no stored
        // value for the current date type.
        if (this.presenter.fragmentCache.get(this.platform) != null && this.presenter.fragmentCache.get(this.platform).pointButtonStateMap != null) {
            Boolean bool = this.presenter.fragmentCache.get(this.platform).pointButtonStateMap.get(this.dateController.currentDate.dateType);
            if (bool == null) {
                return false;
            }
            checked = bool.booleanValue();
        }
        return checked;
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, 16084847)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, 16084847);
            return;
        }
        // After an error, isFirstPage is false, so the next showLoadingView or active scrollToTab
        // calls presenter.setLoading(true) instead of loadData.
        this.viewHelper.hideHint();
        super.showError(th);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).stopRefresh();
        }
        this.isFirstPage = false;
    }

    public final void showTypeTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5281568)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5281568);
            return;
        }
        LinearLayout linearLayout = this.stickyLayout;
        // Nothing happens until the sticky layout and layout manager exist. The scroll is posted
        // to the sticky layout and the header reveal to the RecyclerView, so both run after a
        // layout pass that has measured the sticky height.
        if (linearLayout != null && this.layoutManager != null) {
            linearLayout.setVisibility(View.VISIBLE);
            this.stickyDateText.setVisibility(View.VISIBLE);
            this.typeTitleContainer.setVisibility(View.VISIBLE);
            this.stickyLayout.post(new Runnable() {
                @Override
                public void run() {
                    NetMovieFragment.this.scrollToTypeTitle();
                }
            });
            this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    NetMovieFragment.this.showStickyHeader();
                }
            });
        }
    }

    @Override
    public void showMovieId(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, 4836631)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, 4836631);
        } else if (this.panelView.isRealTime()) {
            String timeText = DateUtils.TIME_FORMAT.get().format(Long.valueOf(time));
            this.panelView.setRealTimeText("<font color='#eb0029'>今日实时</font> 北京时间" + timeText);
            String dateText = DateUtils.DATE_FORMAT.get().format(Long.valueOf(time));
            this.stickyDateText.setText(dateText + " " + timeText);
        }
    }

    public final void switchPlatform(int platformType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(platformType)}, this, changeQuickRedirect, 13942374)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(platformType)}, this, changeQuickRedirect, 13942374);
            return;
        }
        // The leaving tab's date type and start date are saved under the presenter's previous
        // tabIndex before tabIndex moves to the new platform; swapping the order would save them
        // under the new platform.
        NetCastingTabCache platformState = this.presenter.fragmentCache.get(this.presenter.tabIndex);
        if (platformState != null) {
            platformState.dateType = this.dateController.currentDate.dateType;
            platformState.selectedEndDate = this.presenter.getStartDateString();
        }
        List<NetMovieInfo> list = this.realTimeInfos;
        if (list != null) {
            list.clear();
        }
        // The hint is shown and old requests are cancelled before the new platform's load starts
        // with setLoading(true).
        this.viewHelper.showHintInLayout(this.frameLayout);
        this.presenter.unsubscribeAll();
        this.platform = platformType;
        this.presenter.tabIndex = platformType;
        NetcastingPanelView netcastingPanelView = this.panelView;
        if (netcastingPanelView != null) {
            netcastingPanelView.sourceType = platformType;
        }
        this.presenter.setLoading(true);
    }

    @Override
    public void showMovieInfos(final int toPosition, final List<NetMovieInfo> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(toPosition), list}, this, changeQuickRedirect, 15534205)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(toPosition), list}, this, changeQuickRedirect, 15534205);
            return;
        }
        NetcastingMovieAdapter netcastingMovieAdapter = this.movieAdapter;
        if (netcastingMovieAdapter != null) {
            // The adapter runs its shift animation toward toPosition first; setData runs only when
            // that callback fires, so the list passed in must stay unchanged until then.
            netcastingMovieAdapter.animateItemsShift(toPosition, new Runnable() {
                @Override
                public void run() {
                    NetMovieFragment.this.setData(list);
                }
            });
        }
    }

    @Override
    public void showRangeTypes(List<NetMovieRangType> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 5835710)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 5835710);
            return;
        }
        // The point button is restored from the platform's cached state for the current date type,
        // and the presenter's cache flag follows it before the date controller refreshes.
        this.presenter.enableCache = isCacheChecked();
        this.panelView.setPointCheckState(this.presenter.enableCache);
        this.dateController.refresh();
        this.viewHelper.hideHint();
        this.panelView.setVisibility(View.VISIBLE);
        this.rankTypeMap.clear();
        if (this.presenter.fragmentCache.get(this.platform) != null) {
            // The date type is restored from the cache before groups are bound. When two entries
            // share a dateType, the later one replaces the earlier in rankTypeMap.
            this.dateType = this.presenter.fragmentCache.get(this.platform).dateType;
        }
        for (int i = 0; i < list.size(); i++) {
            NetMovieRangType netMovieRangType = list.get(i);
            this.rankTypeMap.put(Integer.valueOf(netMovieRangType.dateType), netMovieRangType.rankTypeList);
        }
        resetCheckStates();
        bindGroupTypes(this.rankTypeMap.get(Integer.valueOf(this.dateType)));
    }

    public final void resetCheckStates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11067568)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11067568);
        } else if (this.presenter != null) {
            // Clears the score maps and all animation and score-change flags, turns animation off
            // and allows polling. resetCheckStatesChecked does the same but turns animation on and
            // stops polling.
            this.movieAdapter.lastScoreMap.clear();
            this.movieAdapter.deltaScoreMap.clear();
            this.movieAdapter.animationActive = false;
            this.presenter.canPoll = true;
            for (int i = 0; i < this.movieAdapter.animFlags.size(); i++) {
                this.movieAdapter.animFlags.set(i, Boolean.FALSE);
                this.movieAdapter.changeScoreFlags.set(i, Boolean.FALSE);
            }
        }
    }

    @Override
    public void showPage(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 11588840)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 11588840);
            return;
        }
        if (this.movieAdapter.getData() != null) {
            List<NetMovieInfo> list = this.realTimeInfos;
            // A row is swapped only while realTimeInfos matches the adapter's data size. Rows
            // before index are flagged as already animated, and the new row is flagged as not yet
            // animated.
            if (list != null && list.size() == this.movieAdapter.getData().size()) {
                this.movieAdapter.getData().set(index, this.realTimeInfos.get(index));
                this.movieAdapter.animationActive = true;
                for (int i = 0; i < index; i++) {
                    this.movieAdapter.animFlags.set(i, Boolean.TRUE);
                    this.movieAdapter.changeScoreFlags.set(i, Boolean.TRUE);
                }
                this.movieAdapter.animFlags.set(index, Boolean.FALSE);
                this.movieAdapter.changeScoreFlags.set(index, Boolean.FALSE);
                NetcastingMovieAdapter netcastingMovieAdapter = this.movieAdapter;
                // The adapter position is offset by the header count, because getData indexes
                // exclude the scroll header and panel rows.
                netcastingMovieAdapter.notifyItemChanged(index + netcastingMovieAdapter.getHeaderLayoutCount());
            }
        }
    }

    public final void resetCheckStatesChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 102336)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 102336);
        } else if (this.presenter != null) {
            this.movieAdapter.lastScoreMap.clear();
            this.movieAdapter.deltaScoreMap.clear();
            this.movieAdapter.animationActive = true;
            this.presenter.canPoll = false;
            for (int i = 0; i < this.movieAdapter.animFlags.size(); i++) {
                this.movieAdapter.animFlags.set(i, Boolean.FALSE);
                this.movieAdapter.changeScoreFlags.set(i, Boolean.FALSE);
            }
        }
    }

    @Override
    public void updateTabPosition(int seriesType, int platformType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(seriesType), new Integer(platformType)}, this, changeQuickRedirect, 5929584)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(seriesType), new Integer(platformType)}, this, changeQuickRedirect, 5929584);
            return;
        }
        WbHorizontalScrollHeader wbHorizontalScrollHeader = this.scrollHeader;
        if (wbHorizontalScrollHeader != null) {
            wbHorizontalScrollHeader.setSelectedValues(seriesType, platformType);
        }
    }

    /**
     * With no groups or a single one, the tab condition is given null and 0. With two or more, it
     * gets the list and the current rank type, and the listener below is set.
     */
    public final void bindGroupTypes(List<GroupType> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 15639559)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 15639559);
        } else if (list == null || list.size() == 0 || list.size() == 1) {
            this.panelView.tabCondition.setGroups(null, 0);
        } else {
            this.panelView.tabCondition.setGroups(list, getSelectedDateType());
            this.panelView.tabCondition.setRequestValueListener(new TabConditionView.GroupSelectListener() {
                @Override
                public void onSelect(GroupType groupType) {
                    // A chosen group sets the fragment's dateType and the platform's entry in
                    // selectedRankTypes, which getSelectedDateType reads, before the presenter
                    // applies the group and updates its date view.
                    NetMovieFragment.this.dateType = groupType.dateType;
                    NetMovieFragment.this.groupValue = groupType.value;
                    NetMovieFragment.this.presenter.selectedRankTypes.put(Integer.valueOf(NetMovieFragment.this.platform), Integer.valueOf(groupType.value));
                    NetMovieFragment.this.presenter.applyGroupType(groupType);
                    NetMovieFragment.this.presenter.updateDateView(groupType.dateType);
                    NetMovieFragment netMovieFragment = NetMovieFragment.this;
                    netMovieFragment.viewHelper.showHintInLayout(netMovieFragment.frameLayout);
                    // A click event is written only when the group has a bid; it carries the
                    // group's description and the platform text.
                    if (!TextUtils.isEmpty(groupType.bid)) {
                        EventTracker.writeClickWithArgs(groupType.cid, groupType.bid, "item", groupType.desc, "platform", NetMovieFragment.this.platformDesc);
                    }
                    NetMovieFragment.this.resetCheckStatesChecked();
                }
            });
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9150977)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9150977);
            return;
        }
        // Retrying re-runs switchPlatform with the same platform, which saves the current state,
        // cancels requests and starts loading again.
        switchPlatform(this.platform);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            ((WbCastHeatRootParentFragment) parentFragment).pauseTabHelper();
        }
    }

    // Pads a short list with placeholder rows (movieId -2) so that it fills the screen
    public final void appendEmptyItems(List<NetMovieInfo> list) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 6670827)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 6670827);
        } else if (!ListUtils.isEmpty(list)) {
            int size = list.size();
            int screenHeight = DensityUtils.getScreenHeight(getActivity());
            int itemHeight = NetcastingMovieAdapter.itemHeight;
            int listHeight = size * itemHeight;
            if (listHeight < screenHeight) {
                // Worked: screen 2000 px, 5 rows of 100 px and headerHeight 522 give 2000 - 500 -
                // 522 = 978. With no navigation bar, padCount = 978 / 100 + 1 = 10 and
                // lastPadHeight = 78, so ten rows are added and only the last carries 78. An exact
                // multiple gives a last row of height 0.
                this.emptyHeight = screenHeight - listHeight - this.headerHeight;
                // The negative check runs before the navigation bar is subtracted; the return also
                // skips adding any padding rows.
                if (this.emptyHeight < 0) {
                    this.emptyHeight = 0;
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null && DensityUtils.hasNavigationBar(activity)) {
                    this.emptyHeight -= DensityUtils.getNavigationBarHeight(activity, false);
                }
                int padHeight = this.emptyHeight;
                int padCount = (padHeight / itemHeight) + 1;
                int lastPadHeight = padHeight % itemHeight;
                while (i < padCount) {
                    NetMovieInfo netMovieInfo = new NetMovieInfo();
                    netMovieInfo.movieId = -2L;
                    if (i == padCount - 1) {
                        netMovieInfo.itemEmptyViewHeight = lastPadHeight;
                    }
                    list.add(netMovieInfo);
                    i++;
                }
            } else {
                this.emptyHeight = 0;
            }
        }
    }

    public final void hideTypeTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14444583)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14444583);
            return;
        }
        TypeListTitleView titleListView = this.typeListTitleView;
        if (titleListView != null) {
            // Calls showTitleAndPopup only when the title view and both of its child views exist.
            TextView titleView = titleListView.titleView;
            if (titleView != null) {
                FrameLayout titleContainer = titleListView.titleContainer;
                if (titleContainer != null) {
                    titleListView.showTitleAndPopup(titleView, titleContainer);
                }
            }
        }
    }

    public void onEventMainThread(DateCell dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, 4529613)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, 4529613);
            return;
        }
        int index = dateCell.index;
        int platformType = this.platform;
        // Date picker events for this platform carry the index platform + 40
        if (index == platformType + 40) {
            int pickedDateType = dateCell.date.dateType;
            // Only date types 0, 2 and 3 are copied into the controller; any other value leaves
            // the controller's current type unchanged, and dateType still takes the controller's
            // value.
            if (pickedDateType == 0) {
                this.dateController.currentDate.dateType = 0;
            } else if (pickedDateType == 2) {
                this.dateController.currentDate.dateType = 2;
            } else if (pickedDateType == 3) {
                this.dateController.currentDate.dateType = 3;
            }
            this.dateType = this.dateController.currentDate.dateType;
            // The cached state is checked under platformType and written under platform; both hold the same
            // value here.
            if (this.presenter.fragmentCache.get(platformType) != null) {
                this.presenter.fragmentCache.get(this.platform).dateType = this.dateType;
            }
            NetcastingPresenter netcastingPresenter = this.presenter;
            netcastingPresenter.selectDateRange(this.dateType, netcastingPresenter.buildRankMap(netcastingPresenter.rangeTypes));
            CustomDate customDate = dateCell.date;
            // For date type 0, when daysBetween from the picked start to the controller's limit
            // end is negative, the start is replaced by that limit end before the date is applied.
            if (customDate.dateType == 0 && DateUtils.daysBetween(customDate.startCalendar, this.dateController.limitDate.endCalendar) < 0) {
                dateCell.date.startCalendar = this.dateController.limitDate.endCalendar;
            }
            this.dateController.setSelectedDate(dateCell.date);
            this.viewHelper.showHintInLayout(this.frameLayout);
            // Groups are rebound for the new date type, so the tab condition offers the groups
            // that belong to it.
            bindGroupTypes(this.rankTypeMap.get(Integer.valueOf(this.dateType)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, 3829599)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, 3829599);
            return;
        }
        // super.onViewCreated runs first because recyclerView, adapter, frameLayout and viewHelper
        // are used below. Views are looked up before the listeners that touch them are set.
        super.onViewCreated(view, bundle);
        initViews(view);
        StatusViewManager statusViewManager = this.viewHelper;
        statusViewManager.errorView = statusViewManager.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetMovieFragment.this.onErrorViewClick(view);
            }
        });
        this.typeListTitleView.setRequestListener(this);
        this.typeListTitleView.setConditionTypeClickListener(this);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WbCastHeatRootParentFragment) {
            this.typeListTitleView.setPtrDrarevelFrameLayout(((WbCastHeatRootParentFragment) parentFragment).refreshLayout);
        }
        // The scroll header is built before the panel so it becomes the first header;
        // initPanelView also needs movieAdapter, which createAdapter has assigned.
        initScrollHeader();
        initPanelView();
        this.viewHelper.showHintInLayout(this.frameLayout);
        // Swallows clicks so they do not reach the list below the sticky header
        this.stickyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Shows the sticky header and type title once the panel scrolls under the title bar
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public final int stickyThreshold = DensityUtils.dpToPx(44.0f) + DensityUtils.dpToPx(50.0f) + AppConfig.statusBarHeight;
            public final int tabHeight = DensityUtils.dpToPx(45.0f);

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Any scroll still running when the idle state is reported is stopped
                    // explicitly.
                    recyclerView.stopScroll();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (NetMovieFragment.this.layoutManager == null) {
                    return;
                }
                int[] iArr = new int[2];
                NetMovieFragment.this.panelView.getLocationInWindow(iArr);
                // The sticky bar shows while the panel's top in the window is at or above the
                // threshold. Worked: with a threshold of 300 px, a panel top of 280 shows the bar
                // and a top of 320 hides it.
                if (iArr[1] <= this.stickyThreshold) {
                    if (NetMovieFragment.this.stickyLayout.getVisibility() != View.VISIBLE) {
                        NetMovieFragment.this.stickyLayout.setVisibility(View.VISIBLE);
                        NetMovieFragment.this.stickyDateText.setVisibility(View.VISIBLE);
                    }
                } else if (NetMovieFragment.this.stickyLayout.getVisibility() != View.GONE) {
                    NetMovieFragment.this.stickyLayout.setVisibility(View.GONE);
                    NetMovieFragment.this.stickyDateText.setVisibility(View.GONE);
                }
                // The type title shows once only the panel's tab strip is left below the
                // threshold. Worked: threshold 300, panel height 600 and tab height 135 give 300 -
                // 465 = -165, so it shows when the panel top is at or below -165.
                if (iArr[1] <= this.stickyThreshold - (NetMovieFragment.this.panelView.getMeasuredHeight() - this.tabHeight)) {
                    if (NetMovieFragment.this.typeTitleContainer.getVisibility() != View.VISIBLE) {
                        NetMovieFragment.this.typeTitleContainer.setVisibility(View.VISIBLE);
                    }
                } else if (NetMovieFragment.this.panelView.getPanelType() == 2) {
                    if (iArr[1] != 0 && NetMovieFragment.this.typeTitleContainer.getVisibility() != View.GONE) {
                        NetMovieFragment.this.typeTitleContainer.setVisibility(View.GONE);
                    }
                } else if (NetMovieFragment.this.typeTitleContainer.getVisibility() != View.GONE) {
                    NetMovieFragment.this.typeTitleContainer.setVisibility(View.GONE);
                }
            }
        });
        // The layout manager is fetched after the scroll listener is added; onScrolled and
        // scrollToTypeTitle both return early while it is still null.
        this.layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        // With no item animator, the notifyItemChanged in showPage does not also run
        // RecyclerView's default change animation on top of the adapter's own flags.
        this.recyclerView.setItemAnimator(null);
        this.movieAdapter.bindToRecyclerView(this.recyclerView);
        this.movieAdapter.setHeaderAndEmpty(true);
        if (this.firstCreate) {
            this.firstCreate = false;
        }
    }

    @Override
    public void loadNextPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16395633)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16395633);
            return;
        }
        // showLoadingView resets the check states, which turns animation off; the lines after it
        // turn animation back on and stop polling for the next page.
        showLoadingView();
        NetcastingMovieAdapter netcastingMovieAdapter = this.movieAdapter;
        if (netcastingMovieAdapter != null) {
            netcastingMovieAdapter.animationActive = true;
        }
        if (this.presenter != null) {
            this.presenter.canPoll = false;
        }
    }

    /**
     * Only rank type 0 can report true. The cached flag for the current date type is read before rankType
     * is checked.
     */
    public final boolean isPointChecked(int rankType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(rankType)}, this, changeQuickRedirect, 12239930)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(rankType)}, this, changeQuickRedirect, 12239930)).booleanValue();
        }
        if (this.presenter.fragmentCache.get(this.platform) != null && this.presenter.fragmentCache.get(this.platform).showPointButtonMap != null) {
            // The stored Boolean is unboxed without a null check, so the map must hold a value for
            // the current date type whenever a cache entry and map exist.
            boolean checked = this.presenter.fragmentCache.get(this.platform).showPointButtonMap.get(this.dateController.currentDate.dateType).booleanValue();
            if (rankType == 0) {
                return checked;
            }
        }
        return false;
    }

    public void updatePanelInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1395785)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1395785);
            return;
        }
        // Date types 0, 2 and 3 pick the presenter's day, month or year info and title; any other
        // type gets an empty title and update text. The day tip is passed in every case.
        int currentDateType = this.dateController.currentDate.dateType;
        String title = "";
        String updateInfo;
        if (currentDateType == 0) {
            updateInfo = this.presenter.dayUpdateInfo;
            title = this.presenter.dayTitle;
        } else if (currentDateType == 2) {
            updateInfo = this.presenter.monthUpdateInfo;
            title = this.presenter.monthTitle;
        } else if (currentDateType == 3) {
            updateInfo = this.presenter.yearUpdateInfo;
            title = this.presenter.yearTitle;
        } else {
            updateInfo = "";
        }
        this.panelView.bindInfo(title, updateInfo, this.presenter.dayTipInfo);
        this.stickyTitleText.setText(title);
        this.panelView.setVisableByPlatformRankType(this.rankTypeIcon);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10429985)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10429985);
        } else if (this.showingOperator) {
            this.showingOperator = false;
            StatusViewManager statusViewManager = this.viewHelper;
            statusViewManager.emptyView = null;
            statusViewManager.emptyText = getResources().getString(R.string.a1n);
        }
    }

    @Override
    public void onDateSelected(CustomDate customDate, boolean scrollTab) {
        if (PatchProxy.isSupport(new Object[]{customDate, new Byte(scrollTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10481355)) {
            PatchProxy.accessDispatch(new Object[]{customDate, new Byte(scrollTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10481355);
            return;
        }
        this.viewHelper.showHintInLayout(this.frameLayout);
        // The start date is read before the range is re-selected and the controller is refreshed.
        // Server bar progress is used only when that start date equals today's date string.
        String startDateString = this.presenter.getStartDateString();
        if (!ListUtils.isEmpty(this.presenter.rangeTypes)) {
            // The rank map is passed only when it has entries; an empty map or no range types both
            // become null.
            HashMap<Integer, GroupType> rankMap = this.presenter.buildRankMap(this.presenter.rangeTypes);
            if (rankMap.size() > 0) {
                this.presenter.selectDateRange(this.dateController.currentDate.dateType, rankMap);
            } else {
                this.presenter.selectDateRange(this.dateController.currentDate.dateType, null);
            }
        } else {
            this.presenter.selectDateRange(this.dateController.currentDate.dateType, null);
        }
        this.dateController.refresh();
        this.movieAdapter.useServerBarProgress = DateUtils.getTodayString().equals(startDateString);
        this.presenter.loadData(true, getSelectedDateType());
    }

    @Override
    public void scrollToTab(int position, int tabValue) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(tabValue)}, this, changeQuickRedirect, 9280465)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(tabValue)}, this, changeQuickRedirect, 9280465);
        } else if (isAdded()) {
            if (this.presenter != null) {
                // The tab counts as active when its value equals the hot title's network value. An
                // inactive tab stops the presenter's requests and resets its clock, and nothing
                // else happens.
                boolean isActiveTab = tabValue == this.hotTitle.networkHotValue;
                NetcastingPanelView netcastingPanelView = this.panelView;
                if (netcastingPanelView != null) {
                    netcastingPanelView.isActiveTab = isActiveTab;
                }
                if (!isActiveTab) {
                    this.presenter.stopRequested = true;
                    this.presenter.resetClock();
                    return;
                }
                if (netcastingPanelView != null) {
                    netcastingPanelView.playIfNeeded();
                }
                // Becoming active resumes the panel, clears the stop request and resets the check
                // states with animation on and polling off, then reloads or resumes as isFirstPage
                // decides.
                this.presenter.stopRequested = false;
                resetCheckStatesChecked();
                if (this.isFirstPage) {
                    this.presenter.loadData(true, getSelectedDateType());
                } else {
                    this.presenter.setLoading(true);
                }
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean inFloatWindow) {
        if (PatchProxy.isSupport(new Object[]{new Byte(inFloatWindow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2811213)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(inFloatWindow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2811213);
            return;
        }
        EventTracker.writeClickWithArgs("c_hp4bxju4", "b_moviepro_e12ntwbj_mc", "type", "网络电影", "stype", Integer.valueOf(this.presenter.tabIndex));
        NetcastingPresenter netcastingPresenter = this.presenter;
        // Sharing needs a finished load without an error, plus stored data with a non-empty film
        // list; each failed check shows its own toast and returns.
        if (netcastingPresenter.isLoaded) {
            if (netcastingPresenter.hasError) {
                ToastUtils.showToast(getActivity(), R.string.s2);
                return;
            }
            // Falls back from the fragment context to the activity and then to the application
            // context, so a detached fragment can still start the share screen.
            Context context = getContext();
            if (context == null) {
                context = getActivity();
            }
            if (context == null) {
                context = MovieProApplication.getAppContext();
            }
            NetMovieData movieData = this.netMovieData;
            if (movieData == null || ListUtils.isEmpty(movieData.infoAndBoxList)) {
                ToastUtils.showToast(context, R.string.ah_, 0);
                return;
            }
            NetMovieShareData netMovieShareData = new NetMovieShareData();
            // getShareTitle runs first because it sets pageType and allPlatform, which
            // getSelectList and the last two fields read.
            netMovieShareData.title = getShareTitle();
            netMovieShareData.selectList = getSelectList(this.netMovieData.columnTitleList);
            netMovieShareData.platStr = getPlatformStr();
            netMovieShareData.platLogo = getPlatformIcon();
            netMovieShareData.realTimeStr = getRealTimeValue();
            netMovieShareData.categoryStr = getCategoryStr(this.netMovieData.columnTitleList);
            netMovieShareData.contentTitleStr = getContentTitle();
            netMovieShareData.netMovieData = buildShareData();
            netMovieShareData.currentPageType = this.pageType;
            netMovieShareData.isAllPlat = this.allPlatform;
            Intent intent = new Intent();
            // The float-window flag decides which activity receives the payload; the data travels
            // as a Gson JSON string under "share_data_gson", with share type 1.
            if (inFloatWindow) {
                intent.setClass(context, FloatWindowActivity.class);
            } else {
                intent.setClass(context, ShareFragmentHelperActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("share_fragment_type", 1);
            bundle.putString("share_data_gson", new Gson().toJson(netMovieShareData));
            intent.putExtras(bundle);
            // The flag is added only when the application context is used, since that context has
            // no activity task of its own.
            if (context instanceof MovieProApplication) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return;
        }
        ToastUtils.showToast(getActivity(), R.string.a2t);
    }

    private void onErrorViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15144417)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15144417);
        } else {
            onRetry();
        }
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11680172)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11680172);
        }
        return "c_moviepro_tmd363aq";
    }

    @Override
    public boolean isAnalysable() {
        return true;
    }

    public final NetMovieData buildShareData() {
        NetMovieData movieData = this.netMovieData;
        // The stored data object is changed in place: its film list is replaced by movieInfos,
        // which holds the film rows without the title and padding rows.
        movieData.infoAndBoxList = this.movieInfos;
        return movieData;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16116035)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16116035);
        }
        NetcastingMovieAdapter netcastingMovieAdapter = new NetcastingMovieAdapter();
        // The adapter is kept in movieAdapter as well, because the fragment reads its animation
        // flags and score maps directly.
        this.movieAdapter = netcastingMovieAdapter;
        return netcastingMovieAdapter;
    }

    public final long getRealTimeValue() {
        return this.presenter.timestamp;
    }

    @Override
    public Fragment getCurrentFragment() {
        return this;
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16709102)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16709102)).intValue();
        }
        return R.layout.n3;
    }

    public final String getPlatformIcon() {
        return this.platformIcon;
    }

    @Override
    public View getScrollableView() {
        return this.recyclerView;
    }
}
