package com.sankuai.moviepro.modules.knb;

import android.content.Context;

/**
 * Link and movie jumps for company, headline and box office blocks. KnbNavigator is the
 * implementation.
 */
public interface JumpHandler {
    static JumpHandler getInstance() {
        return KnbNavigator.getInstance();
    }

    void open(Context context, String url);

    void openUrl(Context context, String url);

    void loadUrl(Context context, String url);

    void openMovie(Context context, long movieId);

    void openMovieDetail(Context context, long movieId);
}
