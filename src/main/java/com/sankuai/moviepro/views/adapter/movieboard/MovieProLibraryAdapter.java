/*
 * Lists library entries of one kind, movies, celebrities or companies, chosen by the viewType
 * given at construction. getItemViewType returns that value for every row. createItemView builds
 * the matching block view. bindView casts the untyped item to the matching entity, writes a
 * 1-based rank from its index in the data list, and hands it to the block. The ImageLoader goes to
 * celebrity and company blocks, and rankType goes only to movie blocks. Overridden methods that
 * check PatchProxy use its dispatched result when one applies.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.utils.image.ImageLoader;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.activities.movieboard.MovieProLibraryActivity;
import com.sankuai.moviepro.views.block.library.CelebrityLibraryBlock;
import com.sankuai.moviepro.views.block.library.CompanyLibraryBlock;
import com.sankuai.moviepro.views.block.library.MovieLibraryBlock;

public class MovieProLibraryAdapter extends BaseTypeAdapter<Object> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Compared with TYPE_MOVIE and TYPE_CELEBRITY. Any other value is treated as the company type.
     */
    private int viewType;
    /**
     * Applied to each MovieLibraryBlock at bind time. setRankType does not rebind, so visible rows
     * change only when they are bound again.
     */
    private int rankType = 0;
    /**
     * Holds the ImageLoader that is passed to celebrity and company blocks along with their data.
     */
    private ImageLoader itemListener;

    public MovieProLibraryAdapter(int viewType, ImageLoader itemListener) {
        this.viewType = viewType;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemViewType(int position, Object object) {
        // Every row gets the same type, whatever its position or object.
        return viewType;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13416, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, patchRedirect, false, 13416, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Any viewType other than the two constants builds a CompanyLibraryBlock, matching the
        // last branch of bindView.
        return viewType == MovieProLibraryActivity.TYPE_MOVIE ?
                new MovieLibraryBlock(context) : viewType == MovieProLibraryActivity.TYPE_CELEBRITY ?
                new CelebrityLibraryBlock(context) :
                new CompanyLibraryBlock(context);
    }

    @Override
    public void bindView(BaseViewHolder viewHolder, Object data, int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13417, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, data, new Integer(position), new Integer(viewType)}, this, patchRedirect, false, 13417, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (viewType == MovieProLibraryActivity.TYPE_MOVIE) {
            Movie movie = (Movie) data;
            // indexOf scans the list and returns the first equal element, so an item at index 4
            // gets rank 5. An item equal to an earlier one takes that earlier rank, and an item
            // not in the list gets 0. The rank is written into the entity on every bind.
            movie.rankNum = getData().indexOf(data) + 1;
            MovieLibraryBlock inner = (MovieLibraryBlock) viewHolder.itemView;
            // The rank type is set before setData so the block has it when the data is applied.
            inner.setRankType(rankType);
            inner.setData(movie);
        } else if (viewType == MovieProLibraryActivity.TYPE_CELEBRITY) {
            Celebrity celebrity = (Celebrity) data;
            celebrity.rankNum = getData().indexOf(data) + 1;
            CelebrityLibraryBlock inner = (CelebrityLibraryBlock) viewHolder.itemView;
            inner.setData(celebrity, itemListener);
        } else {
            Company company = (Company) data;
            company.rankNum = getData().indexOf(data) + 1;
            CompanyLibraryBlock inner = (CompanyLibraryBlock) viewHolder.itemView;
            inner.setData(company, itemListener);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Always reports load-more as enabled for this list.
        return true;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
