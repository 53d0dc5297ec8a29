/*
 * Identifies a cinema by city id and cinema id, with its name and address, and is Serializable so
 * the object can be stored or passed whole. Two constructors fill the identity fields. top and
 * orderIndex are set by no code here, so they start as false and 0.
 */
package com.sankuai.moviepro.model.entities.compare;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
public class CinemaAddress implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int cityId;
    public int cinemaId;
    public String cinemaName;
    public String address;

    public boolean top;

    public int orderIndex;
    public CinemaAddress(int cityId, int cinemaId, String cinemaName, String address) {
        Object[] args = {new Integer(cityId), new Integer(cinemaId), cinemaName, address};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy takes the call, the assignments below are skipped and every field keeps
        // its default value.
        if (PatchProxy.isSupport(args, this, redirect, 2204227)) {
            PatchProxy.accessDispatch(args, this, redirect, 2204227);
            return;
        }

        this.cityId = cityId;
        this.cinemaId = cinemaId;
        this.cinemaName = cinemaName;
        this.address = address;
    }

    /**
     * cityId is not assigned here and stays 0, so code reading it from such an object sees 0
     * unless it is set later.
     */
    public CinemaAddress(int cinemaId, String cinemaName, String address) {
        Object[] args = {new Integer(cinemaId), cinemaName, address};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10540676)) {
            PatchProxy.accessDispatch(args, this, redirect, 10540676);
            return;
        }

        this.cinemaId = cinemaId;
        this.cinemaName = cinemaName;
        this.address = address;
    }
}
