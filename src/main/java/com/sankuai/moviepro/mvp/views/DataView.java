/*
 * Declares the base contract: receive data of type D, or receive a failure.
 */
package com.sankuai.moviepro.mvp.views;

public interface DataView<D> {
    void setData(D data);

    void showError(Throwable throwable);
}
