package com.sankuai.moviepro.modules.knb;

import android.content.Context;

/**
 * Web container entry points for the mine header, marketing dialog and cinema views.
 * KnbNavigator is the implementation.
 */
public interface KnbService {
    void openUrl(Context context, String url);

    void openMovieDetail(Context context, long movieId);
}
