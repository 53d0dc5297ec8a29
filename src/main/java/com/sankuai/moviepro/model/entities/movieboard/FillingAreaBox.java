/*
 * Holds one name, value and unit string triple; BABoxData keeps a list of these.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class FillingAreaBox {
    public String name;
    public String value;
    public String unit;
    public static ChangeQuickRedirect changeQuickRedirect;
}
