/*
 * Carries the result of a delete request: a success flag, an untyped data payload, and an error
 * with a numeric code and a message.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

public class DeleteEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean success;
    public Object data;
    public ErrorBean error;

    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int code;
        public String message;
    }
}
