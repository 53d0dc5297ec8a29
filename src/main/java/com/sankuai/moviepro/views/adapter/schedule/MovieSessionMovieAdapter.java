/*
 * Binds a movie card for each entry: title, director and stars lines, release info, a poster and a
 * status icon. The icon follows itemType, which convertItem copies from the matching entry of the
 * list given to setMovies. That list must be set before the first row is bound, and its value
 * decides the icon even when it differs from the bound item's own.
 */
package com.sankuai.moviepro.views.adapter.schedule;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.ptrbase.adapter.PtrBaseAdapter;

import java.util.ArrayList;

public class MovieSessionMovieAdapter extends PtrBaseAdapter<MovieSessionMovieVO> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reference list whose itemType values override those of the bound items; it is set through
     * setMovies.
     */
    public ArrayList<MovieSessionMovieVO> movies;

    @Override
    public View createItemView(int viewType, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{Integer
                .valueOf(viewType), viewGroup}, this, changeQuickRedirect, 863333)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(viewType),
                    viewGroup}, this, changeQuickRedirect, 863333);
        }
        return mLayoutInflater.inflate(R.layout.dk, viewGroup, false);
    }

    @Override
    public void convertItem(QuickViewHolder quickViewHolder, MovieSessionMovieVO item, final int position, int viewType) {
        if (PatchProxy.isSupport(new Object[]{quickViewHolder,
                item, Integer.valueOf(position), Integer.valueOf(viewType)}, this,
                changeQuickRedirect, 16176075)) {
            PatchProxy.accessDispatch(new Object[]{quickViewHolder, item, Integer.valueOf(position),
                    Integer.valueOf(viewType)}, this, changeQuickRedirect, 16176075);
            return;
        }

        quickViewHolder.setText(R.id.c1y, item.movieName);

        TextView director = (TextView) quickViewHolder.itemView.findViewById(R.id.bxv);
        // The cast needs the director view to sit in a LinearLayout. Its top margin is set on
        // every bind to 8dp, converted to pixels for the device density.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) director.getLayoutParams();
        linearParams.setMargins(0, DensityUtils.dp2px(8f), 0, 0);
        director.setLayoutParams(linearParams);

        // A label prefix is added only when the value is non-empty, so a missing director or cast
        // leaves an empty line rather than a bare label.
        quickViewHolder.setText(R.id.bxv, TextUtils.isEmpty(item.director) ? "" : "导演：" + item.director);
        quickViewHolder.setText(R.id.btd, TextUtils.isEmpty(item.stars) ? "" : "主演：" + item.stars);
        quickViewHolder.setText(R.id.bak, TextUtils.isEmpty(item.releaseInfo) ? "" : item.releaseInfo);
        quickViewHolder.itemView.findViewById(R.id.bak).setVisibility(View.VISIBLE);

        RemoteImageView moviePoster = (RemoteImageView) quickViewHolder.getView(R.id.aex);

        // If the builder returns an empty URL, the row falls back to the local drawable i5;
        // otherwise ie is shown as a placeholder while the remote poster loads.
        String imgUrl = ImageUrlBuilder.buildDefaultImageUrl(item.image, ImageSizeConfig.POSTER_SIZE);
        if (!TextUtils.isEmpty(imgUrl)) {
            moviePoster.setPlaceHolder(R.drawable.ie);
            moviePoster.setUrl(imgUrl);
        } else {
            moviePoster.setImageResource(R.drawable.i5);
        }

        ImageView movieStatusImage = (ImageView) quickViewHolder.getView(R.id.ad4);
        // take the item type from the matching entry of the stored movie list
        for (MovieSessionMovieVO movie : movies) {
            if (movie.equals(item)) {
                // The bound item is changed in place. The first equal entry wins, and with no
                // match the item keeps its own itemType.
                item.itemType = movie.itemType;
                break;
            }
        }
        // Values 1 to 3 each pick one of three status drawables; any other value leaves the image
        // view as it was.
        switch (item.itemType) {
            case 1:
                movieStatusImage.setImageResource(R.drawable.a21);
                break;
            case 2:
                movieStatusImage.setImageResource(R.drawable.a1z);
                break;
            case 3:
                movieStatusImage.setImageResource(R.drawable.a20);
                break;
            default:
                break;
        }
    }

    public void setMovies(ArrayList<MovieSessionMovieVO> movies) {
        this.movies = movies;
    }
}
