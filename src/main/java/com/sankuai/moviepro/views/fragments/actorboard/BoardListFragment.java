/*
 * Shows one actor ranking list in a paged RecyclerView fragment: rankType picks the category and
 * is read from the arguments, and listType switches between the screen board (0) and the rising
 * board (1). Loading goes through ActorBoardPresenter. loadData fetches the date range first when
 * the presenter has none, showDateRange fills the header block's date bar, and results passed to
 * setData are laid out by showList. The header block is the adapter's header view; its date and
 * type callbacks reload the board and rewrite the pinned column titles. headerAdded is set by
 * showList and cleared by handleError, and it gates the pinned title while scrolling.
 */
package com.sankuai.moviepro.views.fragments.actorboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.SafeLinearLayoutManager;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.config.ScreenConfig;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.modules.analyse.Analytics;
import com.sankuai.moviepro.mvp.presenters.ActorBoardPresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.ActorBoardView;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.views.activities.actordetail.MovieActorDetailActivity;
import com.sankuai.moviepro.views.adapter.ActorBoardAdapter;
import com.sankuai.moviepro.views.block.ActorBoardHeaderBlock;

import java.util.List;

public class BoardListFragment extends PageRcFragment implements ActorBoardView {
    /**
     * Robust hook checked at the start of many methods; when PatchProxy reports support for a
     * method's id, the call is handed to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onViewCreated and added as the adapter header; it holds the date bar, the type
     * switch and the occarLayout that receives the top three screen-board entries.
     */
    public ActorBoardHeaderBlock headerBlock;
    /**
     * Read from the "rankType" argument in onCreate and passed as the category to every board load
     * in this class.
     */
    public int rankType; // 0：综合榜 1：电影榜 2：剧集榜 3：综艺榜
    /**
     * Bound by ButterKnife and hidden right after binding in onViewCreated.
     */
    @BindView(R.id.cc2)
    public View oldLayer;
    /**
     * Pinned column-title row, shown or hidden by the scroll listener; onTypeChanged rewrites its
     * texts.
     */
    @BindView(R.id.iz)
    public View layerTitle;
    /**
     * Chooses the load call, whether occarLayout is used, the capture height and the title.
     */
    public int listType; // 0：霸屏榜 1：飙升榜
    /**
     * True only after a non-empty list was shown; handleError resets it to false.
     */
    public boolean headerAdded;

