package com.drarevel.android.adx.service;

import com.drarevel.android.serviceloader.IProvider;

/**
 * Lets the host animate a closing popup ad into the bottom tab it advertises: whether the ad's
 * tab is shown, where that tab sits on screen (x, y), and the tab's own animation afterwards.
 */
public interface DialogCloseAnimationProvider extends IProvider {
    boolean isDialogMatchShowTab(String tabName);

    int[] getDialogMatchTabTargetXAndY();

    void executeDialogMatchTabAnimation();
}
