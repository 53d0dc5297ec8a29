/*
 * Serializable entry for one photo, with its link, id, owning celebrityId and audit status, plus a
 * client-side isSelect flag.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 明星图片bean
 */

public class CelebrityPhotos implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int auditStatus;
    public long celebrityId;
    public int id;
    public String link;
    public boolean isSelect;
}
