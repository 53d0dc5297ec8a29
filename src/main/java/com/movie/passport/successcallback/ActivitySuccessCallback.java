package com.movie.passport.successcallback;

import androidx.fragment.app.FragmentActivity;

/** A success callback bound to an activity; subclasses handle the result in onSuccessActivity. */
public class ActivitySuccessCallback<T> extends SuccessCallback<T> {

    public ActivitySuccessCallback(FragmentActivity activity) {
        super(activity);
    }
}
