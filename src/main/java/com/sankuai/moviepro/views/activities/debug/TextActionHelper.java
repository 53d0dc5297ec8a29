package com.sankuai.moviepro.views.activities.debug;

import android.content.Context;

import com.sankuai.moviepro.modules.knb.KnbNavigator;

/** Opens typed text as the app opens a link found in a text (its own pages in the app, others outside). */
public final class TextActionHelper {
    private TextActionHelper() {
    }

    public static void openWithText(Context context, String text) {
        KnbNavigator.getInstance().openLink(context, text);
    }
}
