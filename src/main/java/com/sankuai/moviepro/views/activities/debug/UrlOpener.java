package com.sankuai.moviepro.views.activities.debug;

import android.content.Context;

import com.sankuai.moviepro.modules.knb.KnbNavigator;

/** Opens a web address of the debug tools in the app's web screen. */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(Context context, String url) {
        KnbNavigator.getInstance().open(context, url);
    }
}
