/*
 * Serializable material entry holding a url with int network and type codes; AdCandidate lists
 * these and the ad classes hold one directly.
 */
package com.sankuai.moviepro.model.entities.advert;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class MaterialContent implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int network;
    public int type;
    public String url;
}
