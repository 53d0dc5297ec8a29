package com.sankuai.moviepro.mvp.views.usercenter;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The paged list of a user's works (its setData gets all pages loaded so far) and the outcome of
 * deleting one.
 */
public interface ProductListView extends DataView {

    /** The server refused the delete. */
    void onDeleteFailed();

    /** The work was deleted on the server. */
    void onDeleteSuccess();
}
