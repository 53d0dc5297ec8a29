/*
 * Holds a call result made of an integer in data, a success flag, and an ErrorBean carrying an
 * integer code and a message.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

public class ActorsCount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int data;
    public boolean success;
    public ErrorBean error;

    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }
}
