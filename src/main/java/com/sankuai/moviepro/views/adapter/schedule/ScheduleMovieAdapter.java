/*
 * Shows movies as rows with a name, director, stars, a date line and a poster. createItemView
 * inflates the row layout with the activity given to the constructor. convertItem fills each field
 * from a MovieSessionMovieVO and blanks or substitutes any empty field, so recycled rows do not
 * keep an earlier movie's text. The poster falls back to a fixed drawable when no URL can be built
 * from the image field.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

public class ScheduleMovieAdapter extends PtrBaseAdapter<MovieSessionMovieVO> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context used to inflate rows in createItemView; it is set once in the constructor.
     */
    public Activity activity;

    public ScheduleMovieAdapter(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2948783)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2948783);
        } else {
            this.activity = activity;
        }
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public void convertItem(QuickViewHolder quickViewHolder, MovieSessionMovieVO movieSessionMovieVO, int position, int viewType) {
        Object[] objArr = {quickViewHolder, movieSessionMovieVO, new Integer(position), new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7726074)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7726074);
            return;
        }
        // The movie name is set as is, with no empty check, unlike the fields below.
        quickViewHolder.setText(R.id.c1y, movieSessionMovieVO.movieName);
        // A null or empty director clears the text instead of skipping the call, since a recycled
        // row would otherwise show the previous movie's director.
        if (TextUtils.isEmpty(movieSessionMovieVO.director)) {
            quickViewHolder.setText(R.id.bxv, "");
        } else {
            quickViewHolder.setText(R.id.bxv, "导演：" + movieSessionMovieVO.director);
        }
        // Stars follow the same rule: the fixed label is prefixed only when there is text, and the
        // field is cleared otherwise.
        if (TextUtils.isEmpty(movieSessionMovieVO.stars)) {
            quickViewHolder.setText(R.id.btd, "");
        } else {
            quickViewHolder.setText(R.id.btd, "主演：" + movieSessionMovieVO.stars);
        }
        // date is used when non-empty; otherwise releaseInfo is shown as it is, even if that is
        // empty too.
        if (!TextUtils.isEmpty(movieSessionMovieVO.date)) {
            quickViewHolder.setText(R.id.c3z, movieSessionMovieVO.date);
        } else {
            quickViewHolder.setText(R.id.c3z, movieSessionMovieVO.releaseInfo);
        }
        RemoteImageView remoteImageView = (RemoteImageView) quickViewHolder.getView(R.id.aex);
        // The URL is built from the image field at POSTER_SIZE, and an empty result selects the
        // fixed fallback drawable.
        String posterUrl = ImageUrlBuilder.buildDefaultImageUrl(movieSessionMovieVO.image, ImageSizeConfig.POSTER_SIZE);
        if (TextUtils.isEmpty(posterUrl)) {
            remoteImageView.setImageResource(R.drawable.i5);
        } else {
            // The placeholder is configured before the URL is handed to the view.
            remoteImageView.setPlaceHolder(R.drawable.ie);
            remoteImageView.setUrl(posterUrl);
        }
        ((ImageView) quickViewHolder.getView(R.id.ad4)).setImageResource(R.drawable.a1x);
    }

    @Override // com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter
    public View createItemView(int viewType, ViewGroup viewGroup) {
        Object[] objArr = {new Integer(viewType), viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5855391)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5855391);
        }
        // Inflated from the activity and not attached to the parent, which RecyclerView requires
        // for its item views.
        return LayoutInflater.from(this.activity).inflate(R.layout.dl, viewGroup, false);
    }
}
