/*
 * Declares a by-id view lookup whose result is cast to the caller's View type.
 */
package com.sankuai.moviepro.views.player.view;

import android.view.View;

public interface ViewFinder {
    <T extends View> T findViewById(int i);
}
