/*
 * Shows one movie in the project search results as a row with a poster, a name, up to three lines
 * of people and dates, and a confirm button. The host calls bindWithKeyword for each movie; it
 * first fills the row through bindMovie, which also stores the movie, and then redraws the name
 * with the search keyword coloured where it occurs. Tapping the confirm button calls clickSure,
 * which hands the stored movie to the listener set through setOnSureClickListener.
 */
package com.sankuai.moviepro.views.block.mine;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.NetworkUtils;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

import java.util.ArrayList;

/**
 * 项目查询的结果 Item View
 */
public class ProductSearchItemBlock extends RelativeLayout {
    @BindView(R.id.tv_name)
    public TextView movieName;
    @BindView(R.id.tv_director_name)
    public TextView directorName;
    @BindView(R.id.tv_actor_name)
    public TextView actorName;
    @BindView(R.id.tv_release_date)
    public TextView releaseDate;
    @BindView(R.id.iv_image)
    public RemoteImageView moviePoster;
    @BindView(R.id.view_line)
    public View itemLine;

    /**
     * The movie bound last; clickSure reports it, and it is null until the first bind.
     */
    public Movie movie;

    /**
     * Stays null until set, and clickSure then does nothing.
     */
    public SureClickListener sureClickListener;

    public ProductSearchItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 848448)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 848448);
            return;
        }

        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6220112)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6220112);
            return;
        }

        inflate(getContext(), R.layout.block_product_search_item, this);
        ButterKnife.bind(this);
        // Fixes the row at the parent's full width and 116dp high, with a 15dp inset on the left
        // only.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(116)));
        this.setPadding(DimenUtils.dp2px(15), 0, 0, 0);
    }

    public final void bindWithKeyword(Movie movie, boolean showDoubleDate, String attachKeyword) {
        if (PatchProxy.isSupport(new Object[]{movie, (byte) 1, attachKeyword}, this, changeQuickRedirect, 5617942)) {
            PatchProxy.accessDispatch(new Object[]{movie, (byte) 1, attachKeyword}, this, changeQuickRedirect, 5617942);
            return;
        }

        // Runs first, so the whole row is filled and the movie stored; the branch below only
        // replaces the name text, and movie has to be non-null for both.
        bindMovie(movie, showDoubleDate);
        // With no keyword or no name, the name is shown as is without any colouring.
        if (!TextUtils.isEmpty(attachKeyword) && !TextUtils.isEmpty(movie.name)) {
            ArrayList<Integer> cursors = new ArrayList<>();
            // The match is case-sensitive, since String.indexOf compares characters exactly; with
            // no match the name is shown unstyled.
            int startIndex = movie.name.indexOf(attachKeyword);
            if (startIndex < 0) {
                movieName.setText(movie.name);
            } else {
                // 高亮名称中所有匹配关键字的位置
                NetworkUtils.collectIndexes(cursors, movie.name, startIndex, attachKeyword);
                SpannableString wordtoSpan = new SpannableString(movie.name);
                if (cursors.size() > 0) {
                    // Each cursor gets a span one keyword long: for keyword "ab" in "ab ab" with
                    // cursors 0 and 3, characters 0 to 2 and 3 to 5 (end exclusive) are coloured.
                    for (int heightLightIndex : cursors) {
                        // A new span object is made for each match, because setting the same span
                        // object again moves it instead of adding a second one.
                        wordtoSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.keyword_highlight)), heightLightIndex, heightLightIndex + attachKeyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                movieName.setText(wordtoSpan);
            }
        } else {
            movieName.setText(movie.name);
        }
    }

    private void bindMovie(Movie movie, boolean canShowDoubleDate) {
        if (PatchProxy.isSupport(new Object[]{movie, new Byte(canShowDoubleDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14113244)) {
            PatchProxy.accessDispatch(new Object[]{movie, new Byte(canShowDoubleDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 14113244);
            return;
        }
        this.movie = movie;

        // With no image URL the empty-image drawable is set, so a poster from an earlier bind does
        // not stay on screen.
        if (!TextUtils.isEmpty(movie.imageUrl)) {
            moviePoster.setPlaceHolder(R.drawable.ic_image_placeholder);
            moviePoster.setUrl(ImageQualityUtil.getQualityUrl(movie.imageUrl, com.sankuai.moviepro.common.utils.image.ImageSizes.MOVIE_POSTER));
        } else {
            moviePoster.setImageResource(R.drawable.ic_image_empty);
        }
        movieName.setText(TextUtils.isEmpty(movie.name) ? "" : movie.name);

        // The three text lines shift up so no line is left blank in the middle: with release info
        // but no stars, the director moves to the actor line and the date stays last.
        if (!TextUtils.isEmpty(movie.releaseTimeInfo)) {
            if (TextUtils.isEmpty(movie.stars)) {
                directorName.setText("");
                actorName.setText(TextUtils.isEmpty(movie.director) ? "" : getResources().getString(R.string.director_prefix) + " " + movie.director);
            } else {
                directorName.setText(TextUtils.isEmpty(movie.director) ? "" : getResources().getString(R.string.director_prefix) + " " + movie.director);
                actorName.setText(getResources().getString(R.string.actor_prefix) + " " + movie.stars);
            }
            releaseDate.setText(movie.releaseTimeInfo);
        } else {
            // Without release info the top line stays empty; with stars the director sits on the
            // actor line and the stars on the date line, and without stars only the director
            // shows, on the date line.
            directorName.setText("");
            if (TextUtils.isEmpty(movie.stars)) {
                actorName.setText("");
                releaseDate.setText(TextUtils.isEmpty(movie.director) ? "" : getResources().getString(R.string.director_prefix) + " " + movie.director);
            } else {
                actorName.setText(TextUtils.isEmpty(movie.director) ? "" : getResources().getString(R.string.director_prefix) + " " + movie.director);
                releaseDate.setText(getResources().getString(R.string.actor_prefix) + " " + movie.stars);
            }
        }

        // This flag only decides whether the divider line is shown; it does not change any of the
        // text.
        if (canShowDoubleDate) {
            itemLine.setVisibility(View.VISIBLE);
        } else {
            itemLine.setVisibility(View.GONE);
        }
    }

    public void setOnSureClickListener(SureClickListener listener) {
        this.sureClickListener = listener;
    }

    @OnClick(R.id.tv_sure)
    public void clickSure() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3118791)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3118791);
        } else if (sureClickListener != null) {
            sureClickListener.onMovieSelected(movie);
        }
    }

    /** Told which movie the user confirmed with this row's button. */
    public interface SureClickListener {
        void onMovieSelected(Movie movie);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
