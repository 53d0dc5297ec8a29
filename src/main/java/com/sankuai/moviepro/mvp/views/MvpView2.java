package com.sankuai.moviepro.mvp.views;

/**
 * View of a screen whose presenter delivers one payload of type D (setData) or a failure
 * (showError), as DataView declares.
 */
public interface MvpView2<D> extends DataView<D> {
}
