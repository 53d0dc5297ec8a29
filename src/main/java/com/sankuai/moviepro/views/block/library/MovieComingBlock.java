/*
 * Renders one row for an upcoming movie or series. A vertical LinearLayout inflates its row
 * layout, binds its child views by id and appends a hidden spacer. Callers build a ComingItem with
 * fromMovie or fromSeries, which turn a movie or series record into display strings. They may then
 * call setIsLast and pass the item to setData, which fills the text, shows or hides each optional
 * view, picks the colors and loads the poster. The rounded badge corners computed in the
 * constructor are reused by every setData call. Most methods and constructors first ask PatchProxy
 * whether a replacement is registered, and hand the call to it when one is.
 */
package com.sankuai.moviepro.views.block.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarevel.android.image.service.quality.ImageQualityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DimenUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizes;
import com.sankuai.moviepro.feed.base.FeedBaseMarker;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class MovieComingBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.wu)
    public TextView tvDescription;
    @BindView(R.id.qq)
    public TextView tvComment;
    @BindView(R.id.bhh)
    public TextView tvShowings;
    @BindView(R.id.bji)
    public TextView tvStress;
    @BindView(R.id.bhz)
    public TextView tvSmallStress;
    @BindView(R.id.aa8)
    public RoundImageView riImage;
    @BindView(R.id.bx6)
    public TextView tvCutback;
    @BindView(R.id.bzw)
    public TextView tvIssued;
    @BindView(R.id.c7a)
    public TextView tvType;
    public View divider;
    /**
     * Read only inside setData, so setIsLast has to be called before setData for the spacer's
     * visibility to match.
     */
    public boolean isLast;

    /**
     * The delegating this(...) call runs first, so the whole view is already inflated and bound
     * before the PatchProxy check here.
     */
    public MovieComingBlock(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4513081)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4513081);
        }
    }

    /**
     * The attributeSet argument is dropped and null is passed on instead.
     */
    private MovieComingBlock(Context context, AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, 14340788)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, 14340788);
        }
    }

    private MovieComingBlock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The default style is always 0, whatever defStyleAttr holds.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, 2669815)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, 2669815);
            return;
        }
        // Computed before initView and kept for the view's lifetime, because setData reuses
        // cornerRadii for each badge it draws.
        radius = DimenUtils.dp2px(2f);
        // GradientDrawable.setCornerRadii takes one x/y pair per corner, so these eight values
        // round all four corners by 2dp.
        cornerRadii = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        };
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15318652)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15318652);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Inflating into this adds the layout's children first, so the divider added afterwards
        // always ends up as the bottom child.
        inflate(getContext(), R.layout.ir, this);

        // Spacer shown below the last item only
        divider = new View(getContext());
        // 1dp wide and 15dp tall, so when visible it mainly adds a 15dp vertical gap.
        LayoutParams lp = new LayoutParams(DimenUtils.dp2px(1f), DimenUtils.dp2px(15f));
        divider.setLayoutParams(lp);
        divider.setVisibility(GONE);
        addView(divider);
        // Must follow the inflate call, because binding looks up views by id and fails if any
        // required view is absent.
        ButterKnife.bind(this);
        setBackgroundResource(R.drawable.ua);
    }

    public void setData(ComingItem data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 6611719)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 6611719);
            return;
        }
        tvTitle.setText(data.title);
        // Visibility is set in both directions because a block may be bound again with different
        // data.
        if (isLast) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
        // Only null hides the view; an empty string keeps it visible with blank text, as happens
        // for items built by fromSeries from a record with no inner series.
        if (data.description != null) {
            tvDescription.setVisibility(VISIBLE);
            tvDescription.setText(data.description);
        } else {
            tvDescription.setVisibility(GONE);
        }
        if (data.comment != null) {
            tvComment.setText(data.comment);
        }
        // fromMovie sets cutback from hasRrt and fromSeries always passes false. Each call builds
        // a new orange drawable with the shared 2dp corners.
        if (data.cutback) {
            tvCutback.setVisibility(VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadii(cornerRadii);
            drawable.setColor(Color.parseColor("#ffffa200"));
            tvCutback.setBackground(drawable);
        } else {
            tvCutback.setVisibility(GONE);
        }
        // Only the value 1 shows the red badge; any other value hides it, and fromSeries always
        // passes 0.
        if (data.issueStatus == 1) {
            tvIssued.setVisibility(VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadii(cornerRadii);
            drawable.setColor(Color.parseColor("#ffeb0029"));
            tvIssued.setBackground(drawable);
        } else {
            tvIssued.setVisibility(GONE);
        }
        if (data.showings != null) {
            tvShowings.setText(data.showings);
        }

        // Same rule as the description: null hides the view, and "" shows an empty one.
        if (data.stress != null) {
            tvStress.setText(data.stress);
            tvStress.setVisibility(VISIBLE);
        } else {
            tvStress.setVisibility(GONE);
        }
        tvStress.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        // There are three color cases. The exact placeholder text picks i_. Text containing
        // R.string.hy, which fromMovie appends after boxUnit when sumBox is non-zero, picks b4.
        // Anything else, including null and the wish label, picks km. Both views are recolored on
        // every call.
        if ("暂无票房数据".equals(data.smallStress)) {
            tvStress.setTextColor(getResources().getColor(R.color.i_));
            tvSmallStress.setTextColor(getResources().getColor(R.color.i_));
        } else if (data.smallStress != null && data.smallStress.contains(MovieProApplication.getInstance().getString(R.string.hy))) {
            tvStress.setTextColor(getResources().getColor(R.color.b4));
            tvSmallStress.setTextColor(getResources().getColor(R.color.b4));
        } else {
            tvStress.setTextColor(getResources().getColor(R.color.km));
            tvSmallStress.setTextColor(getResources().getColor(R.color.km));
        }
        if (data.smallStress != null) {
            tvSmallStress.setText(data.smallStress);
            tvSmallStress.setVisibility(VISIBLE);
        } else {
            tvSmallStress.setVisibility(GONE);
        }
        // The corner radius and border are reapplied on each bind.
        riImage.setRadius(5.0f);
        riImage.setBorderRes(R.color.g7, 0.6f);

        // A null or empty URL shows drawable kr instead of loading. Otherwise the URL is passed
        // through ImageQualityUtil at the POSTER size first.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            riImage.setImageUrl(ImageQualityUtil.getQualityUrl(data.imageUrl, ImageSizes.POSTER))
                    .loadImage();
        } else {
            riImage.setImageResource(R.drawable.kr);
        }
        // Only fromSeries sets type. fromMovie leaves it null, so tvType is hidden for movies,
        // whose category goes into the description slot instead.
        if (!TextUtils.isEmpty(data.type)) {
            tvType.setVisibility(VISIBLE);
            tvType.setText(data.type);
        } else {
            tvType.setVisibility(GONE);
        }
    }

    /**
     * Nothing is redrawn here; the value takes effect on the next setData call.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    /**
     * Sets the bottom margin of tvShowings, converting the given dp to pixels, so 4 becomes
     * dp2px(4).
     */
    public void setBottomTextMargin(int leftDp) {
        if (PatchProxy.isSupport(new Object[]{leftDp}, this, changeQuickRedirect, 5900550)) {
            PatchProxy.accessDispatch(new Object[]{leftDp}, this, changeQuickRedirect, 5900550);
            return;
        }
        DimenUtils.setBottomMargin(tvShowings, DimenUtils.dp2px(leftDp));
    }

    /**
     * TextView.setTextSize(float) reads the value as sp, so all three description-line views get
     * the same scaled size.
     */
    public void setDesTextSize(int sizeDp) {
        if (PatchProxy.isSupport(new Object[]{sizeDp}, this, changeQuickRedirect, 1976659)) {
            PatchProxy.accessDispatch(new Object[]{sizeDp}, this, changeQuickRedirect, 1976659);
            return;
        }
        tvDescription.setTextSize(sizeDp);
        tvComment.setTextSize(sizeDp);
        tvShowings.setTextSize(sizeDp);
    }


    /**
     * Holds the display strings for one row. The constructor is private, so items come only from
     * the two factories, and type is assigned after construction.
     */
    public static final class ComingItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String description;
        public String comment;
        public String showings;
        public String stress;
        public String smallStress;
        public String imageUrl;
        public boolean cutback;
        public int issueStatus;
        public String type;

        /**
         * The boolean is packed into a byte so that it fits the PatchProxy argument array.
         */
        private ComingItem(String title, String description, String comment, String showings, String stress, String smallStress, String imageUrl, boolean cutback, int issueStatus) {
            if (PatchProxy.isSupport(new Object[]{title, description, comment, showings, stress, smallStress, imageUrl, cutback ? (byte) 1 : (byte) 0, issueStatus}, this, changeQuickRedirect, 15746010)) {
                PatchProxy.accessDispatch(new Object[]{title, description, comment, showings, stress, smallStress, imageUrl, cutback ? (byte) 1 : (byte) 0, issueStatus}, this, changeQuickRedirect, 15746010);
                return;
            }
            this.title = title;
            this.description = description;
            this.comment = comment;
            this.showings = showings;
            this.stress = stress;
            this.smallStress = smallStress;
            this.imageUrl = imageUrl;
            this.cutback = cutback;
            this.issueStatus = issueStatus;
        }

        /**
         * Fills the generic slots from a series record: platformInfoDesc goes to description, the
         * director line to comment, the cast line to showings, a fixed label to stress, and
         * currSumPlayCountDesc to smallStress. The series argument itself must not be null.
         */
        public static ComingItem fromSeries(SeriesVO series) {
            if (PatchProxy.isSupport(new Object[]{series}, null, changeQuickRedirect, 8298764)) {
                return (ComingItem) PatchProxy.accessDispatch(new Object[]{series}, null, changeQuickRedirect, 8298764);
            }
            // Returns empty strings rather than nulls, so setData shows blank description and
            // stress views. type stays null, so tvType is hidden.
            if (series.series == null) {
                return new ComingItem("", "", "", "", "", "", "", false, 0);
            }
            // The resource prefix is added only when the name is non-empty, so a missing director
            // gives "" and not a bare prefix.
            String director = TextUtils.isEmpty(series.series.director) ? "" : MovieProApplication.getInstance().getString(R.string.ye) + series.series.director;
            String star = TextUtils.isEmpty(series.series.celebrity) ? "" : MovieProApplication.getInstance().getString(R.string.z0) + series.series.celebrity;
            String desc = MovieProApplication.getInstance().getString(R.string.apg);
            // The label is cleared when the play count is missing, leaving the stress view blank.
            if (TextUtils.isEmpty(series.currSumPlayCountDesc)) {
                desc = "";
            }
            ComingItem item = new ComingItem(series.series.name, series.platformInfoDesc, director, star, desc, series.currSumPlayCountDesc, series.series.imageUrl,
                    false, 0);
            item.type = seriesTypeText(MovieProApplication.getInstance(), series.series.seriesType);
            return item;
        }

        /**
         * Maps types 0 to 3 to label strings. Any other value gives "", which setData treats as
         * empty and uses to hide tvType.
         */
        private static String seriesTypeText(Context context, int type) {
            if (PatchProxy.isSupport(new Object[]{context, type}, null, changeQuickRedirect, 9166101)) {
                return (String) PatchProxy.accessDispatch(new Object[]{context, type}, null, changeQuickRedirect, 9166101);
            }
            String typeText;
            switch (type) {
                case 0:
                    typeText = context.getString(R.string.aps);
                    break;
                case 1:
                    typeText = context.getString(R.string.a0s);
                    break;
                case 2:
                    typeText = context.getString(R.string.ar5);
                    break;
                case 3:
                    typeText = context.getString(R.string.a0q);
                    break;
                default:
                    typeText = "";
            }
            return typeText;
        }

        /**
         * Fills the slots from a movie record: cat goes to description, the director line to
         * comment, the cast line to showings, and either box office or wish count to stress and
         * smallStress.
         */
        public static ComingItem fromMovie(MYComingMovie mYComingMovie) {
            if (PatchProxy.isSupport(new Object[]{mYComingMovie}, null, changeQuickRedirect, 1828263)) {
                return (ComingItem) PatchProxy.accessDispatch(new Object[]{mYComingMovie}, null, changeQuickRedirect, 1828263);
            }
            String director = TextUtils.isEmpty(mYComingMovie.dir) ? "" : MovieProApplication.getInstance().getString(R.string.ye) + mYComingMovie.dir;
            String star = TextUtils.isEmpty(mYComingMovie.star) ? "" : MovieProApplication.getInstance().getString(R.string.z0) + mYComingMovie.star;
            String stress = "";
            String smallStress = "";
            // sumBox must parse as a float, or a NumberFormatException is thrown. For example,
            // "1.2" with boxUnit U gives stress "1.2" and smallStress U plus R.string.hy, while
            // "0" or "0.00" gives an empty stress and the R.string.og label.
            if (mYComingMovie.isReleased || mYComingMovie.hasRrt) {
                if (!TextUtils.isEmpty(mYComingMovie.sumBox) && Float.parseFloat(mYComingMovie.sumBox) != 0.0f) {
                    stress = mYComingMovie.sumBox;
                    smallStress = mYComingMovie.boxUnit + MovieProApplication.getInstance().getString(R.string.hy);
                } else {
                    stress = "";
                    smallStress = MovieProApplication.getInstance().getString(R.string.og);
                }
            } else if (mYComingMovie.wish >= 50) {
                stress = String.valueOf(mYComingMovie.wish);
                smallStress = MovieProApplication.getInstance().getString(R.string.i3);
            }
            String type = !TextUtils.isEmpty(mYComingMovie.cat) ? mYComingMovie.cat : "";

            // hasRrt also drives the cutback badge, so a movie reaching the first branch through
            // hasRrt gets the orange badge as well.
            return new ComingItem(mYComingMovie.nm, type, director, star, stress, smallStress, mYComingMovie.img, mYComingMovie.hasRrt, mYComingMovie.issueStatus);
        }
    }

    public float radius;
    public float[] cornerRadii;

    /**
     * Sets tvStress to 13 sp and the given color. A later setData call replaces this color with
     * one from its own three-way choice.
     */
    public final void setStressColor(int sizeDp, int color) {
        if (PatchProxy.isSupport(new Object[]{13, color}, this, changeQuickRedirect, 882260)) {
            PatchProxy.accessDispatch(new Object[]{13, color}, this, changeQuickRedirect, 882260);
            return;
        }
        tvStress.setTextSize(13.0f);
        tvStress.setTextColor(color);
    }

    /**
     * Sets tvSmallStress to 13 sp and the given color. setData overwrites the color again on its
     * next call.
     */
    public final void setSmallStressColor(int sizeDp, int color) {
        if (PatchProxy.isSupport(new Object[]{13, color}, this, changeQuickRedirect, 9070534)) {
            PatchProxy.accessDispatch(new Object[]{13, color}, this, changeQuickRedirect, 9070534);
            return;
        }
        tvSmallStress.setTextSize(13.0f);
        tvSmallStress.setTextColor(color);
    }

    /**
     * Casts the argument, so anything other than a ComingItem throws a ClassCastException.
     */
    public void setData(Object t) {
        this.setData((ComingItem) t);
    }

    public void setPosition(int position) {
    }

    public void setListener(FeedBaseMarker listener) {
    }

    public void setList(List<Object> list) {
    }
}
