package com.movie.passport.converter;

/**
 * Generic callback of success.
 *
 * @param <T> data type
 */
public interface SuccessCallback<T> {

    /**
     * Call when action callback is successful and return the result data
     *
     * @param data the response data.
     */
    void onSuccess(T data);

}
