/*
 * Bundles a CinemaBoxRate with two CinemaBusinessBoxListV1 lists into one object. The constructor
 * stores the three references as given, with no copying or null checks.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;

public class CinemaBoxRateZip {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CinemaBoxRate cinemaBoxRate;
    public CinemaBusinessBoxListV1 movieCommonBoxList;
    public CinemaBusinessBoxListV1 cinemaMovieShowList;

    /**
     * The last two parameters share one type, so swapping them still compiles. Keep the order
     * movieCommonBoxList, then cinemaMovieShowList.
     */
    public CinemaBoxRateZip(CinemaBoxRate cinemaBoxRate,
                            CinemaBusinessBoxListV1 movieCommonBoxList,
                            CinemaBusinessBoxListV1 cinemaMovieShowList) {
        // When a PatchProxy replacement is reported, it takes over and all three fields stay null.
        if (PatchProxy.isSupport(new Object[]{cinemaBoxRate, movieCommonBoxList, cinemaMovieShowList}, this, changeQuickRedirect, 1906324)) {
            PatchProxy.accessDispatch(new Object[]{cinemaBoxRate, movieCommonBoxList, cinemaMovieShowList}, this, changeQuickRedirect, 1906324);
            return;
        }

        this.cinemaBoxRate = cinemaBoxRate;
        this.movieCommonBoxList = movieCommonBoxList;
        this.cinemaMovieShowList = cinemaMovieShowList;
    }
}
