/*
 * Declares only a static Robust redirect field and no other members.
 */
package com.sankuai.moviepro.debug;

import com.meituan.robust.ChangeQuickRedirect;

public class PatchDebugSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;
}
