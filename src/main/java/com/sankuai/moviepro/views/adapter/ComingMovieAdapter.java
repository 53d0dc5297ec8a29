/*
 * Adapts a list of upcoming movies to a RecyclerView and also acts as a pinned-section adapter
 * whose headers show release dates. The sectionTitles map is keyed by adapter position. A position
 * with an entry begins a date group and its row shows that date. The pinned header for any
 * position shows that position's date, or the date of the nearest earlier position that has one.
 * Rows show the name, poster, want-to-see count and an optional rank tag, and a row click goes to
 * the registered listener. Most methods first ask PatchProxy whether a redirect is installed and,
 * if so, return its dispatched result instead of running their own body.
 */
package com.sankuai.moviepro.views.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ComingMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexes in this list are the same adapter positions used as keys in sectionTitles, so the
     * two must be kept in step.
     */
    public ArrayList<MYComingMovie> movies;
    /**
     * Maps an adapter position to a date string in DateUtils.DATE_FORMAT; a position with no entry
     * belongs to the group begun by the last earlier key.
     */
    public HashMap<Integer, String> sectionTitles;

    public OnItemClickListener listener;
    public Context context;

    public ComingMovieAdapter(HashMap<Integer, String> sectionTitles, ArrayList<MYComingMovie> movies, Context context) {
        if (PatchProxy.isSupport(new Object[]{sectionTitles, movies, context}, this, changeQuickRedirect, 13709892)) {
            PatchProxy.accessDispatch(new Object[]{sectionTitles, movies, context}, this, changeQuickRedirect, 13709892);
            return;
        }
        // The caller's list and map are held by reference, so later changes made through them show
        // up on the next count or bind.
        this.movies = movies;
        this.sectionTitles = sectionTitles;
        this.context = context;
    }

    /**
     * An inner class, so each holder is tied to its adapter, which is why the adapter is passed to
     * PatchProxy along with the view.
     */
    public class ComingMovieViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;
        public TextView wishView;
        public TextView titleView;
        public APTextView rankTagView;
        public RemoteImageView posterView;

        public ComingMovieViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{ComingMovieAdapter.this, itemView}, this, changeQuickRedirect, 7836671)) {
                PatchProxy.accessDispatch(new Object[]{ComingMovieAdapter.this, itemView}, this, changeQuickRedirect, 7836671);
                return;
            }
            titleView = itemView.findViewById(R.id.baj);
            nameView = itemView.findViewById(R.id.ax9);
            wishView = itemView.findViewById(R.id.ceg);
            rankTagView = itemView.findViewById(R.id.bx6);
            posterView = itemView.findViewById(R.id.aup);
            // Corners are rounded once per holder; binding only swaps the image.
            posterView.setCornerRadius(5);
        }
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{position, view, viewGroup}, this, changeQuickRedirect, 13178825)) {
            return (View) PatchProxy.accessDispatch(new Object[]{position, view, viewGroup}, this, changeQuickRedirect, 13178825);
        }
        // A non-null view is a header being reused, so only its text is replaced; the cast to
        // TextView below requires the inflated layout's root to be a TextView.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jm, viewGroup, false);
            view.setPadding(0, 0, 0, 0);
        }
        String title = sectionTitles.get(position);
        String date;
        // A position without its own title takes its group's date: with titles at 0 and 3,
        // position 4 shows the date stored at 3.
        if (title == null) {
            date = DateUtils.reformatWithWeekday(findPrecedingTitle(position), DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_CHINESE_FORMAT);
        } else {
            date = DateUtils.reformatWithWeekday(title, DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_CHINESE_FORMAT);
        }
        ((TextView) view).setText(date);
        return view;
    }

    //向后寻找离pos最近的有日历标题信息的项，用于展示
    public final String findPrecedingTitle(int pos) {
        // Returns the last non-empty title among positions 0 to pos-1. For example, with titles at
        // 0 and 3, pos 5 yields the title at 3. It returns "" when no earlier position has a
        // title.
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, 6838580)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, 6838580);
        }
        if (sectionTitles.isEmpty()) {
            return "";
        }
        String title = "";
        // Scans forward and overwrites, so the last titled position before pos wins; the work
        // grows linearly with pos on every header request.
        for (int i = 0; i < pos; i++) {
            String getTitle = sectionTitles.get(i);
            if (!TextUtils.isEmpty(getTitle)) {
                title = getTitle;
            }
        }
        return title;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, 14624603)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, 14624603);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.zh, parent, false);
        return new ComingMovieViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, 11029852)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, 11029852);
            return;
        }

        final MYComingMovie movie = movies.get(position);
        ComingMovieViewHolder viewHolder = (ComingMovieViewHolder) holder;
        // Holders are recycled, so the title is cleared explicitly; otherwise a row without a date
        // would keep the date of the row it last showed.
        if (sectionTitles.get(position) == null) {
            viewHolder.titleView.setText("");
        } else {
            viewHolder.titleView.setText(DateUtils.reformatWithWeekday(sectionTitles.get(position), DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_CHINESE_FORMAT));
        }

        viewHolder.nameView.setText(movie.nm);
        if (!TextUtils.isEmpty(movie.img)) {
            String posterUrl = ImageUrlBuilder.buildDefaultImageUrl(movie.img, ImageSizeConfig.posterSize);
            viewHolder.posterView.setUrl(posterUrl);
        }else {
            // Falls back to a bundled drawable so a recycled holder does not keep the previous
            // movie's poster.
            viewHolder.posterView.setImageResource(R.drawable.id);
        }

        if (movie.hasRrt) {
            viewHolder.rankTagView.setVisibility(View.VISIBLE);
            //加一个RT排名
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top-right and bottom-left corners are rounded, by 5dp each.
            gradientDrawable.setCornerRadii(new float[]{0, 0, DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), 0, 0, DensityUtils.dpToPx(5), DensityUtils.dpToPx(5)});
            gradientDrawable.setColor(context.getResources().getColor(R.color.km));
            viewHolder.rankTagView.setBackground(gradientDrawable);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
            // keep the same layout.
            viewHolder.rankTagView.setVisibility(View.INVISIBLE);
        }

        // For example, a wish count of 1200 shows as "1200人想看".
        viewHolder.wishView.setText(movie.wish + "人想看");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setOnItemClickListener must be
                // called before any row is clicked; position is the value captured when the row
                // was bound.
                listener.onItemClick(position, movie);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9874827)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9874827);
        }
        return movies.size();
    }

    @Override
    public boolean isSectionHeader(int pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, this, changeQuickRedirect, 16659211)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{pos}, this, changeQuickRedirect, 16659211);
        }
        // A position is a header exactly when sectionTitles holds a non-null value for it.
        return sectionTitles.get(pos) == null ? false : true;
    }

    @Override
    public int getSectionId(int position) {
        return 0;
    }

    @Override
    public int getHeaderPosition(int position) {
        // Each position is its own header position, and getHeaderView then works out which date to
        // show for it.
        return position;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13510079)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13510079);
        }
        // Returns the same count as getItemCount, so the pinned-section side and the RecyclerView
        // side see the same list.
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so onCreateViewHolder always inflates the same layout.
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MYComingMovie movie);
    }
}
