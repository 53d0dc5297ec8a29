/*
 * Shows one film from a company's list of works as a fixed-height white row, built from an
 * inflated layout whose child views ButterKnife fills into the public fields. The constructor
 * inflates and binds the views once, so bindData can only run after construction; it can then be
 * called again and again to reuse the same row for other items. bindData moves the director, stars
 * and release-date text across three text views depending on which values are present. It also
 * picks one highlighted figure, trying box office first, then audience score, then wish count. The
 * nested WorkItem is a plain holder for the values its constructor receives.
 */
package com.sankuai.moviepro.components.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSize;
import com.sankuai.moviepro.common.utils.image.ImageUrlBuilder;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.components.ComponentResources;
import com.sankuai.moviepro.components.R2;

public class CompanyAllWorkComponent extends RelativeLayout {
    /**
     * Shared by every instance. Each method passes it to PatchProxy.isSupport; when that returns
     * true, the call goes to accessDispatch and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in initView from the inflated layout. It stays null before that
     * and again after the binding's unbind.
     */
    @BindView(R2.id.movie_poster)
    public RemoteImageView moviePoster;
    @BindView(R2.id.movie_name)
    public TextView movieName;
    @BindView(R2.id.director_name)
    public TextView directorName;
    @BindView(R2.id.actor_name)
    public TextView actorName;
    @BindView(R2.id.release_date)
    public TextView releaseDate;
    /**
     * Together with orangeColorTextEnd, this shows the highlighted figure: the value here and its
     * label in the next view.
     */
    @BindView(R2.id.orange_color_text)
    public TextView orangeColorText;
    @BindView(R2.id.orange_color_text_end)
    public TextView orangeColorTextEnd;
    @BindView(R2.id.audience_rating)
    public TextView audienceRating;
    @BindView(R2.id.wish_number)
    public TextView wishNumber;
    /**
     * Separator line, shown or hidden by the isBottomPart flag of bindData.
     */
    @BindView(R2.id.item_line)
    public View itemLine;

