/*
 * Plain holder of a single success flag, with no methods.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class SessionNotifyManage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
}
