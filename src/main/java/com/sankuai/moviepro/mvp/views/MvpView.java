package com.sankuai.moviepro.mvp.views;

/**
 * View of the older presenters: data and errors arrive through setData and onError; screens that
 * upload also hear of a failed upload step (by default it is handled as any error).
 */
public interface MvpView {
    void setData(Object data);

    void onError(Throwable throwable);

    default void onUploadFailed(Throwable throwable) {
        onError(throwable);
    }
}
