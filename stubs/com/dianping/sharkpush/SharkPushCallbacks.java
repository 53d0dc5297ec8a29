// Stand-in for the maker's Shark push channel: the callbacks a push registration gets.
package com.dianping.sharkpush;

public final class SharkPushCallbacks {
    private SharkPushCallbacks() {
    }

    public interface PushCallback {
        void onReceive(String pushName, byte[] data);

        void onError(String pushName, int errorCode, String errorMsg);
    }
}
