/*
 * Keeps the server's code, message and request code plus extra raw fields; toString prints only
 * code, message and requestCode.
 */
package com.meituan.android.yoda.retrofit;

import java.io.Serializable;

/** A failed verification as the verify server reports it. */
public class Error implements Serializable {
    public int code;
    public String message;
    public String requestCode;
    public String icons;
    public String data;
    public int YODErrorUserInteractionKey;

    public Error() {
    }

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Error(String message) {
        // Code -1 marks an error built from a message alone.
        this(-1, message);
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", message='" + message + "', requestCode='" + requestCode + "'}";
    }
}
