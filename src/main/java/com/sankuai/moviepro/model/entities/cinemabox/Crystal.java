/*
 * Holds one headline figure as value, unit and title text, plus a flag with its info text.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class Crystal {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String value;
    public String unit;
    public String title;
    public boolean iFlag;
    public String iInfo;
}
