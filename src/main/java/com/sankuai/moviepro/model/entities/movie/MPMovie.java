/*
 * One movie card: id, poster URL, name, score with its description, days from release, show rate,
 * wish and show counts, and a background color string.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class MPMovie {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String imageUrl;
    public String movieName;
    public float movieScore;  //点评分
    public String movieScoreDesc;  //评分描述
    public int releaseDay;   //距离首映日天数
    public double showRate;
    public int wishNum;
    public int showNum;
    public String backgroundColor;
}
