/*
 * Callback with a no-argument refresh hook and an int index-change hook.
 */
package com.sankuai.moviepro.common.utils.selfpro;

public interface SelfProCallback {
    void onRefresh();

    void onIndexChanged(int index);
}
