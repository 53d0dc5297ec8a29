package com.sankuai.moviepro.views.fragments.mine;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows and hides the event area of the Me tab: refresh shows the given container again and keeps
 * it, dismiss hides the container last refreshed.
 */
public class MineEventManager {
    public FrameLayout container;

    public void refresh(FrameLayout container) {
        this.container = container;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void dismiss() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
