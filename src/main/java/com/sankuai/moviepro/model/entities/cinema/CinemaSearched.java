/*
 * Holds cinema search results as a list of FocusCinema entries, plus one BuriedPoint object that
 * comes with them.
 */
package com.sankuai.moviepro.model.entities.cinema;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.bigsearch.BuriedPoint;

import java.util.List;

@ParseNodePath
public class CinemaSearched {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<FocusCinema> cinemas;
    public BuriedPoint buriedPoint;
}
