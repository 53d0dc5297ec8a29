/*
 * Plain holder for two follow counts, one for celebrities and one for cinemas, each paired with a
 * scheme URL string.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class FollowInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int followCelebrityNum;
    public int followCinemaNum;
    public String followCelebritySchemeUrl;
    public String followCinemaSchemeUrl;
}