    public CompanyAllWorkComponent(Context context) {
        super(context);
        // Robust hotfix dispatch
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "620c417c9a0fca3aba66992ba4380dd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "620c417c9a0fca3aba66992ba4380dd8");
            return;
        }
        // Sets up the layout only once, at construction; bindData relies on the bound fields that
        // this creates.
        initView();
    }

    private void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d4410a38382c035eeb4a9aab536c6528", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d4410a38382c035eeb4a9aab536c6528");
            return;
        }
        // Inflating with this as the root adds the layout's children straight into this
        // RelativeLayout. This has to come before ButterKnife.bind, which looks up those child
        // ids.
        inflate(getContext(), ComponentResources.Layout.component_company_all_work_cell, this);
        ButterKnife.bind(this);
        setBackgroundColor(getContext().getResources().getColor(ComponentResources.Color.component_ffffff));
        // Full width and 116dp tall; dp2px converts the dp value to pixels for the screen density.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(116.0F)));
        // Only the left side gets padding (15dp); the other sides stay at zero.
        setPadding(DensityUtils.dp2px(15.0F), 0, 0, 0);
    }

    /**
     * Overwrites every text view on each call, setting empty strings where data is missing. That
     * lets a recycled row show no values left over from an earlier item.
     */
    public void bindData(WorkItem item, boolean isBottomPart) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can go into the
        // Object[] passed to PatchProxy.
        Object[] args = {item, new Byte(isBottomPart ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c83eb99310e530d4c30dd7a7a85b0d0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c83eb99310e530d4c30dd7a7a85b0d0c");
            return;
        }

        // With a poster URL, a grey placeholder shows while the thumbnail-size image URL, built
        // with the application context, loads. Without one, a fixed default logo is used.
        if (!TextUtils.isEmpty(item.posterUrl)) {
            moviePoster.setPlaceHolder(ComponentResources.Drawable.component_shape_rect_f2f2f2);
            moviePoster.setUrl(ImageUrlBuilder.build(MovieProApplication.getAppContext(), item.posterUrl, ImageSize.THUMBNAIL));
        } else {
            moviePoster.setImageResource(ComponentResources.Drawable.component_movie_defalut_logo);
        }
        // A null or empty name becomes "", which clears any text from a previous item.
        movieName.setText(TextUtils.isEmpty(item.movieName) ? "" : item.movieName);
        // With a release date, the three lines read director, stars, date. With no actors, the
        // director line moves down into actorName and directorName is blanked. For example,
        // director "X" and no actors gives directorName "", actorName "<director label> X", and
        // releaseDate showing the date.
        if (!TextUtils.isEmpty(item.releaseDate)) {
            if (TextUtils.isEmpty(item.actorName)) {
                directorName.setText("");
                actorName.setText(TextUtils.isEmpty(item.directorName) ? "" : getResources().getString(ComponentResources.Str.component_movie_dir) + " " + item.directorName);
            } else {
                directorName.setText(TextUtils.isEmpty(item.directorName) ? "" : getResources().getString(ComponentResources.Str.component_movie_dir) + " " + item.directorName);
                actorName.setText(getResources().getString(ComponentResources.Str.component_movie_stars) + " " + item.actorName);
            }
            releaseDate.setText(item.releaseDate);
        } else {
            directorName.setText("");
            if (TextUtils.isEmpty(item.actorName)) {
                actorName.setText("");
                releaseDate.setText(TextUtils.isEmpty(item.directorName) ? "" : getResources().getString(ComponentResources.Str.component_movie_dir) + " " + item.directorName);
            } else {
                actorName.setText(TextUtils.isEmpty(item.directorName) ? "" : getResources().getString(ComponentResources.Str.component_movie_dir) + " " + item.directorName);
                releaseDate.setText(getResources().getString(ComponentResources.Str.component_movie_stars) + " " + item.actorName);
            }
        }
        // Highlighted text shows box office if present, otherwise the score, otherwise the wish count
        if (TextUtils.isEmpty(item.boxOffice) || item.boxOffice.equals(getResources().getString(ComponentResources.Str.component_two_bar)) || item.boxOffice.equals("0")) {
            // A positive score becomes the highlight and the wish count drops to audienceRating.
            // For example, score 8.5 with wishCount 0 gives orange "8.5" plus the score label, and
            // audienceRating "".
            if (item.audienceScore > 0.0f) {
                orangeColorText.setText("" + item.audienceScore);
                orangeColorTextEnd.setText(getResources().getString(ComponentResources.Str.component_cinema_movie_score));
                audienceRating.setText(item.wishCount > 0 ? (item.wishCount + getResources().getString(ComponentResources.Str.component_cinema_people_wish)) : "");
                wishNumber.setText("");
            } else if (item.wishCount > 0) {
                orangeColorText.setText("" + item.wishCount);
                orangeColorTextEnd.setText(getResources().getString(ComponentResources.Str.component_cinema_people_wish));
                audienceRating.setText("");
                wishNumber.setText("");
            } else {
                orangeColorText.setText("");
                orangeColorTextEnd.setText("");
                audienceRating.setText("");
                wishNumber.setText("");
            }


        } else {
            // With box office present, the highlight is the box-office value followed by its unit
            // and the box-office label. The score and then the wish count fill audienceRating and
            // wishNumber in order, moving up one view when the score is 0. For example, score 0
            // and wishCount 120 gives audienceRating "120<wish label>" and wishNumber "".
            orangeColorText.setText(item.boxOffice);
            orangeColorTextEnd.setText(item.boxOfficeUnit + getResources().getString(ComponentResources.Str.component_tab_boxoffice));
            if (item.audienceScore > 0.0f) {
                audienceRating.setText(item.audienceScore + getResources().getString(ComponentResources.Str.component_cinema_movie_score));
                wishNumber.setText(item.wishCount > 0 ? (item.wishCount + getResources().getString(ComponentResources.Str.component_cinema_people_wish)) : "");
            } else {
                audienceRating.setText(item.wishCount > 0 ? (item.wishCount + getResources().getString(ComponentResources.Str.component_cinema_people_wish)) : "");
                wishNumber.setText("");
            }
        }
        // Only rows flagged as the bottom part show the separator; every other row sets it to GONE
        // so it takes no space.
        if (isBottomPart) {
            itemLine.setVisibility(View.VISIBLE);
        } else {
            itemLine.setVisibility(View.GONE);
        }

    }

    /**
     * Public, mutable data holder that bindData reads. Empty or null strings and zero numbers are
     * all treated as missing values there.
     */
    public static class WorkItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int movieId;
        public String movieName, releaseDate, directorName, actorName, subtitle, posterUrl;
        public int wishCount;
        public float audienceScore;
        public String boxOffice;
        public String boxOfficeUnit;

        public WorkItem(int movieId, String movieName, String releaseDate, String directorName, String actorName, String subtitle, String posterUrl, int wishCount, float audienceScore, String boxOffice, String boxOfficeUnit) {
            // The primitive arguments are boxed so that all constructor arguments fit into a
            // single Object[] for PatchProxy.
            Object[] args = {new Integer(movieId), movieName, releaseDate, directorName, actorName, subtitle, posterUrl, new Integer(wishCount), new Float(audienceScore), boxOffice, boxOfficeUnit};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "2f13e2fa98c0d44b02e7609ee9a1274c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "2f13e2fa98c0d44b02e7609ee9a1274c");
                return;
            }
            this.movieId = movieId;
            this.movieName = movieName;
            this.releaseDate = releaseDate;
            this.directorName = directorName;
            this.actorName = actorName;
            this.subtitle = subtitle;
            this.posterUrl = posterUrl;
            this.wishCount = wishCount;
            this.audienceScore = audienceScore;
            this.boxOffice = boxOffice;
            this.boxOfficeUnit = boxOfficeUnit;
        }
    }
}
