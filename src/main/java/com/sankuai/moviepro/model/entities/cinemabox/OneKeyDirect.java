/*
 * Plain holder pairing an icon with a jumper URL; it has no behaviour.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class OneKeyDirect {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
    public String jumperUrl;
}
