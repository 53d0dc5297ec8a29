/*
 * IOException carrying an HTTP status code and message; NetErrorUtils treats code 401 as a token
 * failure and routes other codes to a callback or a toast.
 */
package com.drarevel.android.net.netutils.exception;

import java.io.IOException;

public final class HttpErrorException extends IOException {

    public final int code;
    public final String message;

    public HttpErrorException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
