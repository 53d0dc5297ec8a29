package com.sankuai.moviepro.views.activities.workbench;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.moviepro.views.activities.MonitorMovieActivity;

import java.util.ArrayList;

/**
 * Opens the movie picker of the monitoring workbench for one monitor list (type 1 publicity, 2
 * distribution), with the movies already monitored there, which the picker shows as followed.
 * The picker reports a successful add through MonitorRefreshEvent, so no result is awaited.
 */
public class MonitorMovieSelector {
    public static void startSelection(Activity activity, ArrayList focusMovies, int type) {
        Intent intent = new Intent(activity, MonitorMovieActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("focus_movies", focusMovies);
        activity.startActivity(intent);
    }
}
