package com.drarevel.android.serviceimpl.cachednet;

import com.sankuai.moviepro.R;

/** The layouts of the cached-network service. */
public final class CachedNetLayouts {
    /** The dialog shown when the login token is no longer accepted: a message, cancel and sure buttons. */
    public static final int drarevel_cachednet_token_failed_dialog = R.layout.drarevel_cachednet_token_failed_dialog;

    private CachedNetLayouts() {
    }
}
