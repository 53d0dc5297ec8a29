/*
 * Displays one headline list item: a title, a subtitle and an optional rounded thumbnail, plus a
 * tag, a divider and a bottom line that callers style. The constructor creates the divider's
 * layout params, then inflates the layout into this vertical LinearLayout and looks up the
 * children. bind fills in the text and image; setDividerStyle, setGrayColor, setCompactStyle and
 * setMaxLines restyle the result afterwards.
 */
package com.sankuai.moviepro.views.block.headline;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.utils.HeadLineUtils;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public class HeadLineItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView imageView;
    public TextView subtitleView;
    public TextView titleView;
    public View tagView;
    public View dividerView;
    /**
     * One params object, MATCH_PARENT by WRAP_CONTENT, made in the constructor and reused by
     * setDividerStyle, which changes only its height and reapplies it to dividerView.
     */
    public LinearLayout.LayoutParams layoutParams;
    public View bottomLineView;
    public RelativeLayout contentLayout;

    public HeadLineItemView(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10368723)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10368723);
            return;
        }
        this.layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    /**
     * A null view makes this a no-op. An empty URL sets the placeholder drawable and leaves radius
     * and visibility alone. Otherwise the view gets radius 5, is made visible and loads a URL
     * sized by HeadLineUtils.scaleSizeByNetwork from a 112 by 84 base.
     */
    public final void loadImage(String imageUrl, RoundImageView roundImageView) {
        Object[] objArr = {imageUrl, roundImageView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4186832)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4186832);
        } else if (roundImageView == null) {
        } else {
            // bind calls this only with a nonempty URL, so from bind this branch is never taken.
            if (TextUtils.isEmpty(imageUrl)) {
                roundImageView.setImageResource(R.drawable.id);
                return;
            }
            roundImageView.setRadius(5.0f);
            roundImageView.setVisibility(View.VISIBLE);
            roundImageView.setImageUrl(ImageUrlBuilder.buildDefaultImageUrl(imageUrl, HeadLineUtils.scaleSizeByNetwork(getContext(), 112, 84, imageUrl))).loadImage();
        }
    }

    /**
     * Sets vertical orientation before inflating so the inflated children stack; each lookup
     * assumes the layout supplies that id with the cast type.
     */
    public final void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5186446)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5186446);
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.p6, this);
        this.tagView = findViewById(R.id.ccb);
        this.titleView = (TextView) findViewById(R.id.bzd);
        this.subtitleView = (TextView) findViewById(R.id.bzh);
        this.imageView = (RoundImageView) findViewById(R.id.aed);
        this.dividerView = findViewById(R.id.ccc);
        this.bottomLineView = findViewById(R.id.ccd);
        this.contentLayout = (RelativeLayout) findViewById(R.id.bcd);
    }

    public void bind(String title, String subtitle, String imageUrl, int padding) {
        Object[] objArr = {title, subtitle, imageUrl, new Integer(padding)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 952632)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 952632);
            return;
        }
        // Left, top and right padding all take the padding argument; bottom padding is always 0.
        setPadding(padding, padding, padding, 0);
        HeadLineUtils.setHtmlTextOrHide(title, this.titleView);
        HeadLineUtils.setHtmlTextOrHide(subtitle, this.subtitleView);
        // The image is shown and loaded only for a nonempty URL; otherwise it is set to GONE.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageView.setVisibility(View.VISIBLE);
            loadImage(imageUrl, this.imageView);
            return;
        }
        this.imageView.setVisibility(View.GONE);
    }

    /**
     * showBottomLine shows or removes the bottom line. blockDivider selects a 6dp block divider;
     * otherwise the divider is a 0.5dp hairline. Each style has its own color.
     */
    public void setDividerStyle(boolean showBottomLine, boolean blockDivider) {
        Object[] objArr = {Byte.valueOf(showBottomLine ? (byte) 1 : (byte) 0), Byte.valueOf(blockDivider ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6850808)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6850808);
            return;
        }
        if (showBottomLine) {
            this.bottomLineView.setVisibility(View.VISIBLE);
        } else {
            this.bottomLineView.setVisibility(View.GONE);
        }
        if (blockDivider) {
            this.layoutParams.height = DensityUtils.dp2px(6.0f);
            this.dividerView.setBackgroundColor(getResources().getColor(R.color.jy));
        } else {
            this.layoutParams.height = DensityUtils.dp2px(0.5f);
            this.dividerView.setBackgroundColor(getResources().getColor(R.color.jv));
        }
        // Reapplying the shared params is what makes the new height take effect.
        this.dividerView.setLayoutParams(this.layoutParams);
    }

    /**
     * A null titleView makes this a no-op; gray picks R.color.i_, otherwise R.color.gn, and only
     * the title is recolored.
     */
    public void setGrayColor(boolean gray) {
        TextView textView;
        Resources resources;
        int colorRes;
        Object[] objArr = {Byte.valueOf(gray ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11524572)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11524572);
        } else if (this.titleView == null) {
        } else {
            if (gray) {
                textView = this.titleView;
                resources = getResources();
                colorRes = R.color.i_;
            } else {
                textView = this.titleView;
                resources = getResources();
                colorRes = R.color.gn;
            }
            textView.setTextColor(resources.getColor(colorRes));
        }
    }

    /**
     * Puts 15dp padding on every side of contentLayout, hides the tag and shows the divider;
     * nothing here reverts these, so undoing them takes explicit calls.
     */
    public void setCompactStyle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6409357)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6409357);
            return;
        }
        int padding = DensityUtils.dp2px(15.0f);
        this.contentLayout.setPadding(padding, padding, padding, padding);
        this.tagView.setVisibility(View.GONE);
        this.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the item itself, so a listener set on it responds to taps anywhere in the item.
     */
    public View getClickView() {
        return this;
    }

    /**
     * Limits only the title; the subtitle's line count is untouched.
     */
    public void setMaxLines(int maxLines) {
        Object[] objArr = {new Integer(maxLines)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5472761)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5472761);
        } else {
            this.titleView.setMaxLines(maxLines);
        }
    }
}
