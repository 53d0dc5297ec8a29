/*
 * Pairs one cinema id with a list of rival cinema ids, to be sent as a body that changes that
 * cinema's rival list.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ModifyRivalCinemaBody {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int cinemaId;
    public List<Integer> rivalCinemaIds;

    /**
     * Stores the given list reference itself, not a copy, so a null or empty list is kept as
     * passed; a registered patch replaces both assignments.
     */
    public ModifyRivalCinemaBody(int cinemaId, List<Integer> rivalCinemaIds) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), rivalCinemaIds}, this, changeQuickRedirect, 212114)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), rivalCinemaIds}, this, changeQuickRedirect, 212114);
            return;
        }
        this.cinemaId = cinemaId;
        this.rivalCinemaIds = rivalCinemaIds;
    }
}
