package com.sankuai.moviepro.pull;

import android.view.View;

/**
 * Owner of a pull-to-refresh frame: says whether a pull may start and loads when a refresh begins.
 */
public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrame frame, View content, View header);

    void onRefreshBegin(PtrFrame frame);
}
