/*
 * Unchecked error that keeps its text in a public field; handleErrorWithCallback shows nothing for
 * it.
 */
package com.drarevel.android.net.netutils.exception;

public class ErrorMessageException extends RuntimeException {
    public String message;

    public ErrorMessageException(String message) {
        this.message = message;
    }
}
