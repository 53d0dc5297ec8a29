/*
 * Unchecked error raised when the location loader delivers no fix, with its message read from the
 * app's string resources.
 */
package com.sankuai.moviepro.account.city;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

public class LocationUnavailableException extends RuntimeException {

    public LocationUnavailableException() {
        super(MovieProApplication.getAppContext().getString(R.string.aky));
    }

}
