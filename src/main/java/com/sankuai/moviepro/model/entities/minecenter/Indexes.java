/*
 * One index value for a movie: a type code, the value description and percent as text, and an int
 * change flag.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Indexes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int indexType;//50营销指数 80播放量 81播放次数
    public String indexValueDesc;
    public String percent;
    public int change;//是否环比上升
}
