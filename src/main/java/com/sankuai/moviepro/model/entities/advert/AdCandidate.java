/*
 * Serializable ad candidate that pairs an int id with a list of MaterialContent entries;
 * FullScreenAd and PopupAd each carry a list of these.
 */
package com.sankuai.moviepro.model.entities.advert;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class AdCandidate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MaterialContent> content;
    public int id;
}
