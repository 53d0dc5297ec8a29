// Stand-in for the maker's OneId SDK: the OAID source; no device supplies an OAID here, so it stays empty.
package com.meituan.android.common.unionid.oneid.oaid;

import android.content.Context;

public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public String getLocalOAID(Context context) {
        return "";
    }

    public void getOaid(Context context, OaidCallback callback) {
        if (callback != null) {
            callback.onSuccuss(false, "", false);
        }
    }
}
