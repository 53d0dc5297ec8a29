/*
 * Unchecked error raised when location permission is missing, with its message read from the app's
 * string resources.
 */
package com.sankuai.moviepro.account.city;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

public class LocationPermissionException extends RuntimeException {
    public LocationPermissionException() {
        super(MovieProApplication.getAppContext().getString(R.string.akz));
    }
}
