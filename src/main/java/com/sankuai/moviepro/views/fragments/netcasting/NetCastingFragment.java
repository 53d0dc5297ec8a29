/*
 * Shows a ranked list in a RecyclerView, with a date-choice block and a column-title header added
 * as list headers and a floating copy of the column titles that appears once the list is scrolled
 * past position 0. The CastingPageState presenter holds pageType and dateType and is asked to load
 * through loadByDate when DateChoiceBlock reports a date change. Results come back through
 * showData, onLoadError, showErrorState, setUpdateTime and refreshColumnTitles. A page or date
 * type set before the presenter exists is parked in pendingType or pendingDateType and applied
 * later by onViewCreated or applyPendingState. Column titles are kept in step in both the adapter
 * and the floating header's TextViews, and the loaded list can be drawn into a Bitmap for sharing.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.model.entities.SeriesDailyRank;
import com.sankuai.moviepro.mvp.presenters.netcasting.CastingPageState;
import com.sankuai.moviepro.mvp.views.netcasting.MvpListView;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.netcasting.NetCastingAdapter;
import com.sankuai.moviepro.views.block.BlockListeners;
import com.sankuai.moviepro.views.block.DateChoiceBlock;

import java.util.List;

public class NetCastingFragment extends PageRcFragment implements MvpListView, ScrollableHelper.ScrollableContainer {
    /**
     * Checked by the PatchProxy guard that opens most methods here; when isSupport reports a
     * redirect, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.fl_root)
    public FrameLayout root;
    //列表滚动后显示的悬浮表头
    @BindView(R.id.view_layer)
    public View layerTitle;
    /**
     * Divider shown and hidden together with layerTitle by the scroll listener.
     */
    @BindView(R.id.netcasting_line)
    public View netcasting_line;
    /**
     * Floating-header title cell; updateColumnTitle writes every column title here, whichever
     * column index it is given.
     */
    @BindView(R.id.tv_column1)
    public TextView tv_column1;
    @BindView(R.id.tv_column2)
    public TextView tv_column2;
    /**
     * Third floating-header cell, shown or hidden by updateColumn3.
     */
    @BindView(R.id.tv_column3)
    public TextView tv_column3;
    /**
     * Set by createPresenter; the next onViewCreated consumes it to call initDate(0) once instead
     * of restoring the presenter's dateType.
     */
    public boolean hasPendingDateRefresh;
    /**
     * Last date reported by the date block; null until the first onDateChanged, which makes
     * refreshColumnTitles take its non-today branch.
     */
    public String selectedDate;
    /**
     * Page type from setPageType that arrived while presenter was null; copied into the presenter
     * by onViewCreated.
     */
    public int pendingType;
    /**
     * Date type from setDateType that arrived while presenter was null; copied into the presenter
     * by applyPendingState.
     */
    public int pendingDateType;
    /**
     * True only between a successful showData and the next onLoadError; it gates the floating
     * header and captureShareImage.
     */
    private boolean dataLoaded;
    private NetCastingAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DateChoiceBlock dateChoiceBlock;
    private View headerView;

    public NetCastingFragment() {

        // If a redirect is registered, the guarded body (here the field defaults) is skipped
        // entirely.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c1a0b8049836ebb267d1996d2078e73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c1a0b8049836ebb267d1996d2078e73", new Class[0], Void.TYPE);
            return;
        }
        this.dataLoaded = false;
        // -100 表示没有待应用的值
        this.pendingType = -100;
        this.pendingDateType = -100;
    }

    public static NetCastingFragment newInstance(int type) {

        // Stores the page type in the arguments so onCreate can read it back when the fragment is
        // created.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, patchRedirect, true, "7d7a5c2a4db37d82dca39219c3bc5808", 4611686018427387904L, new Class[]{Integer.TYPE}, NetCastingFragment.class)) {
            return (NetCastingFragment) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, patchRedirect, true, "7d7a5c2a4db37d82dca39219c3bc5808", new Class[]{Integer.TYPE}, NetCastingFragment.class);
        }
        NetCastingFragment fragment = new NetCastingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CastingPageState getPresenter() {
        return (CastingPageState) this.presenter;
    }

    @Override
    public void setData(Object data) {
        // Forwards to showData, which adds a placeholder row at index 0 of a non-empty list.
        showData((List) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int type;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "2995ede5ef3012204236a2391f702028", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "2995ede5ef3012204236a2391f702028", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The lines after this dereference presenter, so it must be set by the time super.onCreate
        // returns. A missing "type" argument or a missing Bundle both give page type 0.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        } else {
            type = 0;
        }
        ((CastingPageState) this.presenter).pageType = type;
    }

    public void setPageType(int pageType) {

        if (PatchProxy.isSupport(new Object[]{new Integer(pageType)}, this, patchRedirect, false, "147bbca094fba8409fac383caf8e9689", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageType)}, this, patchRedirect, false, "147bbca094fba8409fac383caf8e9689", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.presenter != null) {
            ((CastingPageState) this.presenter).pageType = pageType;
        } else {
            this.pendingType = pageType;
        }
    }

    @Override
    public void applyPendingState() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "154149aa4a0bfd39024ccbc83c5fdd0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "154149aa4a0bfd39024ccbc83c5fdd0e", new Class[0], Void.TYPE);
        } else if (this.pendingDateType != -100) {
            ((CastingPageState) this.presenter).dateType = this.pendingDateType;
            this.pendingDateType = -100;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_netcasting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "32c1f561004053d6cb2fa93a5232fe95", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "32c1f561004053d6cb2fa93a5232fe95", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The column header views are bound here, as the list base of this page's generation did.
        ButterKnife.bind(this, view);
        // The block is created after ButterKnife.bind and relies on this.adapter already being set
        // by createAdapter, which addHeaderView below also needs.
        this.dateChoiceBlock = new DateChoiceBlock(getActivity(), (CastingPageState) this.presenter);
        ViewGroup.LayoutParams layoutParams = this.dateChoiceBlock.getLayoutParams();
        // The width is always forced to the screen width; 112dp is the height only when the block
        // has no layout params of its own.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(AppConfig.screenWidth, ScreenUtils.dp2px(112.0f));
        }
        layoutParams.width = AppConfig.screenWidth;
        this.dateChoiceBlock.setLayoutParams(layoutParams);
        this.dateChoiceBlock.setOnDateChangeListener(new BlockListeners.DateChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDateChanged(String date, boolean isRealTime) {
                if (PatchProxy.isSupport(new Object[]{date, new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "5d6a9a8e0cf0b1f58f9a791b9117ab23", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date, new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "5d6a9a8e0cf0b1f58f9a791b9117ab23", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The block is shown again in case showErrorState hid it, then a load is requested
                // for the chosen date, ending at the end of the presenter's date range.
                NetCastingFragment.this.dateChoiceBlock.setVisibility(View.VISIBLE);
                ((CastingPageState) NetCastingFragment.this.presenter).loadByDate(date, DateUtils.formatDate(((CastingPageState) NetCastingFragment.this.presenter).getDateRange().endCalendar, DateUtils.DATE_FORMAT), isRealTime);
                NetCastingFragment.this.selectedDate = date;
                // dateTypes 1 to 4 each set the column-2 title and hide the third column; dateType
                // 0 is left unchanged here and handled by refreshColumnTitles.
                NetCastingFragment.this.adapter.setDateType(((CastingPageState) NetCastingFragment.this.presenter).dateType);
                if (((CastingPageState) NetCastingFragment.this.presenter).dateType == 1) {
                    NetCastingFragment.this.updateColumnTitle(2, NetCastingFragment.this.getString(R.string.week_video_view));
                    NetCastingFragment.this.adapter.setThirdColumn(false, "");
                    NetCastingFragment.this.updateColumn3(false, "");
                } else if (((CastingPageState) NetCastingFragment.this.presenter).dateType == 2) {
                    NetCastingFragment.this.updateColumnTitle(2, NetCastingFragment.this.getString(R.string.month_video_view));
                    NetCastingFragment.this.adapter.setThirdColumn(false, "");
                    NetCastingFragment.this.updateColumn3(false, "");
                } else if (((CastingPageState) NetCastingFragment.this.presenter).dateType == 3) {
                    NetCastingFragment.this.updateColumnTitle(2, NetCastingFragment.this.getString(R.string.year_video_view));
                    NetCastingFragment.this.adapter.setThirdColumn(false, "");
                    NetCastingFragment.this.updateColumn3(false, "");
                } else if (((CastingPageState) NetCastingFragment.this.presenter).dateType == 4) {
                    NetCastingFragment.this.updateColumnTitle(2, NetCastingFragment.this.getString(R.string.video_view));
                    NetCastingFragment.this.adapter.setThirdColumn(false, "");
                    NetCastingFragment.this.updateColumn3(false, "");
                }
            }

            @Override
            public void onLoading() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "56909af9f667c977af3b311ef6cfd56c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "56909af9f667c977af3b311ef6cfd56c", new Class[0], Void.TYPE);
                } else {
                    // Shows a progress dialog; showData, onLoadError and showErrorState (through
                    // onLoadError) dismiss it.
                    NetCastingFragment.this.viewHelper.showProgress(NetCastingFragment.this.getChildFragmentManager());
                }
            }
        });
        // Both headers are added before setHeaderAndEmpty, and the initial column-3 title is the
        // real-time one.
        this.adapter.addHeaderView(this.dateChoiceBlock);
        this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_netcasting_title, this.recyclerView, false);
        this.adapter.addHeaderView(this.headerView);
        this.adapter.setHeaderAndEmpty(true);
        updateColumnTitle(3, getString(R.string.real_time_play_amount));
        this.adapter.setDateType(((CastingPageState) this.presenter).dateType);
        this.layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, "a9b3a230ac3bfc45a92c0118ca5cb482", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, "a9b3a230ac3bfc45a92c0118ca5cb482", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (NetCastingFragment.this.layoutManager.findFirstVisibleItemPosition() < 1 || !NetCastingFragment.this.dataLoaded) {
                    NetCastingFragment.this.layerTitle.setVisibility(View.GONE);
                    NetCastingFragment.this.netcasting_line.setVisibility(View.GONE);
                } else {
                    NetCastingFragment.this.layerTitle.setVisibility(View.VISIBLE);
                    NetCastingFragment.this.netcasting_line.setVisibility(View.VISIBLE);
                }
            }
        });
        // The floating header starts hidden until the first scroll shows it.
        this.adapter.setEmptyView(createEmptyView(null));
        this.layerTitle.setVisibility(View.GONE);
        // A page type queued by setPageType overrides the one onCreate took from the arguments,
        // since this runs after onCreate.
        if (this.pendingType != -100) {
            ((CastingPageState) this.presenter).pageType = this.pendingType;
            this.pendingType = -100;
        }
        // After a fresh presenter the block starts from initDate(0); otherwise it is set to the
        // dateType the presenter already holds.
        if (this.hasPendingDateRefresh) {
            this.dateChoiceBlock.initDate(0);
            this.hasPendingDateRefresh = false;
        } else {
            this.dateChoiceBlock.setDateType(((CastingPageState) this.presenter).dateType);
        }
    }


    @Override
    public void refreshColumnTitles(boolean isRealTime) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "ebb3cff98985905f6a91e86182f545cd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "ebb3cff98985905f6a91e86182f545cd", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (((CastingPageState) this.presenter).dateType == 0) {
            String header3;
            if (DateUtils.getTodayString().equals(this.selectedDate)) {
                header3 = getString(R.string.total_weibo_count);
                updateColumnTitle(3, getString(R.string.real_time_play_amount));
            } else {
                updateColumnTitle(3, getString(R.string.day_video_view));
                header3 = getString(R.string.curr_weibo_count);
            }

            CastingPageState castingPageState = (CastingPageState) this.presenter;
            // The third column is shown only when not real-time, weiboStartDate is set and
            // daysBetweenStrings(weiboStartDate, selectedDate) is 0 or more; in every other case
            // it is hidden but still given header3 as its title.
            if (CastingPageState.config.weiboStartDate != null && DateUtils.daysBetweenStrings(CastingPageState.config.weiboStartDate, this.selectedDate) >= 0) {
                this.adapter.setThirdColumn(!isRealTime, header3);
                updateColumn3(!isRealTime, header3);
                return;
            }
            this.adapter.setThirdColumn(false, header3);
            updateColumn3(false, header3);
        }
    }

    private void updateColumnTitle(int column, String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(column), title}, this, patchRedirect, false, "f32699eb816cd53abe231b782e68a1d5", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(column), title}, this, patchRedirect, false, "f32699eb816cd53abe231b782e68a1d5", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The adapter gets the column index, while the floating header always takes the text in
        // tv_column1. Index 2 hides tv_column2, index 3 shows it, and any other index leaves its
        // visibility unchanged.
        this.adapter.setColumnTitle(column, title);
        switch (column) {
            case 2:
                this.tv_column2.setVisibility(View.GONE);
                break;
            case 3:
                this.tv_column2.setVisibility(View.VISIBLE);
                break;
        }
        this.tv_column1.setText(title);
    }

    public void updateColumn3(boolean visible, String title) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0), title}, this, patchRedirect, false, "a15237679a5ebdfb53f1a5804978c99c", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0), title}, this, patchRedirect, false, "a15237679a5ebdfb53f1a5804978c99c", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The title is set even when the cell is hidden, so a later show has no stale text.
        this.tv_column3.setVisibility((!visible ? View.GONE : View.VISIBLE));
        this.tv_column3.setText(title);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, patchRedirect, false, "6a1b5bf3bffe10d92a27161b7fe64574", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, patchRedirect, false, "6a1b5bf3bffe10d92a27161b7fe64574", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while presenter is null, and such a hint is not replayed once the presenter
        // exists.
        if (this.presenter != null) {
            if (isVisibleToUser) {
                ((CastingPageState) this.presenter).onPageVisible();
            } else {
                ((CastingPageState) this.presenter).onPageHidden();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ab6a934b1f5d8ccd24fdd91bd983c04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4ab6a934b1f5d8ccd24fdd91bd983c04", new Class[0], Void.TYPE);
            return;
        }
        // dateChoiceBlock is assigned in onViewCreated, so this relies on that having run.
        super.onDestroyView();
        this.dateChoiceBlock.release();
    }

    public CastingPageState createPresenter() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9764d376497dcd98374101008d0da0a6", 4611686018427387904L, new Class[0], CastingPageState.class)) {
            return (CastingPageState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9764d376497dcd98374101008d0da0a6", new Class[0], CastingPageState.class);
        }
        // Flags that the date block must be reset to its initial date the next time the view is
        // built.
        this.hasPendingDateRefresh = true;
        return new CastingPageState(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a0258db74a87e55107959d50a561c0c", 4611686018427387904L, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a0258db74a87e55107959d50a561c0c", new Class[0], BaseQuickAdapter.class);
        }
        // pageType is passed as an int at construction, so a later change to the presenter's
        // pageType does not reach this adapter instance.
        this.adapter = new NetCastingAdapter(getActivity(), ((CastingPageState) this.presenter).pageType);
        return this.adapter;
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "dfd883af2ffc31c03c6621f36fe4f230", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "dfd883af2ffc31c03c6621f36fe4f230", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.viewHelper.dismissProgress(getChildFragmentManager());
        // The list passed in is changed in place and must accept add. An empty list is passed on
        // as is so the empty view can show; for example 10 rows become 11 items.
        if (list.size() != 0) {
            // 插入 seriesId 为 -1 的占位项
            SeriesDailyRank dailyRank = new SeriesDailyRank();
            dailyRank.seriesId = -1;
            list.add(0, dailyRank);
        }
        super.setData(list);
        // Set only after super.setData, so the scroll listener and captureShareImage see the data
        // only once it has been handed on.
        this.dataLoaded = true;
    }

    @Override
    public void onLoadError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "08c238f14d1d8815858c9da1d9dd9f1b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "08c238f14d1d8815858c9da1d9dd9f1b", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Clearing the update time and dataLoaded means the floating header hides on the next
        // scroll and captureShareImage returns null.
        super.showError(error);
        this.viewHelper.dismissProgress(getChildFragmentManager());
        this.dateChoiceBlock.setTvUpdateTime("");
        this.dataLoaded = false;
    }

    @Override
    public void setUpdateTime(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "2a8b8b63f92a1eacd7f5a88aef9bb8c0", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "2a8b8b63f92a1eacd7f5a88aef9bb8c0", new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            this.dateChoiceBlock.setTvUpdateTime(text);
        }
    }

    @Override
    public void showErrorState(Throwable error, boolean isRealTime) {
        if (PatchProxy.isSupport(new Object[]{error, new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "38d054a8861bdca897825565b19956cb", 4611686018427387904L, new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error, new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "38d054a8861bdca897825565b19956cb", new Class[]{Throwable.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // In real-time mode the date block and title header stay visible so the user can pick
        // another date; otherwise both are hidden before the error is shown.
        if ((isRealTime)) {
            this.dateChoiceBlock.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
        } else {
            this.dateChoiceBlock.setVisibility(View.GONE);
            this.headerView.setVisibility(View.GONE);
        }
        onLoadError(error);
    }

    @Override
    public void showDateBlock(boolean isRealTime) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "cca7b44ddaf7eaa6ed8903297f1898a4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRealTime ? (byte) 1 : 0)}, this, patchRedirect, false, "cca7b44ddaf7eaa6ed8903297f1898a4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The block's date type follows getCurrentDateType rather than the dateType field, and
        // both header views are made visible again after a possible showErrorState hide.
        this.dateChoiceBlock.setDateType(((CastingPageState) this.presenter).getCurrentDateType());
        this.dateChoiceBlock.setVisibility(View.VISIBLE);
        this.headerView.setVisibility(View.VISIBLE);
        this.dateChoiceBlock.setDate4BigDateChoiceBlock(isRealTime);
    }

    public Bitmap captureShareImage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b65c5f54237cb1ce60ab5052d5810d3f", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b65c5f54237cb1ce60ab5052d5810d3f", new Class[0], Bitmap.class);
        }
        // Returns null when nothing is loaded or the list view is gone. The list is scrolled to
        // the top first so the capture starts at the first header.
        if (this.dataLoaded && this.recyclerView != null) {
            this.recyclerView.scrollToPosition(0);
            // The count includes headers and the placeholder row. For example, 40 items takes the
            // fixed-height path (2041dp of list plus a 50dp footer, joined), while 20 items
            // captures the list at its measured height with no footer.
            if (this.recyclerView.getAdapter().getItemCount() > 32) {
                int screenHeight = ScreenUtils.dp2px(2041.0f);
                Bitmap listBitmap = ShotImageUtils.captureView(this.recyclerView, ScreenUtils.getScreenWidth(), screenHeight);
                Bitmap footerBitmap = ShotImageUtils.captureView(LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null), ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(50.0f));
                Bitmap bitmap = ShotImageUtils.concatBitmaps(listBitmap, footerBitmap, false);
                // Only the two source bitmaps are recycled; the joined bitmap is returned to the
                // caller.
                if (listBitmap != null) {
                    listBitmap.recycle();
                }
                if (footerBitmap != null) {
                    footerBitmap.recycle();
                }
                return bitmap;
            }
            return ShotImageUtils.captureView(this.recyclerView, ScreenUtils.getScreenWidth(), ScreenUtils.measureHeight(this.recyclerView));
        }
        return null;
    }

    @Override
    public View getScrollableView() {
        // Hands the list to ScrollableHelper as the view whose scrolling it tracks.
        return this.recyclerView;
    }

    public int getTitleHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a5b2d8156eb25745d65de00106b5631e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a5b2d8156eb25745d65de00106b5631e", new Class[0], Integer.TYPE)).intValue();
        }
        // A fixed 152dp, not measured from the headers.
        return ScreenUtils.dp2px(152.0f);
    }

    public void setDateType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, "04b54ed8300452b0bb9a38dce98454bb", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, "04b54ed8300452b0bb9a38dce98454bb", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.presenter == null) {
            this.pendingDateType = type;
        } else {
            // -1 keeps the current dateType but still reloads through onRetry.
            if (type != -1) {
                ((CastingPageState) this.presenter).dateType = type;
            }
            onRetry();
            // The null checks allow this to run before onViewCreated has built the block. Arrow
            // visibility follows the argument, so type 4 hides prev and next while any other
            // value, -1 included, shows them.
            if (this.dateChoiceBlock != null && this.dateChoiceBlock.prevView != null && this.dateChoiceBlock.nextView != null) {
                if (type == 4) {
                    this.dateChoiceBlock.prevView.setVisibility(View.GONE);
                    this.dateChoiceBlock.nextView.setVisibility(View.GONE);
                    return;
                }
                this.dateChoiceBlock.prevView.setVisibility(View.VISIBLE);
                this.dateChoiceBlock.nextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
