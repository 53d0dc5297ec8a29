/*
 * Extends DataView with an untyped result callback and a separate failure callback.
 */
package com.sankuai.moviepro.mvp.views;

public interface ResultView<D> extends DataView<D> {

    void showResult(Object object);

    void showFailure(Throwable throwable);
}
