/*
 * A named count: a name string paired with an int show value.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class Shows {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int show;
}
