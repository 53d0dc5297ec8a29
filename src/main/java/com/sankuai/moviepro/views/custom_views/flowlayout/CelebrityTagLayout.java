/*
 * A tag flow layout whose selection handling lets a listener veto new selections. Tapping a
 * checked tag unchecks it. For an unchecked tag, onTagChecked first asks the status listener
 * whether checking is allowed. It then either moves the single selection when the max count is 1,
 * or adds the tag until the max count is reached. Blocked attempts are reported through
 * onCheckBlocked, and successful changes notify the inherited select listener.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashSet;

/**
 * 可拦截选中操作的标签流式布局
 */
public class CelebrityTagLayout extends TagFlowLayout {
    /**
     * Optional; when null, checks are never vetoed and hitting the max count is silent.
     */
    public TagClickStatusListener clickStatusListener;

    public interface TagClickStatusListener {
        // 是否可以选
        boolean canCheck();

        // 阻止选中时回调
        void onCheckBlocked();

    }

    public CelebrityTagLayout(Context context) {
        this(context, null);
    }

    public CelebrityTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CelebrityTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onTagChecked(TagView tag, int pos) {
        // With selection disabled, taps change nothing and no listener is called.
        if (!selectable) {
            return;
        }
        if (tag.isChecked()) {
            tag.setChecked(false);
            selectedPositions.remove(pos);
        } else {
            // The veto is asked before any other rule, so it also blocks the single-choice swap
            // below.
            if (clickStatusListener != null && !clickStatusListener.canCheck()) {
                clickStatusListener.onCheckBlocked();
                return;
            }
            // In single-choice mode a new tap moves the selection instead of being refused: with
            // {2} selected, tapping 5 unchecks 2 and leaves {5}.
            if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                Integer preIndex = selectedPositions.iterator().next();
                TagView preTv = (TagView) getChildAt(preIndex);
                preTv.setChecked(false);
                tag.setChecked(true);
                selectedPositions.remove(preIndex);
                selectedPositions.add(pos);
            } else {
                // A max count of 0 or below means no limit here.
                if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                    if (clickStatusListener != null) {
                        clickStatusListener.onCheckBlocked();
                    }
                    return;
                }
                tag.setChecked(true);
                selectedPositions.add(pos);
            }

        }
        if (onSelectListener != null) {
            // A copy is passed, so the listener cannot change the layout's own set.
            onSelectListener.onSelectedChanged(new LinkedHashSet<>(selectedPositions));
            onSelectListener.onTagClicked(tag.getTagView(), pos, tag.isChecked(), this);
        }

    }

    public void setOnTagClickStatusListener(TagClickStatusListener clickStatusListener) {
        this.clickStatusListener = clickStatusListener;
    }
}
