// Stand-in for the maker's Walle channel library. The real reader finds the channel in the signing block of the
// installed APK; here the app runs from classes without an APK, so there is no channel and the answer is null.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
