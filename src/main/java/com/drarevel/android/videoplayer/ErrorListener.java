/*
 * Receives a player error as a type code and a message.
 */
package com.drarevel.android.videoplayer;

public interface ErrorListener {
    void onError(int type, String message);
}
