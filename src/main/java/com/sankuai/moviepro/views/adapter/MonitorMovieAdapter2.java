package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.ptrbase.adapter.BaseTypeAdapter;
import com.sankuai.moviepro.views.block.library.MovieBoardItemBlock;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Movie rows of the monitoring workbench (pick and delete lists). A row is marked when its movie's
 * itemType is 1 (newly selected) or 3 (already followed), or when its id is among the selected
 * movies the host screen hands over; a tap goes to the item click action with the row's movie.
 */
public class MonitorMovieAdapter2 extends BaseTypeAdapter<Movie> {
    public Action1<Movie> itemClickAction;
    public List<Movie> selectedMovies;
    // Keyword of the search list the rows come from (set by the movie search screen).
    public String keyword;

    // False for the workbench manager's monitored-movie tabs, whose rows only list the movies.
    public boolean selectable = true;

    public MonitorMovieAdapter2(Context context) {
        this.mContext = context;
    }

    public MonitorMovieAdapter2(Context context, boolean selectable) {
        this.mContext = context;
        this.selectable = selectable;
    }

    public void setItemClickAction(Action1<Movie> itemClickAction) {
        this.itemClickAction = itemClickAction;
    }

    public void setSelectedMovies(List<Movie> selectedMovies) {
        this.selectedMovies = selectedMovies;
    }

    /** Redraws every row, so each shows its movie's current selection. */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, ViewGroup parent) {
        return new MovieBoardItemBlock(parent.getContext());
    }

    @Override
    public void convertItem(BaseViewHolder holder, final Movie movie, int position, int viewType) {
        MovieBoardItemBlock block = (MovieBoardItemBlock) holder.itemView;
        block.bindMovie(movie, new ArrayList<Long>(), false);
        block.selectionIcon.setSelected(isSelected(movie));
        block.selectionIcon.setVisibility(selectable ? View.VISIBLE : View.GONE);
        block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickAction != null) {
                    itemClickAction.call(movie);
                }
            }
        });
    }

    public boolean isSelected(Movie movie) {
        if (movie.itemType == 1 || movie.itemType == 3) {
            return true;
        }
        if (selectedMovies != null) {
            for (Movie m : selectedMovies) {
                if (m.id == movie.id) {
                    return true;
                }
            }
        }
        return false;
    }
}
