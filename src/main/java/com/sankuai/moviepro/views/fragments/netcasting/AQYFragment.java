/*
 * Shows a one-column ranking list under a header that holds a date picker and previous and next
 * arrows, and keeps the chosen date in sync across tabs through the static
 * WbCastPlatformRootFragment.dateCache. The presenter is created with autoLoad off, so loading
 * starts from onDateRangeLoaded, which fits the cached date into the allowed range and then calls
 * loadData. Arrow taps, the picker's period callbacks and DateChooseEvent each move the
 * presenter's date, write it back to dateCache, mark the adapter real-time when the date is today,
 * and reload. showList and showError switch dataLoaded, and that flag gates both the sticky
 * column-title layer and getShareBitmap. Mode and tab requests that arrive before the presenter
 * exists are held in pendingMode and pendingTab and applied later.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseRcAdapter;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.netcasting.SeriesHeatDailyRankVO;
import com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankDateRange;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.netcasting.AQYPresenter;
import com.sankuai.moviepro.mvp.views.netcasting.AQYView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.utils.images.ShareBitmapUtil;
import com.sankuai.moviepro.views.adapter.netcasting.AQYAdapter;
import com.sankuai.moviepro.views.custom_views.SimpleDateView;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the AQYView callback target for AQYPresenter, as click listener for the date arrows, as
 * the date view's listener, and exposes its RecyclerView to ScrollableHelper.
 */
