/*
 * Response holder with a success flag, a boolean data result and a nested ErrorBean that carries a
 * message string and an int code.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class CloseRadarEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public boolean data;
    public ErrorBean error;

    public static class ErrorBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
        public int code;
    }
}
