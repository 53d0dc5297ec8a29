package com.sankuai.moviepro.mvp.views.usercenter;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The experience editor (EditExperienceActivity): setData gets the outcome of a save or delete,
 * showError a failed request, hideLoading a request that was cancelled.
 */
public interface ExperienceView extends DataView {

    /** The running request ended without an outcome (it was cancelled). */
    void hideLoading();
}
