/*
 * Shows movie rows grouped into sections and supplies a pinned header for the section that a given
 * position falls in. movies gives the rows, sectionTitles maps a row position to the title of the
 * section starting there, and sectionPositions lists those same starting positions in order. The
 * three collections are kept as the references passed in and must agree with each other.
 * onBindViewHolder writes inline header text only on rows that start a section, while
 * getHeaderView works out which title the pinned header carries for any position. Row clicks go to
 * the listener set through setOnItemClickListener.
 */
package com.sankuai.moviepro.views.adapter.movieboard;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleMovieVO;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class PinnedMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<ScheduleMovieVO.MovieInfo> movies;
    /**
     * Keyed by row position; a non-null value marks that row as a section start for both
     * isSectionHeader and the inline header text.
     */
    public HashMap<Integer, String> sectionTitles;
    /**
     * Expected in ascending order and holding the same positions as the keys of sectionTitles;
     * getHeaderView searches it to find the enclosing section.
     */
    public ArrayList<Integer> sectionPositions;
    public OnItemClickListener itemClickListener;

    public PinnedMovieAdapter(HashMap<Integer, String> sectionTitles, ArrayList<ScheduleMovieVO.MovieInfo> movies,
            ArrayList<Integer> sectionPositions) {
        if (PatchProxy.isSupport(new Object[]{sectionTitles, movies, sectionPositions}, this, changeQuickRedirect, 6958604)) {
            PatchProxy.accessDispatch(new Object[]{sectionTitles, movies, sectionPositions}, this, changeQuickRedirect, 6958604);
        } else {
            this.movies = movies;
            this.sectionTitles = sectionTitles;
            this.sectionPositions = sectionPositions;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 6194652)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 6194652);
        } else {
            // Every row uses the y5 layout, which fits the single view type 0 from
            // getItemViewType.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.y5, parent, false);
            return new MovieViewHolder(convertView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 10189997)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, 10189997);
            return;
        }
        final ScheduleMovieVO.MovieInfo movie = movies.get(position);
        MovieViewHolder vh = (MovieViewHolder) holder;

        // Rows that do not start a section get empty header text rather than a hidden view, which
        // clears text left from an earlier bind of the holder.
        if (sectionTitles.get(position) == null) {
            vh.headerView.setText("");
        } else {
            vh.headerView.setText(sectionTitles.get(position));
        }
        vh.nameView.setText(movie.name);
        // Without an image URL the poster falls back to the kr drawable; otherwise a URL sized by
        // POSTER_SIZE is built and loaded.
        if (!TextUtils.isEmpty(movie.imageUrl)) {
            vh.posterView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movie.imageUrl, ImageSizeConfig.POSTER_SIZE))
                    .loadImage();
        } else {
            vh.posterView.setImageResource(R.drawable.kr);
        }
        // The click handler keeps the position and movie captured at this bind and passes both to
        // the listener.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position, movie);
            }
        });

    }

    @Override
    public boolean isSectionHeader(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 11371259)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 11371259);
        } else {
            // A position is a header exactly when sectionTitles holds a non-null title for it.
            return sectionTitles.get(position) != null;
        }
    }

    @Override
    public int getSectionId(int position) {
        // Every position shares section id 0.
        return 0;
    }

    @Override
    public int getHeaderPosition(int position) {
        // Returns the position unchanged; getHeaderView maps it to a section itself.
        return position;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9132362)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9132362);
        } else {
            // Matches getItemCount, so the pinned header logic and the RecyclerView see the same
            // length.
            return movies.size();
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 456092)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 456092);
        } else {
            return movies.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 2820913)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 2820913);
        } else {
            if (convertView == null) {
                // The jm layout's root is cast straight to a TextView below, and a passed-in
                // convertView is reused as that TextView.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jm, parent, false);
            }
            // At least one section position is needed, because the last entry at titleCount - 1 is
            // read whenever the position is not itself a section start.
            int titleCount = sectionPositions.size();
            TextView tv = (TextView) convertView;
            tv.setTextSize(10.0F);
            if (sectionPositions.contains(position)) {
                tv.setText(sectionTitles.get(position));
            } else {
                // With sectionPositions [0, 5, 9], position 7 skips i = 0 because it lies past
                // both 0 and 5, then stops at i = 1 and shows the title at 5. Position 3 stops at
                // i = 0 and shows the title at 0, and a position before the first start also stops
                // at i = 0.
                if (position < sectionPositions.get(titleCount - 1)) {
                    // show the title of the first section not entirely above this position
                    for (int i = 0; i < titleCount - 1; i++) {
                        if (position > sectionPositions.get(i) && position > sectionPositions.get(i + 1)) {
                            continue;
                        }
                        tv.setText(sectionTitles.get(sectionPositions.get(i)));
                        break;
                    }
                } else {
                    // Positions past the last start take the last title; with the list above,
                    // position 12 shows the title at 9.
                    tv.setText(sectionTitles.get(sectionPositions.get(titleCount - 1)));
                }
            }
            return convertView;
        }
    }

    /**
     * Holds the inline header, poster and name views, looked up once from the row layout. As an
     * inner class it passes the enclosing adapter to PatchProxy along with the view.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView headerView;
        public RoundImageView posterView;
        public TextView nameView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{PinnedMovieAdapter.this, itemView}, this, changeQuickRedirect, 9821057)) {
                PatchProxy.accessDispatch(new Object[]{PinnedMovieAdapter.this, itemView}, this, changeQuickRedirect, 9821057);
                return;
            }
            headerView = (TextView) itemView.findViewById(R.id.baj);
            nameView = (TextView) itemView.findViewById(R.id.ax9);
            posterView = (RoundImageView) itemView.findViewById(R.id.aup);
        }

    }

    public interface OnItemClickListener {
        /**
         * Receives the position and movie captured when the clicked row was bound.
         */
        void onItemClick(int position, ScheduleMovieVO.MovieInfo movie);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


}
