package com.meituan.android.common.horn;

/**
 * Receives a Horn config: whether it was obtained, and its JSON text.
 */
public interface HornCallback {
    void onChanged(boolean success, String config);
}
