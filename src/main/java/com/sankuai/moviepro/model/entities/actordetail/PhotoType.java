/*
 * Photo type option: an int code and its description.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PhotoType {

    public int type;
    public String desc;

    public static ChangeQuickRedirect changeQuickRedirect;
}
