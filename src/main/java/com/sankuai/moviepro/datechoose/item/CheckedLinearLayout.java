/*
 * LinearLayout that acts as a Checkable and pushes its checked state down to its direct Checkable
 * children. After inflation, onFinishInflate collects those children. setChecked then updates its
 * own flag, refreshes the drawable state when the flag changed, and copies the value to each
 * collected child. A click runs toggle before the normal click handling. onCreateDrawableState
 * adds state_checked so state-list drawables can show the selection.
 */
package com.sankuai.moviepro.datechoose.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckedLinearLayout extends LinearLayout implements Checkable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single-entry state set, merged into the drawable state while the layout is checked.
     */
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    /**
     * Direct Checkable children found at inflation; children added later are not tracked.
     */
    public ArrayList<Checkable> checkables;
    public boolean checked;

    /**
     * The only constructor takes an AttributeSet, the signature used when inflating from layout
     * XML, which is when onFinishInflate fills checkables.
     */
    public CheckedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, 16423343)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, 16423343);
        } else {
            this.checkables = new ArrayList<>();
        }
    }

    @Override // android.widget.LinearLayout, android.view.View
    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, 5976403)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, 5976403);
        }
        // One extra slot is requested so that mergeDrawableStates has room for the checked
        // attribute without overflowing the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            LinearLayout.mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3652866)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3652866);
            return;
        }
        super.onFinishInflate();
        // Only direct children are inspected; a Checkable nested deeper is not collected.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof Checkable) {
                this.checkables.add((Checkable) childAt);
            }
        }
    }

    @Override // android.view.View
    public boolean performClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8104190)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8104190)).booleanValue();
        }
        // Toggle runs before super.performClick, so click listeners already see the new checked
        // state.
        toggle();
        return super.performClick();
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4926802)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4926802);
            return;
        }
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        // Children are updated even when the flag did not change, so every call resyncs them to
        // the layout's value.
        Iterator<Checkable> it = this.checkables.iterator();
        while (it.hasNext()) {
            it.next().setChecked(checked);
        }
    }

    @Override // android.widget.Checkable
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5890905)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5890905);
        } else if (!isChecked()) {
            // only switches on; a checked layout stays checked
            setChecked(!this.checked);
        }
    }

    @Override // android.widget.Checkable
    public boolean isChecked() {
        return this.checked;
    }
}
