package com.sankuai.moviepro.modules.knb;

import android.content.Context;

/**
 * What adapters and detail blocks need from the web container: open a link. KnbNavigator is the
 * implementation.
 */
public interface KnbBridge {
    void openUrl(Context context, String url);
}
