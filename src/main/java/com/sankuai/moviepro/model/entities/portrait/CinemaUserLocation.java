/*
 * One weighted location point, with longitude, latitude and a weight for that point, all held as
 * doubles.
 */
package com.sankuai.moviepro.model.entities.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaUserLocation {
    public static ChangeQuickRedirect changeQuickRedirect;
    public double longitude;
    public double latitude;
    public double weight;
}
