/*
 * Builds one CheckableTagView per adapter item and tracks the checked ones in selectedPositions.
 * That set is keyed by child index, which matches the adapter position because buildTags adds
 * wrappers in item order. setAdapter and adapter change notifications rebuild every tag from the
 * adapter's preset selection, discarding earlier taps. onTagChecked then applies each tap against
 * selectEnabled and maxSelectCount and reports the result.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Flow layout whose tags come from a TagAdapter. Each tag is wrapped in a CheckableTagView; a tap
 * toggles it (within maxSelectCount, a limit of 1 moving the selection) and is reported to the
 * OnSelectListener.
 */
public class TagFlowLayout extends FlowParent implements TagAdapter.OnDataChangedListener {
    /**
     * Set by setAdapter, which also registers this layout as the adapter's change listener so that
     * onChanged can rebuild from it.
     */
    public TagAdapter adapter;
    /** Taps are ignored while false. */
    public boolean selectEnabled = true;
    /** 0 or less means no limit. */
    public int maxSelectCount = -1;
    /**
     * Insertion-ordered, so with a limit of 1 its iterator yields the single checked position.
     */
    public Set<Integer> selectedPositions = new LinkedHashSet<>();
    public OnSelectListener selectListener;

    public interface OnSelectListener {
        /** Gets a copy of the checked positions after each accepted tap. */
        void onSelectedChanged(LinkedHashSet<Integer> selected);

        void onTagClick(View view, int position, boolean selected, FlowParent parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setClickEnable(boolean enable) {
        this.selectEnabled = enable;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        // Cleared first because buildTags only adds the preset positions and never removes any.
        selectedPositions.clear();
        buildTags();
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        // Drops the previous wrappers so that a rebuild does not append to them.
        removeAllViews();
        TagAdapter tagAdapter = this.adapter;
        Set<Integer> preset = tagAdapter.getSelectedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final CheckableTagView wrapper = new CheckableTagView(getContext());
            // The tag copies its wrapper's drawable state, so the tag's state_checked selectors
            // follow the wrapper's checked flag.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own layout params (and margins) move to the wrapper.
            if (tagView.getLayoutParams() != null) {
                wrapper.setLayoutParams(tagView.getLayoutParams());
            } else {
                wrapper.setLayoutParams(generateDefaultLayoutParams());
            }
            // The tag then fills its wrapper, which has taken over the tag's slot and margins in
            // the flow.
            tagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(tagView);
            addView(wrapper);
            // Preset positions are checked here without calling the listener.
            if (preset.contains(i)) {
                wrapper.setChecked(true);
                selectedPositions.add(i);
            }
            final int position = i;
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagChecked(wrapper, position);
                }
            });
        }
    }

    /** Checks or unchecks every tag. */
    public void setChecked(boolean checked) {
        selectedPositions.clear();
        // The loop index serves as the position, which matches adapter order.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CheckableTagView) {
                ((CheckableTagView) child).setChecked(checked);
                if (checked) {
                    selectedPositions.add(i);
                }
            }
        }
    }

    public void onTagChecked(CheckableTagView view, int position) {
        if (!selectEnabled) {
            return;
        }
        // A tap on a checked tag always unchecks it, even when the limit has been reached.
        if (view.isChecked()) {
            view.setChecked(false);
            selectedPositions.remove(position);
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            // Single choice moves the check instead of blocking the tap. For example, with {2}
            // checked, a tap on tag 5 unchecks 2 and leaves {5}.
            Integer previous = selectedPositions.iterator().next();
            ((CheckableTagView) getChildAt(previous)).setChecked(false);
            view.setChecked(true);
            selectedPositions.remove(previous);
            selectedPositions.add(position);
        } else {
            // A tap past the limit is dropped and nothing is reported. For example, with a limit
            // of 3 and three tags checked, a tap on an unchecked tag changes nothing.
            if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                return;
            }
            view.setChecked(true);
            selectedPositions.add(position);
        }
        // Both callbacks run only after an accepted tap, once the set and the wrapper have been
        // updated.
        if (selectListener != null) {
            selectListener.onSelectedChanged(new LinkedHashSet<Integer>(selectedPositions));
            selectListener.onTagClick(view.getTagView(), position, view.isChecked(), this);
        }
    }
}
