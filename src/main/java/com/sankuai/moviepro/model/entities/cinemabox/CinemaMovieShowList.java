/*
 * Holds per-film schedule rows for a day with an update text and an overall show count as int.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 影院放映-排片数据
 * 用于影院放映-每日详情-排片
 */
@ParseNodePath
public class CinemaMovieShowList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaMovieShow> list;
    public String updateInfoNew;
    public int show;
}
