/*
 * Rotates a set of event views supplied by an adapter, showing one at a time. setAdapter stores
 * the adapter and rebuilds the children, and tap handling is attached during that rebuild. An item
 * listener therefore only takes effect if it is set before setAdapter. With more than one item, a
 * single delayed step shows the next child and then starts the flipper's own automatic cycling.
 */
package com.sankuai.moviepro.views.custom_views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * 明星大事件显示
 */
public class ActorBigEventsView extends ViewFlipper {
    /**
     * Delay in milliseconds before the first flip; later flips use the flipper's own interval.
     */
    private static final int FLIP_INTERVAL = 3000;
    public OnItemClickListener clickListener;
    public Adapter adapter;

    public interface Adapter {
        int getCount();
        View createView(Context context, int index);
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public ActorBigEventsView(Context context) {
        super(context);
    }

    public ActorBigEventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void refreshChildViews() {
        if (adapter != null && adapter.getCount() > 0) {
            // Children are cleared only when the adapter has items, so a null or empty adapter
            // leaves the old views in place.
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i ++) {
                final View view = adapter.createView(getContext(), i);
                addView(view);
                if (clickListener != null) {
                    // The index is kept in the tag so the listener reports which item was tapped.
                    view.setTag(i);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickListener.onItemClick((Integer) v.getTag());
                        }
                    });
                }
            }

            // A single item never flips.
            if (adapter.getCount() > 1) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNext();
                        startFlipping();
                    }
                }, FLIP_INTERVAL);
            }
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refreshChildViews();
    }

    /**
     * This overloads View's setOnClickListener with a different parameter type, and it has no
     * effect on views already built.
     */
    public void setOnClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
