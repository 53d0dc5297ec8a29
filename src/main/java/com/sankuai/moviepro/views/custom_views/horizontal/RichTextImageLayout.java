/*
 * Lays out a horizontal row built from one string: text before an image, an image loaded from a
 * URL, and text after it. bindText splits the string on a tag marker, sizes the image from the
 * text height when no size is set, and creates each child view only the first time its part is
 * non-empty. Later calls reuse those views, clear their text or hide the image when a part is
 * empty, and keep the title, image and subtitle order whichever view is created first. An empty
 * string hides the whole layout.
 */
package com.sankuai.moviepro.views.custom_views.horizontal;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.utils.TextViewUtils;
import com.sankuai.moviepro.views.custom_views.RoundImageView;

public class RichTextImageLayout extends LinearLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public RoundImageView imageView;
    /**
     * Zero means unset; bindText then derives the size once and stores it, so set both before the
     * first bindText for a fixed size.
     */
    public int bitmapHeight;
    public int bitmapWidth;
    public TextView subtitleView;

    public void setBitmapHeight(int bitmapHeight) {
        this.bitmapHeight = bitmapHeight;
    }

    public void setBitmapWidth(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public RichTextImageLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f6c7c27f754874bde8dc2dde6502737e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f6c7c27f754874bde8dc2dde6502737e");
        } else {
            initLayout();
        }
    }


    public RichTextImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6d5af3292a3e9d3d224e5dc57653f32f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6d5af3292a3e9d3d224e5dc57653f32f");
        } else {
            initLayout();
        }
    }

    public RichTextImageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3cdeab1866052b1018ce767dc9b66d7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "3cdeab1866052b1018ce767dc9b66d7d");
        } else {
            initLayout();
        }
    }


    /**
     * Runs from every constructor unless PatchProxy takes the call, so children are centered
     * vertically in a single row.
     */
    private void initLayout() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78b13a0e4749417983357b6f8a86b7b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78b13a0e4749417983357b6f8a86b7b7");
            return;
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 绑定数据
     *
     * @param text      content text
     * @param tag       tag that marks the image url inside the text
     * @param identify1 style of the text before the image
     * @param identify2 style of the text after the image
     */
    public void bindText(String text, String tag, TextStyle identify1, TextStyle identify2) {

        if (PatchProxy.isSupport(new Object[]{text, tag, identify1, identify2}, this, changeQuickRedirect, false, "f6b163b1053d3433cd3e86e501cf8645", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, tag, identify1, identify2}, this, changeQuickRedirect, false, "f6b163b1053d3433cd3e86e501cf8645");
            return;
        }


        String[] texts;
        // Null or empty text hides the layout and returns, leaving the existing children and their
        // contents as they were.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Without the "<tag>" marker the whole text becomes the leading part, with no image and no
        // trailing text.
        if (text.contains("<" + tag + ">")) {
            // The code below reads indices 0, 1 and 2 of this array, as before-image text, image
            // URL and after-image text.
            texts = TextViewUtils.splitByTag(text, tag);
        } else {
            texts = new String[]{text, "", ""};
        }

        if (bitmapHeight == 0) {
            // Only the height from measureText is used, taken in the larger of the two text sizes.
            bitmapHeight = measureText(identify1, identify2)[1];//图片高度 = 字体的高度
        }
        if (bitmapWidth == 0) {
            // Example: a measured height of 30 px gives a width of (int)(30 * 4.5) = 135 px.
            bitmapWidth = (int) (bitmapHeight * 4.5f);
        }

        if (!TextUtils.isEmpty(texts[0])) {
            // The style is applied only when the view is created; later calls with a different
            // identify1 keep the first style.
            if (titleView == null) {
                titleView = new TextView(getContext());
                titleView.setTextColor(identify1.textColor);
                titleView.setTextSize(identify1.textSize);
                titleView.setAlpha(identify1.alpha);
                // Index 0 keeps the title first even when the image or subtitle was added earlier.
                addView(titleView, 0);
            }
            titleView.setText(texts[0]);
        } else if (titleView != null) {
            // An empty part clears the text but keeps the view, so it can be reused on the next
            // bind.
            titleView.setText("");
        }

        // A middle part that does not start with "http" is treated as no image.
        if (!TextUtils.isEmpty(texts[1]) && texts[1].startsWith("http")) {
            if (imageView == null) {
                imageView = new RoundImageView(getContext(), null);
                // Inserted just before the subtitle when one exists, otherwise appended, so the
                // image always sits between the two texts.
                addView(imageView, subtitleView == null ? getChildCount() : indexOfChild(subtitleView));
            }
            imageView.setImageUrl(texts[1]).load(false);
            imageView.setVisibility(VISIBLE);
            // The stored size is applied on each bind, so a size changed through the setters takes
            // effect on the next call.
            imageView.setLayoutParams(new LayoutParams(bitmapWidth, bitmapHeight));
        } else if (imageView != null) {
            imageView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(texts[2])) {
            if (subtitleView == null) {
                subtitleView = new TextView(getContext());
                subtitleView.setTextColor(identify2.textColor);
                subtitleView.setTextSize(identify2.textSize);
                subtitleView.setAlpha(identify2.alpha);
                // Appended last; like the title, its style is fixed at creation.
                addView(subtitleView);
            }
            subtitleView.setText(texts[2]);
        } else if (subtitleView != null) {
            subtitleView.setText("");
        }


    }

    /**
     * measure the bounds of one character in the larger of the two text sizes
     *
     * @return width and height of the character
     */
    private int[] measureText(TextStyle style1, TextStyle style2) {

        if (PatchProxy.isSupport(new Object[]{style1, style2}, this, changeQuickRedirect, false, "fe9a5438c58fbf7b1c40a6a5bc153064", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{style1, style2}, this, changeQuickRedirect, false, "fe9a5438c58fbf7b1c40a6a5bc153064");
        }
        // A throwaway TextView is used only to get a paint set to the requested size, and it is
        // never added to the layout.
        TextView textView = new TextView(getContext());
        // TextView.setTextSize reads this value in sp, so the result is in pixels for the current
        // screen density.
        textView.setTextSize(Math.max(style1.textSize, style2.textSize));
        int[] size = new int[2];
        TextPaint paint = textView.getPaint();
        Rect bounds = new Rect();
        paint.getTextBounds("猫", 0, 1, bounds);
        // Index 0 is the advance width of the sample character, cut down to an int.
        size[0] = Float.valueOf(paint.measureText("猫")).intValue();
        // Index 1 is the height of the glyph's drawn bounds, which is smaller than the full line
        // height.
        size[1] = bounds.height();
        return size;
    }


    /**
     * text style
     */
    public static class TextStyle {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TextStyle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e75db579d178efe2c2511e48df77a1b1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e75db579d178efe2c2511e48df77a1b1");
            } else {
                // Defaults: size 10 and fully opaque; textColor stays 0 until it is assigned.
                textSize = 10;
                alpha = 1f;
            }
        }

        public int textColor;
        public int textSize;
        public float alpha;
    }


}