    public BoardListFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust redirect is active, the constructor body is skipped and the three fields
        // keep their Java defaults, which are the same values.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 746168)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 746168);
            return;
        }
        rankType = 0;
        listType = 0;
        headerAdded = false;
    }

    /**
     * Puts rankType into the arguments Bundle rather than a field, so the value is read back in
     * onCreate when the fragment is recreated.
     */
    public static BoardListFragment newInstance(int rankType) {
        Object[] objArr = {Integer.valueOf(rankType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13815427)) {
            return (BoardListFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13815427);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        BoardListFragment boardListFragment = new BoardListFragment();
        boardListFragment.setArguments(bundle);
        return boardListFragment;
    }


    @Override
    public BasePresenter createPresenter() {
        return createPresenterInstance();
    }

    @Override
    public void setData(Object data) {
        showList((List) data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1920206)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1920206);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // bundle already holds getArguments(), so this check guards against the null that
        // bundle.getInt would hit.
        if (getArguments() != null) {
            this.rankType = bundle.getInt("rankType");
        }
        // Sets the message used by the empty view that showList builds for an empty result.
        viewHelper.emptyText = MovieProApplication.getInstance().getString(R.string.pf);
    }

    /**
     * Used as the retry action of both error views. When the fragment is not attached, nothing is
     * loaded.
     */
    public void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5061838)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5061838);
        } else if (!isAdded()) {

        } else {
            // Without a date range the board cannot be requested, so the range is fetched first;
            // otherwise the board is loaded for the presenter's current date, picked by listType.
            if (((ActorBoardPresenter) presenter).dateRange == null) {
                ((ActorBoardPresenter) presenter).loadDateRange(true);
            } else if (listType == 0) {
                ((ActorBoardPresenter) presenter).loadScreenBoard(((ActorBoardPresenter) presenter).getDate(), rankType);
            } else if (listType == 1) {
                ((ActorBoardPresenter) presenter).loadRisingBoard(((ActorBoardPresenter) presenter).getDate(), rankType);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Object[] objArr = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 546161)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 546161);
            return;
        }
        super.onViewCreated(view, bundle);
        // Must run before oldLayer and layerTitle are touched below, or both are still null.
        ButterKnife.bind(this, view);
        viewHelper.errorView = viewHelper.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BoardListFragment.this.loadData();
            }
        });
        viewHelper.serverErrorView = viewHelper.createBackgroundView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BoardListFragment.this.loadData();
            }
        });
        // checkCanDoRefresh always returns false, so pulling the frame never starts a refresh and
        // onRefreshBegin stays empty.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
            }
        });
        oldLayer.setVisibility(View.GONE);
        headerBlock = new ActorBoardHeaderBlock(getActivity(), (ActorBoardPresenter) presenter, rankType, true);
        ViewGroup.LayoutParams layoutParams = headerBlock.getLayoutParams();
        // A block without layout params gets a 74dp-high default; in every case the width is then
        // forced to the full screen width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ScreenConfig.screenWidth, DensityUtils.dp2px(74.0F));
        }
        layoutParams.width = ScreenConfig.screenWidth;
        headerBlock.setLayoutParams(layoutParams);
        headerBlock.setOnDataChangeListener(new ActorBoardHeaderBlock.OnDataChangeListener() {


            @Override
            public void onDateChanged(String date) {
                // getRankType returns listType and getListType returns rankType, so this loads the
                // screen board (listType 0) or the rising board (1) for the header's newly chosen
                // date and the fragment's category.
                if (getRankType(BoardListFragment.this) == 0) {
                    ((ActorBoardPresenter) getPagePresenter(BoardListFragment.this)).loadScreenBoard(com.sankuai.moviepro.utils.DateUtils.toRequestDate(headerBlock.dateViewManager.currentDate), getListType(BoardListFragment.this));
                } else if (getRankType(BoardListFragment.this) == 1) {
                    ((ActorBoardPresenter) getRankPresenter(BoardListFragment.this)).loadRisingBoard(com.sankuai.moviepro.utils.DateUtils.toRequestDate(headerBlock.dateViewManager.currentDate), getListType(BoardListFragment.this));
                }
            }

            @Override
            public void onDataChanged() {
                // Shows the progress view while the header's new data is being requested.
                viewHelper.showProgress(getChildFragmentManager());
            }

            @Override
            public void onTypeChanged(String type) {
                // Switching type changes listType, then reloads with the presenter's date, not the
                // header's currentDate. A type string that matches neither label leaves listType
                // as it was.
                if ("霸屏榜".equals(type)) {
                    listType = 0;
                    ((ActorBoardPresenter) getFirstPresenter(BoardListFragment.this)).loadScreenBoard(((ActorBoardPresenter) getTopPresenter(BoardListFragment.this)).getDate(), getListType(BoardListFragment.this));
                } else if ("飙升榜".equals(type)) {
                    listType = 1;
                    ((ActorBoardPresenter) getThirdPresenter(BoardListFragment.this)).loadRisingBoard(((ActorBoardPresenter) getSecondPresenter(BoardListFragment.this)).getDate(), getListType(BoardListFragment.this));
                }
                // Keeps the adapter's row layout in step with listType, because getRankType reads
                // listType.
                if (adapter != null) {
                    ((ActorBoardAdapter) adapter).listType = getRankType(BoardListFragment.this);
                }
                // Screen board: the pinned titles begin at rank 4, since ranks 1 to 3 sit in the
                // header, and the third column is hidden. Rising board: all three columns are
                // shown.
                if (getRankType(BoardListFragment.this) == 0) {
                    ((TextView) layerTitle.findViewById(R.id.c1y)).setText("TOP4-100");
                    ((TextView) layerTitle.findViewById(R.id.bw8)).setText("霸屏值");
                    layerTitle.findViewById(R.id.bw_).setVisibility(View.GONE);
                } else if (getRankType(BoardListFragment.this) == 1) {
                    ((TextView) layerTitle.findViewById(R.id.c1y)).setText("TOP100影人");
                    ((TextView) layerTitle.findViewById(R.id.bw8)).setText("飙升排名");
                    ((TextView) layerTitle.findViewById(R.id.bw_)).setText("霸屏名次");
                    layerTitle.findViewById(R.id.bw_).setVisibility(View.VISIBLE);


                }
            }
        });

        // The header is added before binding. setHeaderAndEmpty(true) keeps it visible when
        // showList sets the empty view, so the date bar stays usable.
        adapter.addHeaderView(headerBlock);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setHeaderAndEmpty(true);
        // Captured once here; the cast assumes the superclass installed a LinearLayoutManager, and
        // the null check below covers a missing one.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager != null && layerTitle != null) {
                    // Shows the pinned title once the first visible position reaches 1 or more,
                    // and only after a non-empty list has been shown.
                    if (layoutManager.findFirstVisibleItemPosition() >= 1 && isHeaderAdded(BoardListFragment.this)) {
                        layerTitle.setVisibility(View.VISIBLE);
                    } else {
                        layerTitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes adapter data, where position 0 is the placeholder row. Tapping the
                // first real row reports index "1".
                ActorBoard actorBoard = (ActorBoard) adapter.getData().get(position);
                // The id check skips the placeholder row that showList inserts with id -1.
                if (actorBoard != null && actorBoard.id >= 0) {
                    androidx.collection.ArrayMap<String, Object> params = new androidx.collection.ArrayMap<>();
                    // list_type follows listType (getRankType) and list_category follows rankType
                    // (getListType). For example, a tap on data index 3 of the rising movie board
                    // sends index "3", list_type 飙升榜 and list_category 电影榜.
                    if (getRankType(BoardListFragment.this) == 0) {
                        params.put("index", String.valueOf(position));
                        params.put("list_type", "霸屏榜");
                    } else if (getRankType(BoardListFragment.this) == 1) {
                        params.put("index", String.valueOf(position));
                        params.put("list_type", "飙升榜");
                    }
                    switch (getListType(BoardListFragment.this)) {
                        case 0:
                            params.put("list_category", "综合榜");
                            break;
                        case 1:
                            params.put("list_category", "电影榜");
                            break;
                        case 2:
                            params.put("list_category", "剧集榜");
                            break;
                        case 3:
                            params.put("list_category", "综艺榜");
                            break;
                        default:
                            break;
                    }
                    params.put("celebrity_id", String.valueOf(actorBoard.id));
                    // The click is reported before the detail screen for this actor id opens.
                    Analytics.report("c_moviepro_rbcc18sk","b_moviepro_kuv6rq88_mc", params);
                    view.getContext().startActivity(MovieActorDetailActivity.createIntent(view.getContext(), actorBoard.id));
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4244176)) {
            return (BaseQuickAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4244176);
        }
        return new ActorBoardAdapter();
    }

    public void showList(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13951531)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13951531);
        } else if (ListUtils.isEmpty(list)) {
            // super.setData runs first, then scrolling is stopped so the empty view cannot be
            // dragged.
            super.setData(list);
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof SafeLinearLayoutManager) {
                    ((SafeLinearLayoutManager) layoutManager).scrollEnabled = false;
                }
            }
            // On the screen board the top-three area would show stale entries, so it is hidden.
            if (listType == 0) {
                headerBlock.occarLayout.setVisibility(View.GONE);
            }
            adapter.setEmptyView(createEmptyView((Throwable) null));
        } else {
            // The first three entries of the screen board are shown in the header
            if (listType == 0) {
                headerBlock.occarLayout.setVisibility(View.VISIBLE);
                headerBlock.bindData((ActorBoard) list.remove(0), (ActorBoard) list.remove(0), (ActorBoard) list.remove(0));
            }
            // A placeholder with id -1 takes data index 0, so the first real row starts at
            // position 1; the click listener ignores it by its id.
            ActorBoard actorBoard = new ActorBoard();
            actorBoard.id = -1;
            list.add(0, actorBoard);
            super.setData(list);
            // Lets the scroll listener show the pinned title from now on.
            headerAdded = true;
        }
    }

    public ActorBoardPresenter createPresenterInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15525822)) {
            return (ActorBoardPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15525822);
        }
        // The presenter gets the listType held at creation time; later type switches only change
        // the calls made on it.
        return new ActorBoardPresenter(listType, getActivity());
    }

    @Override
    public void showDateRange(DateRange dateRange) {
        Object[] objArr = {dateRange};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4713458)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4713458);
            return;
        }
        // A received range means the header can be used, so it is shown again even if an earlier
        // error hid it.
        headerBlock.setVisibility(View.VISIBLE);
        CustomDate selectedDate = new CustomDate();
        selectedDate.dateType = 0;
        // The selected day is a single day at the range's end date, so the latest available day is
        // picked.
        selectedDate.startCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
        selectedDate.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
        CustomDate limitDate = new CustomDate();
        limitDate.dateType = 0;
        // The limit runs from startDate to endDate, so the date bar only offers days inside the
        // range.
        limitDate.startCalendar = DateUtils.parseCalendar(dateRange.startDate, DateUtils.DATE_FORMAT);
        limitDate.endCalendar = DateUtils.parseCalendar(dateRange.endDate, DateUtils.DATE_FORMAT);
        // The range is set before the day: selecting a day redraws the date bar against it.
        headerBlock.dateViewManager.setLimitDate(limitDate);
        headerBlock.dateViewManager.setSelectedDate(selectedDate);
    }

    @Override
    public void showError(Throwable e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11805653)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11805653);
            return;
        }
        // The header stays visible after a board error once a date range exists, so another date
        // can still be picked; without a range it is hidden.
        if (((ActorBoardPresenter) presenter).dateRange != null) {
            headerBlock.setVisibility(View.VISIBLE);
        } else {
            headerBlock.setVisibility(View.GONE);
        }
        handleError(e);
    }



    public void handleError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10906172)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10906172);
            return;
        }
        // The superclass shows the error state; then the top-three area is hidden and headerAdded
        // is cleared, so scrolling no longer shows the pinned title.
        super.showError(th);
        if (listType == 0) {
            headerBlock.occarLayout.setVisibility(View.GONE);
        }
        headerAdded = false;
    }

    public String getTitle() {
        // Any listType other than 0 gives the rising-board title.
        if (listType == 0) {
            return "霸屏榜";
        }
        return "飙升榜";
    }

    public Bitmap captureBitmap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2373503)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2373503);
        } else if (recyclerView == null) {
            return null;
        } else {
            // Scrolls to the top so the crop starts at the header region.
            recyclerView.scrollToPosition(0);
            // The crop begins 115dp down and runs 1183dp for the screen board or 1200dp otherwise,
            // across the screen width.
            int captureHeight = listType == 0 ? DensityUtils.dp2px(1183.0F) : DensityUtils.dp2px(1200.0F);
            Bitmap listBitmap = ShotImageUtils.captureViewCrop(recyclerView, 0, DensityUtils.dp2px(115.0F), DensityUtils.getScreenWidth(), captureHeight);
            // The date bar capture is joined with the list crop; listBitmap is recycled after the
            // join and only mergedBitmap is returned.
            Bitmap mergedBitmap = ShotImageUtils.concatBitmaps(ShotImageUtils.captureViewWithBackground(headerBlock.dateLayout), listBitmap, false);
            if (listBitmap != null) {
                listBitmap.recycle();
            }
            return mergedBitmap;
        }
    }

    /**
     * Returns listType despite its name; every caller in this class uses it as the board type.
     */
    public static int getRankType(BoardListFragment boardListFragment) {
        return boardListFragment.listType;
    }

    /**
     * Returns rankType despite its name; callers pass it as the category.
     */
    public static int getListType(BoardListFragment boardListFragment) {
        return boardListFragment.rankType;
    }

    /**
     * This getter and the five below all return the same presenter field.
     */
    public static BasePresenter getPagePresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    public static BasePresenter getRankPresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    public static BasePresenter getTopPresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    public static BasePresenter getFirstPresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    public static BasePresenter getSecondPresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    public static BasePresenter getThirdPresenter(BoardListFragment boardListFragment) {
        return boardListFragment.presenter;
    }

    /**
     * Assigns listType and returns the value it was given.
     */
    public static int setListType(BoardListFragment boardListFragment, int listType) {
        boardListFragment.listType = listType;
        return listType;
    }

    public static boolean isHeaderAdded(BoardListFragment boardListFragment) {
        return boardListFragment.headerAdded;
    }

    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2548945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2548945);
            return;
        }
        // The header block unregisters before the superclass tears down the view.
        headerBlock.unregister();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 564444)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 564444)).intValue();
        }
        // Layout that holds the recycler view, oldLayer and layerTitle that ButterKnife binds.
        return R.layout.nq;
    }
}
