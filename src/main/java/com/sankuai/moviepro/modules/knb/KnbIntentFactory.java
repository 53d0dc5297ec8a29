package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the web container intent for a URL, and opens URLs. KnbNavigator is the implementation.
 */
public interface KnbIntentFactory {
    static Intent createIntent(Context context, String url, boolean autoTitle) {
        return KnbNavigator.buildOpenIntent(context, url, autoTitle);
    }

    void openUrl(Context context, String url);
}
