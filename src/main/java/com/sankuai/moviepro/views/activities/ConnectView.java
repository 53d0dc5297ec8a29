/*
 * View contract that receives a boolean whenever the connection state changes.
 */
package com.sankuai.moviepro.views.activities;

import com.sankuai.moviepro.mvp.views.DataView;

public interface ConnectView extends DataView {
    void onConnectStateChanged(boolean connected);
}
