/*
 * Open flag, color string and name for the mourn button setting.
 */
package com.sankuai.moviepro.model.entities.bottomtab;

import com.meituan.robust.ChangeQuickRedirect;

public class MournButton {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean open;
    public String color;
    public String name;
}
