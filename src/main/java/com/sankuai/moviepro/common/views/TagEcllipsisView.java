/*
 * Shows a tag label followed by one line of text that ends in an ellipsis, and lets the user tap
 * to reveal the rest. After the first layout pass, updateEllipsis uses the content paint's
 * breakText to count how many characters fit in three widths: the content width, the whole view
 * width, and that width minus the arrow. If not all characters fit, the view becomes clickable
 * with a down arrow. Each click then either adds a second TextView holding the remaining
 * characters plus an up arrow pinned bottom-right, or removes both again. setContentText must be
 * called before that first layout, because updateEllipsis reads contentText.length().
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.ColorRes2;
import com.sankuai.moviepro.common.DrawableResources;
import com.sankuai.moviepro.common.IdRes2;
import com.sankuai.moviepro.common.LayoutRes2;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class TagEcllipsisView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout parentLayout;
    public TextView tagView;
    public TextView contentView;
    public TextView overflowView;
    public ImageView arrowView;
    public ImageView collapseArrow;
    public String contentText;
    public Paint paint;
    public Context context;

    public int viewWidth;
    public int contentWidth;
    /**
     * Index where the ellipsized line ends and the overflow text begins.
     */
    public int visibleCharCount;
    /**
     * Characters that fit in the view width minus the arrow width.
     */
    public int arrowLineCharCount;
    /**
     * Characters that fit in the full view width; used as the length of each wrapped overflow
     * line.
     */
    public int fullLineCharCount;

    public boolean overflowing;
    public boolean expanded;
    /**
     * Whether the last wrapped overflow line is short enough to leave room beside the up arrow;
     * this picks the arrow's bottom margin.
     */
    public boolean lastLineFits;
    /**
     * Index into tagTextColors and tagBackgrounds, so 0 and 1 are the only valid values.
     */
    public int tagTheme;
    //标签文字颜色与背景，按tagTheme取值
    public int[] tagTextColors;
    public int[] tagBackgrounds;

    //是否显示右侧箭头, 默认显示
    public boolean showRightArrow;

    public TagEcllipsisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 12956033)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 12956033);
        } else {
            // The theme arrays must be filled before init, which reads them to style the tag.
            tagTheme = 0;
            tagTextColors = new int[]{ColorRes2.hex_80b2bf, ColorRes2.hex_ffffff};
            tagBackgrounds = new int[]{DrawableResources.action_txt_stroke_lightblue, DrawableResources.shape_solid_rectangle_lightblue};
            showRightArrow = true;
            init(context);
        }
    }

    public final void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 1452908)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 1452908);
            return;
        }
        this.context = context;
        View view = inflate(context, LayoutRes2.icon_ellipsis_view, this);
        parentLayout = (LinearLayout) view.findViewById(IdRes2.ll_parent);
        tagView = (TextView) view.findViewById(IdRes2.tv_tag);
        contentView = (TextView) view.findViewById(IdRes2.tv_content);

        paint = contentView.getPaint();
        arrowView = (ImageView) view.findViewById(IdRes2.iv_arrow);
        tagView.setTextColor(getResources().getColor(tagTextColors[tagTheme]));
        tagView.setBackgroundResource(tagBackgrounds[tagTheme]);
        //当tagView的字体大小为0的时候不展示tagView
        if (tagView.getTextSize() <= 0) {
            tagView.setVisibility(INVISIBLE);
        }

        // The listener removes itself on its first call, so measurement happens once; later
        // changes to the text or size do not recompute the ellipsis state.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewUtils.removeLayoutListener(getViewTreeObserver(), this);
                refreshEllipsis(TagEcllipsisView.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 16735362)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 16735362);
            return;
        }
        // 内容未超出时无需展开
        if (!overflowing) {
            return;
        }
        // Expanding hides the right arrow and turns off ellipsizing. It then recomputes the split
        // index against the content width less the arrow's width, and createExpandedText takes
        // every character from that index onward.
        if (!expanded) {
            arrowView.setVisibility(GONE);
            contentView.setEllipsize(null);
            visibleCharCount = paint.breakText(contentText, true, contentWidth - arrowView.getWidth(), null);

            overflowView = createExpandedText();
            parentLayout.addView(overflowView);

            collapseArrow = createUpArrow();
            addView(collapseArrow);
            expanded = true;
        } else {
            // Collapsing restores the arrow and the end ellipsis and removes the views added on
            // expand, nulling them so the next expand builds fresh ones.
            arrowView.setVisibility(VISIBLE);
            contentView.setEllipsize(TextUtils.TruncateAt.END);
            parentLayout.removeView(overflowView);
            overflowView = null;
            removeView(collapseArrow);
            collapseArrow = null;
            expanded = false;
        }
    }

    public void setContentText(String contentText) {
        if (PatchProxy.isSupport(new Object[]{contentText}, this, changeQuickRedirect, 970565)) {
            PatchProxy.accessDispatch(new Object[]{contentText}, this, changeQuickRedirect, 970565);
            return;
        }
        this.contentText = contentText;
        // Setting text does not re-run updateEllipsis; only the one-shot layout listener from init
        // does.
        contentView.setText(contentText);
    }

    public void setTagText(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, 12011525)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, 12011525);
            return;
        }
        // Any tag text makes the tag visible again, even if init hid it for a zero text size.
        tagView.setVisibility(VISIBLE);
        tagView.setText(tag);
    }

    public void setTagTheme(int theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, 10087616)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, 10087616);
            return;
        }
        this.tagTheme = theme;
        if (tagView != null) {
            // A theme outside 0..1 throws an index exception here.
            tagView.setTextColor(getResources().getColor(tagTextColors[tagTheme]));
            tagView.setBackgroundResource(tagBackgrounds[theme]);
        }
    }

    public int getTagTheme() {
        return tagTheme;
    }

    public void setContentTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 11102535)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 11102535);
            return;
        }
        contentView.setTextColor(color);
    }

    /**
     * Read only in the non-overflowing branch of updateEllipsis, so it must be set before the
     * first layout pass to take effect.
     */
    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public final void updateEllipsis() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5054618)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5054618);
            return;
        }
        viewWidth = getWidth();
        contentWidth = contentView.getWidth();
        // Widths come from the laid-out views, which is why this runs from the global layout
        // listener; before layout they are zero.
        visibleCharCount = paint.breakText(contentText, true, contentWidth, null);
        fullLineCharCount = paint.breakText(contentText, true, viewWidth, null);
        arrowLineCharCount = paint.breakText(contentText, true, viewWidth - arrowView.getWidth(), null);
        // Overflowing means breakText stopped short of the full length, for example 12 of 50
        // characters fitting.
        overflowing = (visibleCharCount != contentText.length());
        if (overflowing) {
            arrowView.setImageResource(DrawableResources.arrow_show_bottom);
            // The click listener is attached only when overflowing, so text that fits never
            // responds to taps; in this branch the arrow keeps its current visibility.
            setOnClickListener(this);
        } else {
            arrowView.setVisibility(showRightArrow ? VISIBLE : GONE);
        }

        // Skipped when the full width holds no characters, which avoids dividing by zero and
        // leaves lastLineFits at its previous value, false initially.
        if (fullLineCharCount > 0) {
            // Example: length 50, visibleCharCount 12, fullLineCharCount 15 and arrowLineCharCount
            // 13 give 38 remaining characters, 2 full lines and a last line of 8; since 8 <= 11,
            // lastLineFits is true.
            int lines = (contentText.length() - visibleCharCount) / fullLineCharCount;
            int lastLineCharCount = contentText.length() - visibleCharCount - lines * fullLineCharCount;
            lastLineFits = (lastLineCharCount <= arrowLineCharCount - 2);
        }
    }

    public final TextView createExpandedText() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4440208)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4440208);
        }
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Uses the split index set in onClick; the new view has default TextView styling, not
        // contentView's.
        textView.setText(contentText.substring(visibleCharCount, contentText.length()));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public final ImageView createUpArrow() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 1974219)) {
            return (ImageView) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 1974219);
        }
        ImageView arrow = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // A fitting last line gets the larger 17 dp bottom margin, which lifts the bottom-aligned
        // arrow; otherwise the margin is 2 dp.
        if (lastLineFits) {
            layoutParams.bottomMargin = DensityUtils.dp2px(17.0F);
        } else {
            layoutParams.bottomMargin = DensityUtils.dp2px(2.0F);
        }
        arrow.setLayoutParams(layoutParams);
        arrow.setImageResource(DrawableResources.arrow_show_up);
        return arrow;
    }

    /**
     * Static bridge so the anonymous layout listener in init can call updateEllipsis on the outer
     * view.
     */
    public static void refreshEllipsis(TagEcllipsisView tagEcllipsisView) {
        tagEcllipsisView.updateEllipsis();
    }
}
