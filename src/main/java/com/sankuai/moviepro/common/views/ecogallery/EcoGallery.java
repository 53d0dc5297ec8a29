/*
 * Extends the platform Gallery with fling reporting, its own item click listener type, a
 * first-item tap hook, item scaling and item height sizing. onFling works out the item a fling
 * moves to and reports it at once. The selection listener set in init then reports onFlingEnd when
 * the gallery settles on an item. getChildStaticTransformation draws unselected items at
 * itemScale, and onLayout resizes items before the platform layout runs.
 */
package com.sankuai.moviepro.common.views.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

/**
 * Horizontal poster gallery that centres the selected item. Items off the selection can be drawn
 * smaller ({@link #itemScale}), items can take a share of the gallery height
 * ({@link #heightPercentage}), and a tap on the first item can go to its own listener.
 */
public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> {

    /** Scale of the items that are not selected, used when {@link #itemScaleEnabled}. */
    public float itemScale = 1.0f;
    /**
     * Off by default, so every item draws at full size even when itemScale is set.
     */
    public boolean itemScaleEnabled;
    /** Share of the gallery height each item takes; 0 keeps the item's own height. */
    public float heightPercentage;

    private FirstClickListener firstClickListener;
    private OnFlingListener onFlingListener;
    /**
     * Set by onFling when a fling moves to another item and cleared by the next selection, so
     * onFlingEnd fires once per such fling.
     */
    private boolean flinging;

    public EcoGallery(Context context) {
        this(context, null);
    }

    public EcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EcoGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Without this the platform does not call getChildStaticTransformation, so no item would
        // be scaled.
        setStaticTransformationsEnabled(true);
        // Selection callbacks then wait until a fling ends, which is when onFlingEnd is meant to
        // fire.
        setCallbackDuringFling(false);
        // This takes the single selection listener slot; a later setOnItemSelectedListener call
        // replaces it and stops the onFlingEnd reports.
        super.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (flinging) {
                    flinging = false;
                    if (onFlingListener != null) {
                        onFlingListener.onFlingEnd(EcoGallery.this, view, position, id);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Wraps the listener so the callback gets this gallery typed as EcoGalleryAdapterView; null
     * clears the click listener.
     */
    public void setOnItemClickListener(final EcoGalleryAdapterView.OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener((AdapterView.OnItemClickListener) null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(EcoGallery.this, view, position, id);
            }
        });
    }

    public void setOnFlingListener(OnFlingListener listener) {
        this.onFlingListener = listener;
    }

    public void setFirstClickLisenter(FirstClickListener listener) {
        this.firstClickListener = listener;
    }

    /** Selects the item at the position without animation. */
    public void setGellerySelPos(int position) {
        // Positions outside the adapter are ignored, as is any call made while there is no
        // adapter.
        if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
            return;
        }
        setSelection(position, false);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // With a first-click listener set, taps on position 0 go only to it and never reach the
        // item click listener.
        if (position == 0 && firstClickListener != null) {
            firstClickListener.onFirstClick();
            return true;
        }
        return super.performItemClick(view, position, id);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int before = getSelectedItemPosition();
        boolean handled = super.onFling(e1, e2, velocityX, velocityY);
        // A positive velocityX moves to the previous item and a negative one to the next. At the
        // first item, a positive fling clamps to 0, equals before, and leaves flinging false.
        int target = before + (velocityX > 0 ? -1 : 1);
        if (getAdapter() != null) {
            target = Math.max(0, Math.min(getAdapter().getCount() - 1, target));
        }
        flinging = target != before;
        if (onFlingListener != null) {
            onFlingListener.onFling(this, getSelectedView(), target, getItemIdAtPosition(target));
        }
        return handled;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (heightPercentage > 0) {
            // Example: a gallery 300 px tall with 0.8 gives each child 240 px.
            int itemHeight = (int) ((b - t) * heightPercentage);
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
                if (lp != null && lp.height != itemHeight) {
                    lp.height = itemHeight;
                }
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        t.clear();
        if (!itemScaleEnabled || child == getSelectedView()) {
            return false;
        }
        t.setTransformationType(Transformation.TYPE_MATRIX);
        // Scales about the child's centre, so at 0.8 an unselected item shrinks by a fifth toward
        // its middle.
        t.getMatrix().setScale(itemScale, itemScale, child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }

    /** A tap on the first item (position 0), which the caller handles on its own. */
    public interface FirstClickListener {
        void onFirstClick();
    }
}
