/*
 * A base pull-to-refresh handler that decides whether a pull may start by deferring to
 * LoadingHeaderView.canRefresh.
 */
package com.sankuai.moviepro.ptrbase;

import android.view.View;

import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.PtrHandler;
import com.sankuai.moviepro.utils.pull.LoadingHeaderView;

public abstract class PtrHandlerBase implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
        return LoadingHeaderView.canRefresh(frame, content, header);
    }
}
