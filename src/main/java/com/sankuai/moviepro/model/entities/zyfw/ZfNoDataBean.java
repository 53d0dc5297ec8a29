/*
 * Result holder with no payload, carrying only an integer code, an error message and a success
 * flag.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

public class ZfNoDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String errMsg;
    public boolean success;
}
