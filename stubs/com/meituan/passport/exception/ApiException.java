// Stand-in for the passport SDK's server error: the message, error code and error type the sign-in server answered with.
package com.meituan.passport.exception;

public class ApiException extends RuntimeException {
    public int code;
    public String type;
    public String data;

    public ApiException(String message, int code, String type) {
        super(message);
        this.code = code;
        this.type = type;
    }

    public ApiException(String message, Throwable cause, int code, String type) {
        super(message, cause);
        this.code = code;
        this.type = type;
    }
}
