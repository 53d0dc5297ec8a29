/*
 * Tag flow layout whose tap handling adds an outside veto and a limit callback on top of
 * TagFlowLayout's selection state. onTagChecked receives the tapped CheckableTagView and its
 * position. It consults the optional TagStatusListener, applies maxSelectCount, updates the view's
 * checked state together with the inherited selectedPositions, and then reports the new selection
 * to selectListener. Tapping a checked tag unchecks it. The shorter constructors delegate down to
 * the three-argument one.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashSet;

public class CelebrityTagLayout extends TagFlowLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is optional, and when it is null, only maxSelectCount limits selection.
     */
    public TagStatusListener statusListener;

    public interface TagStatusListener {
        /**
         * canSelect is asked before any new tag is checked. Returning false vetoes the check, and
         * onMaxReached is called instead. onMaxReached also fires when maxSelectCount is reached.
         */
        boolean canSelect();

        void onMaxReached();
    }

    public CelebrityTagLayout(Context context) {
        this(context, null);
        // The redirect check runs after the delegated constructor, so it cannot skip the
        // construction already done.
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9480350)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9480350);
        }
    }

    public CelebrityTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4609599)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4609599);
        }
    }

    public CelebrityTagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Object[] objArr = {context, attrs, new Integer(defStyle)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10957670)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10957670);
        }
    }

    @Override // com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout
    public void onTagChecked(CheckableTagView view, int position) {
        Object[] objArr = {view, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11282448)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11282448);
        } else if (this.selectEnabled) {
            if (!view.isChecked()) {
                TagStatusListener tagStatusListener = this.statusListener;
                // The veto is checked before the limit, so a false canSelect reports onMaxReached
                // even when maxSelectCount would allow more tags.
                if (tagStatusListener != null && !tagStatusListener.canSelect()) {
                    this.statusListener.onMaxReached();
                    return;
                }
                int max = this.maxSelectCount;
                // Single-choice swap: with max 1 and one tag already chosen, for example position
                // 2, tapping position 5 unchecks child 2 and checks 5 instead of refusing. The
                // stored position is used as a child index, so it has to match the child order.
                if (max == 1 && this.selectedPositions.size() == 1) {
                    Integer singlePreCheckedPosition = this.selectedPositions.iterator().next();
                    ((CheckableTagView) getChildAt(singlePreCheckedPosition.intValue())).setChecked(false);
                    view.setChecked(true);
                    this.selectedPositions.remove(singlePreCheckedPosition);
                    this.selectedPositions.add(Integer.valueOf(position));
                } else {
                    // A max of 0 or less means no limit. Otherwise, for example with max 3 and 3
                    // selected, the tap is refused, onMaxReached is called, and the early return
                    // skips selectListener.
                    if (max > 0 && this.selectedPositions.size() >= max) {
                        TagStatusListener tagStatusListener2 = this.statusListener;
                        if (tagStatusListener2 != null) {
                            tagStatusListener2.onMaxReached();
                        }
                        return;
                    }
                    view.setChecked(true);
                    this.selectedPositions.add(Integer.valueOf(position));
                }
            } else {
                // A checked tag can always be unchecked, with no veto and no limit applied.
                view.setChecked(false);
                this.selectedPositions.remove(Integer.valueOf(position));
            }
            if (this.selectListener != null) {
                // The listener first gets a new LinkedHashSet copy of the positions in their
                // iteration order, then the tap itself with the view's new checked state.
                this.selectListener.onSelectedChanged(new LinkedHashSet<Integer>(this.selectedPositions));
                this.selectListener.onTagClick(view.getTagView(), position, view.isChecked(), this);
            }
        }
    }

    public void setOnTagClickStatusListener(TagStatusListener listener) {
        this.statusListener = listener;
    }
}
