/*
 * Holds yxId with its yxName, a cinema count kept as text and a founding time string.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaYXInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int yxId;

    public String yxName;

    public String cinemaNum;

    public String foundingTime;
}
