/*
 * No constructor is declared, so flag starts false until a caller sets it.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;

public class FlagEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean flag;
}
