/*
 * Callback contract for a report's network failure and for its server response.
 */
package com.meituan.android.common.utils.mtguard.network;

import okhttp3.Response;
import okhttp3.Call;

import java.io.IOException;

public interface IResponseParser {
    boolean onError(Call call, IOException iOException);

    boolean onResponse(Response response);
}
