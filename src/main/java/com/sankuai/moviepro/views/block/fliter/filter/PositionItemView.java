package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.meta.Position;

/**
 * One top-level tab of SelectPositionComponent: the position's name. In multi-select (style other
 * than 1) the tab is marked activated while it or one of its sub-positions is chosen, so the user
 * sees where the choices are; setData redraws that after each pick.
 */
public class PositionItemView extends AppCompatTextView {
    private int style;

    public PositionItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setPadding(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f), DensityUtils.dp2px(10f), DensityUtils.dp2px(15f));
    }

    public void bind(Position position, int style) {
        this.style = style;
        setData(position);
    }

    public void setData(Position position) {
        if (position == null) {
            return;
        }
        setText(position.name);
        setActivated(style != 1 && hasChosen(position));
    }

    private static boolean hasChosen(Position position) {
        if (position.choose) {
            return true;
        }
        if (position.subPositions != null) {
            for (Position sub : position.subPositions) {
                if (sub != null && hasChosen(sub)) {
                    return true;
                }
            }
        }
        return false;
    }
}
