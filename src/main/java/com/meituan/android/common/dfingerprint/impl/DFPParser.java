/*
 * Parses the reply to a fingerprint request and reports the outcome to a DFPIdCallBack. onResponse
 * runs a fixed chain of checks: status 403, a missing or empty body, JSON that Gson cannot map to
 * a DFPResponse, and a non-zero code. Each failure calls onFailed with its own code and returns
 * false. Only a zero code with a non-empty dfp value and a non-zero expiry stores the pair through
 * EncStore, calls onSuccess and returns true.
 */
package com.meituan.android.common.dfingerprint.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.common.dfingerprint.DFPIdCallBack;
import com.meituan.android.common.dfingerprint.bean.DFPResponse;
import com.meituan.android.common.dfingerprint.collection.utils.EncStore;
import com.meituan.android.common.dfingerprint.network.IResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DFPParser implements IResponseParser {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String DFP;
    public DFPIdCallBack mCallBack;
    public Context mContext;

    /**
     * The context and callback are kept only when both are non-null; if either is null, both
     * fields stay null.
     */
    public DFPParser(Context context, DFPIdCallBack callback) {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the body
        // below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "a0f9a2958fcd2410d049514411e65584", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "a0f9a2958fcd2410d049514411e65584");
            return;
        }
        DFP = "dfp";
        mCallBack = null;
        mContext = null;
        if (!(context == null || callback == null)) {
            mContext = context;
            mCallBack = callback;
        }
    }

    @Override
    public boolean onResponse(Response response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0cc2381fe09204c2760700ed6ab7b4e2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0cc2381fe09204c2760700ed6ab7b4e2");
        }
        if (response == null) {
            return false;
        }

        // Status 403 is reported before the body is touched, so no body is read for it.
        if (response.code() == 403) {
            mCallBack.onFailed(403, "MTGuard block");
            return false;
        }

        ResponseBody responseBody = null;
        try {
            responseBody = response.body();
            if (responseBody == null) {
                mCallBack.onFailed(-3, "request body is invalid");
                return false;
            }

            // string() reads the whole body; an empty string is reported with the same -3 code as
            // a missing body.
            String responseStr = responseBody.string();
            if (responseStr.isEmpty()) {
                mCallBack.onFailed(-3, "request body is invalid");
                return false;
            }

            Gson gson = new Gson();
            DFPResponse dfpResponse = gson.fromJson(responseStr, DFPResponse.class);
            // A getCode() of -128 is treated like a null parse result and reported as -4.
            if (dfpResponse == null || dfpResponse.getCode() == -128) {
                mCallBack.onFailed(-4, "body parse failed");
                return false;
            }

            int code = dfpResponse.getCode();

            if (code == 0) {
                String response_str = dfpResponse.getData().getDataDfp();
                Long response_exp = dfpResponse.getData().getDataExp();
                String message = dfpResponse.getMessage();

                // A null expiry throws on unboxing and ends in the catch below as -1; an empty dfp
                // or a zero expiry returns false without calling the callback at all.
                if (response_str.equals("") || response_exp == 0) {
                    responseBody.close();
                    return false;
                }
                // EncStore.getInstance is given null here, and the pair is stored before onSuccess
                // is called.
                EncStore encStore = EncStore.getInstance(null);
                encStore.saveDfp(response_str, response_exp);
                mCallBack.onSuccess(response_str, response_exp, message);
                return true;
            } else {
                String failMsg = dfpResponse.getMessage();
                mCallBack.onFailed(code, failMsg);
                return false;
            }

        } catch (Exception e) {
            // Any exception from reading or parsing, including a Gson syntax error, is reported
            // here as -1.
            mCallBack.onFailed(-1, "unknown error");
            return false;
        }
    }

    @Override
    public boolean onError(Call call, IOException e) {

        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, "c3ffc4ba7f77d30ea58f95e40ea33222", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, "c3ffc4ba7f77d30ea58f95e40ea33222");
        }
        // A null exception returns false without reaching the callback; otherwise its localized
        // message, which can itself be null, is sent with code -2.
        if (e == null) {
            return false;
        }

        String localizedMessage = e.getLocalizedMessage();
        mCallBack.onFailed(-2, localizedMessage);
        return false;
    }
}
