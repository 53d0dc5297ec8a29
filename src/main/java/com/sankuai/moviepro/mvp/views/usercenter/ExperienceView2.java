package com.sankuai.moviepro.mvp.views.usercenter;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * The paged list of a user's work experiences, with the outcome of deleting one.
 */
public interface ExperienceView2 extends DataView {

    /** The experiences loaded so far, all pages together. */
    void setData(List list);

    /** The server refused the change. */
    void showSubmitError();

    /** The experience was deleted on the server. */
    void onDeleteSuccess();
}
