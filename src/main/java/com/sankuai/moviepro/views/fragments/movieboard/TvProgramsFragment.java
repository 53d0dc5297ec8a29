/*
 * Shows one channel's programme ratings as a pull-to-refresh recycler list with a header row and a
 * pinned strip. newInstance stores the channel type in the arguments, onCreate reads it back, and
 * createPresenter, onClick and getPageName each branch on it. onActivityCreated adds the header
 * and a scroll listener, and that listener shows the strip built in onCreateView once the first
 * visible row is past the header rows. setData and showError keep dataLoaded current, and
 * getShareBitmap captures the list only while it is true. Most methods first offer the call to
 * PatchProxy and run their own body only when no patch redirect claims it.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.recyclerviewlib.adapter.RecyclerViewAdapter;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.ScreenUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.mvp.presenters.tv.TvProgramsPresenter;
import com.sankuai.moviepro.mvp.views.tv.TvProgramsView;
import com.sankuai.moviepro.views.adapters.tv.TvProgramsAdapter;
import com.sankuai.moviepro.views.base.PullToRefreshRcFragment;

import java.util.List;

public class TvProgramsFragment extends PullToRefreshRcFragment implements View.OnClickListener, TvProgramsView {
    /**
     * Patch hook checked by every guarded method in this class; while it is null each method runs
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept from createAdapter so the scroll listener can ask for its header count.
     */
    private TvProgramsAdapter adapter;
    private String channelType;
    private RelativeLayout layerView;
    private View headerView;
    /**
     * Both point into headerView and are looked up once in initViews.
     */
    private TextView tipsView, timeView;
    /**
     * True after a successful setData and false again after showError; getShareBitmap returns null
     * while it is false.
     */
    private boolean dataLoaded = false;

    /**
     * Stores the channel type under the "channelType" key, which readArguments reads back; the
     * root fragment passes "2", "0" and "1".
     */
    public static TvProgramsFragment newInstance(String channelType) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{channelType}, null, patchRedirect, true, 10290)) {
            return (TvProgramsFragment) PatchProxy.accessDispatch(new Object[]{channelType}, null, patchRedirect, true, 10290);
        } else {
            Bundle args = new Bundle();
            args.putString("channelType", channelType);
            TvProgramsFragment tvProgramsFragment = new TvProgramsFragment();
            tvProgramsFragment.setArguments(args);
            return tvProgramsFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 10291)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 10291);
            return;
        }
        // Reading the argument before super.onCreate means channelType is already set before the
        // base class runs, and createPresenter branches on it.
        readArguments();
        super.onCreate(savedInstanceState);
    }

    private void readArguments() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10292)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10292);
            return;
        }
        channelType = getArguments().getString("channelType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10293)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10293);
        } else {
            // The base view must be a FrameLayout for this cast to succeed; the layer is added
            // after the existing content, so it is drawn over the top edge of the list at a fixed
            // 43dp height.
            FrameLayout layout = (FrameLayout) super.onCreateView(inflater, container, savedInstanceState);
            layerView = (RelativeLayout) inflater.inflate(R.layout.item_tvprograms_layer, container, false);
            layout.addView(layerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(43f)));
            // Starts hidden; only the scroll listener in initViews makes it visible.
            layerView.setVisibility(View.GONE);
            return layout;
        }
    }

    @Override
    public RecyclerViewAdapter createAdapter() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10294)) {
            return (RecyclerViewAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10294);
        } else {
            // The same instance goes to the base class and into the field, so the scroll listener
            // reads the header count of the adapter actually in use.
            adapter = new TvProgramsAdapter(getContext(), this);
            return adapter;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 10295)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, patchRedirect, false, 10295);
            return;
        }
        // initViews runs after super.onActivityCreated because it needs the recycler view from the
        // base fragment.
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10296)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10296);
            return;
        }
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The check is re-run on every scroll callback; with one header row, first visible
                // position 0 keeps the layer hidden and position 1 or later shows it.
                if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 10313)) {
                    // show the pinned layer once the list is scrolled past the header rows
                    if (((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition() >= adapter.getHeaderCount()) {
                        layerView.setVisibility(View.VISIBLE);
                    } else {
                        layerView.setVisibility(View.GONE);
                    }
                } else {
                    PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 10313);
                }
            }
        });
        // With no item animator, item changes are applied without animation.
        getRecyclerView().setItemAnimator(null);
        // Inflating with the recycler as parent but without attaching gives the header layout
        // params before addHeaderView takes it.
        headerView = getActivity().getLayoutInflater().inflate(R.layout.header_tv_programs, getRecyclerView(), false);
        getRecyclerView().addHeaderView(headerView);//添加header
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        tipsView = (TextView) headerView.findViewById(R.id.tv_tips);
        // Only the tips text is clickable; onClick handles just this id.
        tipsView.setOnClickListener(this);
    }

    @Override
    public TvProgramsPresenter createPresenter() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10297)) {
            return (TvProgramsPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10297);
        } else {
            // Type "2" builds the presenter with null instead of the string; "0", "1" and any
            // other value are passed through unchanged.
            if ("2".equals(channelType)) {
                return new TvProgramsPresenter(null);
            }
            return new TvProgramsPresenter(channelType);
        }
    }

    @Override
    public TvProgramsPresenter getPresenter() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10298)) {
            return (TvProgramsPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10298);
        } else {
            // The cast assumes the base presenter is the one createPresenter built.
            return (TvProgramsPresenter) super.getPresenter();
        }
    }

    protected boolean canLoadMore() {
        return false;
    }

    @Override
    public void showUpdateTime(String data) {
        if (patchRedirect == null || !PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 10299)) {
            // A new update time makes the header visible again after showError hid it.
            headerView.setVisibility(View.VISIBLE);
            timeView.setText(data);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, patchRedirect, false, 10299);
        }
    }

    @Override
    public void onClick(View v) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 10300)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 10300);
            return;
        }
        // Only R.id.tv_tips is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.tv_tips:
                // Each of the three known channel types logs its own event id and any other value
                // logs nothing, but the tips dialog is shown in every case.
                switch (channelType) {
                    case "0":
                        AnalyticsTracker.track("b_qm8Cf");
                        break;
                    case "1":
                        AnalyticsTracker.track("b_UgsnO");
                        break;
                    case "2":
                        AnalyticsTracker.track("b_iqZTM");
                        break;
                }
                // The dialog is added to the fragment manager under a fixed tag.
                TvProgramsRankTipsDialog.newInstance().show(getFragmentManager(), "dialogfragment_tips");
                break;
        }
    }

    @Override
    public void setData(List data) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 10301)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, patchRedirect, false, 10301);
        } else {
            // A non-empty list gets a ProgrammeRate with id -1 inserted at index 0 of the caller's
            // own list, so 10 rows reach the base class as 11 items; an empty list is passed on
            // with no extra item.
            if (data.size() != 0) {
                ProgrammeRate rate = new ProgrammeRate();
                rate.id = -1;
                data.add(0, rate);
            }
            super.setData(data);
            // Set only after super.setData, so a share capture sees the list once it has been
            // handed to the base class.
            dataLoaded = true;
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, 10302)) {
            PatchProxy.accessDispatchVoid(new Object[]{throwable}, this, patchRedirect, false, 10302);
            return;
        }
        super.showError(throwable);
        // Hiding the header and clearing dataLoaded makes getShareBitmap return null until the
        // next successful setData.
        headerView.setVisibility(View.GONE);
        dataLoaded = false;
    }

    public Bitmap getShareBitmap() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10303)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10303);
        } else {
            Bitmap result = null;
            // Returns null when no data has loaded or the recycler view is absent.
            if (dataLoaded && getRecyclerView() != null) {
                // Scrolls back to position 0 before either kind of capture.
                getRecyclerView().scrollToPosition(0);
                // For 40 items the list is captured at a fixed height and a 50dp footer is
                // appended; for 20 items the whole measured height of the recycler is captured
                // with no footer.
                if (getRecyclerView().getAdapter().getItemCount() > 31) {//32条数据以上才分段截图
                    // The two dp sizes are added before conversion, so the captured height is
                    // dp2px(1924) whatever the row count.
                    final int listheaderHeight = DisplayUtils.dp2px(547f + 1377f);

                    Bitmap listBitmap = ShotImageUtils.captureViewSize(getRecyclerView(), DisplayUtils.getScreenWidth(), listheaderHeight);

                    // The footer is inflated without a parent only so it can be drawn into a
                    // bitmap at screen width and 50dp height.
                    View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null);
                    Bitmap footerBitmap = ShotImageUtils.captureViewSize(footer, DisplayUtils.getScreenWidth(), DisplayUtils.dp2px(50f));

                    result = ShotImageUtils.concatBitmaps(listBitmap, footerBitmap, false);

                    // Both part bitmaps are recycled only after concatBitmaps has used them.
                    if (listBitmap != null) {
                        listBitmap.recycle();
                    }
                    if (footerBitmap != null) {
                        footerBitmap.recycle();
                    }
                } else {
                    result = ShotImageUtils.captureViewSize(getRecyclerView(), DisplayUtils.getScreenWidth(), ScreenUtils.measureHeight(getRecyclerView()));
                }
            }
            return result;
        }
    }

    public String getPageName() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10304)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10304);
        } else {
            // Types "2", "0" and "1" append their own suffix to the fragment name; any other type
            // returns an empty string rather than the bare fragment name.
            if ("2".equals(channelType)) {
                return getFragmentName() + "_alltv";
            } else if ("0".equals(channelType)) {
                return getFragmentName() + "_cctv";
            } else if ("1".equals(channelType)) {
                return getFragmentName() + "_startv";
            }
            return "";
        }
    }
}
