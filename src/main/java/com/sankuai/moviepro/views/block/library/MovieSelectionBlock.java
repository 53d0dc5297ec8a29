/*
 * Renders one upcoming-movie row in a movie-picking list: a vertical layout inflated from a
 * resource, with its child views bound by the companion binding class and filled by bindMovie from
 * a MYComingMovie. bindMovie loads the poster, chooses one status line by a fixed precedence,
 * shows or hides the issue and rrt tags, and can color a search keyword in the title.
 * updateMyMovieMark and updateCheckState are called separately and change only the "my movie"
 * label and the check button. updateCheckState reads the selection list held by the hosting
 * activity.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DrawableUtils;
import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.feed.base.FeedBaseMarker;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;
import com.sankuai.moviepro.views.activities.search.SearchMovieSeletionActivity;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.ArrayList;
import java.util.List;

public class MovieSelectionBlock extends LinearLayout {
    /**
     * Patch hook read by every PatchProxy.isSupport check in this class; when it holds a redirect
     * for a method, the dispatch runs instead and most methods then return before their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.l3)
    public ImageView btnCheck;
    @BindView(R.id.aa8)
    public RoundImageView image;
    @BindView(R.id.c1x)
    public TextView tvMyMovie;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.c4v)
    public TextView tvSecondTitle;
    @BindView(R.id.c6c)
    public TextView tvThreeTitle;
    @BindView(R.id.bxe)
    public TextView tvDate;
    public float cornerRadius;
    /**
     * Eight copies of the 2dp radius, one x/y pair per corner as GradientDrawable.setCornerRadii
     * expects, shared by both tag backgrounds in bindMovie.
     */
    public float[] cornerRadii;
    /**
     * Colors the layout gave the subtitle, captured once after binding so a later bind can undo a
     * recoloring done by an earlier bind of a recycled row.
     */
    private ColorStateList secondTitleDefaultColors;


    /**
     * The only public constructor; it chains through the private ones with null attributes and
     * style 0, so all setup runs in the three-argument constructor before the dispatch check here.
     */
    public MovieSelectionBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2442273)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2442273);
        }
    }

    private MovieSelectionBlock(Context context, AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 15414363)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 15414363);

        }
    }

    private MovieSelectionBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 10085443)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, 10085443);
            return;
        }
        // Computed once per view in pixels and reused by every bindMovie call.
        cornerRadius = DensityUtils.dpToPx(2.0f);
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        initView();
    }


    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7223099)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7223099);
            return;
        }
        // Setting params here means a parent that adds this view without its own params still gets
        // full width and content height.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        // Inflation must come before ButterKnife.bind so the bound ids exist, and the color
        // capture must come after bind or tvSecondTitle would still be null.
        inflate(getContext(), R.layout.is, this);
        ButterKnife.bind(this);
        secondTitleDefaultColors = tvSecondTitle.getTextColors();
        setBackgroundResource(R.drawable.ua);
        // Solid background whose first two corner arguments are 0 and last two are 4dp.
        tvMyMovie.setBackground(DrawableUtils.createSolidCornerDrawable(getResources().getColor(R.color.j7), 0.0f, 0.0f, DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(4.0f)));
    }

    public void setData(MYComingMovie data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 104774)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 104774);
            return;
        }
        // An empty keyword turns off the title highlight in bindMovie.
        bindMovie(data, "");


    }

    /**
     * Expects a non-null data; every view it touches is set in all branches, so a recycled row
     * keeps no tag, color or text from the movie it showed before.
     */
    public final void bindMovie(MYComingMovie data, String keyword) {
        if (PatchProxy.isSupport(new Object[]{data, keyword}, this, changeQuickRedirect, 14242691)) {
            PatchProxy.accessDispatch(new Object[]{data, keyword}, this, changeQuickRedirect, 14242691);
            return;
        }


        image.setRadius(5f);
        image.setHasCache(true);
        // An empty image address shows the placeholder drawable; otherwise the address is
        // rewritten by ImageQualityUtils before loading.
        if (!TextUtils.isEmpty(data.img)) {
            image.setImageUrl(ImageQualityUtils.getQualityUrl(data.img, new int[]{64, 90})).loadImage();
        } else {
            image.setImageResource(R.drawable.kr);
        }
        // Default status text, kept when no branch replaces it, e.g. an unreleased movie with
        // hasRrt set and wish 0.
        String content = "暂无想看数据";
        // The subtitle branch restores the text color the layout gave the view.
        if (!TextUtils.isEmpty(data.subtitle)) {
            content = data.subtitle;
            tvSecondTitle.setTextColor(secondTitleDefaultColors);
        } else if (data.isReleased) {
            tvSecondTitle.setTextColor(getResources().getColor(R.color.b4));
            // A sumBox of "0" or an empty one shows the og string resource; "12.5" with unit U
            // shows the total text followed by "12.5U".
            if (!TextUtils.isEmpty(data.sumBox) && Float.parseFloat(data.sumBox) != 0) {
                content = "累计票房" + data.sumBox + data.boxUnit;
            } else {
                content = MovieProApplication.getInstance().getString(R.string.og);
            }
        } else if (data.hasRrt) {
            if (data.wish > 0) {
                content = "累计想看" + data.wish;
            }
            tvSecondTitle.setTextColor(getResources().getColor(R.color.kl));
        } else if (!TextUtils.isEmpty(data.preReleaseSumBox) && Float.parseFloat(data.preReleaseSumBox) > 0) {
            content = "点映及预售总票房" + data.preReleaseSumBox + data.preReleaseSumBoxUnit;
            tvSecondTitle.setTextColor(getResources().getColor(R.color.b4));
        } else {
            tvSecondTitle.setTextColor(getResources().getColor(R.color.kl));
            if (data.wish > 0) {
                content = "累计想看" + data.wish;
            }
        }

        // The tags are looked up on each bind instead of being bound fields; both branches set
        // visibility, so hidden tags stay hidden after reuse.
        APTextView tagIssue = (APTextView) findViewById(R.id.bzw);
        if (data.issueStatus == 1) {
            tagIssue.setVisibility(VISIBLE);
            GradientDrawable gradientDrawableIssue = new GradientDrawable();
            gradientDrawableIssue.setCornerRadii(cornerRadii);
            gradientDrawableIssue.setColor(Color.parseColor("#ffeb0029"));
            tagIssue.setBackground(gradientDrawableIssue);
        } else {
            tagIssue.setVisibility(GONE);
        }


        APTextView tagRrt = (APTextView) findViewById(R.id.bx6);
        // The same flag also selected the wish-count subtitle branch above.
        if (data.hasRrt) {
            tagRrt.setVisibility(VISIBLE);
            GradientDrawable gradientDrawableRrt = new GradientDrawable();
            gradientDrawableRrt.setCornerRadii(cornerRadii);
            gradientDrawableRrt.setColor(Color.parseColor("#ffffa200"));
            tagRrt.setBackground(gradientDrawableRrt);

        } else {
            tagRrt.setVisibility(GONE);
        }


        TextViewUtils.setText(content, tvSecondTitle);
        TextViewUtils.setText(data.cat, tvThreeTitle);
        // The date line is rt followed by the release suffix.
        TextViewUtils.setText(data.rt + "上映", tvDate);
        // Highlight the search keyword inside the movie name
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(data.nm) && data.nm.contains(keyword)) {
            try {
                Spanned spanned = null;
                // Only the first occurrence is colored; e.g. nm "ABCD" and keyword "BC" give
                // startIndex 1, length 2, so the result is "A", a red "BC", then "D".
                int startIndex = data.nm.indexOf(keyword);
                int length = keyword.length();
                int allLength = data.nm.length();
                if (startIndex == 0) {
                    spanned = Html.fromHtml("<font color=#eb0029>" + data.nm.substring(0, length) + "</font>" + data.nm.substring(length, allLength));
                } else {
                    spanned = Html.fromHtml(data.nm.substring(0, startIndex) + "<font color=#eb0029>" + data.nm.substring(startIndex, length + startIndex) + "</font>" + data.nm.substring(length + startIndex, allLength));
                }
                tvTitle.setText(spanned);
                // Returning skips the plain title below; any exception while building the spanned
                // text falls through to it, so the name is still shown.
                return;
            } catch (Exception e) {
            }
        }
        tvTitle.setText(data.nm);
    }

    /**
     * Hides the label first, then shows it on the first id match; a null or empty array leaves it
     * hidden.
     */
    public final void updateMyMovieMark(Long[] myMovieId, long id) {
        if (PatchProxy.isSupport(new Object[]{myMovieId, new Long(id)}, this, changeQuickRedirect, 3651899)) {
            PatchProxy.accessDispatch(new Object[]{myMovieId, new Long(id)}, this, changeQuickRedirect, 3651899);
            return;
        }
        tvMyMovie.setVisibility(GONE);
        if (myMovieId != null) {
            for (int i = 0; i < myMovieId.length; i++) {
                if (id == myMovieId[i]) {
                    tvMyMovie.setVisibility(VISIBLE);
                    return;
                }
            }
        }
    }

    public final void updateCheckState(int position, MYComingMovie data) {
        if (PatchProxy.isSupport(new Object[]{position, data}, this, changeQuickRedirect, 13786971)) {
            PatchProxy.accessDispatch(new Object[]{position, data}, this, changeQuickRedirect, 13786971);
            return;
        }
        // Starts unchecked and turns checked only when a movie with the same id is in the hosting
        // activity's selectedMovies; any other host context yields an empty list and the button
        // stays unchecked.
        btnCheck.setSelected(false);
        List<MYComingMovie> selectMovies = new ArrayList<>();
        if (getContext() instanceof SearchMovieSeletionActivity) {
            selectMovies = ((SearchMovieSeletionActivity) getContext()).selectedMovies;
        } else if (getContext() instanceof MovieSelectionActivity) {
            selectMovies = ((MovieSelectionActivity) getContext()).selectedMovies;
        }
        if (CollectionUtils.isEmpty(selectMovies)) return;
        for (int i = 0; i < selectMovies.size(); i++) {
            if (selectMovies.get(i).id == data.id) {
                btnCheck.setSelected(true);
                return;
            }
        }

    }

    public void setList(List<Object> list) {
    }

    public void setPosition(int position) {
    }

    public void setListener(FeedBaseMarker listener) {
    }

    /**
     * Casts to MYComingMovie, so callers must pass that type or the cast throws.
     */
    public void setData(Object data) {
        setData((MYComingMovie) data);
    }
}
