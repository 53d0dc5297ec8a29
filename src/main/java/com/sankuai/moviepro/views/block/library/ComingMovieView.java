/*
 * Builds one list row for an upcoming film. The three-argument constructor inflates the row layout
 * into this vertical LinearLayout and caches its child views. bindMovie fills the poster, status
 * line, badges, category, release text and title; either setData overload reaches it with an empty
 * keyword. updateSelected and updateTagVisibility are separate calls that only toggle the check
 * icon and the tag, so a caller must invoke them after binding for those parts to match the movie.
 * Most methods first hand their arguments to PatchProxy and skip their own body when it dispatches
 * the call.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.feed.base.FeedBaseMarker;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;
import com.sankuai.moviepro.views.activities.search.SearchMovieSeletionActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class ComingMovieView extends LinearLayout {

    /**
     * Shared by every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These child views stay null until bindViews runs from initLayout in the three-argument
     * constructor, which the other two constructors reach by chaining.
     */
    public ImageView checkIcon;
    public TextView titleView;
    public TextView statusView;
    public TextView categoryView;
    public TextView releaseView;
    public RoundImageView posterView;

    public TextView tagView;
    /**
     * Set to 2dp in pixels by the constructor. cornerRadii repeats that value eight times, one x/y
     * pair per corner as GradientDrawable.setCornerRadii expects, and both badge backgrounds in
     * bindMovie share the array.
     */
    public float cornerRadius;
    public float[] cornerRadii;

    /**
     * this(...) runs the three-argument constructor first, so inflation has already happened by
     * the time this constructor's own PatchProxy check runs.
     */
    public ComingMovieView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2442273)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2442273);
        }
    }

    public ComingMovieView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15414363)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15414363);
        }
    }

    public ComingMovieView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10085443)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10085443);
        } else {
            float radius = DensityUtils.dp2px(2.0f);
            this.cornerRadius = radius;
            this.cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            initLayout();
        }
    }

    /**
     * The int argument is never read. The icon is selected only when a movie with an equal id is
     * in the selectedMovies list of the hosting activity. The scan stops at the first match.
     */
    public void updateSelected(int i, MYComingMovie myComingMovie) {
        Object[] objArr = {new Integer(i), myComingMovie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13786971)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13786971);
            return;
        }
        // Clearing first matters when the view is bound again for another movie; otherwise the
        // earlier selection would stay visible.
        this.checkIcon.setSelected(false);
        List<MYComingMovie> selectedMovies = new ArrayList();
        // getContext() must be the activity instance itself. Any other context, such as a wrapper
        // around the activity, matches neither branch, leaving the empty list and an unselected
        // icon.
        if (getContext() instanceof SearchMovieSeletionActivity) {
            selectedMovies = ((SearchMovieSeletionActivity) getContext()).selectedMovies;
        } else if (getContext() instanceof MovieSelectionActivity) {
            selectedMovies = ((MovieSelectionActivity) getContext()).selectedMovies;
        }
        if (!ListUtils.isEmpty(selectedMovies)) {
            for (int i2 = 0; i2 < selectedMovies.size(); i2++) {
                if (selectedMovies.get(i2).id == myComingMovie.id) {
                    this.checkIcon.setSelected(true);
                    return;
                }
            }
        }

    }

    /**
     * setPosition, setList and setListener are empty and have no effect on the row.
     */
    public void setPosition(int position) {
    }

    public void setList(List<Object> list) {
    }

    public void setData(MYComingMovie myComingMovie) {
        Object[] objArr = {myComingMovie};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 104774)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 104774);
        } else {
            // The empty keyword makes bindMovie skip highlighting and show the plain title.
            bindMovie(myComingMovie, "");
        }
    }

    public void setData(Object obj) {
        // An unchecked cast: an object of another type throws ClassCastException before anything
        // is bound.
        setData((MYComingMovie) obj);

    }

    public void setListener(FeedBaseMarker feedBaseMarker) {
    }

    // Shows the tag only when the given id is contained in the array
    public void updateTagVisibility(Long[] selectedIds, long movieId) {
        Object[] objArr = {selectedIds, new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3651899)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3651899);
            return;
        }
        // Hiding first sets the result for a null array, an empty array or a missing id. The loop
        // breaks at the first match, so duplicate ids change nothing.
        this.tagView.setVisibility(View.GONE);
        if (selectedIds != null) {
            int i = 0;
            while (true) {
                if (i >= selectedIds.length) {
                    break;
                } else if (movieId == selectedIds[i].longValue()) {
                    this.tagView.setVisibility(View.VISIBLE);
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * view is this row itself, because inflate with a non-null root returns that root. The lookups
     * therefore search this view's own children.
     */
    public final void bindViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9961701)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9961701);
            return;
        }
        this.checkIcon = (ImageView) view.findViewById(R.id.l3);
        this.posterView = (RoundImageView) view.findViewById(R.id.aa8);
        this.tagView = (TextView) view.findViewById(R.id.c1x);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.statusView = (TextView) view.findViewById(R.id.c4v);
        this.categoryView = (TextView) view.findViewById(R.id.c6c);
        this.releaseView = (TextView) view.findViewById(R.id.bxe);
    }

    /**
     * Order matters here: bindViews must run before the tagView background is set, because tagView
     * is null until then. The tag receives a solid drawable with the radii 0, 0, 4dp and 4dp, in
     * the order DrawableUtils takes them.
     */
    public final void initLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7223099)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7223099);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        bindViews(inflate(getContext(), R.layout.is, this));
        setBackgroundResource(R.drawable.ua);
        this.tagView.setBackground(DrawableUtils.createSolidCornerDrawable(getResources().getColor(R.color.j7), 0.0f, 0.0f, DensityUtils.dp2px(4.0f), DensityUtils.dp2px(4.0f)));
    }


    /**
     * keyword is the text to highlight in the title. The status line takes the first case that
     * applies: subtitle, released box office, wish count for hasRrt, pre-release box office, then
     * wish count.
     */
    public void bindMovie(final MYComingMovie myComingMovie, String keyword) {
        Object[] objArr = {myComingMovie, keyword};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14242691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14242691);
            return;
        }
        // The radius and cache flag are set again on every bind. A missing img URL shows a local
        // placeholder instead of loading an image.
        this.posterView.setRadius(5.0f);
        this.posterView.setHasCache(true);
        if (!TextUtils.isEmpty(myComingMovie.img)) {
            this.posterView.setImageUrl(ImageQualityUtils.getQualityUrl(myComingMovie.img, 64, 90)).loadImage();
        } else {
            this.posterView.setImageResource(R.drawable.kr);
        }
        // This default survives when the hasRrt or wish branches find wish below 1. For example,
        // hasRrt with wish 0 keeps it, while wish 12 gives the wish prefix followed by 12.
        String statusText = "暂无想看数据";
        // The subtitle branch sets no text color, so statusView keeps whatever color it already
        // has.
        if (!TextUtils.isEmpty(myComingMovie.subtitle)) {
            statusText = myComingMovie.subtitle;
        } else if (myComingMovie.isReleased) {
            this.statusView.setTextColor(getResources().getColor(R.color.b4));
            // A sumBox that parses to zero, such as "0" or "0.00", counts as no box office and
            // uses R.string.og. Otherwise the raw string is shown with boxUnit appended.
            // parseFloat throws NumberFormatException on non-numeric text, and this code lies
            // outside the try below.
            if (TextUtils.isEmpty(myComingMovie.sumBox) || Float.parseFloat(myComingMovie.sumBox) == 0.0f) {
                statusText = MovieProApplication.getInstance().getString(R.string.og);
            } else {
                statusText = "累计票房" + myComingMovie.sumBox + myComingMovie.boxUnit;
            }
        } else if (myComingMovie.hasRrt) {
            if (myComingMovie.wish >= 1) {
                statusText = "累计想看" + myComingMovie.wish;
            }
            this.statusView.setTextColor(getResources().getColor(R.color.kl));
        } else if (TextUtils.isEmpty(myComingMovie.preReleaseSumBox) || Float.parseFloat(myComingMovie.preReleaseSumBox) <= 0.0f) {
            this.statusView.setTextColor(getResources().getColor(R.color.kl));
            if (myComingMovie.wish >= 1) {
                statusText = "累计想看" + myComingMovie.wish;
            }
        } else {
            statusText = "点映及预售总票房" + myComingMovie.preReleaseSumBox + myComingMovie.preReleaseSumBoxUnit;
            this.statusView.setTextColor(getResources().getColor(R.color.b4));
        }
        // Both badges are looked up by id on each bind rather than cached in bindViews.
        // issueStatus 1 shows this badge; any other value hides it. Its background uses the same
        // color as the title highlight.
        APTextView aPTextView = (APTextView) findViewById(R.id.bzw);
        if (myComingMovie.issueStatus == 1) {
            aPTextView.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadii(this.cornerRadii);
            gradientDrawable.setColor(Color.parseColor("#ffeb0029"));
            aPTextView.setBackground(gradientDrawable);
        } else {
            aPTextView.setVisibility(View.GONE);
        }
        APTextView aPTextView2 = (APTextView) findViewById(R.id.bx6);
        // hasRrt controls this second badge independently of the status branch above, so it shows
        // even when a subtitle or box office text took precedence.
        if (myComingMovie.hasRrt) {
            aPTextView2.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadii(this.cornerRadii);
            gradientDrawable2.setColor(Color.parseColor("#ffffa200"));
            aPTextView2.setBackground(gradientDrawable2);
        } else {
            aPTextView2.setVisibility(View.GONE);
        }
        // The release text always gets the suffix appended, so a null rt becomes the text "null"
        // followed by the suffix and is never empty.
        HeadLineUtils.setHtmlTextOrHide(statusText, this.statusView);
        HeadLineUtils.setHtmlTextOrHide(myComingMovie.cat, this.categoryView);
        HeadLineUtils.setHtmlTextOrHide(myComingMovie.rt + "上映", this.releaseView);
        // contains is case-sensitive, so a keyword that differs from the title only in letter case
        // is not highlighted.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(myComingMovie.nm) || !myComingMovie.nm.contains(keyword)) {
            this.titleView.setText(myComingMovie.nm);
            return;
        }
        // Highlight the first occurrence of the keyword in the title
        try {
            int indexOf = myComingMovie.nm.indexOf(keyword);
            int length = keyword.length();
            int length2 = myComingMovie.nm.length();
            // With indexOf 0 the prefix is empty. For example, nm "ABCD" and keyword "BC" give indexOf
            // 1 and length 2, producing "A", then "BC" in red, then "D".
            if (indexOf == 0) {
                this.titleView.setText(Html.fromHtml("<font color=#eb0029>" + myComingMovie.nm.substring(0, length) + "</font>" + myComingMovie.nm.substring(length, length2)));
            } else {
                this.titleView.setText(Html.fromHtml(myComingMovie.nm.substring(0, indexOf) + "<font color=#eb0029>" + myComingMovie.nm.substring(indexOf, indexOf + length) + "</font>" + myComingMovie.nm.substring(length + indexOf, length2)));
            }
        } catch (Exception unused) {
            this.titleView.setText(myComingMovie.nm);
        }
    }
}
