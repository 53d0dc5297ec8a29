/*
 * Callback that receives the current keep-screen-on flag each time it is delivered.
 */
package com.drarevel.android.videoplayer;

/**
 * 监听屏幕常亮
 */
public interface KeepScreenOnListener {

    void onKeepScreenOnChanged(boolean keepScreenOn);

}
