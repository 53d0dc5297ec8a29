/*
 * Shows a paged ranking list of online personalities for one platform and one rank type, with a
 * header block for picking the date and type and a pinned column-title layer. The platform and
 * rank type travel from newInstance through the fragment arguments into onCreate, then into the
 * presenter and the adapter. Header callbacks and changeType rewrite the rank type on both the
 * fragment and the presenter before asking the presenter to refresh. Loaded rows arrive in
 * setData, which prepends a placeholder row and sets hasLoadedData; that flag gates the pinned
 * title layer and screenshot capture, and errors clear it. Every method first asks PatchProxy
 * whether a replacement is registered and, when one is, dispatches to it instead of running its
 * own body.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DisplayUtils;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.modules.analytics.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.movieboard.NetCelebrityRankPresenter;
import com.sankuai.moviepro.mvp.views.common.DateRangeView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeForcecastHeader;
import com.sankuai.moviepro.views.adapter.movieboard.NetCelebrityRankAdapter;
import com.sankuai.moviepro.views.block.NetCelebrityHeaderBlock;

import java.util.Calendar;
import java.util.List;

public class NewCelebrityRankFragment extends PageRcFragment<NetStartRankVO, NetCelebrityRankPresenter> implements DateRangeView<List<NetStartRankVO>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True only after setData has run and until the next load error; the scroll listener and
     * captureScreenshot both read it.
     */
    private boolean hasLoadedData;
    @BindView(R.id.title_three)
    public TextView layerTitleThree;
    @BindView(R.id.title_two)
    public TextView layerTitleTwo;
    /**
     * Platform code from the arguments; updateTitles treats 1 as one platform and every other
     * value as the second, while item clicks track only for 1 and 2.
     */
    private int platform;
    /**
     * Current rank type, kept in step with presenter.rankType by onTypeChanged and changeType;
     * updateTitles only sets footer titles for 0 and 2.
     */
    private int rankType;
    @BindView(R.id.layer_title)
    public View layerTitle;
    /**
     * Created in initViews, so it is null until onViewCreated has run; changeType checks for that.
     */
    private NetCelebrityHeaderBlock headerBlock;

    public NewCelebrityRankFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.hasLoadedData = false;
        }
    }

    @Override
    public NetCelebrityRankPresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * The Bundle keys written here, "platform" and "mType", must match the ones onCreate reads, or
     * both values fall back to getInt's default of 0.
     */
    public static NewCelebrityRankFragment newInstance(int platform, int rankType) {
        Object[] objArr = {Integer.valueOf(platform), Integer.valueOf(rankType)};
        if (PatchProxy.isSupport(objArr, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, NewCelebrityRankFragment.class)) {
            return (NewCelebrityRankFragment) PatchProxy.accessDispatch(objArr, null, patchRedirect, true, "", new Class[]{Integer.TYPE, Integer.TYPE}, NewCelebrityRankFragment.class);
        }
        NewCelebrityRankFragment newCelebrityRankFragment = new NewCelebrityRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("platform", platform);
        bundle.putInt("mType", rankType);
        newCelebrityRankFragment.setArguments(bundle);
        return newCelebrityRankFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Arguments are read before super.onCreate so platform and rankType hold their values
        // before base setup runs and before createAdapter or createPresenterImpl pass them into
        // constructors; with no arguments both stay 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.platform = arguments.getInt("platform");
            this.rankType = arguments.getInt("mType");
        }
        super.onCreate(bundle);
        this.viewHelper.emptyText = getString(R.string.netcelebrity_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_celebrity_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // Binding must come before initViews, because updateTitles writes to layerTitleTwo and
        // layerTitleThree and the scroll listener toggles layerTitle.
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        initViews();
        // Runs after initViews because headerBlock is only created there; it syncs the header's
        // type selector with the rank type from the arguments or from an earlier changeType.
        this.headerBlock.setTypeState(this.rankType);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The header is handed the presenter, so the presenter must already exist when the view is
        // created.
        this.headerBlock = new NetCelebrityHeaderBlock(getActivity(), this.presenter, this.platform);
        this.headerBlock.setOnDateChangeListener(new BoxofficeForcecastHeader.OnDateChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAfterDateChange() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    NewCelebrityRankFragment.this.presenter.refresh(true);
                }
            }

            @Override
            public void onBeforeDateChange() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                } else {
                    NewCelebrityRankFragment.this.viewHelper.showProgress(NewCelebrityRankFragment.this.getChildFragmentManager());
                }
            }
        });
        this.headerBlock.setTypeChangeListener(new NetCelebrityHeaderBlock.TypeChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onTypeChanged(int type) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                NewCelebrityRankFragment.this.viewHelper.showProgress(NewCelebrityRankFragment.this.getChildFragmentManager());
                // Both copies of the rank type are updated before refreshing, so the presenter
                // loads the new type and the next updateTitles call in setData picks matching
                // column titles.
                NewCelebrityRankFragment.this.rankType = type;
                NewCelebrityRankFragment.this.presenter.rankType = type;
                NewCelebrityRankFragment.this.presenter.refresh(false);
            }
        });
        // Needs headerBlock for the big title, so it has to follow its construction above.
        updateTitles();
        this.adapter.addHeaderView(this.headerBlock);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int position) {
                if (PatchProxy.isSupport(new Object[]{recyclerAdapter, view, Integer.valueOf(position)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerAdapter, view, Integer.valueOf(position)}, this, patchRedirect, false, "", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                } else if (position != 0) {
                    NetStartRankVO netStartRankVO = (NetStartRankVO) NewCelebrityRankFragment.this.adapter.getData().get(position);
                    if (NewCelebrityRankFragment.this.platform == 1) {
                        AnalyticsTracker.track("");
                    } else if (NewCelebrityRankFragment.this.platform == 2) {
                        AnalyticsTracker.track("");
                    }
                    NewCelebrityRankFragment.this.moduleManager.openNetCelebrityDetail(NewCelebrityRankFragment.this.getActivity(), netStartRankVO.platformUserId, netStartRankVO.platformType);
                }
            }
        });
        // The cast assumes the list uses a LinearLayoutManager; any other manager throws
        // ClassCastException here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, "", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (linearLayoutManager.findFirstVisibleItemPosition() < 1 || !NewCelebrityRankFragment.this.hasLoadedData) {
                    NewCelebrityRankFragment.this.layerTitle.setVisibility(View.GONE);
                } else {
                    NewCelebrityRankFragment.this.layerTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateTitles() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Platform 1 and every other value differ only in the big title string and, for rank type
        // 2, the third footer title (daily works versus daily plays). For example, platform 2 with
        // rankType 2 gives the second big title plus "daily new fans" and "daily play num". Rank
        // types other than 0 and 2 leave the footer titles as they were, though the adapter's rank
        // type is still updated.
        switch (this.platform) {
            case 1:
                ((NetCelebrityRankAdapter) this.adapter).setRankType(this.rankType);
                this.headerBlock.setBigTitle(getString(R.string.douyin_red_rank));
                switch (this.rankType) {
                    case 0:
                        setFooterTitles(getString(R.string.daily_good_num), getString(R.string.daily_work_num));
                        return;
                    case 2:
                        setFooterTitles(getString(R.string.daily_new_fans), getString(R.string.daily_work_num));
                        return;
                    default:
                        return;
                }
            default:
                ((NetCelebrityRankAdapter) this.adapter).setRankType(this.rankType);
                this.headerBlock.setBigTitle(getString(R.string.kuaishou_red_rank));
                switch (this.rankType) {
                    case 0:
                        setFooterTitles(getString(R.string.daily_good_num), getString(R.string.daily_work_num));
                        return;
                    case 2:
                        setFooterTitles(getString(R.string.daily_new_fans), getString(R.string.daily_play_num));
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], BaseQuickAdapter.class)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], BaseQuickAdapter.class);
        }
        // Built from the platform and rankType read in onCreate, so those fields must be set
        // first.
        return new NetCelebrityRankAdapter(this.platform, this.rankType);
    }

    public NetCelebrityRankPresenter createPresenterImpl() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], NetCelebrityRankPresenter.class)) {
            return (NetCelebrityRankPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], NetCelebrityRankPresenter.class);
        }
        return new NetCelebrityRankPresenter(this.rankType, this.platform);
    }

    @Override
    public void onDateRangeLoaded(DateRange dateRange) {
        if (PatchProxy.isSupport(new Object[]{dateRange}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{DateRange.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateRange}, this, patchRedirect, false, "", new Class[]{DateRange.class}, Void.TYPE);
            return;
        }
        // Only initialise the date from the available range on the first load
        if (TextUtils.isEmpty(this.presenter.dateText)) {
            // The end date of the range becomes the start calendar. If it does not parse, the
            // model keeps its current date, but the header and dateText are still set, so this
            // branch does not run a second time.
            Calendar calendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
            if (calendar != null) {
                getPresenter().getDateModel().startCalendar = calendar;
                getPresenter().syncDate();
            }
            this.headerBlock.setCurrentDate(this.presenter.getDateModel());
            this.presenter.dateText = this.presenter.getDateText();
        }
        // A refresh is requested on every call, whether or not the date was initialised above.
        this.presenter.refresh(true);
    }

    @Override
    public void setData(List<NetStartRankVO> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.adapter.setHeaderAndEmpty(true);
        // Titles are reapplied on every load, so a rank type changed since the previous load gets
        // matching column titles.
        updateTitles();
        // The placeholder is only added to a non-empty list, so an empty result reaches the base
        // class still empty. The caller's list is modified in place.
        if (!CollectionUtils.isEmpty(list)) {
            // Placeholder item occupying the header position
            NetStartRankVO netStartRankVO = new NetStartRankVO();
            netStartRankVO.platformUserId = -1;
            list.add(0, netStartRankVO);
        }
        super.setData(list);
        // Set even when the list was empty.
        this.hasLoadedData = true;
    }

    public void onLoadError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Calls the base showError directly; calling this.showError would loop back here without
        // end.
        super.showError(throwable);
        // Clearing the flag hides the pinned title on the next scroll and makes captureScreenshot
        // return null until data loads again.
        this.hasLoadedData = false;
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            onLoadError(throwable);
        }
    }

    public Bitmap captureScreenshot() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Bitmap.class);
        } else if (!this.hasLoadedData || this.recyclerView == null) {
            return null;
        } else {
            this.recyclerView.scrollToPosition(0);
            // With more than 11 adapter items, the capture is capped at 960dp of list and a 50dp
            // share footer is stitched below it. With 11 or fewer, the whole content height is
            // captured and no footer is added. For example, 12 items take the capped path.
            if (this.recyclerView.getAdapter().getItemCount() > 11) {
                int maxHeight = DisplayUtils.dpToPx(960.0f);
                Bitmap listBitmap = ShotImageUtils.captureViewSize(this.recyclerView, DisplayUtils.getScreenWidth(), maxHeight);
                Bitmap footerBitmap = ShotImageUtils.captureViewSize(LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null), DisplayUtils.getScreenWidth(), DisplayUtils.dpToPx(50.0f));
                Bitmap shareBitmap = ShotImageUtils.concatBitmaps(listBitmap, footerBitmap, false);
                // The two source bitmaps are recycled once concatenated, leaving only the returned
                // bitmap for the caller; either source may be null.
                if (listBitmap != null) {
                    listBitmap.recycle();
                }
                if (footerBitmap != null) {
                    footerBitmap.recycle();
                }
                return shareBitmap;
            }
            return ShotImageUtils.captureViewSize(this.recyclerView, DisplayUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(this.recyclerView));
        }
    }

    private void setFooterTitles(String secondTitle, String thirdTitle) {
        if (PatchProxy.isSupport(new Object[]{secondTitle, thirdTitle}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondTitle, thirdTitle}, this, patchRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        this.layerTitleTwo.setText(secondTitle);
        this.layerTitleThree.setText(thirdTitle);
    }

    public void changeType(int type) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.rankType = type;
        // Before onViewCreated the presenter or header may not exist yet, so only rankType is
        // stored; onViewCreated later pushes it into the header, and createPresenterImpl uses it
        // if the presenter is made afterwards.
        if (this.presenter != null && this.headerBlock != null) {
            this.headerBlock.setTypeState(type);
            this.presenter.rankType = type;
            this.presenter.refresh(false);
        }
    }
}
