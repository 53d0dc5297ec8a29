/*
 * Binds each Movie into a MovieBoardItemBlock row. Every row gets the same movieIds list and a
 * flag that is false only for the last data item. It can also get a mark image, when markImgRes is
 * positive, and the movie's suggestWord message, when setShowSuggestWord(true) was called and the
 * word is non-empty.
 */
package com.sankuai.moviepro.views.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;

import java.util.ArrayList;

public class MovieListAdapter extends PtrBaseAdapter<Movie> {

    /**
     * Handed unchanged to every row's bindMovie.
     */
    public ArrayList<Long> movieIds;

    /**
     * 0 means no mark image; only positive values are applied.
     */
    public int markImgRes;

    public boolean showSuggestWord = false;

    public MovieListAdapter(ArrayList<Long> movieIds) {
        this.movieIds = movieIds;
    }

    public MovieListAdapter(ArrayList<Long> movieIds, int imgRes) {
        this.movieIds = movieIds;
        markImgRes = imgRes;
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new MovieBoardItemBlock(mContext);
    }

    @Override
    public void convertItem(QuickViewHolder viewHolder, Movie item, int position, int viewType) {
        // Layout positions include header rows; with 1 header, layout position 5 gives data index
        // 4.
        int index = viewHolder.getLayoutPosition() - getHeaderLayoutCount();
        MovieBoardItemBlock movieBoardItemBlock = (MovieBoardItemBlock) viewHolder.itemView;
        // With 10 items, index 9 passes false and indices 0 to 8 pass true.
        movieBoardItemBlock.bindMovie(item, movieIds, index != getData().size() - 1);
        if (markImgRes > 0) {
            movieBoardItemBlock.setMarkImg(markImgRes);
        }
        // Requires both the flag and a non-empty suggestWord.
        if (showSuggestWord && !TextUtils.isEmpty(item.suggestWord)) {
            movieBoardItemBlock.setMessage(item.suggestWord, true);
        }
    }

    public void setShowSuggestWord(boolean showSuggestWord) {
        this.showSuggestWord = showSuggestWord;
    }
}
