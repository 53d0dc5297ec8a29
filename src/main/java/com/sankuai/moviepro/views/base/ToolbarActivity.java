package com.sankuai.moviepro.views.base;

import com.sankuai.moviepro.mvp.presenters.BasePresenter;

/**
 * Older base of form screens with a toolbar and a presenter; see {@link BaseActivity2}.
 */
public abstract class ToolbarActivity<P extends BasePresenter> extends BaseActivity2<P> {
}
