package com.sankuai.moviepro.mvp.views.project;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * View of the project contact screens: setData receives the loaded ProjectContact, and the save
 * callbacks report the outcome of a create (with the new project id) or an update.
 */
public interface ProjectContactView extends DataView<Object> {
    /** A new project was created with this id (the add screen). */
    default void onSaveSuccess(int projectId) {
    }

    /** The contact of an existing project was updated (the edit screen). */
    default void onSaveSuccess() {
    }

    void onSaveFailed();

    default void onLoadFailed(Throwable e) {
    }
}
