/*
 * Holds no state or behaviour of its own and declares only the static patch hook field.
 */
package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;

public class EventHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
}
