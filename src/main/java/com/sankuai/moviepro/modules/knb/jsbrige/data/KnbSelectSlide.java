/*
 * Holds two int fields, type and existData, both 0 until assigned.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

@Keep
public class KnbSelectSlide {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public int existData;
}
