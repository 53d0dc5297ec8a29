/*
 * Holds three string values carried in the extra field of a PushMsg.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;

public class PushExtra {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String key1;
    public String key2;
    public String key3;
}
