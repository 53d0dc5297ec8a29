package com.sankuai.moviepro.mvp.views.usercenter;

import com.sankuai.moviepro.model.entities.usercenter.ProUserResult;
import com.sankuai.moviepro.mvp.views.DataView;

/** The base profile form: told how saving went. */
public interface EditBaseInfoView extends DataView {
    void onSaveResult(ProUserResult result);

    void onSaveError(Throwable e);

    void hideLoading();
}
