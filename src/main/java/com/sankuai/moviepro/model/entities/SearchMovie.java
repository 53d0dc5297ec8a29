/*
 * One movie search hit; director and stars default to empty strings, so they are non-null when
 * never set.
 */
package com.sankuai.moviepro.model.entities;

public class SearchMovie {
    public int id;
    public String name;
    public float score;
    public int wishNum;
    public String releaseTime;
    public String imageUrl;
    public String director = "";
    public String stars = "";
    public float box;
}
