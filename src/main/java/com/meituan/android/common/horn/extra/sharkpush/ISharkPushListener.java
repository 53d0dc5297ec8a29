package com.meituan.android.common.horn.extra.sharkpush;

/**
 * Receives the pushes of one push name.
 */
public interface ISharkPushListener {
    void onReceive(String pushName, byte[] data);

    void onError(String pushName, int errorCode, String errorMsg);
}
