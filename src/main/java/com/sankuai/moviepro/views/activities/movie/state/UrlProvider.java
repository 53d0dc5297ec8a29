/*
 * Declares the two address getters, primary and secondary, that the providers above implement.
 */
package com.sankuai.moviepro.views.activities.movie.state;

public interface UrlProvider {

    String getPrimaryUrl();

    String getSecondaryUrl();
}
