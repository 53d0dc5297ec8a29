/*
 * Backs an EcoGallery of movie posters, each with a release countdown label under it. setMovies
 * replaces the list and redraws. getView fills a recycled holder with the poster and picks the
 * label state from selectedPosition and daysBeforeReleased. selectPosition records the new
 * selection and, 50 ms later, runs updateReleaseLabel on the selected child and its two
 * neighbours, so the labels change without a full redraw. The gallery reference is used only to
 * find those child views.
 */
package com.sankuai.moviepro.views.customviews.ecogallery;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.ecogallery.EcoGallery;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.List;

public class MovieSessionAdapter extends BaseAdapter {
    /**
     * PatchProxy reads this hook at the start of each method; when it reports support, the call
     * goes to PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MovieSessionMovieVO> movies;
    public LayoutInflater inflater;
    public EcoGallery gallery;
    /**
     * Adapter position whose label stays hidden; it starts at 1 and is changed only by
     * selectPosition.
     */
    public int selectedPosition;

    public MovieSessionAdapter(MovieProBaseActivity activity, EcoGallery gallery) {
        if (PatchProxy.isSupport(new Object[]{activity, gallery}, this, changeQuickRedirect, 9217653)) {
            PatchProxy.accessDispatch(new Object[]{activity, gallery}, this, changeQuickRedirect, 9217653);
            return;
        }
        selectedPosition = 1;
        this.gallery = gallery;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called on a thread that
     * has one, normally the main thread.
     */
    public void selectPosition(final int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 15239975)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 15239975);
            return;
        }
        selectedPosition = position;
        // The label refresh runs 50 ms later, not within this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateReleaseLabel(gallery.getSelectedView(), position, true);
                // getChildAt counts from the first visible item, so the position becomes a child
                // index: selected 5 with first visible 3 gives index 2, and children 1 and 3 are
                // refreshed as positions 4 and 6.
                int leftPosition = selectedPosition - gallery.getFirstVisiblePosition();
                updateReleaseLabel(gallery.getChildAt(leftPosition - 1), position - 1, false);
                updateReleaseLabel(gallery.getChildAt(leftPosition + 1), position + 1, false);
            }
        }, 50);
    }

    public void setMovies(List<MovieSessionMovieVO> movies) {
        if (PatchProxy.isSupport(new Object[]{movies}, this, changeQuickRedirect, 10868835)) {
            PatchProxy.accessDispatch(new Object[]{movies}, this, changeQuickRedirect, 10868835);
            return;
        }
        this.movies = movies;
        notifyDataSetChanged();
    }


    /**
     * Applies the label rule to a cell that is already laid out; getView applies the same rule
     * while binding.
     */
    public void updateReleaseLabel(View view, int position, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{view, position, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 5789086)) {
            PatchProxy.accessDispatch(new Object[]{view, position, selected ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 5789086);
            return;
        }
        // getChildAt returns null for an index outside the visible children, for example the left
        // neighbour of child 0, so the call ends here.
        if (view == null) return;
        MovieSessionMovieVO movie = getItem(position);
        // A missing movie or a negative movieId leaves the label as it was.
        if (movie == null || movie.movieId < 0) return;
        if (selected) {
            view.findViewById(R.id.bag).setVisibility(View.INVISIBLE);
        } else if (movie.daysBeforeReleased <= 0) {
            view.findViewById(R.id.bag).setVisibility(View.INVISIBLE);//不显示
        } else {
            view.findViewById(R.id.bag).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.bag)).setText(movie.daysBeforeReleased + "天后上映");
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 15834695)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, changeQuickRedirect, 15834695);
        }
        // The holder is kept in the view's tag, so the two findViewById lookups run once per
        // inflated cell and recycled cells reuse them.
        MovieViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new MovieViewHolder();
            view = inflater.inflate(R.layout.a5d, parent, false);
            holder.posterImage = (RemoteImageView) view.findViewById(R.id.aad);
            holder.releaseLabel = (TextView) view.findViewById(R.id.bag);
            view.setTag(holder);
        } else {
            holder = (MovieViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.posterImage.setFadeIn(false);
        holder.posterImage.setPlaceHolder(R.drawable.tx);
        MovieSessionMovieVO movie = getItem(position);
        String url = ImageUrlBuilder.buildDefaultImageUrl(movie.image, ImageSizeConfig.POSTER_SIZE);
        if (!TextUtils.isEmpty(url)) {
            // Marker urls are matched by substring; each gets its own error drawable, and the bare
            // marker string is passed instead of the built url.
            if (url.contains("add_url")) {
                holder.posterImage.setError(R.drawable.ws);
                holder.posterImage.setUrl("add_url");
            } else if (url.contains("manager_url")) {
                holder.posterImage.setError(R.drawable.a_n);
                holder.posterImage.setUrl("manager_url");
            } else {
                holder.posterImage.setUrl(url);
            }

        }
        // Position 0 never shows a label, and the selected position hides it too;
        // updateReleaseLabel has no position-0 check.
        if (position == 0 || selectedPosition == position) {
            holder.releaseLabel.setVisibility(View.INVISIBLE);
        } else {
            if (movie.daysBeforeReleased <= 0) {
                holder.releaseLabel.setVisibility(View.INVISIBLE);//不显示
            } else {
                holder.releaseLabel.setVisibility(View.VISIBLE);
                holder.releaseLabel.setText(movie.daysBeforeReleased + "天后上映");
            }
        }


        return view;
    }

    @Override
    public MovieSessionMovieVO getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 4889145)) {
            return (MovieSessionMovieVO) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 4889145);
        }
        // A position at or past the end gives null, and updateReleaseLabel checks for that null.
        if (position < movies.size()) {
            return movies.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9058170)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9058170);
        }
        // With no list set yet the gallery shows zero items.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, 13757007)) {
            return (long) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, 13757007);
        }
        // The id is the first index that holds an equal item, so the same movie at positions 1 and
        // 4 reports id 1 for both.
        return movies.indexOf(getItem(position));
    }

    public static class MovieViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RemoteImageView posterImage;
        public TextView releaseLabel;

    }
}
