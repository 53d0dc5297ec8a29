/*
 * A fragment that shows one platform's ranked list, picked by an int code, with a date-choice
 * block and a column-title row as list headers and a pinned title layer that appears once the list
 * scrolls. NetPlatformPresenter holds the platform, sortType and timeType. Setters called before
 * it exists store the value in a pending field instead, and those values are applied later in
 * onViewCreated or onPreLoad. Date changes from the block go to the presenter and re-title the
 * columns. Results come back through showData and showError, which set hasData; hasData gates the
 * title layer and captureScreenshot. createAdapter must run before onViewCreated, which uses the
 * adapter it stores.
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
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.model.entities.netcasting.SeriesDailyRank;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.netcasting.NetPlatformPresenter;
import com.sankuai.moviepro.mvp.views.netcasting.NetPlatformView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.adapter.netcasting.NetPlatformAdapter;
import com.sankuai.moviepro.views.block.DateChoiceBlock;
import com.sankuai.moviepro.views.block.NetDateChoiceBlock;

import java.util.List;

/**
 * As a ScrollableContainer, this fragment hands its RecyclerView to the enclosing scroll helper
 * through getScrollableView.
 */
public class NetPlatformFragment extends PageRcFragment implements NetPlatformView, ScrollableHelper.ScrollableContainer {
    /**
     * Passed to every PatchProxy.isSupport check in this class. Because it is static, one value is
     * shared by all instances.
     */
    public static ChangeQuickRedirect patchRedirect;

    @BindView(R.id.fl_root)
    public FrameLayout root;

    @BindView(R.id.tv_column1)
    public TextView tv_column1;

    @BindView(R.id.tv_column2)
    public TextView tv_column2;

    @BindView(R.id.view_layer)
    public View layerTitle;
    @BindView(R.id.netcasting_line)
    public View netcasting_line;

    /**
     * Set true by showData, even for an empty list, and false by showError. It hides the pinned
     * title layer and makes captureScreenshot return null while there is nothing to show.
     */
    private boolean hasData;

    /**
     * Assigned only in createAdapter. onViewCreated, setColumnTitle, the date listener and
     * onDestroyView all dereference it without a null check.
     */
    private NetPlatformAdapter adapter;

    /**
     * Rebuilt on every onViewCreated and released in onDestroyView, so it is null before the first
     * view exists. Of the methods here, only setTimeType and captureScreenshot test it for null.
     */
    private NetDateChoiceBlock dateBlock;

    private LinearLayoutManager layoutManager;

    /**
     * True from onViewCreated until onDestroyView, so it tells whether the bound views currently
     * exist.
     */
    public boolean viewCreated;
    /**
     * When true at onViewCreated, the date block is reset to its first tab instead of being
     * restored from the presenter's date parameters, and the flag is cleared.
     */
    public boolean pendingReset;
    /**
     * Queued sort type from setSortType. onViewCreated copies it to the presenter and then
     * restores the sentinel.
     */
    public int pendingSortType;
    /**
     * Queued platform from setPlatform. onViewCreated applies it after onCreate has written the
     * argument platform, so a queued value wins over the bundle.
     */
    public int pendingPlatform;
    /**
     * Queued time type from setTimeType. onPreLoad consumes it, not onViewCreated.
     */
    public int pendingTimeType;

    /**
     * The column-title row, added as the second adapter header after the date block. showError
     * with a false flag hides it together with the block.
     */
    private View headerView;

