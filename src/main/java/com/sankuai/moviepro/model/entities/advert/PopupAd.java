/*
 * Same fields as FullScreenAd, but with no constructor, so delayTime and maxShowCount start at
 * Java's 0 rather than -1 and 1.
 */
package com.sankuai.moviepro.model.entities.advert;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class PopupAd implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adId;
    public List<AdCandidate> candidates;
    public MaterialContent content;
    public int delayTime;
    public String link;
    public int materialId;
    public int maxShowCount;
}
