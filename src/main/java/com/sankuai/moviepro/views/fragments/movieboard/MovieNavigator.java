package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.content.Intent;

import com.sankuai.moviepro.views.activities.search.NewMovieSearchActivity;

/** Opens the pages the older movie board lists link to. */
public final class MovieNavigator {

    private MovieNavigator() {
    }

    /** A custom comparison starts at the movie search, where the movies to compare are picked. */
    public static void openCustomCompare(Context context) {
        context.startActivity(new Intent(context, NewMovieSearchActivity.class));
    }
}
