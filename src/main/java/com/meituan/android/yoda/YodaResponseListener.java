package com.meituan.android.yoda;

import com.meituan.android.yoda.retrofit.Error;

/** Outcome of a risk-control verification started with YodaConfirm. */
public interface YodaResponseListener {
    /** Passed: responseCode is the proof the retried request carries. */
    void onYodaResponse(String requestCode, String responseCode);

    void onError(String requestCode, Error error);

    void onCancel(String requestCode);
}
