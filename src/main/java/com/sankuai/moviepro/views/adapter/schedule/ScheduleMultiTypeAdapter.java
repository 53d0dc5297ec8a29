/*
 * Feeds a list that mixes String section titles with MovieSessionMovieVO entries, and also serves
 * as a PinnedSectionAdapter so that titles can be pinned. getItemViewType sorts each item into
 * type 1 (a String title), type 3 (a movie whose movieId is -1) or type 2 (anything else), and
 * createItemView inflates one layout per type. convertItem fills titles with their text, and fills
 * movies with their details, poster, type badge and a click handler that reaches clickListener.
 * Clicking a type 3 row removes the first list element and writes a flag to shared preferences.
 * getHeaderPosition walks back through isSectionHeader to find the title at or above a position.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import rx.functions.Action1;

public class ScheduleMultiTypeAdapter extends PtrBaseAdapter<Object> implements PinnedSectionAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Receives the bound movie when a type 2 row is tapped, and taps do nothing while it is null.
     * The handler reads the field at click time, so a later setClickListener takes effect without
     * rebinding.
     */
    public Action1<MovieSessionMovieVO> clickListener;

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public int getSectionId(int position) {
        // Every position reports the same section id, 1.
        return 1;
    }

    public ScheduleMultiTypeAdapter(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1492434)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1492434);
        } else {
            this.activity = activity;
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, Object item, int position, int viewType) {
        Object[] objArr = {quickViewHolder, item, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15275508)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15275508);
        } else if (viewType != 1) {
            if (viewType == 2) {
                // Declared final so the click listener below can capture the movie from this bind.
                final MovieSessionMovieVO movieSessionMovieVO = (MovieSessionMovieVO) item;
                quickViewHolder.setText(R.id.c1y, movieSessionMovieVO.movieName);
                if (TextUtils.isEmpty(movieSessionMovieVO.director)) {
                    quickViewHolder.setText(R.id.bxv, "");
                } else {
                    quickViewHolder.setText(R.id.bxv, "导演：" + movieSessionMovieVO.director);
                }
                if (TextUtils.isEmpty(movieSessionMovieVO.stars)) {
                    quickViewHolder.setText(R.id.btd, "");
                } else {
                    quickViewHolder.setText(R.id.btd, "主演：" + movieSessionMovieVO.stars);
                }
                RemoteImageView remoteImageView = (RemoteImageView) quickViewHolder.getView(R.id.aex);
                String posterUrl = ImageUrlBuilder.buildDefaultImageUrl(movieSessionMovieVO.image, ImageSizeConfig.POSTER_SIZE);
                if (TextUtils.isEmpty(posterUrl)) {
                    remoteImageView.setImageResource(R.drawable.i5);
                } else {
                    remoteImageView.setPlaceHolder(R.drawable.ie);
                    remoteImageView.setUrl(posterUrl);
                }
                ImageView imageView = (ImageView) quickViewHolder.getView(R.id.ad4);
                // itemType picks the badge: 1, 2 and 3 each map to their own drawable. Any other
                // value sets nothing, so the recycled view keeps its last badge.
                int itemType = movieSessionMovieVO.itemType;
                if (itemType == 1) {
                    imageView.setImageResource(R.drawable.a21);
                } else if (itemType == 2) {
                    imageView.setImageResource(R.drawable.a1z);
                } else if (itemType == 3) {
                    imageView.setImageResource(R.drawable.a20);
                }
                // A new listener is set on each bind, replacing the one left from the row's
                // previous item.
                quickViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ScheduleMultiTypeAdapter.this.clickListener != null) {
                            ScheduleMultiTypeAdapter.this.clickListener.call(movieSessionMovieVO);
                        }
                    }
                });
            } else if (viewType == 3) {
                // A type 3 row has no fields to fill; only its click is wired.
                quickViewHolder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ListUtils.isEmpty(ScheduleMultiTypeAdapter.this.getData())) {
                            // Removes index 0 of the data, whatever it holds, then refreshes the
                            // whole list; for example, [title, marker, movie] becomes [marker,
                            // movie].
                            ScheduleMultiTypeAdapter.this.getData().remove(0);
                        }
                        ScheduleMultiTypeAdapter.this.notifyDataSetChanged();
                        // Persists true under this preference file and key on every such click.
                        SharedPrefUtils.putBoolean("config_add_schedule_movie_shown", "key_add_schedule_movie_shown", true);
                    }
                });
            }
        } else {
            ((TextView) quickViewHolder.getRootView()).setText(item.toString());
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15859889)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15859889);
        }
        View itemView;
        if (viewType != 1) {
            if (viewType != 2) {
                // Any viewType other than 1, 2 or 3 produces a null view.
                itemView = viewType == 3 ? LayoutInflater.from(this.activity).inflate(R.layout.tt, viewGroup, false) : null;
            } else {
                itemView = LayoutInflater.from(this.activity).inflate(R.layout.dk, viewGroup, false);
            }
        } else {
            // Type 1 uses the same layout that getHeaderView casts to TextView, and convertItem
            // relies on that cast for title rows.
            itemView = LayoutInflater.from(this.activity).inflate(R.layout.dm, viewGroup, false);
        }
        return itemView;
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public int getItemViewType(int position, Object item) {
        Object[] objArr = {new Integer(position), item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1155392)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1155392)).intValue();
        }
        // For example, "Today" gives 1, a movie with movieId 7 gives 2, and a movie with movieId
        // -1 gives 3. Any other non-String object also gives 2.
        if (item instanceof String) {
            return 1;
        }
        if (!(item instanceof MovieSessionMovieVO) || ((MovieSessionMovieVO) item).movieId != -1) {
            return 2;
        }
        return 3;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public View getHeaderView(int position, View convertView, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(position), convertView, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9303902)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9303902);
        } else if (convertView != null) {
            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(getData().get(position).toString());
            }
            return convertView;
        } else {
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.dm, viewGroup, false);
            textView.setText(getData().get(position).toString());
            return textView;
        }
    }

    public void setClickListener(Action1<MovieSessionMovieVO> clickListener) {
        // Replaces the listener read by each type 2 row's click handler.
        this.clickListener = clickListener;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public boolean isSectionHeader(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1793246)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1793246)).booleanValue();
        }
        // True only for String items, which matches view type 1.
        return getItem(position) instanceof String;
    }

    @Override // com.sankuai.moviepro.common.views.pinned.PinnedSectionAdapter
    public int getHeaderPosition(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3485491)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3485491)).intValue();
        }
        // Walks back from i until it finds a String item. With [title, movie, movie] and i = 2, it
        // checks 2, then 1, then returns 0. With no title at or before i, including a negative i,
        // it returns -1.
        while (i >= 0) {
            if (!isSectionHeader(i)) {
                i--;
            } else {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5193866)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5193866)).intValue();
        }
        // Reports the same size as getItemCount, so the pinned-section code and the RecyclerView
        // agree on the count.
        return getItemCount();
    }
}
