package com.sankuai.moviepro.mvp.presenters.upload;

/**
 * An image upload that failed; the message is meant to be shown to the user as is.
 */
public class UploadException extends Exception {
    public UploadException(String message, Throwable cause) {
        super(message, cause);
    }
}
