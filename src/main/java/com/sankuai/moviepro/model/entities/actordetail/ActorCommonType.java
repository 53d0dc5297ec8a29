/*
 * A generic actor item made of a count, a description, a type code and a jump URL; the type values
 * are not defined here.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class ActorCommonType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int num;
    public String desc;
    public int type;
    public String jumpUrl;
}
