/*
 * Fieldless marker event; handlers match it by type through ofType.
 */
package com.sankuai.moviepro.eventbus.events;

import com.meituan.robust.ChangeQuickRedirect;

public class EmptyEvent2 {
    public static ChangeQuickRedirect changeQuickRedirect;
}
