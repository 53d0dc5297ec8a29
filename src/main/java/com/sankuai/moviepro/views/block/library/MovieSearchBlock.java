/*
 * A search-result row for one movie. It inflates its layout, binds its ten child views, and then
 * shows a movie through bindMovie. bindMovie spreads release time, category and director over
 * three text views, marks the row when the movie's id is in a given list, loads the poster or a
 * fallback, and sets the divider and hot badge. setTag then chooses between a section tag with its
 * own divider and the plain divider. Calling it after bindMovie therefore overrides the divider
 * state that bindMovie set.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.ArrayList;

public class MovieSearchBlock extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.name)
    public TextView tvName;
    @BindView(R.id.director)
    public TextView tvDirector;
    @BindView(R.id.type)
    public TextView tvType;
    @BindView(R.id.time)
    public TextView tvTime;
    @BindView(R.id.movie_img)
    public RemoteImageView movieImg;
    @BindView(R.id.make)
    public ImageView makeImg;
    @BindView(R.id.line)
    public View lineView;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.tv_hot)
    public TextView tvHot;
    @BindView(R.id.line_tag)
    public View tagLine;

    /**
     * Stored by the constructor and used by initView to inflate the layout.
     */
    public Context context;

    public MovieSearchBlock(Context context) {
        super(context);
        // If a patch handles construction, context stays null and no view field is bound.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12180718)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12180718);
            return;
        }
        this.context = context;
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9237392)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9237392);
            return;
        }
        // Inflation must come before bind, since the binding looks up each child by id.
        inflate(context, R.layout.jl, this);
        ButterKnife.bind(this);
        // Width matches the parent and height wraps the content; adding the row with explicit
        // params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.un));
    }

    /**
     * @param movie   movie数据实体
     * @param showLine 是否显示 lineView
     */
    public final void bindMovie(Movie movie, ArrayList<Long> longIds, boolean showLine) {
        if (PatchProxy.isSupport(new Object[]{movie, longIds, showLine ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 1544426)) {
            PatchProxy.accessDispatch(new Object[]{movie, longIds, showLine ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, 1544426);
            return;
        }
        tvName.setText(movie.name);
        // The detail views are filled in the order tvTime, tvType, tvDirector, and absent parts
        // are skipped, so present values move up. For example, with no release time, category
        // "Drama" and director "A", tvTime gets apy+"Drama", tvType gets ye+"A", and tvDirector is
        // empty.
        if(TextUtils.isEmpty(movie.releaseTimeInfo)){
            tvDirector.setText("");
            if (TextUtils.isEmpty(movie.category)) {
                tvType.setText("");
                tvTime.setText(TextUtils.isEmpty(movie.director) ? "" : getContext().getResources().getString(R.string.ye)+movie.director);
            } else {
                tvTime.setText(getContext().getResources().getString(R.string.apy)+movie.category);
                tvType.setText(TextUtils.isEmpty(movie.director) ? "" : getContext().getResources().getString(R.string.ye)+movie.director);
            }

        }else {
            // With a release time but no category, the director moves up into tvType and
            // tvDirector is cleared.
            tvTime.setText(movie.releaseTimeInfo);
            if (TextUtils.isEmpty(movie.category)) {
                tvDirector.setText("");
                tvType.setText(TextUtils.isEmpty(movie.director) ? "" : getContext().getResources().getString(R.string.ye)+movie.director);
            } else {
                tvType.setText(getContext().getResources().getString(R.string.apy)+movie.category);
                tvDirector.setText(TextUtils.isEmpty(movie.director) ? "" : getContext().getResources().getString(R.string.ye)+movie.director);
            }
        }

        // The mark is selected when longIds holds movie.id, so longIds must not be null; only the
        // selected state changes here, not the image.
        makeImg.setSelected(longIds.contains(movie.id));
        // An empty or null URL shows local drawable i5 with no remote load. Otherwise placeholder
        // ie shows until the poster-size URL loads.
        if (TextUtils.isEmpty(movie.imageUrl))
            movieImg.setImageResource(R.drawable.i5);
        else {
            movieImg.setPlaceHolder(R.drawable.ie);
            movieImg.setUrl(ImageQualityUtils.getQualityUrl(movie.imageUrl, ImageSize.MOVIE_POSTER));
        }
        // INVISIBLE rather than GONE keeps the divider's space, so row height is the same either
        // way.
        if(showLine)
            lineView.setVisibility(View.VISIBLE);
        else
            lineView.setVisibility(View.INVISIBLE);
        // The hot badge likewise keeps its space when hidden.
        if(movie.hot)
            tvHot.setVisibility(View.VISIBLE);
        else
            tvHot.setVisibility(View.INVISIBLE);
    }
    /**
     * A non-empty tag shows tvTag and tagLine and removes lineView from layout; an empty or null
     * tag does the reverse, whatever showLine was.
     */
    public final void setTag(String tag,boolean hot){
        if (PatchProxy.isSupport(new Object[]{tag, (byte) 1}, this, changeQuickRedirect, 181976)) {
            PatchProxy.accessDispatch(new Object[]{tag, (byte) 1}, this, changeQuickRedirect, 181976);
            return;
        }
        if(!TextUtils.isEmpty(tag)){
            tvTag.setText(tag);
            tvTag.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            tagLine.setVisibility(View.VISIBLE);
        }else{
            tvTag.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
            tagLine.setVisibility(View.GONE);
        }
    }
    /**
     * id is a drawable resource placed on the same view whose selected state bindMovie sets.
     */
    public void setMarkImg(int id){
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, 7191028)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, 7191028);
            return;
        }
        makeImg.setImageResource(id);
    }

    /**
     * Exposes the mark image that bindMovie selects and setMarkImg changes.
     */
    public ImageView getAnchorView() {
        return makeImg;
    }
}
