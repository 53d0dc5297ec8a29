/*
 * Carries one boolean, forceJump, which is false when not set.
 */
package com.sankuai.moviepro.modules.knb.jsbrige.data;

import com.meituan.robust.ChangeQuickRedirect;
import androidx.annotation.Keep;

@Keep
public class KnbLoginData {
    public static ChangeQuickRedirect changeQuickRedirect;
    //是否强制跳转
    public boolean forceJump;

}