    public NetPlatformFragment() {
        // When PatchProxy.isSupport reports a redirect for this method, the call is handed to
        // PatchProxy.accessDispatch and the rest of the body is skipped. Every method below that
        // has this guard follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b8d450d80c27120ebceebee74461017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b8d450d80c27120ebceebee74461017", new Class[0], Void.TYPE);
            return;
        }
        // Starts with no data, so the title layer stays hidden until the first showData.
        hasData = false;
        // -100 means no pending value
        pendingSortType = -100;
        pendingPlatform = -100;
        pendingTimeType = -100;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(Object data) {
        // Casts the base-class payload to List and routes it through showData, so the placeholder
        // row and the hasData flag apply here too. A non-List argument throws ClassCastException.
        showData((List) data);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public static NetPlatformFragment newInstance(int platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, null, patchRedirect, true, "869d6d7b16b5896c8c65eb2f5ba82ea2", 4611686018427387904L, new Class[]{int.class}, NetPlatformFragment.class)) {
            return (NetPlatformFragment) PatchProxy.accessDispatch(new Object[]{platform}, null, patchRedirect, true, "869d6d7b16b5896c8c65eb2f5ba82ea2", new Class[]{int.class}, NetPlatformFragment.class);
        }
        // The platform travels in the argument bundle under the key "platform", and onCreate reads
        // it back from there.
        NetPlatformFragment fragment = new NetPlatformFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "b4a4f149fd3bdf22e644c2ad238267b9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "b4a4f149fd3bdf22e644c2ad238267b9", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // This default is used only when the fragment has no arguments at all. If a bundle exists
        // but lacks the key, Bundle.getInt yields 0 instead.
        int platform = 2;
        if (bundle != null) {
            platform = bundle.getInt("platform");
        }
        ((NetPlatformPresenter) presenter).platform = platform;
    }

    @Override
    public void showProgress(boolean animation) {

    }

    /**
     * If the presenter already exists, the value goes straight to it. Otherwise it waits in
     * pendingSortType until onViewCreated. The adapter keeps the sort type it was built with in
     * createAdapter.
     */
    public void setSortType(int sortType) {
        if (PatchProxy.isSupport(new Object[]{sortType}, this, patchRedirect, false, "a3d7b9d03bf72150452f1609242f37a9", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sortType}, this, patchRedirect, false, "a3d7b9d03bf72150452f1609242f37a9", new Class[]{int.class}, Void.TYPE);
        } else if (presenter != null) {
            ((NetPlatformPresenter) presenter).sortType = sortType;
        } else {
            pendingSortType = sortType;
        }
    }

    /**
     * Same routing as setSortType: written to the presenter if present, otherwise queued in
     * pendingPlatform for onViewCreated.
     */
    public void setPlatform(int platform) {
        if (PatchProxy.isSupport(new Object[]{platform}, this, patchRedirect, false, "cee542b1fae0815e3acf940fc977faf3", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{platform}, this, patchRedirect, false, "cee542b1fae0815e3acf940fc977faf3", new Class[]{int.class}, Void.TYPE);
        } else if (presenter != null) {
            ((NetPlatformPresenter) presenter).platform = platform;
        } else {
            pendingPlatform = platform;
        }
    }

    @Override
    public void onPreLoad() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e15c3c677cd420d0d72dd98638d6234c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e15c3c677cd420d0d72dd98638d6234c", new Class[0], Void.TYPE);
        } else if (pendingTimeType != -100) {
            ((NetPlatformPresenter) presenter).timeType = pendingTimeType;
            pendingTimeType = -100;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "95038768846a8dc632b7eb9b8396768e", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "95038768846a8dc632b7eb9b8396768e", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The base class runs first, then the views are bound. Everything below needs
        // recyclerView, the adapter and the bound title views.
        super.onViewCreated(view, savedInstanceState);
        // The column header views are bound here, as the list base of this page's generation did.
        ButterKnife.bind(this, view);
        viewCreated = true;

        // The date block drives the presenter directly. It is forced to screen width, and it gets
        // a default height of 112dp only when it has no layout params of its own.
        dateBlock = new NetDateChoiceBlock(getActivity(), (NetPlatformPresenter) presenter);
        ViewGroup.LayoutParams params = dateBlock.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(AppConfig.screenWidth, DimenUtils.dp2px(112.0F));
        }
        params.width = AppConfig.screenWidth;
        dateBlock.setLayoutParams(params);

        // The listener connects date selection to the presenter and the column titles, and shows
        // progress while a load runs.
        dateBlock.setOnDateChangeListener(new DateChoiceBlock.OnDateChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDateChanged(String date, boolean userSelect) {
                if (PatchProxy.isSupport(new Object[]{date, new Byte(userSelect ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "dfd607edd306611509b5446d064c4ea6", 4611686018427387904L, new Class[]{String.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date, new Byte(userSelect ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "dfd607edd306611509b5446d064c4ea6", new Class[]{String.class, boolean.class}, Void.TYPE);
                    return;
                }
                // Re-shows the block in case showError with a false flag hid it earlier.
                dateBlock.setVisibility(View.VISIBLE);
                ((NetPlatformPresenter) presenter).onDateChanged(date, DateUtils.formatDate(((NetPlatformPresenter) presenter).getDateRange().endCalendar, DateUtils.DATE_FORMAT), userSelect);
                // timeType is read after the presenter's onDateChanged, so the adapter and the
                // titles match the presenter's state after the change.
                adapter.setTimeType(((NetPlatformPresenter) presenter).timeType);
                // Day view (0) uses the three-column layout. Week, month, year and trend (1 to 4)
                // use two columns. Example: day view on a past date gets the platform name plus
                // the current_day text; on today's date it gets current_time instead. Any other
                // timeType leaves the titles unchanged.
                if (((NetPlatformPresenter) presenter).timeType == 0) {
                    // 日
                    if (!DateUtils.getTodayDate().equals(date)) {
                        setColumnTitle(3, getPlatformName() + getString(R.string.current_day));
                    } else {
                        setColumnTitle(3, getPlatformName() + getString(R.string.current_time));
                    }
                } else if (((NetPlatformPresenter) presenter).timeType == 1) {
                    // 周
                    setColumnTitle(2, getPlatformName() + getString(R.string.current_week));
                } else if (((NetPlatformPresenter) presenter).timeType == 2) {
                    // 月
                    setColumnTitle(2, getPlatformName() + getString(R.string.current_month));
                } else if (((NetPlatformPresenter) presenter).timeType == 3) {
                    //年
                    setColumnTitle(2, getPlatformName() + getString(R.string.current_year));
                } else if (((NetPlatformPresenter) presenter).timeType == 4) {
                    //视频趋势
                    setColumnTitle(2, getPlatformName() + getString(R.string.video_view));
                }
            }

            @Override
            public void onStartLoading() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07564f084a2d7dd3b45a09e9d6b89ab5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07564f084a2d7dd3b45a09e9d6b89ab5", new Class[0], Void.TYPE);
                    return;
                }
                // The progress shown here is dismissed by showData or showError.
                viewHelper.showProgress(getChildFragmentManager());
            }
        });
        // Header order matters. The date block is adapter position 0 and the title row is position
        // 1, and updateTitleVisibility relies on this order.
        adapter.addHeaderView(dateBlock);

        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_netcasting_title,
                recyclerView, false);
        adapter.addHeaderView(headerView);

        // Tells the adapter that header rows precede the data rows.
        adapter.setHasHeader(true);
        // Sets the initial three-column titles before any date change arrives. The listener above
        // later replaces them.
        setColumnTitle(3, getString(R.string.real_time_play_amount));
        adapter.setTimeType(((NetPlatformPresenter) presenter).timeType);

        // Assumes the base set a LinearLayoutManager; any other manager type makes this cast
        // throw.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, "d3803bb5a8d763ca071b3a18920891b2", 4611686018427387904L, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, "d3803bb5a8d763ca071b3a18920891b2", new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE);
                    return;
                }

                updateTitleVisibility();
            }
        });
        // Called once up front so the layer starts in the right state without waiting for a
        // scroll. At first creation hasData is false, so the layer is hidden.
        updateTitleVisibility();


        adapter.setEmptyView(createEmptyView(null));
        // The pinned title layer starts hidden, and only updateTitleVisibility shows it again.
        layerTitle.setVisibility(View.GONE);
        layerTitle.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "04cbde6a9314a5cfcf362395ce6d5a25", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "04cbde6a9314a5cfcf362395ce6d5a25", new Class[]{View.class}, Void.TYPE);
                    return;
                }

            }
        });

        // Queued setter values reach the presenter here, before the date block is reset or updated
        // from the presenter's state.
        if (pendingPlatform != -100) {
            ((NetPlatformPresenter) presenter).platform = pendingPlatform;
            pendingPlatform = -100;
        }

        if (pendingSortType != -100) {
            ((NetPlatformPresenter) presenter).sortType = pendingSortType;
            pendingSortType = -100;
        }

        // A pending reset selects the first tab. Otherwise the block is restored from the
        // presenter's current date parameters.
        if (pendingReset) {
            dateBlock.selectTab(0);
            pendingReset = false;
        } else {
            dateBlock.updateDate(((NetPlatformPresenter) presenter).getDateParams());
        }
    }

    /**
     * Shows the pinned title layer and its divider line only when data exists and the list has
     * scrolled past the date block.
     */
    private void updateTitleVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f9dee977df41e70f7f8bb69292e68a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f9dee977df41e70f7f8bb69292e68a5", new Class[0], Void.TYPE);
            return;
        }
        // Any of these may still be null if this runs before onViewCreated has finished, for
        // example from an early showData.
        if (layoutManager == null || layerTitle == null || netcasting_line == null) {
            return;
        }

        // Example: with the date block still at the top, the first visible position is 0, so both
        // views are hidden. Once position 1 (the title row) or later is first, they show, but only
        // if hasData is true.
        if (layoutManager.findFirstVisibleItemPosition() < 1 || !hasData) {
            layerTitle.setVisibility(View.GONE);
            netcasting_line.setVisibility(View.GONE);
        } else {
            layerTitle.setVisibility(View.VISIBLE);
            netcasting_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index 2 selects the two-column layout: the adapter gets an empty second title and the pinned
     * second column is hidden. Index 3 shows the second column with the platform name plus the
     * total_count text, both in the adapter and in the pinned layer. Any other index changes only
     * the first column's text.
     */
    private void setColumnTitle(int index, String name) {
        if (PatchProxy.isSupport(new Object[]{index, name}, this, patchRedirect, false, "84b3f1f337899626f989e294b15b819c", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, name}, this, patchRedirect, false, "84b3f1f337899626f989e294b15b819c", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }

        switch (index) {
            case 2:
                adapter.setColumnTitles(index, name, "");
                tv_column2.setVisibility(View.GONE);
                break;
            case 3:
                tv_column2.setVisibility(View.VISIBLE);
                adapter.setColumnTitles(index, name, getPlatformName() + getString(R.string.total_count));
                tv_column2.setText(getPlatformName() + getString(R.string.total_count));
                break;
            default:
                break;
        }
        tv_column1.setText(name);
    }

    public String getPlatformName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2e7751ff471ba0ce65f36ea4b284ceb", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2e7751ff471ba0ce65f36ea4b284ceb", new Class[0], String.class);
        }
        // Returns "" when there is no presenter, so titles built before onCreate carry no platform
        // prefix.
        if (presenter == null) {
            return "";
        }
        // Platform codes 0 to 6 each map to a string resource. Any other code keeps this default,
        // which is the same resource as code 2.
        String platformName = getString(R.string.tengxun);
        switch (((NetPlatformPresenter) presenter).platform) {
            case 0:
                platformName = getString(R.string.youku);
                break;
            case 1:
                platformName = getString(R.string.aiqiyi);
                break;
            case 2:
                platformName = getString(R.string.tengxun);
                break;
            case 3:
                platformName = getString(R.string.leshi);
                break;
            case 4:
                platformName = getString(R.string.souhu);
                break;
            case 5:
                platformName = getString(R.string.pptv);
                break;
            case 6:
                platformName = getString(R.string.mangguo);
                break;

        }
        return platformName;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4638fe25b652108ed685ea1b5e7a13e0", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4638fe25b652108ed685ea1b5e7a13e0", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);

        if (presenter == null) {
            return;
        }

        if (isVisibleToUser) {
            ((NetPlatformPresenter) presenter).onVisible();

        } else {
            ((NetPlatformPresenter) presenter).onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a251f3e16bf4ada66a2f704833b46ee3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a251f3e16bf4ada66a2f704833b46ee3", new Class[0], Void.TYPE);
            return;
        }
        // The date block is released and removed from the adapter's headers. The next
        // onViewCreated builds and adds a fresh one, so the released block does not remain in the
        // header list.
        viewCreated = false;
        dateBlock.release();
        adapter.removeHeaderView(dateBlock);
        super.onDestroyView();
    }

    public NetPlatformPresenter newPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cdff2644d9a486224b640842f2cb0ce", 4611686018427387904L, new Class[0], NetPlatformPresenter.class)) {
            return (NetPlatformPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4cdff2644d9a486224b640842f2cb0ce", new Class[0], NetPlatformPresenter.class);
        }
        // Called through createPresenter. The presenter starts with its own default platform, sort
        // and time type until onCreate and the setters overwrite them.
        return new NetPlatformPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3446b915c1fd4e72285f18199a0e9838", 4611686018427387904L, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3446b915c1fd4e72285f18199a0e9838", new Class[0], BaseQuickAdapter.class);
        }
        // Reads sortType from the presenter, so the presenter must exist before the adapter is
        // created. Later setSortType calls update the presenter, not this adapter.
        adapter = new NetPlatformAdapter(getActivity(), ((NetPlatformPresenter) presenter).sortType);
        return adapter;
    }

    @Override
    public void showData(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "c87d6a2f26951139cf8041ee3a796051", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "c87d6a2f26951139cf8041ee3a796051", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Ends the progress started by onStartLoading.
        viewHelper.dismissProgress(getChildFragmentManager());
        // The list is changed in place. Example: 20 rows become 21 items, with the seriesId -1 row
        // at index 0. An empty list gets no placeholder, so the adapter's empty view can show.
        if (list.size() != 0) {
            // Placeholder row at the top of a non-empty list
            SeriesDailyRank placeholder = new SeriesDailyRank();
            placeholder.seriesId = -1;
            list.add(0, placeholder);
        }
        super.setData(list);
        // Set even when the list is empty, which lets the title layer and captureScreenshot act on
        // an empty result.
        hasData = true;
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "ee861d01e09d39ba011a709e6e585544", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "ee861d01e09d39ba011a709e6e585544", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The update-time text is cleared and hasData is dropped, so the title layer hides on the
        // next check and screenshots return null.
        super.showError(throwable);
        viewHelper.dismissProgress(getChildFragmentManager());
        dateBlock.setTvUpdateTime("");
        hasData = false;
    }

    @Override
    public void setUpdateTime(CharSequence updateTime) {
        if (PatchProxy.isSupport(new Object[]{updateTime}, this, patchRedirect, false, "22c8fd83e9da5171b3ae36a0b0555b4b", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{updateTime}, this, patchRedirect, false, "22c8fd83e9da5171b3ae36a0b0555b4b", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // Assumes onViewCreated has built the date block, since there is no null check here.
        dateBlock.setTvUpdateTime(updateTime);
    }

    @Override
    public void showError(Throwable throwable, boolean showDateBlock) {
        if (PatchProxy.isSupport(new Object[]{throwable, new Byte(showDateBlock ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "30d58e9c5ccb2db0ea7cf4506e9fbcc8", 4611686018427387904L, new Class[]{Throwable.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, new Byte(showDateBlock ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "30d58e9c5ccb2db0ea7cf4506e9fbcc8", new Class[]{Throwable.class, boolean.class}, Void.TYPE);
            return;
        }
        if (showDateBlock) {
            dateBlock.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        } else {
            dateBlock.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }
        showError(throwable);
    }

    @Override
    public void refreshDateBlock(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e216c13a27c97197126f3bd10147d610", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "e216c13a27c97197126f3bd10147d610", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        dateBlock.updateDate(((NetPlatformPresenter) presenter).getDateParams());
        dateBlock.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        dateBlock.setDate4BigDateChoiceBlock(isVisible);
    }

    public Bitmap captureScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9d6210034a3a3820efca5d9f52eb2dca", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9d6210034a3a3820efca5d9f52eb2dca", new Class[0], Bitmap.class);
        }
        // Returns null when there is no data or no list, so callers must handle a missing bitmap.
        // A non-null result is a new Bitmap owned by the caller.
        if (!hasData || recyclerView == null) {
            return null;
        }

        // Scrolls to the top so the capture starts at the header rows.
        recyclerView.scrollToPosition(0);
        // Above 32 adapter items, a fixed-height capture is taken instead of the full content.
        // That capture is 1897dp plus the date block's height (133dp if the block is null), and a
        // 50dp footer inflated from layout_share_footer is appended below it.
        if (recyclerView.getAdapter().getItemCount() > 32) {
            int width = DimenUtils.getScreenWidth();
            int heightHeader = DimenUtils.dp2px(1897.0F);
            int heightTitle = (dateBlock == null) ? DimenUtils.dp2px(133.0F) : dateBlock.getHeight();
            int height = heightHeader + heightTitle;
            Bitmap header = ShotImageUtils.captureView(recyclerView, width, height);
            int height_footer= DimenUtils.dp2px(50.0F);
            LayoutInflater inflater = LayoutInflater.from (getContext());
            View view = inflater.inflate(R.layout.layout_share_footer, null);
            Bitmap footer = ShotImageUtils.captureView(view, width, height_footer);
            Bitmap combine = ShotImageUtils.concatBitmaps(header, footer, false);
            // The two source bitmaps are recycled once concatenated, so only the combined bitmap
            // remains in use.
            if(header != null){
                header.recycle();
            }
            if(footer != null){
                footer.recycle();
            }
            return combine;
        }
        // For shorter lists, the whole content height of the list is captured at screen width.
        return ShotImageUtils.captureView(recyclerView, DimenUtils.getScreenWidth(), ScreenUtils.getContentHeight(recyclerView));
    }

    public int getHeaderHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4fb1431d2b3aef8ecc03e79a2a0af645", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4fb1431d2b3aef8ecc03e79a2a0af645", new Class[0], Integer.TYPE);
        }
        // A fixed 152dp, independent of the date block's measured height.
        return DimenUtils.dp2px(152.0F);
    }

    public void setTimeType(int timeType) {
        if (PatchProxy.isSupport(new Object[]{timeType}, this, patchRedirect, false, "0bc8a672074ca35bbc3ed63b908c655e", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{timeType}, this, patchRedirect, false, "0bc8a672074ca35bbc3ed63b908c655e", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Without a presenter, the value is queued for onPreLoad, and no reload or date-view
        // change happens.
        if (presenter == null) {
            pendingTimeType = timeType;
        } else {
            // -1 keeps the presenter's current time type but still triggers the reload through
            // onRetry.
            if (timeType != -1) {
                ((NetPlatformPresenter) presenter).timeType = timeType;
            }
            onRetry();

            // Only time type 4 hides both the big and the small date views. Every other value,
            // including -1, shows them. The block and its views may be null before onViewCreated.
            if (dateBlock != null && dateBlock.bigDateView != null && dateBlock.smallDateView != null) {
                if (timeType == 4) {//视频趋势看板 不显示大小日期
                    dateBlock.bigDateView.setVisibility(View.GONE);
                    dateBlock.smallDateView.setVisibility(View.GONE);
                } else {
                    dateBlock.bigDateView.setVisibility(View.VISIBLE);
                    dateBlock.smallDateView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
