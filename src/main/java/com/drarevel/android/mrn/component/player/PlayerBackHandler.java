package com.drarevel.android.mrn.component.player;

/**
 * An activity that handles the player's back button itself instead of being finished.
 */
public interface PlayerBackHandler {
    void onPlayerBack();
}
