/*
 * Holds title text, color and icon strings, plus rrText with its own color string and int size.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

@Keep
public class KnbTitleData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String color;
    public String icon;
    public String rrText;
    public String rrTextColor;
    public int rrTextSize;
}
