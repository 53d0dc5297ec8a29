/*
 * Wraps a CinemaBusinessBoxList with a success flag; data stays null if never assigned.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class CinemaBusinessBoxResult {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public CinemaBusinessBoxList data;
}
