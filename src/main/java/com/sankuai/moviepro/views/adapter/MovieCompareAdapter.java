/*
 * Binds Movie entries to MovieSearchBlock rows in a BaseTypeAdapter list, passing a shared list of
 * selected ids into each row's bind. Rows are created directly as MovieSearchBlock views, and
 * bindItemView casts each holder's itemView back to that type. Two optional settings change
 * binding: a positive mark image resource is set on every row, and with showSuggest on, a movie's
 * non-empty suggestWord is shown. setShowSuggest only affects rows bound after the call.
 */
package com.sankuai.moviepro.views.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.library.MovieSearchBlock;

import java.util.ArrayList;

public class MovieCompareAdapter extends BaseTypeAdapter<Movie> {
    // Hot-patch redirect; when a patch supports a method, the call is dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the caller by reference and handed to every row's bindMovie; this adapter never
     * modifies it.
     */
    private ArrayList<Integer> selectedIds;
    /**
     * Zero, the default left by the one-argument constructor, means no mark image is set on rows.
     */
    private int markImageRes;
    /**
     * Off by default; changed through setShowSuggest and read only in bindItemView.
     */
    boolean showSuggest = false;

    public MovieCompareAdapter(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public MovieCompareAdapter(ArrayList<Integer> selectedIds, int markImageRes) {
        this.selectedIds = selectedIds;
        this.markImageRes = markImageRes;
    }


    public void setShowSuggest(boolean showSuggest) {
        this.showSuggest = showSuggest;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13188, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(viewType), parent}, this, changeQuickRedirect, false, 13188, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            // viewType is ignored and every row is a new MovieSearchBlock, which the cast in
            // bindItemView relies on.
            return new MovieSearchBlock(context);
        }
    }

    @Override
    public void bindItemView(BaseViewHolder holder, Movie item, int originalPos, int type) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(originalPos), new Integer(type)}, this, changeQuickRedirect, false, 13189, new Class[]{BaseViewHolder.class, Movie.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(originalPos), new Integer(type)}, this, changeQuickRedirect, false, 13189, new Class[]{BaseViewHolder.class, Movie.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The data index is recomputed from the layout position minus header rows rather than
            // taken from originalPos; e.g. with 1 header and 5 movies, layout position 5 gives 4,
            // which equals size minus 1, so the third bindMovie argument is false.
            int position = holder.getLayoutPosition() - getHeaderCount();
            MovieSearchBlock block = (MovieSearchBlock) holder.itemView;
            // the last item is bound without a divider
            block.bindMovie(item, selectedIds, position != getData().size() - 1);
            // Only positive resource ids are applied, so with the one-argument constructor the
            // block's mark image is left untouched.
            if (markImageRes > 0) {
                block.setMarkImg(markImageRes);
            }
            if (showSuggest) {
                // The suggest word is shown only when the flag is on and the movie's suggestWord
                // is neither null nor empty.
                if (!TextUtils.isEmpty(item.suggestWord)) {
                    block.showSuggestWord(item.suggestWord, true);
                }
            }
        }
    }
}
