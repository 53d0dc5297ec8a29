package com.sankuai.moviepro.modules.knb.delegates;

import androidx.fragment.app.Fragment;

/**
 * The delegate every pro web fragment carries: it holds the fragment from creation until
 * onDestroy, so later hooks can reach the fragment while it is alive.
 */
public class KnbFragmentDelegate extends KNBDelegate {
    public Fragment fragment;

    public KnbFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isAttached() {
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void onDestroy() {
        fragment = null;
    }
}
