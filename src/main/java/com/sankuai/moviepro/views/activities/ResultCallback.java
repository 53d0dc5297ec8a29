/*
 * Callback with one method for success and one for failure.
 */
package com.sankuai.moviepro.views.activities;

public interface ResultCallback {

    void onResultSuccess();

    void onResultFailure();
}
