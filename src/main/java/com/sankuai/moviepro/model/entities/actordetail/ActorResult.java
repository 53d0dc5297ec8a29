/*
 * Result of an actor request: a success flag, plus either an error code with its message or a
 * success payload that has its own message and flag.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

public class ActorResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean success;
    public ErrorBean error;
    public SuccBean data;

    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }

    public static class SuccBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
        public boolean success;
    }
}
