/*
 * A horizontal row that shows a given number of small star icons, an info text and a progress bar.
 * The three-argument constructor inflates the layout and caches its children and the star size.
 * bindScore rebuilds the stars from a count and sets the bar from a numeric string. getProgressBar
 * exposes the bar so callers can adjust it further.
 */
package com.sankuai.moviepro.views.block.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.textview.DrarevelTypeface;

public class ScoreStarBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout starContainer;
    public TextView valueText;
    public ProgressBar progressBar;
    /**
     * Star edge length in pixels, converted from 7dp once at construction and used as both width
     * and height for every star.
     */
    public int starWidth;

    /**
     * Both shorter constructors delegate to the three-argument one, so all setup lives there.
     */
    public ScoreStarBar(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15177243)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15177243);
        }
    }

    public ScoreStarBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 2380380)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 2380380);
        }
    }

    public ScoreStarBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 15271468)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 15271468);
            return;
        }

        // The inflated layout is attached to this view, so orientation and gravity here control
        // how the star container, text and bar line up.
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View view = inflate(context, R.layout.z6, this);

        starContainer = view.findViewById(R.id.aof);
        valueText = view.findViewById(R.id.c4l);
        valueText.setTypeface(DrarevelTypeface.loadTypeface("maoyanheiti_light.otf"));
        progressBar = view.findViewById(R.id.b6y);
        // Each star is a square of this size; the density conversion makes it the same physical
        // size on different screens.
        starWidth = DensityUtils.dp2px(7f);
    }

    /**
     * The star, text and bar values are independent: value drives only the bar, and info drives
     * only the text.
     */
    public void bindScore(int starCount, String value, boolean noData, String info) {
        if (PatchProxy.isSupport(new Object[]{starCount, value, new Byte(noData ? (byte) 1 : (byte) 0), info}, this, changeQuickRedirect, 14888641)) {
            PatchProxy.accessDispatch(new Object[]{starCount, value, new Byte(noData ? (byte) 1 : (byte) 0), info}, this, changeQuickRedirect, 14888641);
            return;
        }

        // Old stars are removed first so repeated binds do not stack icons. A starCount of zero or
        // less leaves the container empty.
        starContainer.removeAllViews();
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(starWidth, starWidth);
            if (i > 0) {
                lp.leftMargin = 0;
            }
            imageView.setImageResource(R.drawable.ai6);
            starContainer.addView(imageView, lp);
        }

        // The text shows info, not value.
        valueText.setText(info);
        // A string that does not parse leaves faceValue at 0, so the bar is reset rather than
        // keeping its previous progress.
        float faceValue = 0f;
        try {
            faceValue = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The float is truncated toward zero, so "87.9" gives progress 87. ProgressBar limits the
        // result to its own min and max.
        progressBar.setProgress((int) faceValue);
    }

    /**
     * Exposes the same bar that bindScore updates, so callers can set properties such as its max.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
