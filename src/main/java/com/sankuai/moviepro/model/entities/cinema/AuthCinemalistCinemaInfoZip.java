/*
 * Pairs an AuthCinemaList with a CinemaInfo, so both values travel as one object.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AuthCinemalistCinemaInfoZip {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AuthCinemaList authCinemaList;
    public CinemaInfo cinemaInfo;

    public AuthCinemalistCinemaInfoZip(AuthCinemaList authCinemaList, CinemaInfo cinemaInfo) {
        // If PatchProxy reports a replacement for this constructor, the replacement runs and both
        // fields stay null.
        if (PatchProxy.isSupport(new Object[]{authCinemaList, cinemaInfo}, this, changeQuickRedirect, 2710261)) {
            PatchProxy.accessDispatch(new Object[]{authCinemaList, cinemaInfo}, this, changeQuickRedirect, 2710261);
            return;
        }
        this.authCinemaList = authCinemaList;
        this.cinemaInfo = cinemaInfo;
    }
}
