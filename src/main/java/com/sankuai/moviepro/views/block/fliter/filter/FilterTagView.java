package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * A chip for one chosen item in a picker's header (position picker, celebrity skills): its name on
 * one line, centred. The screens give it its background and size, and remove the item on click.
 */
public class FilterTagView extends AppCompatTextView {

    public FilterTagView(Context context) {
        this(context, null);
    }

    public FilterTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setPadding(DensityUtils.dp2px(5f), 0, DensityUtils.dp2px(5f), 0);
    }

    public void setData(String text) {
        setText(text);
    }
}
