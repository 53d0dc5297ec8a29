package com.drarevel.android.mrn.exception;

/**
 * A response whose code says the login token expired: the server's message and code, and the
 * raw response, which is handed back to the page when the token cannot be renewed.
 */
public class MrnCodeException extends Exception {
    private final int code;
    private final String detail;

    public MrnCodeException(String message, int code, String detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
