/*
 * Binds a row of movie posters for a RecyclerView, either as a finite list or, when looping is
 * set, as an endless strip whose positions wrap onto the list by modulo. setMovies stores the list
 * and the mode together and rebinds everything, and getItemCount and onBindViewHolder both read
 * those two fields. Clicks go to an optional listener with the adapter position. Methods that call
 * PatchProxy.isSupport hand the call to accessDispatch when it returns true and then skip their
 * own body.
 */
package com.sankuai.moviepro.views.adapter.cinema;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.List;

public class MovieGalleryAdapter extends RecyclerView.Adapter<MovieGalleryAdapter.PosterViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int posterWidth = DensityUtils.dp2px(65.0f);
    public static final int itemSpacing = DensityUtils.dp2px(12.0f);
    /**
     * Sum of the two converted pixel values, fixed at class load; each part is converted on its
     * own, so it can differ slightly from converting 77 dp in one step.
     */
    public static final int itemStride = posterWidth + itemSpacing;
    public List<CompetitiveInfo.MovieItem> movies;
    public OnItemClickListener listener;
    public boolean looping;

    public static class PosterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RoundImageView posterView;

        public PosterViewHolder(@NonNull View view) {
            super(view);
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3552870)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3552870);
            } else {
                this.posterView = (RoundImageView) view.findViewById(R.id.adk);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    private void onPosterClick(PosterViewHolder posterViewHolder, View view) {
        Object[] objArr = {posterViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6848513)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6848513);
            return;
        }
        // The listener is read at click time, so one set after binding still applies; the position
        // passed is the raw adapter position, which in looping mode can far exceed the list size,
        // and can be RecyclerView.NO_POSITION when the holder has no current position.
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, posterViewHolder.getAdapterPosition());
        }
    }

    // In looping mode the count is effectively endless; positions wrap around the list.
    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The emptiness check comes before the looping check, so an empty list gives 0 even in
        // looping mode; that keeps onBindViewHolder from ever taking a modulo by 0.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13179090) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13179090)).intValue() : ListUtils.isEmpty(this.movies) ? 0 : this.looping ? Integer.MAX_VALUE : this.movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PosterViewHolder posterViewHolder, int i) {
        Object[] objArr = {posterViewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5493652)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5493652);
            return;
        }
        // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent, so
        // the item view gets RecyclerView.LayoutParams; this object is changed in place.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) posterViewHolder.itemView.getLayoutParams();
        if (!this.looping) {
            // Pad the last item so it can scroll to the start of the row.
            if (i == this.movies.size() - 1) {
                // Example: with a 1080 px screen and a 130 px poster, 130 * 1.22 = 158.6 truncates
                // to 158, and a 24 px spacing leaves 1080 - 158 - 24 = 898 px of margin.
                layoutParams.rightMargin = (DensityUtils.getScreenWidth() - ((int) (posterWidth * 1.22f))) - itemSpacing;
            } else {
                // Holders are recycled, so the margin is cleared here; otherwise a view last used
                // for the final item would keep its large margin.
                layoutParams.rightMargin = 0;
            }
        } else {
            layoutParams.rightMargin = 0;
        }
        posterViewHolder.itemView.setOnClickListener(view -> onPosterClick(posterViewHolder, view));
        // Example: with 3 movies, position 7 shows movie 7 % 3 = 1; in finite mode i is already
        // below the size, so the modulo leaves it unchanged.
        CompetitiveInfo.MovieItem movieItem = this.movies.get(i % this.movies.size());
        posterViewHolder.posterView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movieItem.image, 65, 92)).setCacheAndReload(true);
        posterViewHolder.itemView.setTag(movieItem);
        // A recycled view may come back enlarged; only a scale above 1 on either axis is reset, so
        // a scale below 1 is left as it is.
        if (posterViewHolder.itemView.getScaleX() > 1.0f || posterViewHolder.itemView.getScaleY() > 1.0f) {
            posterViewHolder.itemView.setScaleX(1.0f);
            posterViewHolder.itemView.setScaleY(1.0f);
        }
    }

    @Override
    @NonNull
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10716883) ? (PosterViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10716883) : new PosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.qr, viewGroup, false));
    }

    /**
     * The list is kept by reference, and the looping flag turns it on. If the caller later
     * changes the list, it must call this method again or notify the adapter.
     */
    public void setMovies(List<CompetitiveInfo.MovieItem> movies, boolean looping) {
        Object[] objArr = {movies, new Byte(looping ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3514177)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3514177);
            return;
        }
        this.movies = movies;
        this.looping = looping;
        // A full rebind is used because switching looping can move the count between the list size
        // and Integer.MAX_VALUE.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
