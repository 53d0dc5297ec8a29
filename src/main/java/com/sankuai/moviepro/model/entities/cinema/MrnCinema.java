/*
 * Holds a cinema's id, name, address and city, all set in one step through the constructor. equals
 * and hashCode both use exactly cinemaId, cinemaName and address, so cityId and cityName never
 * affect identity and the two methods agree in hash-based collections.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class MrnCinema {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String cinemaName;
    public int cinemaId;
    public String address;
    public int cityId;
    public String cityName;

    /**
     * Assigns all five fields unless a registered patch takes over the call.
     */
    public MrnCinema(String cinemaName, int cinemaId, String address, int cityId, String cityName) {
        if (PatchProxy.isSupport(new Object[]{cinemaName, new Integer(cinemaId), address, new Integer(cityId), cityName}, this, changeQuickRedirect, 15294661)) {
            PatchProxy.accessDispatch(new Object[]{cinemaName, new Integer(cinemaId), address, new Integer(cityId), cityName}, this, changeQuickRedirect, 15294661);
            return;
        }
        this.cinemaName = cinemaName;
        this.cinemaId = cinemaId;
        this.address = address;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 6219488)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 6219488);
        }

        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance is never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MrnCinema mrnCinema = (MrnCinema) o;
        // Objects.equals counts two null names or two null addresses as equal. For example, two
        // instances with id 7, a null name and the same address are equal even when their cities
        // differ.
        return cinemaId == mrnCinema.cinemaId &&
                Objects.equals(cinemaName, mrnCinema.cinemaName) &&
                Objects.equals(address, mrnCinema.address);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10900338)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10900338);
        }

        // Hashes the same three fields that equals compares, so objects that are equal always hash
        // alike.
        return Objects.hash(cinemaName, cinemaId, address);
    }
}