public class AQYFragment extends PageRcFragment implements View.OnClickListener, AQYView, ScrollableHelper.ScrollableContainer, SimpleDateView.DateClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound root is the container passed to mLoadingHelper.showLoading, so the loading overlay
     * covers the whole fragment.
     */
    @BindView(R.id.fl_root)
    public FrameLayout root;
    /**
     * Sticky column-title layer; the scroll listener shows it only once data has loaded, and it
     * starts hidden in onViewCreated.
     */
    @BindView(R.id.view_layer)
    public View layerTitle;
    @BindView(R.id.tv_column1)
    public TextView layerColumn1;
    @BindView(R.id.tv_column2)
    public TextView layerColumn2;
    /**
     * Same object that createAdapter returns to the base class; kept typed so setRealTime can be
     * called without a cast.
     */
    private AQYAdapter adapter;

    /**
     * Inflated once in initHeaderViews and added as the list's header, so the date controls scroll
     * with the rows.
     */
    private View headerView;
    /**
     * Hidden by showRangeError when no date range is available, and made visible again by
     * onDateRangeLoaded.
     */
    private View headerContentContainer;
    private TextView preDateView;
    private TextView nextDateView;
    private SimpleDateView dateView;
    private TextView realTimeView;
    private LinearLayoutManager layoutManager;
    /**
     * True only between a successful showList and the next showError; it starts false in the
     * constructor.
     */
    private boolean dataLoaded;

    /**
     * Routes generic data through showList, so the header placeholder row is inserted for this
     * path as well; the object must be a mutable List.
     */
    @Override
    public void setData(Object obj) {
        showList((List) obj);
    }

    //创建presenter时置为true，onViewCreated中跳过一次缓存日期的应用
    public boolean suppressNextRefresh;

    //-100 表示没有待应用的值
    private int pendingTab = -100;

    /**
     * Mode requested before the presenter existed; -100 means nothing is pending. Set to -100 in
     * the constructor and applied once, in createAdapter or else in onViewCreated.
     */
    private int pendingMode;

    public AQYFragment() {
        // When PatchProxy.isSupport accepts this method, PatchProxy.accessDispatch runs instead
        // and the normal body is skipped; most methods below open with the same guard and, where
        // they return a value, return what accessDispatch gives.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03a7d95f9a0567c37692f400d1c29eaf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03a7d95f9a0567c37692f400d1c29eaf", new Class[0], void.class);
            return;
        }
        dataLoaded = false;
        // Starts with nothing pending; the field has no initializer, so without this line it would
        // be 0, which createAdapter would then apply as a real mode.
        pendingMode = -100;
    }

    /**
     * Delegates to preferredModel, which also sets suppressNextRefresh; creating the presenter by
     * any other path would leave that flag false.
     */
    @Override
    public BasePresenter createModel() {
        return preferredModel();
    }

    public AQYPresenter preferredModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d4dc477180b7e0142da9faffac1234c", 4611686018427387904L, new Class[0], AQYPresenter.class)) {
            return (AQYPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d4dc477180b7e0142da9faffac1234c", new Class[0], AQYPresenter.class);
        }
        // Set before the presenter exists, so the first onViewCreated skips applyCachedDate, which
        // needs a loaded date range that is not yet present.
        suppressNextRefresh = true;
        AQYPresenter model = new AQYPresenter();
        // Turns off the presenter's own first load; the first data request comes from
        // onDateRangeLoaded instead.
        model.autoLoad = false;
        return model;
    }

    @Override
    public BaseRcAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5704a7d4f2ef28786eb1683d36d64b1", 4611686018427387904L, new Class[0], BaseRcAdapter.class)) {
            return (BaseRcAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5704a7d4f2ef28786eb1683d36d64b1", new Class[0], BaseRcAdapter.class);
        }
        // Needs mPresenter to be set already, since it is cast and written here; a mode given to
        // setMode before this point is applied and cleared, so onViewCreated will not apply it
        // again.
        if (pendingMode != -100) {
            ((AQYPresenter) mPresenter).mode = pendingMode;
            pendingMode = -100;
        }
        // The adapter gets the mode once, at construction; a later setMode changes only the
        // presenter, not this adapter.
        adapter = new AQYAdapter(getActivity(), ((AQYPresenter) mPresenter).mode);
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_aqy;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "11fa084963ba46b6301aaf1cd42e11e6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "11fa084963ba46b6301aaf1cd42e11e6", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        // The base class must run first, since it supplies mRecycleView, mAdapter and
        // mLoadingHelper, which every following line uses.
        super.onViewCreated(view, savedInstanceState);
        // Replaces the default error text with one that asks the user to pull to refresh.
        mLoadingHelper.errorText = MovieProApplication.getInstance().getString(R.string.error_need_pull_refresh);
        // Must run before applyCachedDate below, which writes to dateView.
        initHeaderViews();
        mRecycleView.a(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "92e3caab2f3150a80d99217b35005e6b", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "92e3caab2f3150a80d99217b35005e6b", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, void.class);
                } else if (layoutManager.n() >= 1 && dataLoaded) {
                    layerTitle.setVisibility(View.VISIBLE);
                } else {
                    layerTitle.setVisibility(View.GONE);
                }
            }
        });
        // Read after the listener is registered but before any scroll can fire, so the onScrolled
        // callback sees a non-null layoutManager.
        layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
        // With no item animator, reloaded rows for a new date swap in place without change
        // animations.
        mRecycleView.setItemAnimator(null);
        // Hidden until the first scroll finds data loaded, so an empty or failed list never shows
        // stale column titles.
        layerTitle.setVisibility(View.GONE);

        // Applies a mode that is still pending here, if createAdapter did not already apply it.
        if (pendingMode != -100) {
            ((AQYPresenter) mPresenter).mode = pendingMode;
            pendingMode = -100;
        }

        // First view creation after preferredModel: clear the flag and skip. Later view creations
        // with the same presenter reapply the cached date for the current tab.
        if (suppressNextRefresh) {
            suppressNextRefresh = false;
        } else {
            applyCachedDate(((AQYPresenter) mPresenter).tabType);
        }
    }

    /**
     * 设置模式，presenter未创建时先暂存
     *
     * @param mode
     */
    public void setMode(int mode) {
        // If the presenter exists the mode is written straight into it and nothing reloads;
        // otherwise it is kept until createAdapter or onViewCreated applies it.
        if (PatchProxy.isSupport(new Object[]{mode}, this, changeQuickRedirect, false, "fdb5e86d2e762261036113bdcc144649", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, changeQuickRedirect, false, "fdb5e86d2e762261036113bdcc144649", new Class[]{Integer.TYPE}, void.class);
        } else if (mPresenter != null) {
            ((AQYPresenter) mPresenter).mode = mode;
        } else {
            pendingMode = mode;
        }
    }

    @Override
    public void applyPendingTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9b9b1f7147bb32bc7446154255d5bcd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9b9b1f7147bb32bc7446154255d5bcd", new Class[0], void.class);
            return;
        }
        // Applies a tab saved by resetToFirstTab while the presenter was null; -100 means there is
        // nothing to apply, and the value is cleared so it is used once.
        if (pendingTab != -100) {
            ((AQYPresenter) mPresenter).tabType = pendingTab;
            pendingTab = -100;
        }
    }

    /**
     * Builds the header, wires both arrows and the date view to this fragment, and configures the
     * date view; it runs once per view creation from onViewCreated.
     */
    private void initHeaderViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d366f51ca095429ff7e24068fa8b6faf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d366f51ca095429ff7e24068fa8b6faf", new Class[0], void.class);
            return;
        }
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_aqy, mRecycleView, false);
        headerContentContainer = headerView.findViewById(R.id.header_content_container);
        // The header is added to mAdapter, the base-class adapter, and header display is switched
        // on so it renders above the rows.
        mAdapter.addHeader(headerView);
        mAdapter.setHeaderEnabled(true);
        preDateView = (TextView) headerView.findViewById(R.id.tv_pre_date);
        nextDateView = (TextView) headerView.findViewById(R.id.tv_next_date);
        dateView = (SimpleDateView) headerView.findViewById(R.id.sdv_date);
        realTimeView = (TextView) headerView.findViewById(R.id.tv_real_time);
        nextDateView.setOnClickListener(this);
        preDateView.setOnClickListener(this);
        dateView.setDateClickListener(this);
        dateView.setShowLabel(true);
        dateView.initView();
        dateView.setCalendarTextModel(true);
        dateView.setPresellDays(0);
        dateView.setDateTextSize(15);
        // Seeds the allowed date range from the presenter; applyCachedDate later replaces it with
        // the range computed from seriesDateRange.
        dateView.setCriticalDate(((AQYPresenter) mPresenter).getCriticalDate());
        dateView.setDateTextSize(14);
    }

    /**
     * Only tab type 0 writes the presenter's realTimeText into the header; for every other tab the
     * view keeps whatever text it already had.
     */
    private void updateRealTimeText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83a65d06c7cb84fe204d9d4a1e71e0e9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83a65d06c7cb84fe204d9d4a1e71e0e9", new Class[0], void.class);
            return;
        }
        switch (((AQYPresenter) mPresenter).tabType) {
            case 0:
                realTimeView.setText(((AQYPresenter) mPresenter).realTimeText);
                break;
            default:
                break;

        }
    }


    /**
     * Changes the column titles by date, marks data as loaded, then hands the list on with one
     * extra placeholder row in front.
     */
    @Override
    public void showList(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f5622ed9e1ddfe1d11358afdaebf63d7", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f5622ed9e1ddfe1d11358afdaebf63d7", new Class[]{List.class}, void.class);
            return;
        }

        // Today: one column with the current hot value. Any other date: two columns, daily maximum
        // and daily minimum. The comparison is on the string forms returned by DateUtils and the
        // presenter.
        if (DateUtils.getTodayString().equals(((AQYPresenter) mPresenter).getDateString())) {
            layerColumn1.setText(getString(R.string.now_hot_value));
            layerColumn2.setVisibility(View.GONE);
        } else {
            layerColumn2.setVisibility(View.VISIBLE);
            layerColumn1.setText(getString(R.string.day_max));
            layerColumn2.setText(getString(R.string.day_min));
        }

        // Set before super.showList, so a scroll triggered while the list renders can already show
        // the title layer.
        dataLoaded = true;
        mLoadingHelper.hide();
        updateRealTimeText();
        SeriesHeatDailyRankVO seriesHeatDailyRankVO = new SeriesHeatDailyRankVO();
        seriesHeatDailyRankVO.seriesId = -1;
        // Changes the caller's list in place, so the list must accept add. A list of 20 rows
        // reaches the base class as 21 items, with the seriesId -1 entry at position 0.
        list.add(0, seriesHeatDailyRankVO);
        super.showList(list);
    }

    /**
     * Hides the loading overlay before the base class shows the error, then clears dataLoaded so
     * the title layer and share bitmap are turned off.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "52c1fcb3189c935d42f9ec17a0ce0ab0", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "52c1fcb3189c935d42f9ec17a0ce0ab0", new Class[]{Throwable.class}, void.class);
            return;
        }
        mLoadingHelper.hide();
        super.showError(e);
        dataLoaded = false;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "933fc4272efb814e1eda37aae064375d", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "933fc4272efb814e1eda37aae064375d", new Class[]{View.class}, void.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_pre_date:
                dateView.previous();
                // Stores the presenter's date under the current tab, as it stands once
                // dateView.previous() returns, so other tabs and a rebuilt view start from it.
                WbCastPlatformRootFragment.dateCache.put(((AQYPresenter) mPresenter).tabType, ((AQYPresenter) mPresenter).getCustomDate());
                return;

            case R.id.tv_next_date:
                dateView.next();
                WbCastPlatformRootFragment.dateCache.put(((AQYPresenter) mPresenter).tabType, ((AQYPresenter) mPresenter).getCustomDate());
                return;

            default:
                return;

        }
    }


    /**
     * Order matters: the presenter steps its date first, the date view copies it, the adapter's
     * real-time flag is worked out from the new date, and only then does the load run.
     */
    @Override
    public void onPreviousPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26194abc984ea4ce992f4b994ebb1a59", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26194abc984ea4ce992f4b994ebb1a59", new Class[0], void.class);
            return;
        }
        AnalyseUtils.logClick(getCid(), "b_0mml6jve");
        // Covers the root with the loading view until showList, showError or onDateRangeLoaded
        // hides it.
        mLoadingHelper.showLoading(root);
        ((AQYPresenter) mPresenter).previousDate();
        dateView.setCurrentDate(((AQYPresenter) mPresenter).getCustomDate());
        // Real-time is true only when the new date string equals today's; stepping back from today
        // turns it off before the rows reload.
        adapter.setRealTime(DateUtils.getTodayString().equals(((AQYPresenter) mPresenter).getDateString()));
        ((AQYPresenter) mPresenter).loadData(true);
    }

    @Override
    public void onNextPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "463b42747f0bbcc8b83585b672bc33fd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "463b42747f0bbcc8b83585b672bc33fd", new Class[0], void.class);
            return;
        }
        AnalyseUtils.logClick(getCid(), "b_0mml6jve");
        mLoadingHelper.showLoading(root);
        ((AQYPresenter) mPresenter).nextDate();
        // Mirrors onPreviousPeriod, with nextDate moving the presenter one period forward.
        dateView.setCurrentDate(((AQYPresenter) mPresenter).getCustomDate());
        adapter.setRealTime(DateUtils.getTodayString().equals(((AQYPresenter) mPresenter).getDateString()));
        ((AQYPresenter) mPresenter).loadData(true);
    }

    @Override
    public void onShare() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d791d53a56000bc3fb977837641990b9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d791d53a56000bc3fb977837641990b9", new Class[0], void.class);
            return;
        }
        // Logs the click and leaves building and sending the share to the presenter, which is
        // given the activity.
        AnalyseUtils.logClick(getCid(), "b_2qanf61d");
        ((AQYPresenter) mPresenter).share(getActivity());
    }

    @Override
    public void setPreDateEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b673f1236ddf60793c8ddf91437d6ec8", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b673f1236ddf60793c8ddf91437d6ec8", new Class[]{Boolean.TYPE}, void.class);
        } else {
            // Changes only the arrow's icon and text colour; the click listener stays attached, so
            // a tap on a disabled arrow still reaches onClick.
            updatePreDateStyle(enabled);
        }
    }


    @Override
    public void setNextDateEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "694737f5f8d1ad084d676c29fe3750fb", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "694737f5f8d1ad084d676c29fe3750fb", new Class[]{Boolean.TYPE}, void.class);
        } else {
            updateNextDateStyle(enabled);
        }
    }


    @Override
    public void setPreDateText(boolean enabled, String date) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "f7380bdc55bb38de04a91e1c154c4ccc", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "f7380bdc55bb38de04a91e1c154c4ccc", new Class[]{Boolean.TYPE, String.class}, void.class);
        } else {
            // Only the text is set here; the enabled argument has no effect on this path.
            this.preDateView.setText(date);
        }
    }


    @Override
    public void setNextDateText(boolean enabled, String date) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "7af964527a9d4e8fd22871acb9820ced", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), date}, this, changeQuickRedirect, false, "7af964527a9d4e8fd22871acb9820ced", new Class[]{Boolean.TYPE, String.class}, void.class);
        } else {
            nextDateView.setText(date);
        }
    }


    //帮助方法
    private void updatePreDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bfe82660b26ce3ec0d69022b7dfb550", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bfe82660b26ce3ec0d69022b7dfb550", new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // Enabled arrows use dark text and the enabled left icon; disabled ones use the light
        // hex_cccccc colour and the disabled icon.
        if (enabled) {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_enable, 0, 0, 0);
            preDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            preDateView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.date_left_disable, 0, 0, 0);
            preDateView.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    private void updateNextDateStyle(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1f56090c25e09007b741b63eb5dda69", 4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c1f56090c25e09007b741b63eb5dda69", new Class[]{Boolean.TYPE}, void.class);
            return;
        }
        // Same as updatePreDateStyle, with the icon placed in the right-hand drawable slot.
        if (enabled) {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_enable, 0);
            nextDateView.setTextColor(Color.parseColor("#333333"));
        } else {
            nextDateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.date_right_disable, 0);
            nextDateView.setTextColor(getResources().getColor(R.color.hex_cccccc));
        }
    }

    /**
     * Returns null when no data has loaded or the list view is gone. Otherwise it renders the list
     * to a bitmap at screen width, and callers must handle the null result.
     */
    public Bitmap getShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f0103ed97905bb534cbdc6fdb0f5f79", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f0103ed97905bb534cbdc6fdb0f5f79", new Class[0], Bitmap.class);
        }
        if (!dataLoaded || mRecycleView == null) {
            return null;
        }
        mRecycleView.a(0);
        Bitmap height;
        // Item count includes the header and the placeholder row. Above 32 items the capture is
        // capped at dp2px(2041) and a 50dp footer is merged below it; for example 40 items gives
        // the capped list plus the footer. At 32 or fewer the full content height is captured with
        // no footer.
        if (mRecycleView.getAdapter().getItemCount() > 32) {
            int height1 = DimenUtils.dp2px(2041f);
            height = ShareBitmapUtil.createBitmap(mRecycleView, DimenUtils.getScreenWidth(), height1);
            Bitmap footer = ShareBitmapUtil.createBitmap(LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null), DimenUtils.getScreenWidth(), DimenUtils.dp2px(50f));
            // Both source bitmaps are recycled once merged, so only result stays alive; the null
            // checks cover either capture returning null.
            Bitmap result = ShareBitmapUtil.mergeBitmap(height, footer, false);
            if (height != null)
                height.recycle();
            if (footer != null)
                footer.recycle();
            return result;
        } else {
            // The variable named height holds the bitmap, not a height; here it is returned
            // unchanged, without a footer.
            height = ShareBitmapUtil.createBitmap(mRecycleView, DimenUtils.getScreenWidth(), ViewUtils.getContentHeight(mRecycleView));
            return height;
        }
    }

    /**
     * Entry point for loading rows: the presenter's date range has arrived, so the header is
     * shown, the date is fitted to the range, and data is requested.
     */
    @Override
    public void onDateRangeLoaded(SeriesTopRankDateRange dateRange) {
        if (PatchProxy.isSupport(new Object[]{dateRange}, this, changeQuickRedirect, false, "5e210e2885aa2c9c839ea6f37f634534", 4611686018427387904L, new Class[]{SeriesTopRankDateRange.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, changeQuickRedirect, false, "5e210e2885aa2c9c839ea6f37f634534", new Class[]{SeriesTopRankDateRange.class}, void.class);
            return;
        }
        if (headerContentContainer.getVisibility() != View.VISIBLE) {
            headerContentContainer.setVisibility(View.VISIBLE);
        }
        if (headerView != null) {
            // Mode -1 shows the sub-title. Any other mode makes it INVISIBLE, which keeps its
            // space so the header height does not change.
            if (((AQYPresenter) mPresenter).mode == -1) {
                headerView.findViewById(R.id.sub_title).setVisibility(View.VISIBLE);
            } else {
                headerView.findViewById(R.id.sub_title).setVisibility(View.INVISIBLE);
            }
        }
        // Ends any running pull-to-refresh, because the range request may have been started by a
        // pull.
        mPtrFrame.refreshComplete();
        mLoadingHelper.hide();

        // Must run before loadData so the request uses the cached date clamped to the new range,
        // not the presenter's earlier date.
        applyCachedDate(((AQYPresenter) mPresenter).getCurrentTabType());
        adapter.setRealTime(DateUtils.getTodayString().equals(((AQYPresenter) mPresenter).getDateString()));
        ((AQYPresenter) mPresenter).loadData(true);
    }

    /**
     * When the range request fails, the header keeps its content only if a range already loaded
     * before lets applyCachedDate succeed; otherwise the date controls are hidden and the error is
     * shown.
     */
    @Override
    public void showRangeError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "163695dc685cf32fc9b7f1327e2c8766", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "163695dc685cf32fc9b7f1327e2c8766", new Class[]{Throwable.class}, void.class);
            return;
        }
        mLoadingHelper.hide();
        if (!applyCachedDate(((AQYPresenter) mPresenter).tabType)) {
            headerContentContainer.setVisibility(View.GONE);
        }
        // Calls the base showError directly, so unlike this class's showError it does not clear
        // dataLoaded.
        super.showError(error);
    }

    /**
     * Event-bus handler on the main thread for date choices made in the date picker.
     */
    public void onEventMainThread(DateChooseEvent datePickerEvent) {
        if (PatchProxy.isSupport(new Object[]{datePickerEvent}, this, changeQuickRedirect, false, "15e0711becaedf8e902ac12330a1697a", 4611686018427387904L, new Class[]{DateChooseEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{datePickerEvent}, this, changeQuickRedirect, false, "15e0711becaedf8e902ac12330a1697a", new Class[]{DateChooseEvent.class}, void.class);
            return;
        }
        // Events of any other type are ignored, since this picker event can be sent for other
        // screens too.
        if (datePickerEvent.type != 56)
            return;
        ((WbCastPlatformRootFragment) getParentFragment()).switchDateType(datePickerEvent.customDate.dateType);
        ((AQYPresenter) mPresenter).setCustomDate(datePickerEvent.customDate);
        // The chosen date is cached under the presenter's current tab before applyCachedDate reads
        // the cache, so the new date is what gets clamped and applied.
        WbCastPlatformRootFragment.dateCache.put(((AQYPresenter) mPresenter).getCurrentTabType(), ((AQYPresenter) mPresenter).getCustomDate());
        // Keyed by the chosen date's dateType, matching the switchDateType call above, so the
        // lookup uses the type the parent just switched to.
        applyCachedDate(datePickerEvent.customDate.dateType);

        mLoadingHelper.showLoading(root);
        adapter.setRealTime(DateUtils.getTodayString().equals(((AQYPresenter) mPresenter).getDateString()));
        ((AQYPresenter) mPresenter).loadData(true);
    }


    /**
     * Reads the cached date for tabType, clamps it to the range from the presenter's
     * seriesDateRange, and pushes it into the presenter, the date view and the cache. It returns
     * false with nothing changed when no range pair is available.
     */
    public boolean applyCachedDate(int tabType) {
        if (PatchProxy.isSupport(new Object[]{tabType}, this, changeQuickRedirect, false, "0463620d4a70edf3caa558a554011150", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{tabType}, this, changeQuickRedirect, false, "0463620d4a70edf3caa558a554011150", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // The cache is read with the tab type as passed, before it is normalized below.
        CustomDate cachedPair = WbCastPlatformRootFragment.dateCache.get(tabType);
        // Only 0 and 2 are kept; any other value, such as 1, is stored back under 0.
        if (tabType != 0 && tabType != 2)
            tabType = 0;
        // pair.first is the default date used when nothing is cached; pair.second is the allowed
        // range, whose start and end calendars bound every date applied here.
        Pair pair = ((AQYPresenter) mPresenter).getDateRangePair(((AQYPresenter) mPresenter).seriesDateRange);
        if (pair == null) {
            return false;
        }

        // Both the presenter and the date view get this range, so the picker and the requests
        // share the same bounds.
        CustomDate criticalDate = (CustomDate) pair.second;
        ((AQYPresenter) mPresenter).criticalDate = criticalDate;
        dateView.setCriticalDate(criticalDate);

        // Only the start calendar is clamped. A cached start after the range end is moved to the
        // end, and one before the range start is moved to the start; each is copied by clone so
        // later edits do not change the range.
        if (cachedPair != null) {
            // 缓存的日期超出可选范围时，截到范围边界
            if (cachedPair.startCalendar.after(criticalDate.endCalendar)) {
                cachedPair.startCalendar = (Calendar) criticalDate.endCalendar.clone();
            } else if (cachedPair.startCalendar.before(criticalDate.startCalendar)) {
                cachedPair.startCalendar = (Calendar) criticalDate.startCalendar.clone();
            }
            ((AQYPresenter) mPresenter).setCustomDate(cachedPair);
            dateView.setCurrentDate(cachedPair);
            // The clamped object is written back, so later reads of the cache get the clamped
            // date.
            WbCastPlatformRootFragment.dateCache.put(tabType, cachedPair);
        } else {
            ((AQYPresenter) mPresenter).setCustomDate((CustomDate) pair.first);
            dateView.setCurrentDate((CustomDate) pair.first);
            // With nothing cached, the range's default date becomes the current date and is cached
            // so later calls reuse it.
            WbCastPlatformRootFragment.dateCache.put(tabType, (CustomDate) pair.first);
        }
        // True means a range existed and a date was applied, whether it came from the cache or
        // from the default.
        return true;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public View getScrollableView() {
        return mRecycleView;
    }

    @Override
    public int getHeaderHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1d5839742669dae98dff308d8bbb8c2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1d5839742669dae98dff308d8bbb8c2", new Class[0], Integer.TYPE);
        }
        // Fixed header height of 152dp, changed to pixels for the device density; it is not
        // measured from headerView.
        return DimenUtils.dp2px(152f);
    }

    /**
     * Always switches to tab 0, whatever tabType is passed. Before the presenter exists the
     * request is stored in pendingTab for applyPendingTab.
     */
    public void resetToFirstTab(int tabType) {
        if (PatchProxy.isSupport(new Object[]{tabType}, this, changeQuickRedirect, false, "ff6b72f482a6de737bf5c56e2ccb915a", 4611686018427387904L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tabType}, this, changeQuickRedirect, false, "ff6b72f482a6de737bf5c56e2ccb915a", new Class[]{Integer.TYPE}, void.class);
            return;
        }
        if (mPresenter == null) {
            pendingTab = 0;
            return;
        }
        ((AQYPresenter) mPresenter).tabType = 0;
        // Tab 0 is set on the presenter before the reload, so the reload runs for the first tab.
        reload();
    }
}
