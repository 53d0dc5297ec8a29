package com.sankuai.moviepro.components;

/** Data of a two-sided comparison card: a title, and for each side its image, box office figure and unit. */
public class CompareVsData {
    public String title;
    public String leftImage;
    public String leftImageUrl;
    public String leftBox;
    public String leftUnit;
    public String rightImage;
    public String rightImageUrl;
    public String rightBox;
    public String rightUnit;
}
