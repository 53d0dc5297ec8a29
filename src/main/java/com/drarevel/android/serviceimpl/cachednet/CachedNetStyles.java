package com.drarevel.android.serviceimpl.cachednet;

import com.sankuai.moviepro.R;

/** The styles of the cached-network service. */
public final class CachedNetStyles {
    /** The theme of the token-failed dialog. */
    public static final int drarevel_cachednet_token_failed_activity = R.style.drarevel_cachednet_token_failed_activity;

    private CachedNetStyles() {
    }
}
