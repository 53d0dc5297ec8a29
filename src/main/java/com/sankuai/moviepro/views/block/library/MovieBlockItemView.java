/*
 * Renders one list row for a movie or a series: a poster, a title, an optional subtitle, director
 * and actor lines, a figure with its unit, two colored tag badges, a type label and an optional
 * bottom divider. Callers turn a coming-movie or series record into an ItemData with
 * fromComingMovie or fromSeries, call setIsLast, then pass the item to setData, which maps each
 * field to one child view and shows or hides it. The view tree is inflated and its children bound
 * once, in the constructor, and the style setters only adjust those bound children. Most methods
 * first ask PatchProxy whether a redirect exists for their id and, if so, dispatch there and skip
 * their own body.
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

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.feed.base.FeedBaseMarker;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.netcasting.calendar.Series;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.model.enumtype.SeriesTypeEnum;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

import java.util.List;

public class MovieBlockItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float cornerRadius;
    public float[] cornerRadii;
    public RoundImageView imageView;
    public TextView actorsView;
    public TextView boxUnitView;
    public TextView boxView;
    public TextView subtitleView;
    public TextView titleView;
    public View dividerView;
    public TextView directorView;
    public TextView tagView;
    public TextView issueTagView;
    public TextView typeView;
    public boolean isLast;

    /**
     * Chains through the two-argument constructor to the three-argument one, so the view is fully
     * built before this PatchProxy check runs; the check does not return early because nothing
     * follows it.
     */
    public MovieBlockItemView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4513081)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4513081);
        }
    }

    public MovieBlockItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 14340788)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 14340788);
        }
    }

    /**
     * The argument is in dp and is converted to pixels before it becomes the actor line's bottom
     * margin.
     */
    public void setBottomTextMargin(int marginDp) {
        if (PatchProxy.isSupport(new Object[]{marginDp}, this, changeQuickRedirect, 5900550)) {
            PatchProxy.accessDispatch(new Object[]{marginDp}, this, changeQuickRedirect, 5900550);
            return;
        }
        DensityUtils.setBottomMargin(actorsView, DensityUtils.dp2px(marginDp));
    }

    /**
     * The int size goes through TextView.setTextSize, so it is read in scaled sp. setData picks a
     * new color for boxView and boxUnitView on every bind, so only the size set here survives a
     * later setData.
     */
    public void setDetailTextStyle(int size, int color) {
        if (PatchProxy.isSupport(new Object[]{size, color}, this, changeQuickRedirect, 9070534)) {
            PatchProxy.accessDispatch(new Object[]{size, color}, this, changeQuickRedirect, 9070534);
            return;
        }
        boxUnitView.setTextSize(size);
        boxUnitView.setTextColor(color);
    }

    /**
     * As with setDetailTextStyle, the color set here is replaced by the next setData call and only
     * the size persists.
     */
    public void setMainTextStyle(int size, int color) {
        if (PatchProxy.isSupport(new Object[]{size, color}, this, changeQuickRedirect, 882260)) {
            PatchProxy.accessDispatch(new Object[]{size, color}, this, changeQuickRedirect, 882260);
            return;
        }
        boxView.setTextSize(size);
        boxView.setTextColor(color);
    }

    /**
     * The subtitle, director and actor lines share one text size.
     */
    public void setDesTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, 1976659)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, 1976659);
            return;
        }
        subtitleView.setTextSize(size);
        directorView.setTextSize(size);
        actorsView.setTextSize(size);
    }

    /**
     * setData reads this flag to show or hide the divider, so it must be set before setData for
     * the row to pick it up.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public MovieBlockItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 2669815)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 2669815);
            return;
        }
        // cornerRadius must be set before initView. cornerRadii holds eight values, an x and a y
        // radius for each of the four corners as GradientDrawable.setCornerRadii expects, all
        // equal to the 2dp radius; setData reuses this one array for both tag badges.
        cornerRadius = DensityUtils.dp2px(2.0f);
        cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        initView();
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15318652)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15318652);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Inflating with this view as the root attaches the layout's children directly to this
        // vertical LinearLayout, and the returned root is what bindViews searches.
        View container = inflate(getContext(), R.layout.ir, this);
        bindViews(container);
        // The divider is appended after the inflated content, so it is always the last child: 1dp
        // wide by 15dp high, hidden until setData sees isLast.
        dividerView = new View(getContext());
        dividerView.setLayoutParams(new LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(15.0f)));
        dividerView.setVisibility(GONE);
        addView(dividerView);
        setBackgroundResource(R.drawable.ua);
    }

    /**
     * Each lookup is cast, so the inflated layout must supply every id with a matching view type;
     * a wrong type throws ClassCastException, and a missing id leaves a null field that fails
     * later in setData.
     */
    public final void bindViews(View container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, 5603624)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, 5603624);
            return;
        }
        titleView = (TextView) container.findViewById(R.id.title);
        subtitleView = (TextView) container.findViewById(R.id.wu);
        directorView = (TextView) container.findViewById(R.id.qq);
        actorsView = (TextView) container.findViewById(R.id.bhh);
        boxView = (TextView) container.findViewById(R.id.bji);
        boxUnitView = (TextView) container.findViewById(R.id.bhz);
        imageView = (RoundImageView) container.findViewById(R.id.aa8);
        tagView = (TextView) container.findViewById(R.id.bx6);
        issueTagView = (TextView) container.findViewById(R.id.bzw);
        typeView = (TextView) container.findViewById(R.id.c7a);
    }

    public void setList(List<Object> list) {
    }

    /**
     * Any argument that is not an ItemData throws ClassCastException here.
     */
    public void setData(Object data) {
        setData((ItemData) data);
    }

    /**
     * A null item fails on the first line with NullPointerException.
     */
    public void setData(ItemData item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, 6611719)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, 6611719);
            return;
        }
        titleView.setText(item.title);
        if (isLast) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        // Only null hides the subtitle; an empty string keeps it visible with no text. For
        // example, fromComingMovie with an empty cat passes "", so the row shows an empty subtitle
        // line.
        if (item.subtitle != null) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(item.subtitle);
        } else {
            subtitleView.setVisibility(GONE);
        }
        String director = item.director;
        // A null director leaves whatever text the view already held and never changes its
        // visibility; both factories pass "" instead of null, which clears the text.
        if (director != null) {
            directorView.setText(director);
        }

        // Each badge gets a new GradientDrawable with the shared rounded corners and a fixed ARGB
        // fill parsed from a hex string.
        if (item.hasRrt) {
            tagView.setVisibility(VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadii(cornerRadii);
            drawable.setColor(Color.parseColor("#ffffa200"));
            tagView.setBackground(drawable);
        } else {
            tagView.setVisibility(GONE);
        }
        // Only an issueStatus of exactly 1 shows the issue badge; 0 and every other value hide it.
        if (item.issueStatus == 1) {
            issueTagView.setVisibility(VISIBLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadii(cornerRadii);
            drawable.setColor(Color.parseColor("#ffeb0029"));
            issueTagView.setBackground(drawable);
        } else {
            issueTagView.setVisibility(GONE);
        }

        String actors = item.actors;
        if (actors != null) {
            actorsView.setText(actors);
        }
        // As with the subtitle, "" counts as present, so boxView stays visible with empty text,
        // and only null hides it.
        String boxValue = item.boxValue;
        if (boxValue != null) {
            boxView.setText(boxValue);
            boxView.setVisibility(VISIBLE);
        } else {
            boxView.setVisibility(GONE);
        }
        boxView.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_regular.otf"));
        // The color is picked from boxUnit before its text is set. An exact match with the literal
        // text gives R.color.i_; a unit containing the R.string.hy text, which fromComingMovie
        // appends to a real box figure, gives R.color.b4; any other unit, null included, gives
        // R.color.km.
        if ("暂无票房数据".equals(item.boxUnit)) {
            boxView.setTextColor(getResources().getColor(R.color.i_));
            boxUnitView.setTextColor(getResources().getColor(R.color.i_));
        } else if (item.boxUnit != null && item.boxUnit.contains(MovieProApplication.getInstance().getString(R.string.hy))) {
            boxView.setTextColor(getResources().getColor(R.color.b4));
            boxUnitView.setTextColor(getResources().getColor(R.color.b4));
        } else {
            boxView.setTextColor(getResources().getColor(R.color.km));
            boxUnitView.setTextColor(getResources().getColor(R.color.km));
        }
        String boxUnit = item.boxUnit;
        if (boxUnit != null) {
            boxUnitView.setText(boxUnit);
            boxUnitView.setVisibility(VISIBLE);
        } else {
            boxUnitView.setVisibility(GONE);
        }
        // Radius and border are reapplied on every bind, not only at construction.
        imageView.setRadius(5f);
        imageView.setBorderRes(R.color.g7, 0.6f);
        // A null or empty URL falls back to a local placeholder drawable; otherwise the URL is
        // passed through ImageUrlBuilder with the poster size before loading.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            imageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(item.imageUrl, ImageSizeConfig.POSTER)).loadImage();
        } else {
            imageView.setImageResource(R.drawable.kr);
        }
        // Null or "" hides the label. fromComingMovie never sets typeLabel, so movie rows always
        // hide it.
        if (!TextUtils.isEmpty(item.typeLabel)) {
            typeView.setVisibility(VISIBLE);
            typeView.setText(item.typeLabel);
        } else {
            typeView.setVisibility(GONE);
        }
    }

    public void setListener(FeedBaseMarker feedBaseMarker) {
    }

    public void setPosition(int position) {
    }

    /**
     * 业务数据
     */
    public static class ItemData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String subtitle;
        public String director;
        public String actors;
        public String boxValue;
        public String boxUnit;
        public String imageUrl;
        public String typeLabel;
        /**
         * Drives the first tag badge in setData; in fromComingMovie it also makes an unreleased
         * movie show its box figure as if it were released.
         */
        public boolean hasRrt;
        /**
         * Only the value 1 shows the issue badge.
         */
        public int issueStatus;

        /**
         * typeLabel is not a parameter and stays null here; fromSeries assigns it afterwards. The
         * boolean is boxed as a Byte of 1 or 0 in the PatchProxy argument array.
         */
        public ItemData(String title, String subtitle, String director, String actors,
                        String boxValue, String boxUnit, String imageUrl, boolean hasRrt, int issueStatus) {
            if (PatchProxy.isSupport(new Object[]{title, subtitle, director, actors, boxValue, boxUnit, imageUrl, new Byte(hasRrt ? (byte) 1 : (byte) 0), new Integer(issueStatus)}, this, changeQuickRedirect, 15746010)) {
                PatchProxy.accessDispatch(new Object[]{title, subtitle, director, actors, boxValue, boxUnit, imageUrl, new Byte(hasRrt ? (byte) 1 : (byte) 0), new Integer(issueStatus)}, this, changeQuickRedirect, 15746010);
                return;
            }
            this.title = title;
            this.subtitle = subtitle;
            this.director = director;
            this.actors = actors;
            this.boxValue = boxValue;
            this.boxUnit = boxUnit;
            this.imageUrl = imageUrl;
            this.hasRrt = hasRrt;
            this.issueStatus = issueStatus;
        }

        /**
         * Series type codes 0 to 3 each map to their own string resource; any other code returns
         * "", which setData treats as no label and hides typeView.
         */
        public static String seriesTypeText(Context context, @SeriesTypeEnum.ENUM int type) {
            if (PatchProxy.isSupport(new Object[]{context, type}, null, changeQuickRedirect, 9166101)) {
                return (String) PatchProxy.accessDispatch(new Object[]{context, type}, null, changeQuickRedirect, 9166101);
            }
            switch (type) {
                case 2: {
                    return context.getString(R.string.ar5);
                }
                case 0: {
                    return context.getString(R.string.aps);
                }
                case 3: {
                    return context.getString(R.string.a0q);
                }
                case 1: {
                    return context.getString(R.string.a0s);
                }
            }
            return "";
        }

        public static ItemData fromComingMovie(MYComingMovie movieItem) {
            if (PatchProxy.isSupport(new Object[]{movieItem}, null, changeQuickRedirect, 1828263)) {
                return (ItemData) PatchProxy.accessDispatch(new Object[]{movieItem}, null, changeQuickRedirect, 1828263);
            }
            // The category is used as the subtitle. An empty cat leaves "", which setData still
            // shows as an empty line.
            String typeLabel = "";
            if (!TextUtils.isEmpty(movieItem.cat)) {
                typeLabel = movieItem.cat;
            }
            String subtitle = typeLabel;
            String director = "";
            if (!TextUtils.isEmpty(movieItem.dir)) {
                // A non-empty director name gets the R.string.ye text as a prefix; an empty one
                // stays "".
                director = MovieProApplication.getInstance().getString(R.string.ye) + movieItem.dir;
            }
            String actors = "";
            if (!TextUtils.isEmpty(movieItem.star)) {
                actors = MovieProApplication.getInstance().getString(R.string.z0) + movieItem.star;
            }
            String boxValue = "";
            String boxUnit = "";
            // Released movies and those with hasRrt show box office. A sumBox of "0" parses to 0f,
            // giving an empty boxValue and the R.string.og unit. A sumBox of "3.2" with unit "U"
            // gives boxValue "3.2" and unit "U" followed by the R.string.hy text. A non-numeric
            // sumBox makes Float.parseFloat throw NumberFormatException.
            if (movieItem.isReleased || movieItem.hasRrt) {
                if (TextUtils.isEmpty(movieItem.sumBox) || Float.parseFloat(movieItem.sumBox) == 0f) {
                    boxUnit = MovieProApplication.getInstance().getString(R.string.og);
                } else {
                    boxValue = movieItem.sumBox;
                    boxUnit = movieItem.boxUnit + MovieProApplication.getInstance().getString(R.string.hy);
                }
            } else {
                // Unreleased movies show the wish count only from 50 upwards
                if (movieItem.wish >= 50) {
                    // With wish 120 this gives boxValue "120" and the R.string.i3 unit. With wish
                    // 49 both stay "", so setData shows boxView and boxUnitView with no text.
                    boxValue = String.valueOf(movieItem.wish);
                    boxUnit = MovieProApplication.getInstance().getString(R.string.i3);
                }
            }

            // nm becomes the title and img the poster URL; typeLabel is left null.
            return new ItemData(movieItem.nm, subtitle, director, actors,
                    boxValue, boxUnit, movieItem.img, movieItem.hasRrt, movieItem.issueStatus);
        }

        public static ItemData fromSeries(SeriesVO vo) {
            if (PatchProxy.isSupport(new Object[]{vo}, null, changeQuickRedirect, 8298764)) {
                return (ItemData) PatchProxy.accessDispatch(new Object[]{vo}, null, changeQuickRedirect, 8298764);
            }
            // A null series yields an item of empty strings with hasRrt false and issueStatus 0,
            // so the row shows blank text, hides both badges and the type label, and falls back to
            // the placeholder poster.
            Series series = vo.series;
            if (series == null) {
                return new ItemData("", "", "", "", "", "", "", false, 0);
            }
            // platformInfoDesc is passed through unchanged, so a null value hides the subtitle in
            // setData.
            String subtitle = vo.platformInfoDesc;
            String director = "";
            if (!TextUtils.isEmpty(series.director)) {
                director = MovieProApplication.getInstance().getString(R.string.ye) + vo.series.director;
            }
            String actors = "";
            if (!TextUtils.isEmpty(vo.series.celebrity)) {
                actors = MovieProApplication.getInstance().getString(R.string.z0) + vo.series.celebrity;
            }
            // The label is passed in the boxValue slot and the count in the boxUnit slot, so
            // boxView shows the label and boxUnitView shows the count. An empty count also clears
            // the label. A null count hides boxUnitView while boxView stays visible and empty.
            String playCountLabel = MovieProApplication.getInstance().getString(R.string.apg);
            String playCount = vo.currSumPlayCountDesc;
            if (TextUtils.isEmpty(playCount)) {
                playCountLabel = "";
            }
            ItemData item = new ItemData(series.name, subtitle, director,
                    actors, playCountLabel, playCount,
                    series.imageUrl, false, 0);
            // typeLabel is assigned after construction because the constructor has no such
            // parameter. The series type code goes through seriesTypeText, so an unknown code ends
            // as "" and the label is hidden.
            item.typeLabel = seriesTypeText(MovieProApplication.getInstance(), vo.series.seriesType);
            return item;
        }
    }
}
