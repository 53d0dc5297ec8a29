/*
 * Turns a LinearLayout into a single-select checkable cell: it keeps its own checked flag, adds
 * state_checked to its drawable state, and passes every setChecked call on to the Checkable views
 * it has collected. Those views come from the direct children when it is inflated from XML, or
 * from the inflated day cell when it is built in code. A click runs performClick, then toggle,
 * then setChecked. Toggle only ever checks, so unchecking has to come from the owner calling
 * setChecked(false). Each real change of the flag triggers refreshDrawableState, which rebuilds
 * the state through onCreateDrawableState.
 */
package com.sankuai.moviepro.date_choose.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.movie.passport.utils.TypefaceUtils;

import java.util.ArrayList;

/**
 * 包含一个 {@link CheckedTextView} 的布局集合
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {
    /**
     * A one-entry state array that is merged into the drawable state while checked, so selectors
     * can style the checked cell.
     */
    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public boolean checked;

    /**
     * Filled once in onFinishInflate from direct children only, or with the day view in initView;
     * other nested Checkable views never receive setChecked.
     */
    public ArrayList<Checkable> checkableChildren = new ArrayList<>();

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Only cells created in code inflate the day layout; the XML constructor below relies on
     * onFinishInflate to collect children instead.
     */
    public CheckedLinearLayout(Context context) {
        super(context);
        initView();
    }

    public CheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        inflate(getContext(), R.layout.day_cell_layout, this);
        ((CheckedTextView) findViewById(R.id.day)).setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        // The lookup runs after inflation, because the day view exists only once the layout has
        // been attached to this view.
        checkableChildren.add((CheckedTextView) findViewById(R.id.day));
    }

    @Override
    public void onFinishInflate() {// 获取所有实现 Checkable 的子控件，并且添加到集合中
        // If PatchProxy reports support for this method, the call is dispatched there and the body
        // below is skipped; the other methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d9ab79bdc5a05b425b1783428bf4435", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d9ab79bdc5a05b425b1783428bf4435");
            return;
        }

        super.onFinishInflate();
        // Only direct children are checked, so a Checkable wrapped inside another ViewGroup is not
        // collected.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof Checkable) {
                checkableChildren.add((Checkable) v);
            }
        }
    }


    // 设置选中状态时刷新当前控件状态，并同步给子控件
    @Override
    public void setChecked(boolean ischecked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(ischecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ceaebe54e9f05965bf0dd009387a94a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(ischecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ceaebe54e9f05965bf0dd009387a94a0");
            return;
        }

        // The drawable state is rebuilt only when the flag changes, but the loop below always
        // runs, so children are pushed back into sync even on a repeated call.
        if (this.checked != ischecked) {
            this.checked = ischecked;
            refreshDrawableState();
        }

        for (Checkable checkable : checkableChildren) {
            checkable.setChecked(ischecked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78b3ee1068921f7a71f9a9d84417c197", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78b3ee1068921f7a71f9a9d84417c197");
            return;
        }

        // 只支持单选，一旦选中之后不能取消
        if (!isChecked()) {
            // This branch runs only when checked is false, so the call always sets true.
            setChecked(!checked);
        }
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means any click listener already sees the new checked
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (PatchProxy.isSupport(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "c35c092ef7ef07351ac731c1409717ec", 4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{new Integer(extraSpace)}, this, changeQuickRedirect, false, "c35c092ef7ef07351ac731c1409717ec");
        }

        // One extra slot is reserved because mergeDrawableStates writes state_checked into the
        // free space of this same array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
