/*
 * Copies the player's string resource ids from the app's R class into constants of this package,
 * each under the name of its R field.
 */
package com.drarevel.android.mrn;

import com.sankuai.moviepro.R;

/**
 * The strings of the MRN movie player, taken from the app's resources.
 */
public final class StringRes {
    public static final int movie_mrn_video_error_continue = R.string.movie_mrn_video_error_continue;
    public static final int movie_mrn_video_error_tips = R.string.movie_mrn_video_error_tips;
    public static final int movie_mrn_video_load_txt = R.string.movie_mrn_video_load_txt;
    public static final int movie_mrn_video_not_wifi_continue = R.string.movie_mrn_video_not_wifi_continue;
    public static final int movie_mrn_video_not_wifi_tips = R.string.movie_mrn_video_not_wifi_tips;

    /**
     * The constructor is private because the class only holds constants.
     */
    private StringRes() {
    }
}
