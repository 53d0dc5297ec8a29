/*
 * Holds one movie row for a daily box prediction list: id, name, poster and jump URLs, box and
 * release figures as display strings, and an int rank.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class PredictDailyBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long movieId;
    public String movieName;
    public String posterUrl;
    public String jumpUrl;
    public String releaseInfo;
    public String sumBoxInfo;
    public String boxInfo;
    public String realSumBoxCurDateInfo;
    public int rankNum;
    public String tagInfo;
    public String releaseInfoColor;
}
