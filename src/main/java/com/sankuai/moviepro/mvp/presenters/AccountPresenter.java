package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * Base of the presenters of the account screens (password, account safety); the screen hands its
 * presenter out as this type.
 */
public abstract class AccountPresenter<V extends DataView> extends BasePresenter<V> {
}
