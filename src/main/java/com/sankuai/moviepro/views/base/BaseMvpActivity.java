package com.sankuai.moviepro.views.base;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

/**
 * Older name of {@link MvpActivity}: a screen whose presenter the subclass creates and which is
 * that presenter's data view.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends MvpActivity<P> {
}
