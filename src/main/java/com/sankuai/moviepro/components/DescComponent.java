/*
 * A RelativeLayout row that inflates a title, a content text and an arrow, configured from XML
 * attributes for the content's maximum lines (default 5) and arrow visibility (default shown).
 * Callers fill it with setData or setSpannableData and read the content back with getDesc.
 * showHintIfEmpty works as a required-field check that turns the hint red, and setDesc turns the
 * hint colour back to grey. setLockState greys out and disables the row, and adjustTitlePadding
 * lines up the title and content through padding.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class DescComponent extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title;
    public TextView content;
    public ImageView arrow;
    public int maxLines;
    public boolean showArrow;

    /**
     * This is the only constructor shown, so the view is built from XML inflation or with explicit
     * attributes.
     */
    public DescComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16736987)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16736987);
            return;
        }
        inflate(getContext(), R2.Layouts.component_vertical_desc_layout, this);
        title = (TextView) findViewById(R2.Ids.summary_title);
        content = (TextView) findViewById(R2.Ids.summary_content);
        arrow = (ImageView) findViewById(R2.Ids.arrow);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R2.Id.component_DescComponentSet);
        maxLines = typedArray.getInt(R2.Id.component_DescComponentSet_component_descMaxLine, 5);
        showArrow = typedArray.getBoolean(R2.Id.component_DescComponentSet_component_show_arrow, true);
        typedArray.recycle();
        content.setMaxLines(maxLines);
        if (showArrow) {
            arrow.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the arrow keeps its space and the layout around it
            // does not shift.
            arrow.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null or empty hint or content leaves whatever the view already shows, so calling this
     * again with an empty c does not clear earlier text; setDesc does that. The listener is set on
     * the whole row.
     */
    public void setData(String t, String c, String h, OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{t, c, h, listener}, this, changeQuickRedirect, 11629392)) {
            PatchProxy.accessDispatch(new Object[]{t, c, h, listener}, this, changeQuickRedirect, 11629392);
            return;
        }
        title.setText(t);
        if (!TextUtils.isEmpty(h)) {
            content.setHint(h);
        }
        if (!TextUtils.isEmpty(c)) {
            content.setText(c);
        }
        setOnClickListener(listener);
    }

    /**
     * Same as setData, but the title is given as a SpannableString.
     */
    public void setSpannableData(SpannableString t, String c, String h, OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{t, c, h, listener}, this, changeQuickRedirect, 11310316)) {
            PatchProxy.accessDispatch(new Object[]{t, c, h, listener}, this, changeQuickRedirect, 11310316);
            return;
        }
        title.setText(t);
        if (!TextUtils.isEmpty(h)) {
            content.setHint(h);
        }
        if (!TextUtils.isEmpty(c)) {
            content.setText(c);
        }
        setOnClickListener(listener);
    }

    public void setDesc(String desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, 1638093)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, 1638093);
            return;
        }
        // Null becomes an empty string, which clears the content so the hint shows. The hint
        // colour goes back to grey, undoing the red set by showHintIfEmpty.
        String text = desc == null ? "" : desc;
        content.setText(text);
        content.setHintTextColor(getResources().getColor(R2.Colors.hex_cccccc));
    }

    public String getDesc() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3749780)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3749780);
        } else {
            return content.getText().toString();
        }
    }

    /**
     * Returns true and shows the given hint in red when the content is empty, and returns false
     * without changing anything otherwise.
     */
    public boolean showHintIfEmpty(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, 4398802)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, 4398802);
        }
        if (TextUtils.isEmpty(content.getText())) {
            content.setHint(hint);
            content.setHintTextColor(getResources().getColor(R2.Colors.main_red));
            return true;
        }
        return false;
    }

    public void setLockState(boolean isLock) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isLock ? 1 : 0))}, this, changeQuickRedirect, 7493676)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isLock ? 1 : 0))}, this, changeQuickRedirect, 7493676);
            return;
        }
        // A disabled row does not react to taps. Locking marks this with 0.4 arrow alpha and grey
        // text, and unlocking restores the dark title and grey content.
        setEnabled(!isLock);
        if (isLock) {
            arrow.setAlpha(0.4f);
            title.setTextColor(Color.parseColor("#cccccc"));
            content.setTextColor(Color.parseColor("#cccccc"));
        } else {
            arrow.setAlpha(1f);
            title.setTextColor(Color.parseColor("#26282E"));
            content.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Sets the title's left padding to the given dp width minus the measured width of the text,
     * and applies the given dp paddings to the title's right side and the content.
     */
    public void adjustTitlePadding(String dynamicTitle, int defaultLeftDiff, int defaultRightDiff, int leftDiff,
            int rightDiff) {
        if (PatchProxy.isSupport(new Object[]{dynamicTitle, defaultLeftDiff, defaultRightDiff, leftDiff, rightDiff},
                this, changeQuickRedirect, 13746478)) {
            PatchProxy.accessDispatch(new Object[]{dynamicTitle, defaultLeftDiff, defaultRightDiff, leftDiff, rightDiff},
                    this, changeQuickRedirect, 13746478);
            return;
        }
        // Measures dynamicTitle in the title's own paint, rounded to the nearest pixel. Example:
        // text 40.3px wide with defaultLeftDiff 60 at density 2 gives a left padding of 120 - 40 =
        // 80, so text plus padding spans a fixed 120px.
        int width = (int)(title.getPaint().measureText(dynamicTitle)+ 0.5f);

        title.setPadding(DensityUtils.dp2px(defaultLeftDiff) - width, 0, DensityUtils.dp2px(defaultRightDiff), 0);
        content.setPadding(DensityUtils.dp2px(leftDiff), 0, DensityUtils.dp2px(rightDiff), 0);
    }
}
