/*
 * Holds one boolean, data, which is false until set.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

public class PushInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean data;
}
