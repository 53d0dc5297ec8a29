/*
 * One movie's audience praise data. Gender, score and review values arrive as display strings,
 * alongside a boolean releaseDayFlag.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Praise {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public String bigGender;
    public String smallGender;
    public boolean releaseDayFlag;
    public String drarevelScoreDesc;
    public String reviewCountDesc;
}
