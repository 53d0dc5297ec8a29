/*
 * Shows one kind of library ranking list, chosen by the viewType given at construction, and every
 * item in it gets the same row view. createItemView maps that type to one of several custom row
 * views. convertItem casts each item to the matching entity, stamps its one-based rank from its
 * place in the data, and binds it. When built with a presenter, setNewData caps the list at 999
 * entries and ends paging. rankType is passed to the row views that accept it.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.GameCardVO;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.SeriesNetMovieLibrary;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.block.library.CelebrityView;
import com.sankuai.moviepro.views.block.library.CompanyView;
import com.sankuai.moviepro.views.block.library.GameCardView;
import com.sankuai.moviepro.views.block.library.IpCardView;
import com.sankuai.moviepro.views.block.library.MovieRankItemView;
import com.sankuai.moviepro.views.block.library.SeriesNetLibraryView;

import java.util.List;

public class MovieLibraryAdapter extends PtrBaseAdapter<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * viewType fixes the row kind for the whole list. rankType starts at 0 and is read on each
     * bind, so a setRankType call affects only rows bound after it.
     */
    public int viewType, rankType;
    /**
     * Optional. Only when it is set does setNewData cap the list and clear the presenter's hasMore
     * flag.
     */
    public AbstractPagePresenter presenter;
    /** Rows one page of the list holds, as the list screen sets it (company works: 100). */
    public int pageSize;

    public MovieLibraryAdapter(int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, 14496810)) {
            PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, 14496810);
            return;
        }
        this.rankType = 0;
        this.viewType = viewType;
    }

    public MovieLibraryAdapter(int viewType, AbstractPagePresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{viewType, presenter}, this, changeQuickRedirect, 11767775)) {
            PatchProxy.accessDispatch(new Object[]{viewType, presenter}, this, changeQuickRedirect, 11767775);
            return;
        }
        this.rankType = 0;
        this.viewType = viewType;
        this.presenter = presenter;
    }

    @Override
    public void setNewData(@Nullable List<Object> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, 12500019)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, 12500019);
            return;
        }
        // Without a presenter the list passes through uncapped. With one, a list of 1200 items
        // keeps indices 0 to 998, hasMore becomes false, and loadMoreEnd marks that no further
        // pages exist.
        if (presenter != null) {
            if (!ListUtils.isEmpty(items)) {
                if (items.size() > 999) {
                    // cap the list at 999 items and stop paging
                    items = items.subList(0, 999);
                    presenter.hasMore = false;
                    loadMoreEnd();
                }
            }
        }
        super.setNewData(items);
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewType, parent}, this, changeQuickRedirect, 15060648)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewType, parent}, this, changeQuickRedirect, 15060648);
        }
        // Types 1, 2, 3 and 18 have fixed views. Any other type becomes an IP card when
        // isIpLabelKey accepts it and a series library row otherwise. convertItem uses the same
        // mapping, so the two switches must stay in step.
        switch (viewType) {
            case 1:
                return new MovieRankItemView(mContext);
            case 2:
                return new CelebrityView(mContext);
            case 3:
                return new CompanyView(mContext);
            case 18:
                return new GameCardView(mContext);
            default:
                if (MovieProLibraryActivity.isIpLabelKey(viewType)) {
                    return new IpCardView(mContext);
                }
                return new SeriesNetLibraryView(mContext);
        }
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // Position and item are ignored: every row shares the type given at construction.
        return this.viewType;
    }

    @Override
    public void convertItem(QuickViewHolder holder, Object item, int position, int itemViewType) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, 5334672)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position), new Integer(itemViewType)}, this, changeQuickRedirect, 5334672);
            return;
        }
        // Each branch casts the item to the entity its view expects, so the data must hold only
        // that entity type or the cast throws ClassCastException.
        switch (itemViewType) {
            case 1:
                ((Movie) item).rankNum = getData().indexOf(item) + 1;
                MovieRankItemView movieRankItemView = (MovieRankItemView) holder.itemView;
                movieRankItemView.setRankType(rankType);
                movieRankItemView.bindData((Movie) item, position);
                break;
            case 2:
                ((Celebrity) item).rankNum = getData().indexOf(item) + 1;
                CelebrityView celebrityView = (CelebrityView) holder.itemView;
                celebrityView.bindCelebrity((Celebrity) item, position);
                break;
            case 3:
                ((Company) item).rankNum = getData().indexOf(item) + 1;
                CompanyView companyView = (CompanyView) holder.itemView;
                companyView.bindCompany((Company) item, position);
                break;
            case 18:
                ((GameCardVO) item).rankNum = getData().indexOf(item) + 1;
                GameCardView gameCardView = (GameCardView) holder.itemView;
                // Game cards receive rankType as a bind argument instead of through a setter.
                gameCardView.bindGameCard((GameCardVO) item, rankType);
                break;
            default:
                if (MovieProLibraryActivity.isIpLabelKey(itemViewType)) {
                    ((IpCardVO) item).rankNum = getData().indexOf(item) + 1;
                    IpCardView ipCardView = (IpCardView) holder.itemView;
                    ipCardView.setRankType(rankType);
                    ipCardView.setData((IpCardVO) item);

                } else {
                    ((SeriesNetMovieLibrary) item).rankNum = getData().indexOf(item) + 1;
                    SeriesNetLibraryView seriesNetLibraryView = (SeriesNetLibraryView) holder.itemView;
                    // Series rows receive the view type itself where other views receive rankType.
                    seriesNetLibraryView.bind((SeriesNetMovieLibrary) item, itemViewType);
                }
                break;
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public boolean isLoadMoreEnable() {
        // Always true. Paging stops through loadMoreEnd and the presenter's hasMore flag in
        // setNewData, not through this method.
        return true;
    }
}
