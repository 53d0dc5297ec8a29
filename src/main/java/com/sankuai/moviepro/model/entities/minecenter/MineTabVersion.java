/*
 * Holds a single int version from a response; it is marked with ParseNodePath and has no logic.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class MineTabVersion {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int version;

}
