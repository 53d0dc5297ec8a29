/*
 * A tag flow layout where tapping a checked tag does nothing, so a tap can never clear a
 * selection. Unchecked taps move the selection when the max count is 1, and are otherwise added
 * until the max count is reached. The select listener is called only when a tag was actually
 * checked.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashSet;

/**
 * 点了不能取消状态的流式布局
 */
public class NotCancelTagFlowLayout extends TagFlowLayout {

    public NotCancelTagFlowLayout(Context context) {
        this(context, null);
    }

    public NotCancelTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotCancelTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTagChecked(TagView tag, int pos) {
        if (!selectable) {
            return;
        }
        // Taps on checked tags are ignored entirely, with no listener callback.
        if (!tag.isChecked()) {
            if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                Integer preIndex = selectedPositions.iterator().next();
                // The tag position is used as the child index to find the previously checked tag.
                TagView preTv = (TagView) getChildAt(preIndex);
                preTv.setChecked(false);
                tag.setChecked(true);
                selectedPositions.remove(preIndex);
                selectedPositions.add(pos);
            } else {
                if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                    // Over the limit the tap is dropped silently.
                    return;
                }
                tag.setChecked(true);
                selectedPositions.add(pos);
            }
            if (onSelectListener != null) {
                onSelectListener.onSelectedChanged(new LinkedHashSet<>(selectedPositions));
                onSelectListener.onTagClicked(tag.getTagView(), pos, tag.isChecked(), this);
            }
        }
    }
}
