package com.drarevel.android.mrn.exception;

/**
 * A response that needs user verification before the request can be retried: the server's
 * message and code, the verification request code, and the raw response, which is handed back
 * to the page when verification does not succeed.
 */
public class MrnDetailException extends Exception {
    private final int code;
    private final String requestCode;
    private final String extra;

    public MrnDetailException(String message, int code, String requestCode, String extra) {
        super(message);
        this.code = code;
        this.requestCode = requestCode;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public String getExtra() {
        return extra;
    }
}
