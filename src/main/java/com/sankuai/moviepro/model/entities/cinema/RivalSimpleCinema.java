/*
 * Holds a cinema's id, name, address and a rival flag. convertFromCinemaAddress builds one from a
 * CinemaAddress. equals and hashCode both depend on cinemaId alone, so lists and sets treat
 * entries that share an id as the same cinema, whatever their name or flag.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.compare.CinemaAddress;

import java.util.Objects;

public class RivalSimpleCinema {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int cinemaId;
    public String cinemaName;
    public String address;
    public boolean rival;

    /**
     * Copies id, name and address only, so rival stays false. A null argument throws
     * NullPointerException on the first field read unless a patch handles the call.
     */
    public static RivalSimpleCinema convertFromCinemaAddress(CinemaAddress cinemaAddress) {
        if (PatchProxy.isSupport(new Object[]{cinemaAddress}, null, changeQuickRedirect, 3701938)) {
            return (RivalSimpleCinema) PatchProxy.accessDispatch(new Object[]{cinemaAddress}, null, changeQuickRedirect, 3701938);
        }

        RivalSimpleCinema cinema = new RivalSimpleCinema();
        cinema.cinemaId = cinemaAddress.cinemaId;
        cinema.cinemaName = cinemaAddress.cinemaName;
        cinema.address = cinemaAddress.address;
        return cinema;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 8701608)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 8701608);
        }

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RivalSimpleCinema that = (RivalSimpleCinema) o;
        // Only the id decides: id 5 with rival true equals id 5 with rival false.
        return cinemaId == that.cinemaId;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1477264)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1477264);
        }

        return Objects.hash(cinemaId);
    }
}
