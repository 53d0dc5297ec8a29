/*
 * Fills one movie row of a library list from a Movie entity: the layout is inflated into this
 * block, the companion binding class assigns the view fields, and setData writes poster, name,
 * credit lines and three metric slots. The rank type chosen by setRankType decides which metric
 * (box office, score or wish count) goes in the highlighted slot and how the rest are ordered, so
 * it must be set before setData. Every method first asks PatchProxy whether to dispatch the call
 * elsewhere and runs its own body only when it does not.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.Movie;

public class MovieLibraryBlock extends LibraryBlock {


    /**
     * Shared by all instances and passed to every PatchProxy.isSupport check below; when a check
     * succeeds, accessDispatch handles the call and the local body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * These fields stay null until MovieLibraryBlock_ViewBinding assigns them from the inflated
     * layout, so setData needs that binding to have run.
     */
    @BindView(R.id.rank_num_text)
    public TextView rankNumText;
    @BindView(R.id.movie_poster)
    public RemoteImageView moviePoster;
    @BindView(R.id.movie_name)
    public TextView movieName;
    @BindView(R.id.director_name)
    public TextView directorName;
    @BindView(R.id.actor_name)
    public TextView actorName;
    @BindView(R.id.release_date)
    public TextView releaseDate;
    @BindView(R.id.orange_color_text)
    public TextView orangeColorText;
    @BindView(R.id.orange_color_text_end)
    public TextView orangeColorTextEnd;
    @BindView(R.id.audience_rating)
    public TextView audienceRating;
    @BindView(R.id.wish_number)
    public TextView wishNumber;
    @BindView(R.id.item_line)
    public View itemLine;

    /**
     * Rank type values compared in setData; any other value, including the constructor's default
     * of 0, takes the wish-first branch.
     */
    public static int TYPE_BOX = 1;
    public static int TYPE_SCORE = 2;
    public static int TYPE_ALL = 100;
    public int rankType;

    public MovieLibraryBlock(Context context) {
        super(context);
        // On dispatch the method returns before rankType is reset, so the field keeps Java's
        // default of 0.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "98c96c4d278069ce98da016862ed0815", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "98c96c4d278069ce98da016862ed0815");
            return;
        }
        rankType = 0;
    }

    @Override
    public void inflateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "b4f144844ddaa7e855f99616ef10ad2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "b4f144844ddaa7e855f99616ef10ad2f");
        } else {
            inflate(getContext(), R.layout.component_company_all_work_cell, this);
        }
    }

    /**
     * defaultMovie is dereferenced without a null check, and rankType should already hold its
     * final value because it selects both the rank badge and the metric branch.
     */
    public void setData(Movie defaultMovie) {
        if (PatchProxy.isSupport(new Object[]{defaultMovie}, this, changeRedirect, false, "97cbe2492d8d0c95d426159162a2456a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{defaultMovie}, this, changeRedirect, false, "97cbe2492d8d0c95d426159162a2456a");
            return;
        }
        // In the all-works list no rank is shown, so the badge text and background are cleared
        // rather than left from an earlier row.
        if (rankType != TYPE_ALL) {
            setRankText(rankNumText, defaultMovie.rankNum);
        } else {
            rankNumText.setText("");
            rankNumText.setBackground(null);
        }
        String url;
        // An empty image URL shows the bundled default logo instead of loading a remote image;
        // otherwise the URL is sized for posters before loading.
        if (!TextUtils.isEmpty(defaultMovie.imageUrl)) {
            this.moviePoster.setPlaceHolder(R.drawable.component_shape_rect_f2f2f2);
            url = ImageUrlBuilder.buildUrl(context, defaultMovie.imageUrl, ImageSizeConfig.POSTER_SIZE);
            this.moviePoster.setUrl(url);
        } else {
            this.moviePoster.setImageResource(R.drawable.component_movie_defalut_logo);
        }
        if (!TextUtils.isEmpty(defaultMovie.name)) {
            this.movieName.setText(defaultMovie.name);
        }
        // With a release date, the three lines read category, people and date; without one,
        // everything moves up one line so no blank line sits in the middle.
        if (!TextUtils.isEmpty(defaultMovie.releaseTimeInfo)) {
            if (TextUtils.isEmpty(defaultMovie.stars) && TextUtils.isEmpty(defaultMovie.director)) {
                this.directorName.setText("");
                // Commas in the category become separators, for example "Drama,Comedy" turns into
                // "Drama | Comedy".
                this.actorName.setText(TextUtils.isEmpty(defaultMovie.category) ? "" : defaultMovie.category.replace(",", " | "));
            } else {
                this.directorName.setText(TextUtils.isEmpty(defaultMovie.category) ? "" : defaultMovie.category.replace(",", " | "));
                if (TextUtils.isEmpty(defaultMovie.director)) {
                    this.actorName.setText(TextUtils.isEmpty(defaultMovie.stars) ? "" : defaultMovie.stars);
                } else {
                    // Director and stars are joined with "/", for example director "A" and stars
                    // "B,C" give "A/B,C"; with no stars only the director is shown.
                    this.actorName.setText(TextUtils.isEmpty(defaultMovie.stars) ? defaultMovie.director : defaultMovie.director + "/" + defaultMovie.stars);
                }
            }
            this.releaseDate.setText(defaultMovie.releaseTimeInfo);
        } else {
            // The first line is always blank here, and the people line falls back to the
            // release-date view.
            this.directorName.setText("");
            if (TextUtils.isEmpty(defaultMovie.stars) && TextUtils.isEmpty(defaultMovie.director)) {
                this.actorName.setText("");
                releaseDate.setText(TextUtils.isEmpty(defaultMovie.category) ? "" : defaultMovie.category.replace(",", " | "));
            } else {
                this.actorName.setText(TextUtils.isEmpty(defaultMovie.category) ? "" : defaultMovie.category.replace(",", " | "));
                if (TextUtils.isEmpty(defaultMovie.director)) {
                    releaseDate.setText(TextUtils.isEmpty(defaultMovie.stars) ? "" : defaultMovie.stars);
                } else {
                    releaseDate.setText(TextUtils.isEmpty(defaultMovie.stars) ? defaultMovie.director : defaultMovie.director + "/" + defaultMovie.stars);
                }
            }
        }
        // Metrics are packed to the left: the first one available goes in the highlighted pair and
        // the next ones take the following slots, so no slot is left empty ahead of a filled one.
        if (rankType == TYPE_ALL) {
            // A box value equal to the two_bar string counts as having no box office, the same as
            // an empty value.
            boolean hasBox = !TextUtils.isEmpty(defaultMovie.boxInfo) && !defaultMovie.boxInfo.equals(getContext().getResources().getString(R.string.two_bar));
            boolean hasScore = (defaultMovie.score > 0.0F);
            boolean hasWish = (defaultMovie.wishNum > 0);
            String boxStr = "";
            String boxPrevStr = "";
            String scoreStr = "";
            String wishStr = "";
            // Example: box present, score 0 and wishNum 300 give box value plus unit and box
            // office label in the highlight, "300" with the wish label in audienceRating, and an
            // empty wishNumber.
            if (hasBox) {
                //有票房
                boxStr = defaultMovie.boxInfo;
                boxPrevStr = defaultMovie.boxUnit + getResources().getString(R.string.component_tab_boxoffice);
                if (hasScore) {
                    scoreStr = defaultMovie.score + getResources().getString(R.string.component_cinema_movie_score);
                    if (hasWish) {
                        wishStr = defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish);
                    }
                } else if (hasWish) {
                    scoreStr = defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish);
                }
            } else if (hasScore) {
                //没有票房 有评分
                boxStr = defaultMovie.score + "";
                boxPrevStr = getResources().getString(R.string.component_cinema_movie_score);
                if (hasWish) {
                    scoreStr = defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish);
                }
            } else if (hasWish) {
                //没有票房 没有评分 有wish
                boxStr = defaultMovie.wishNum + "";
                boxPrevStr = getResources().getString(R.string.component_cinema_people_wish);
            }
            orangeColorText.setText(boxStr);
            orangeColorTextEnd.setText(boxPrevStr);
            audienceRating.setText(scoreStr);
            wishNumber.setText(wishStr);
        } else if (rankType == TYPE_BOX) {
            if (!TextUtils.isEmpty(defaultMovie.boxInfo) && !defaultMovie.boxInfo.equals(getContext().getResources().getString(R.string.two_bar))) {
                orangeColorText.setText(defaultMovie.boxInfo);
                orangeColorTextEnd.setText(defaultMovie.boxUnit + getResources().getString(R.string.component_tab_boxoffice));
            } else {
                orangeColorText.setText("");
                orangeColorTextEnd.setText(getResources().getString(R.string.component_empty_box));
            }
            // Score takes the first secondary slot when positive; otherwise the wish count moves
            // into it and the last slot is cleared.
            if (defaultMovie.score > 0.0F) {
                //有评分
                audienceRating.setText(defaultMovie.score + getResources().getString(R.string.component_cinema_movie_score));
                wishNumber.setText(defaultMovie.wishNum > 0 ? defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish) : "");
            } else {
                //没有评分
                audienceRating.setText(defaultMovie.wishNum > 0 ? defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish) : "");
                wishNumber.setText("");
            }
        } else if (rankType == TYPE_SCORE) {
            if (defaultMovie.score > 0.0F) {
                orangeColorText.setText(defaultMovie.score + "");
                orangeColorTextEnd.setText(getResources().getString(R.string.component_cinema_movie_score));
            } else {
                orangeColorText.setText("");
                orangeColorTextEnd.setText(getResources().getString(R.string.component_empty_score));
            }
            if (!TextUtils.isEmpty(defaultMovie.boxInfo) && !defaultMovie.boxInfo.equals(getContext().getResources().getString(R.string.two_bar))) {
                //有票房
                audienceRating.setText(defaultMovie.boxInfo + defaultMovie.boxUnit + getResources().getString(R.string.component_tab_boxoffice));
                wishNumber.setText(defaultMovie.wishNum > 0 ? defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish) : "");
            } else {
                //没有票房
                audienceRating.setText(defaultMovie.wishNum > 0 ? defaultMovie.wishNum + getResources().getString(R.string.component_cinema_people_wish) : "");
                wishNumber.setText("");
            }

        } else {
            if (defaultMovie.wishNum > 0) {
                orangeColorText.setText(defaultMovie.wishNum + "");
                orangeColorTextEnd.setText(getResources().getString(R.string.component_cinema_people_wish));
            } else {
                orangeColorText.setText("");
                orangeColorTextEnd.setText(getResources().getString(R.string.component_empty_wish));
            }
            if (!TextUtils.isEmpty(defaultMovie.boxInfo) && !defaultMovie.boxInfo.equals(getContext().getResources().getString(R.string.two_bar))) {
                //有票房
                audienceRating.setText(defaultMovie.boxInfo + defaultMovie.boxUnit + getResources().getString(R.string.component_tab_boxoffice));
                wishNumber.setText(defaultMovie.score > 0.0F ? defaultMovie.score + getResources().getString(R.string.component_cinema_movie_score) : "");
            } else {
                //没有票房
                audienceRating.setText(defaultMovie.score > 0.0F ? defaultMovie.score + getResources().getString(R.string.component_cinema_movie_score) : "");
                wishNumber.setText("");
            }
        }


    }

    /**
     * Only affects later setData calls; rows already filled keep their text until setData runs
     * again.
     */
    public void setRankType(int ranktype) {
        rankType = ranktype;
    }
}
