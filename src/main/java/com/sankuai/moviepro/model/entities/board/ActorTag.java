/*
 * Actor tag holding display text, a text color and a min and max background color string.
 */
package com.sankuai.moviepro.model.entities.board;

import com.meituan.robust.ChangeQuickRedirect;

public class ActorTag {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgColorMax;
    public String bgColorMin;
    public String color;
    public String desc;
}
