/*
 * Serializable holder for the list of photo type options, each one a TypeBean.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ActorPhotoConfig implements Serializable {
    public List<TypeBean> photoType;

    public static ChangeQuickRedirect changeQuickRedirect;
}
