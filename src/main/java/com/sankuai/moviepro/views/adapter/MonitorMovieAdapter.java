package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.view.View;

import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.views.adapter.movieboard.ComingMovieAdapter2;

import java.util.List;

import rx.functions.Action1;

/**
 * Coming-soon rows of the monitoring movie picker: date titles pinned as section headers and
 * MYComingMovie rows. A row is marked when its itemType is 1 (newly selected) or 3 (already
 * followed), or when its id is among the selected movies the host screen hands over; a tap goes to
 * the add action with the row's movie.
 */
public class MonitorMovieAdapter extends ComingMovieAdapter2 {
    public List<Movie> selectedMovies;
    public Action1<MYComingMovie> addAction;

    public MonitorMovieAdapter(Context context) {
        this.mContext = context;
    }

    public void setSelectedMovies(List<Movie> selectedMovies) {
        this.selectedMovies = selectedMovies;
    }

    public void setAddAction(Action1<MYComingMovie> addAction) {
        this.addAction = addAction;
    }

    @Override
    public void convertItem(QuickViewHolder holder, Object object, int position, int type) {
        super.convertItem(holder, object, position, type);
        if (object instanceof MYComingMovie) {
            final MYComingMovie movie = (MYComingMovie) object;
            holder.itemView.setSelected(isSelected(movie));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addAction != null) {
                        addAction.call(movie);
                    }
                }
            });
        }
    }

    public boolean isSelected(MYComingMovie movie) {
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
