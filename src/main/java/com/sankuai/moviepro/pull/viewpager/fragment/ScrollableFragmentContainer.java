package com.sankuai.moviepro.pull.viewpager.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.pull.viewpager.ScrollableHelper;

/**
 * Placeholder scroll container for a sticky header, used until the screen hands the header the
 * page it shows: it names the scrolling view of the first visible fragment of the activity that
 * is itself a scroll container, or none.
 */
public class ScrollableFragmentContainer implements ScrollableHelper.ScrollableContainer {
    private final FragmentActivity activity;

    public ScrollableFragmentContainer(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getScrollableView() {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment instanceof ScrollableHelper.ScrollableContainer) {
                return ((ScrollableHelper.ScrollableContainer) fragment).getScrollableView();
            }
        }
        return null;
    }
}
