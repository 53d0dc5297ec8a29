/*
 * Shows one ranked list of NetStartRankVO rows for a given platform and rank type. Above the list
 * sits a header block for picking a date, and a column title row stays pinned while the list is
 * scrolled; the list can also be captured as a share image. newInstance stores the platform and
 * rank type as arguments, and onCreate reads them back so the presenter, adapter, titles and
 * analytics all follow them. Once the views are bound, setupViews wires the header, the item
 * clicks and the scroll listener. A date range arriving through onDateRangeLoaded sets the start
 * date the first time and triggers a refresh. setData and the error path set or clear dataLoaded,
 * which controls both the pinned title row and the share capture.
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
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.RecyclerViewUtils;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.movieboard.NetCelebrityRankPresenter;
import com.sankuai.moviepro.mvp.views.common.DateRangeView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.boxoffice.BoxofficeForcecastHeader;
import com.sankuai.moviepro.views.adapter.movieboard.NetCelebrityRankAdapter;
import com.sankuai.moviepro.views.block.NetCelebrityHeaderBlock;

import java.util.Calendar;
import java.util.List;

public class NetCelebrityRankFragment extends PageRcFragment<NetStartRankVO, NetCelebrityRankPresenter> implements DateRangeView<List<NetStartRankVO>> {
    /**
     * Static patch hook checked by most methods here, including those of the anonymous listeners.
     * When PatchProxy.isSupport reports a match, PatchProxy.accessDispatch runs instead of the
     * method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in setupViews and added as the adapter's header. It holds the large title and the
     * date picker, and receives the start date in onDateRangeLoaded.
     */
    private NetCelebrityHeaderBlock headerBlock;

    /**
     * Pinned copy of the column titles. The scroll listener shows it once the header has scrolled
     * away, and setLayerTitles fills its two texts.
     */
    @BindView(R.id.layer_title)
    public View layerTitle;
    @BindView(R.id.title_two)
    public TextView layerTitleTwo;
    @BindView(R.id.title_three)
    public TextView layerTitleThree;

    /**
     * Both values come from the arguments and pick the titles, the presenter and the adapter.
     * platform also picks the click events: 1 and 2 each report their own event, and other values
     * report none.
     */
    private int rankType;
    private int platform;
    /**
     * Set true by setData and false by onLoadFailed. The pinned title row and captureShareBitmap
     * both depend on it.
     */
    private boolean dataLoaded = false;

    /**
     * The keys "platform" and "type" must match the ones onCreate reads back.
     */
    public static NetCelebrityRankFragment newInstance(int platform, int rankType) {
        if (PatchProxy.isSupport(new Object[] {platform, rankType}, null, changeQuickRedirect, true, "f2f2daaada66485f5ca55fbd7f9173f5",
                4611686018427387904L, new Class[] {int.class, int.class}, NetCelebrityRankFragment.class)) {
            return (NetCelebrityRankFragment) PatchProxy.accessDispatch(new Object[] {platform, rankType}, null, changeQuickRedirect, true, "f2f2daaada66485f5ca55fbd7f9173f5",
                    new Class[] {int.class, int.class}, NetCelebrityRankFragment.class);
        } else {
            NetCelebrityRankFragment fragment = new NetCelebrityRankFragment();
            Bundle args = new Bundle();
            args.putInt("platform", platform);
            args.putInt("type", rankType);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {bundle}, this, changeQuickRedirect, false, "ca283411a4b1000791b5ad38fd07a758",
                4611686018427387904L, new Class[] {Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {bundle}, this, changeQuickRedirect, false, "ca283411a4b1000791b5ad38fd07a758",
                    new Class[] {Bundle.class}, Void.TYPE);
        } else {
            // The arguments are read before super.onCreate, so platform and rankType are already
            // set for anything that runs from there on, including createPresenter and
            // createAdapter. Without arguments both stay 0.
            Bundle args = getArguments();
            if (args != null) {
                platform = args.getInt("platform");
                rankType = args.getInt("type");
            }

            super.onCreate(bundle);
            // viewHelper must exist after super.onCreate. The text set here replaces its
            // empty-list message with R.string.netcelebrity_empty.
            viewHelper.emptyText = getString(R.string.netcelebrity_empty);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_net_celebrity_rank;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[] {view, bundle}, this, changeQuickRedirect, false, "af57db1c78e027ea08463ea621d1d4b9",
                4611686018427387904L, new Class[] {View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {view, bundle}, this, changeQuickRedirect, false, "af57db1c78e027ea08463ea621d1d4b9",
                    new Class[] {View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, bundle);
            // Binding has to come before setupViews, because setupRankTitle writes to the bound
            // title views and the scroll listener toggles layerTitle.
            ButterKnife.bind(this, view);
            setupViews();
        }
    }

    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f1716a341df5b6de5d67825547b7693",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f1716a341df5b6de5d67825547b7693",
                    new Class[0], Void.TYPE);
        } else {
            // The header gets the presenter, so the presenter must already exist when the view is
            // set up.
            headerBlock = new NetCelebrityHeaderBlock(getActivity(), presenter, platform);
            // A date change shows the progress view first. Afterwards it asks the presenter for a
            // full refresh, which reloads the list for the new date.
            headerBlock.setOnDateChangeListener(new BoxofficeForcecastHeader.OnDateChangeListener() {
                @Override
                public void onBeforeDateChange() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b184d5d10f8813d503c99f2dbdd07ddf",
                            4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b184d5d10f8813d503c99f2dbdd07ddf",
                                new Class[0], Void.TYPE);
                    } else {
                        NetCelebrityRankFragment.this.viewHelper.showProgress(NetCelebrityRankFragment.this.getChildFragmentManager());
                    }
                }

                @Override
                public void onAfterDateChange() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30e10f75823a2b9c49974bd14cff78f9",
                            4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30e10f75823a2b9c49974bd14cff78f9",
                                new Class[0], Void.TYPE);
                    } else {
                        ((NetCelebrityRankPresenter) NetCelebrityRankFragment.getPresenter(NetCelebrityRankFragment.this)).refresh(true);
                    }
                }
            });

            // This call needs headerBlock, created just above, because it sets the large title on
            // it.
            setupRankTitle();
            adapter.addHeaderView(headerBlock);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[] {baseAdapter, view, position}, this, changeQuickRedirect, false, "aad15ef2e0501f82c7507ed5518a122f",
                            4611686018427387904L, new Class[] {BaseQuickAdapter.class, View.class, int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] {baseAdapter, view, position}, this, changeQuickRedirect, false, "aad15ef2e0501f82c7507ed5518a122f",
                                new Class[] {BaseQuickAdapter.class, View.class, int.class}, Void.TYPE);
                    } else {
                        // Index 0 of the data is the blank placeholder that setData inserts, so a
                        // tap there is ignored.
                        if(position != 0){
                            NetStartRankVO vo = (NetStartRankVO) NetCelebrityRankFragment.getAdapter(NetCelebrityRankFragment.this).getData().get(position);
                            // Only rows that have a detail open anything. They report the
                            // platform's click event and open the row's urlId through
                            // moduleManager.
                            if(vo.detailAvailable) {
                                if(NetCelebrityRankFragment.getPlatform(NetCelebrityRankFragment.this) == 1) {
                                    com.sankuai.moviepro.modules.analytics.AnalyticsTracker.trackClick("b_3xmduqz2");
                                }else if(NetCelebrityRankFragment.getPlatform(NetCelebrityRankFragment.this) == 2) {
                                    com.sankuai.moviepro.modules.analytics.AnalyticsTracker.trackClick("b_d3ffov1m");
                                }

                                NetCelebrityRankFragment.this.moduleManager.openUri(NetCelebrityRankFragment.this.getActivity(), vo.urlId);
                            }
                        }
                    }
                }
            });


            // The cast assumes the base class gave the list a LinearLayoutManager. The layout
            // manager is captured once for the listener below.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.isSupport(new Object[] {recyclerView, dx, dy}, this, changeQuickRedirect, false, "5a2647af69af7f9b461846e777868c00",
                            4611686018427387904L, new Class[] {RecyclerView.class, int.class, int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] {recyclerView, dx, dy}, this, changeQuickRedirect, false, "5a2647af69af7f9b461846e777868c00",
                                new Class[] {RecyclerView.class, int.class, int.class}, Void.TYPE);
                    } else {
                        // The pinned title row shows only while the header row (position 0) is off
                        // screen and data has loaded. For example, a first visible position of 3
                        // with dataLoaded true shows it, while an error that set dataLoaded false
                        // hides it even when scrolled down.
                        if ((layoutManager.findFirstVisibleItemPosition() >= 1) && dataLoaded == true) {
                            layerTitle.setVisibility(View.VISIBLE);
                        } else {
                            layerTitle.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the large title and the two column titles for each pair of platform and rank type.
     * Platform 1 handles rank types 0, 2, 3 and 4; any other platform handles 1, 2, 3 and 4. An
     * unmatched pair, such as platform 2 with rank type 0, leaves the titles as the layout has
     * them.
     */
    private void setupRankTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "995e2c2a867fdfa48c6ccaca8a6db204",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "995e2c2a867fdfa48c6ccaca8a6db204",
                    new Class[0], Void.TYPE);
        } else {
            if (platform == 1) {
                switch (rankType) {
                    case 0:
                        headerBlock.setBigTitle(getString(R.string.douyin_good_rank));
                        setLayerTitles(getString(R.string.daily_good_num), getString(R.string.daily_work_num));
                        break;
                    case 2:
                        headerBlock.setBigTitle(getString(R.string.douyin_fans_rank));
                        setLayerTitles(getString(R.string.daily_new_fans), getString(R.string.daily_work_num));
                        break;
                    case 3:
                        headerBlock.setBigTitle(getString(R.string.douyin_man_rank));
                        setLayerTitles(getString(R.string.daily_good_num), getString(R.string.daily_work_num));
                        break;
                    case 4:
                        headerBlock.setBigTitle(getString(R.string.douyin_woman_rank));
                        setLayerTitles(getString(R.string.daily_good_num), getString(R.string.daily_work_num));
                        break;
                }
            } else {
                switch (rankType) {
                    case 1:
                        headerBlock.setBigTitle(getString(R.string.kuaishou_play_rank));
                        setLayerTitles(getString(R.string.daily_play_num), getString(R.string.daily_comment_num));
                        break;
                    case 2:
                        headerBlock.setBigTitle(getString(R.string.kuaishou_fans_rank));
                        setLayerTitles(getString(R.string.daily_new_fans), getString(R.string.daily_play_num));
                        break;
                    case 3:
                        headerBlock.setBigTitle(getString(R.string.kuaishou_man_rank));
                        setLayerTitles(getString(R.string.daily_play_num), getString(R.string.daily_comment_num));
                        break;
                    case 4:
                        headerBlock.setBigTitle(getString(R.string.kuaishou_woman_rank));
                        setLayerTitles(getString(R.string.daily_play_num), getString(R.string.daily_comment_num));
                        break;
                }
            }
        }
    }

    /**
     * The two constructors take the same values in a different order: the adapter takes (platform,
     * rankType) and the presenter takes (rankType, platform).
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e8ab96da2204a6c7361b95b7f4e92c2",
                4611686018427387904L, new Class[0], BaseQuickAdapter.class) ? (BaseQuickAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e8ab96da2204a6c7361b95b7f4e92c2", new Class[0], BaseQuickAdapter.class)
                : new NetCelebrityRankAdapter(platform, rankType);
    }

    public NetCelebrityRankPresenter createPresenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1f24d6a3c8ae5fd6b8f20142a1af294",
                4611686018427387904L, new Class[0], NetCelebrityRankPresenter.class) ? (NetCelebrityRankPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1f24d6a3c8ae5fd6b8f20142a1af294", new Class[0], NetCelebrityRankPresenter.class) : new NetCelebrityRankPresenter(rankType, platform);
    }

    @Override
    public void onDateRangeLoaded(DateRange dateRange) {
        if (PatchProxy.isSupport(new Object[] {dateRange}, this, changeQuickRedirect, false, "43e8201dfc0b4a9be14ba0f3560fd1c1",
                4611686018427387904L, new Class[] {DateRange.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {dateRange}, this, changeQuickRedirect, false, "43e8201dfc0b4a9be14ba0f3560fd1c1",
                    new Class[] {DateRange.class}, Void.TYPE);
        } else {
            // An empty dateText means no date has been set up yet, so this branch runs only on the
            // first range. Later ranges skip it and only refresh.
            if (TextUtils.isEmpty(presenter.dateText)) {
                Calendar calendar = com.sankuai.moviepro.common.utils.DateUtils.parseCalendar(dateRange.endDate, com.sankuai.moviepro.common.utils.DateUtils.DATE_FORMAT);
                // If endDate does not parse, the presenter keeps its current start date. The
                // header and dateText are still filled from it, so the first-time branch does not
                // run again.
                if (calendar != null) {
                    presenter.getDateModel().startCalendar = calendar;
                    presenter.syncDate();
                }
                headerBlock.setCurrentDate(presenter.getDateModel());
                presenter.dateText = presenter.getDateText();
            }
            // The list is refreshed on every range, whether or not the date was just set up.
            presenter.refresh(true);
        }
    }

    @Override
    public void setData(List<NetStartRankVO> list) {
        if (PatchProxy.isSupport(new Object[] {list}, this, changeQuickRedirect, false, "719bf22dfbdcdb7ba8a62fad93c8910a",
                4611686018427387904L, new Class[] {List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {list}, this, changeQuickRedirect, false, "719bf22dfbdcdb7ba8a62fad93c8910a",
                    new Class[] {List.class}, Void.TYPE);
        } else {
            // This keeps the header visible when the list is empty.
            adapter.setHeaderAndEmpty(true);
            // A non-empty list gets a blank row at index 0, added to the caller's list itself, so
            // that data indexes line up with the header position. For example, 10 ranked rows
            // become 11 entries with real rows at indexes 1 to 10. An empty list gets no
            // placeholder.
            if (!com.sankuai.moviepro.common.utils.CollectionUtils.isEmpty(list)) {
                // placeholder item for the header position
                NetStartRankVO vo = new NetStartRankVO();
                vo.urlId = null;
                list.add(0, vo);
            }

            super.setData(list);
            // dataLoaded is set even for an empty list, so capturing and the pinned title row are
            // allowed after any successful load.
            dataLoaded = true;
        }
    }

    /**
     * Calls super.showError directly rather than this class's showError, because the override
     * below routes back here and would otherwise loop. It then clears dataLoaded so capturing and
     * the pinned title row stop.
     */
    public void onLoadFailed(Throwable th) {
        if (PatchProxy.isSupport(new Object[] {th}, this, changeQuickRedirect, false, "a10cbd74eb57328c81ab35d54fd637b4",
                4611686018427387904L, new Class[] {Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {th}, this, changeQuickRedirect, false, "a10cbd74eb57328c81ab35d54fd637b4",
                    new Class[] {Throwable.class}, Void.TYPE);
        } else {
            super.showError(th);
            dataLoaded = false;
        }
    }

    @Override
    public void showError(Throwable th) {
        if (PatchProxy.isSupport(new Object[] {th}, this, changeQuickRedirect, false, "185025d859143e978f2709f08ecdfb5b",
                4611686018427387904L, new Class[] {Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {th}, this, changeQuickRedirect, false, "185025d859143e978f2709f08ecdfb5b",
                    new Class[] {Throwable.class}, Void.TYPE);
        } else {
            // Every error shown through this class also clears dataLoaded by passing through
            // onLoadFailed.
            onLoadFailed(th);
        }
    }

    /**
     * Returns null until data has loaded or when there is no list view. Otherwise it scrolls to
     * the top and captures the list at screen width.
     */
    public Bitmap captureShareBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ce05be271d9231191ae7411eea4184f",
                4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ce05be271d9231191ae7411eea4184f", new Class[0], Bitmap.class);
        }
        if (!dataLoaded || recyclerView == null) {
            return null;
        }

        Bitmap bitmap = null;
        // The list is scrolled to the top so the capture starts from the header.
        recyclerView.scrollToPosition(0);
        int totalCount = recyclerView.getAdapter().getItemCount();
        // The threshold is on the adapter's item count. At 11 or fewer items the whole content
        // height is captured with no footer. At 12 or more, only the first 950dp is captured and a
        // 50dp R.layout.layout_share_footer view is joined below it.
        if (totalCount > 11) {
            // long lists are cut at a fixed height and get the share footer appended
            int withRankLimit = DimenUtils.dp2px(950.0F);
            Bitmap headerBitmap = ShotImageUtils.captureViewSize(recyclerView, DimenUtils.getScreenWidth(), withRankLimit);
            Bitmap brandBitmap = ShotImageUtils
                    .captureViewSize(LayoutInflater.from(getContext()).inflate(R.layout.layout_share_footer, null),
                            DimenUtils.getScreenWidth(), DimenUtils.dp2px(50.0F));
            // The two parts are recycled right after concatBitmaps, and only the joined bitmap is
            // returned.
            bitmap = ShotImageUtils.concatBitmaps(headerBitmap, brandBitmap, false);
            if(headerBitmap != null) {
                headerBitmap.recycle();
            }
            if(brandBitmap != null) {
                brandBitmap.recycle();
            }
        } else {
            // The height is the list's full content height, computed by RecyclerViewUtils.
            bitmap = ShotImageUtils.captureViewSize(recyclerView, DimenUtils.getScreenWidth(), RecyclerViewUtils.getContentHeight(recyclerView));
        }
        return bitmap;
    }

    /**
     * Fills the pinned title row's second and third columns. The bound views must exist, so this
     * runs only after ButterKnife.bind.
     */
    private void setLayerTitles(String twoTitle, String threeTitle) {
        if (PatchProxy.isSupport(new Object[] {twoTitle, threeTitle}, this, changeQuickRedirect, false, "7dd0a316498f25adf41b14b072db76e0",
                4611686018427387904L, new Class[] {String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {twoTitle, threeTitle}, this, changeQuickRedirect, false, "7dd0a316498f25adf41b14b072db76e0",
                    new Class[] {String.class, String.class}, Void.TYPE);
        } else {
            layerTitleTwo.setText(twoTitle);
            layerTitleThree.setText(threeTitle);
        }
    }

    /**
     * These static accessors let the anonymous listeners above read the presenter, adapter and
     * platform. getPresenter returns the base type, so callers cast it to
     * NetCelebrityRankPresenter.
     */
    public static BasePresenter getPresenter(NetCelebrityRankFragment fragment) {
        return fragment.presenter;
    }

    public static BaseQuickAdapter getAdapter(NetCelebrityRankFragment fragment) { return fragment.adapter; }

    public static int getPlatform(NetCelebrityRankFragment fragment) {
        return fragment.platform;
    }

    public static boolean isDataLoaded(NetCelebrityRankFragment fragment) {
        return fragment.dataLoaded;
    }
}
