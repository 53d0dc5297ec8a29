/*
 * Operation result with a success flag, an int payload in data, and in error a code and message
 * describing a failure.
 */
package com.sankuai.moviepro.model.entities.project;

import com.meituan.robust.ChangeQuickRedirect;

public class ResultEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public int data;
    public ErrorBean error;

    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String message;
    }
}
