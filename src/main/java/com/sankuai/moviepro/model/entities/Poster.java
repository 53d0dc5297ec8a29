/*
 * Describes one poster with a title, city, image and link URLs, a frequency, and start and end
 * times.
 */
package com.sankuai.moviepro.model.entities;

import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class Poster {
    public long id;
    public String title;
    public int frequency;
    public String city;
    public String imageUrl;
    public String refUrl;
    public long startTime;
    public long endTime;

}
