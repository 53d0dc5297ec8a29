package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The product editor (EditProductActivity): setData gets the outcome of a save or delete,
 * showError a failed request.
 */
public interface EditProductView extends DataView {

    /** A request ended, with or without an outcome. */
    void onRequestFinished();

    /** Shows a picked category on the form. */
    void showCategory(String category);
}
