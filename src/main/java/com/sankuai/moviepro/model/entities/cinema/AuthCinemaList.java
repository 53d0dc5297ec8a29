/*
 * Holds a list of cinemas, each entry giving the cinema's id, name and address.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AuthCinemaList {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaList> list;

    /**
     * Static nested entry type, so it can be created without an outer AuthCinemaList instance.
     */
    public static class CinemaList {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String address;
        public String name;
        public int cinemaId;
    }
}
