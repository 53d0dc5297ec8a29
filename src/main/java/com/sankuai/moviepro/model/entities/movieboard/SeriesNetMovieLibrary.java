/*
 * One movie library entry, holding an id, platform names, an image URL, display strings, two int
 * counts, and two lists of text lines with colour strings.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SeriesNetMovieLibrary {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public List<String> platforms;
    public String imageUrl;
    public String name;
    public String releaseTimeInfo;
    public String category;
    public String score;
    public String stars;
    public String director;
    /**
     * These are primitive ints, so a value that is never set reads 0 and cannot be told apart from
     * a real zero.
     */
    public int wishNum;
    public int rankNum;
    public String heat;
    public String heatColor;
    public List<String> leftText;
    public List<String> rightText;
    public String rightTextFirstLineColor;
    public String platformDescSuffix;
}
