/*
 * Holds a single integer state from a parsed response; the class gives its values no meaning.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class StateWrap {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int state;
}
