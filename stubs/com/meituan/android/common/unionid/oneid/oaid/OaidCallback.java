// Stand-in for the maker's OneId SDK: result of an OAID request.
package com.meituan.android.common.unionid.oneid.oaid;

public interface OaidCallback {
    void onSuccuss(boolean fromCache, String oaid, boolean limitAdTracking);
}
