package com.sankuai.moviepro.modules.knb;

import android.content.Context;

/**
 * Link opening for actor edit views and the auth dialog. KnbNavigator is the implementation.
 */
public interface KnbRouter {
    static KnbRouter getInstance() {
        return KnbNavigator.getInstance();
    }

    void openUrl(Context context, String url);

    void openLink(Context context, String url);
}
