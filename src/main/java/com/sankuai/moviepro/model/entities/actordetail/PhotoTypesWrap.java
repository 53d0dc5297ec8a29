/*
 * Wraps the list of PhotoType options in one object.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class PhotoTypesWrap {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<PhotoType> types;
}
