/*
 * Wraps a list of CinemaBusinessBox rows with an update text; list stays null if never assigned.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 影院放映场均详情数据
 */
@ParseNodePath
public class CinemaBusinessBoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CinemaBusinessBox> list;
    public String updateInfo; // 同CinemaBusinessBox，这里是给无数据的界面用的
}
