/*
 * Tag flow layout where a tap can select a tag but never deselect one. onTagChecked ignores taps
 * on checked tags, checks an unchecked tag while maxSelectCount allows it, and then reports to
 * selectListener. The shorter constructors delegate to the three-argument one.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashSet;

public class NotCancelTagFlowLayout extends TagFlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NotCancelTagFlowLayout(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2140166)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2140166);
        }
    }

    public NotCancelTagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10216454)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10216454);
        }
    }

    public NotCancelTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9838206)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9838206);
        }
    }

    @Override // com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout
    public void onTagChecked(CheckableTagView view, int position) {
        Object[] objArr = {view, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8028371)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8028371);
        } else if (this.selectEnabled && !view.isChecked()) {
            int max = this.maxSelectCount;
            // With max 1 and one tag selected, for example position 0, tapping position 4 moves
            // the selection: child 0 is unchecked, using the stored position as its index, and 4
            // is checked.
            if (max == 1 && this.selectedPositions.size() == 1) {
                Integer singlePreCheckedPosition = this.selectedPositions.iterator().next();
                ((CheckableTagView) getChildAt(singlePreCheckedPosition.intValue())).setChecked(false);
                view.setChecked(true);
                this.selectedPositions.remove(singlePreCheckedPosition);
                this.selectedPositions.add(Integer.valueOf(position));
            } else if (max <= 0 || this.selectedPositions.size() < max) {
                view.setChecked(true);
                this.selectedPositions.add(Integer.valueOf(position));
            } else {
                return;
            }
            if (this.selectListener != null) {
                // A copy of the positions goes out first, then the tap with isChecked, which is
                // always true on this path.
                this.selectListener.onSelectedChanged(new LinkedHashSet<Integer>(this.selectedPositions));
                this.selectListener.onTagClick(view.getTagView(), position, view.isChecked(), this);
            }
        }
    }
}
