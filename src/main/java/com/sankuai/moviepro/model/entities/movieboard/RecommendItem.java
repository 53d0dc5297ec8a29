/*
 * Groups six public strings for one recommended item: image text and address, title and title
 * text, a jump address and a summary. All of them are null until assigned.
 */
package com.sankuai.moviepro.model.entities.movieboard;

public class RecommendItem {
    public String imgWord;
    public String imgUrl;
    public String title;
    public String titleWord;
    public String jumpUrl;
    public String summary;
}
