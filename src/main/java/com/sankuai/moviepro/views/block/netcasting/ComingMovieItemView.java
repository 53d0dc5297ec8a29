/*
 * Builds one list row for an upcoming movie. The constructor inflates a layout into this vertical
 * LinearLayout, binds its child views into fields, then appends a hidden divider. bindMovie fills
 * those views from a MYComingMovie: it shows or hides the divider, loads the poster, styles the
 * tag from its color and prefixes the director and star lines. It passes the platform icons to
 * addPlatformIcons, which builds each one through createPlatformIcon. Tag backgrounds live in a
 * per-instance map keyed by color string, and every method first lets PatchProxy take the call
 * when a replacement is registered.
 */
package com.sankuai.moviepro.views.block.netcasting;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.image.ImageSizeConfig;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.GradientShapeDrawable;
import com.sankuai.moviepro.views.customviews.textview.StyledText;

import java.util.HashMap;
import java.util.Map;

public class ComingMovieItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public int placeholderRes = R.drawable.ie;
    public int errorRes = R.drawable.i5;

    /**
     * Keyed by the raw tagColor string. Entries are never removed, so the map grows by one
     * drawable for each distinct color this row has shown.
     */
    public Map<String, GradientDrawable> drawableCache = new HashMap();

    public View divider;

    public RoundImageView poster;

    public APTextView titleView;

    public APTextView numView;

    public TextView categoryView;

    public TextView tagView;

    public APTextView directorView;

    public APTextView starView;

    public LinearLayout platformContainer;

    public APTextView platformMoreView;

    public ComingMovieItemView(Context context) {
        super(context);
        // When PatchProxy reports a registered replacement, that replacement runs instead, and
        // context is neither stored nor the view built.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15723138)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15723138);
            return;
        }
        this.context = context;
        initView();
    }

    /**
     * Looks the child views up by id in the inflated tree. This must run before any other method
     * touches these fields, and initView calls it right after inflating.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14835473)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14835473);
            return;
        }
        this.poster = view.findViewById(R.id.aa8);
        this.titleView = view.findViewById(R.id.title);
        this.numView = view.findViewById(R.id.bbe);
        this.categoryView = view.findViewById(R.id.byi);
        this.tagView = view.findViewById(R.id.byj);
        this.directorView = view.findViewById(R.id.c4u);
        this.starView = view.findViewById(R.id.c6b);
        this.platformContainer = view.findViewById(R.id.aox);
        this.platformMoreView = view.findViewById(R.id.c0m);
    }

    public final RemoteImageView createPlatformIcon(String url, int index) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(index)}, this, changeQuickRedirect, 3518662)) {
            return (RemoteImageView) PatchProxy.accessDispatch(new Object[]{url, new Integer(index)}, this, changeQuickRedirect, 3518662);
        }
        // Each icon is a 15dp square, and icons after the first get a 2dp left margin, so index 0
        // sits flush and index 1 is spaced. The image is requested from HeadLineUtils at 20 by 20.
        RemoteImageView remoteImageView = new RemoteImageView(this.context);
        remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dp2px(15.0f), DensityUtils.dp2px(15.0f));
        if (index > 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(2.0f);
        }
        remoteImageView.setLayoutParams(layoutParams);
        HeadLineUtils.loadRemoteImage(this.context, url, remoteImageView, new int[]{20, 20});
        return remoteImageView;
    }

    /**
     * Shows at most three platform icons and returns the total platform count.
     */
    public final int addPlatformIcons(String[] urls) {
        if (PatchProxy.isSupport(new Object[]{urls}, this, changeQuickRedirect, 10839340)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{urls}, this, changeQuickRedirect, 10839340)).intValue();
        }
        // Clearing first drops icons from an earlier bind when the row is reused. A null or empty
        // array leaves the container empty and returns 0.
        this.platformContainer.removeAllViews();
        if (urls == null || urls.length <= 0) {
            return 0;
        }
        for (int i = 0; i < urls.length && i < 3; i++) {
            this.platformContainer.addView(createPlatformIcon(urls[i], i));
        }
        // Returns the full array length rather than the number drawn, so five urls draw three
        // icons and return 5, which bindMovie turns into overflow text.
        return urls.length;
    }

    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8928589)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8928589);
            return;
        }
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view as parent, and with a non-null root the call
        // returns that root, so bindViews searches this view itself.
        View root = LinearLayout.inflate(getContext(), R.layout.ack, this);

        bindViews(root);
        setBackgroundResource(R.drawable.ua);
        this.poster.setRadius(5.0f);
        this.poster.setBorderResInt(R.color.g7, DensityUtils.dp2px(0.5f));
        // Added after the inflated content, the divider sits at the bottom of the vertical stack.
        // It is 1dp wide and 15dp tall and stays hidden until bindMovie asks for it.
        this.divider = new View(getContext());
        this.divider.setLayoutParams(new LayoutParams(DensityUtils.dp2px(1.0f), DensityUtils.dp2px(15.0f)));
        this.divider.setVisibility(View.GONE);
        setPadding(DensityUtils.dp2px(15.0f), 0, DensityUtils.dp2px(15.0f), 0);
        addView(this.divider);
    }

    public void bindMovie(MYComingMovie movie, boolean showDivider) {
        if (PatchProxy.isSupport(new Object[]{movie, new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4711402)) {
            PatchProxy.accessDispatch(new Object[]{movie, new Byte(showDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4711402);
            return;
        }
        if (showDivider) {
            this.divider.setVisibility(View.VISIBLE);
        } else {
            this.divider.setVisibility(View.GONE);
        }
        // An empty image url shows the error drawable directly and starts no load.
        if (!TextUtils.isEmpty(movie.img)) {
            this.poster.setPlaceholderResId(this.placeholderRes).setErrorResId(this.errorRes);
            this.poster.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(movie.img, ImageSizeConfig.POSTER_SIZE)).loadImage();
        } else {
            this.poster.setImageResource(this.errorRes);
        }
        this.titleView.setText(movie.nm);
        String tagColor = movie.tagColor;
        if (!TextUtils.isEmpty(tagColor)) {
            GradientDrawable gradientDrawable;
            // Tag backgrounds are cached per color
            if (this.drawableCache.get(tagColor) == null) {
                // A tagColor that Color.parseColor cannot read gives MovieChartUtils' grey, here and
                // in the text color below.
                gradientDrawable = new GradientShapeDrawable.GradientShapeBuilder().setStrokeWidth(0.5f).setStrokeColor(MovieChartUtils.parseColor(tagColor + " 0.6")).setCornerRadius(1).build();
                this.drawableCache.put(tagColor, gradientDrawable);
            } else {
                gradientDrawable = this.drawableCache.get(tagColor);
            }
            this.tagView.setBackground(gradientDrawable);
            this.tagView.setTextColor(MovieChartUtils.parseColor(tagColor));
            // With a color given, the tag's visibility then follows movie.tag through
            // setTextOrGone. Without a color the tag is hidden whatever its text.
            HeadLineUtils.setTextOrGone(movie.tag, this.tagView);
        } else {
            this.tagView.setVisibility(View.GONE);
        }
        this.categoryView.setText(movie.cat);
        // The string resource prefix is added only to a non-empty director. Otherwise an empty
        // string goes to setTextOrGone, and the star line below works the same way.
        String director = !TextUtils.isEmpty(movie.dir) ? MovieProApplication.getAppContext().getString(R.string.ye) + movie.dir : "";
        HeadLineUtils.setTextOrGone(director, this.directorView);
        String star = !TextUtils.isEmpty(movie.star) ? MovieProApplication.getAppContext().getString(R.string.z0) + movie.star : "";
        HeadLineUtils.setTextOrGone(star, this.starView);
        // numView is cleared when numUnit or its num is missing, so a reused row shows no stale
        // number. A missing unit counts as empty.
        if (movie.numUnit != null) {
            String num = movie.numUnit.num;
            String unit = movie.numUnit.unit;
            if (TextUtils.isEmpty(unit)) {
                unit = "";
            }
            if (!TextUtils.isEmpty(num)) {
                // The builder receives num's length and the combined length: num "12.3" with unit
                // "ab" passes 4 and 6, along with letter spacing 12.
                StyledText styledText = new StyledText.StyledTextBuilder().setTextSize(num.length()).setTextColor((num + unit).length()).setLetterSpacing(12).build();
                this.numView.setTextWithSpan(num + unit, styledText);
            } else {
                this.numView.setText("");
            }
        } else {
            this.numView.setText("");
        }
        // More than three platforms sets the overflow text with the total, so 5 gives "等5个". Three
        // or fewer clear it.
        int platformCount = addPlatformIcons(movie.platformList);
        if (platformCount > 3) {
            this.platformMoreView.setText("等" + platformCount + "个");
            return;
        }
        this.platformMoreView.setText("");
    }
}
