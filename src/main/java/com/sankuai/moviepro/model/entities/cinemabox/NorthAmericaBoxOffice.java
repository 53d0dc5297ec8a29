/*
 * Holds a list of BoxOfficeVo rows and a text describing the update time, with no logic of its
 * own.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class NorthAmericaBoxOffice {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<BoxOfficeVo> boxList; // 票房表单
    public String updateTimeDesc; // 更新时间描述
}
