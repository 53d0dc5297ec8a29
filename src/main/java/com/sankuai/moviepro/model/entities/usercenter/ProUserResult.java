/*
 * Pairs a ProUser in data with a success flag; data is null until set.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

public class ProUserResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProUser data;
    public boolean success;
}
