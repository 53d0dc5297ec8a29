package com.meituan.android.common.utils.mtguard.network;

import g.aa;
import g.e_2;

import java.io.IOException;

/**
 * BaseReporter may call onError and then onResponse for one request, and ignores both results.
 */
public interface IResponseParser {
    boolean onError(e_2 call, IOException iOException);

    boolean onResponse(aa response);
}
