package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The form that adds or edits one award (AddAwardActivity): the outcome of saving it.
 */
public interface AwardEditView extends DataView<Object> {

    void onAwardAdded(boolean succeedRes);

    void onAwardUpdated(boolean succeedRes);

    void onError(Throwable t);

    /** A failed request reaches the form as onError. */
    @Override
    default void showError(Throwable throwable) {
        onError(throwable);
    }

    int getPageType();

    void enableSaveButton();
}
