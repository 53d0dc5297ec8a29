/*
 * A score from another platform, kept as a string, with that platform's type code and display
 * name.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class OtherScores {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String score;
    public int platformType;//	1 豆瓣 2 IMDB 3新浪微博电影指数 4 烂番茄 5 猫眼评分
    public String platformDesc;
}
