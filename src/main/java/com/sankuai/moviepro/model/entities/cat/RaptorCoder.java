/*
 * Negative integer codes for failures, grouped as online network errors, a JSON parse error and
 * one-key direct connection errors.
 */
package com.sankuai.moviepro.model.entities.cat;

public interface RaptorCoder {
    //网络线上异常
    int FAILED_ACCOUNT = -5000;
    int FAILED_HTTP_EXCEPTION = -4000;
    int FAILED_SERVER_ERROR = -1500;
    int FAILED_MTSI = -1406;
    //gson解析异常
    int FAILED_GSON_COVERT = -2003;
    //一键直连错误store
    int ONEKEY_DIRECT_OTHER = -6001;
    int ONEKEY_DIRECT_CURRENT = -6000;
    int ONEKEY_DIRECT_NULL = -6002;

}
