/*
 * Holds one game card for a ranked board: id, name and category, sales and wish counts each with
 * display text and unit, a platform list with a suffix, rank number, a text colour, release,
 * developer, image and jump link.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GameCardVO {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long gameId;
    public String name;
    public String category;
    public int sales;
    public String salesDesc;
    public String salesUnit;
    public int wishNum;
    public String wishNumDesc;
    public String wishNumUnit;
    public List<String> platforms;
    public String platformDescSuffix;

    public int rankNum;
    public String rightTextFirstLineColor;
    public String releaseTimeInfo;
    public String developer;
    public String imageUrl;
    public String jumpUrl;
}
