/*
 * Holds one cinema name and its expectation value, both as strings, with the value given in units
 * of 万.
 */
package com.sankuai.moviepro.model.entities.moviedetail.midentrance;

import com.meituan.robust.ChangeQuickRedirect;

public class TopShadowBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 影院名称
     */
    public String commonName;
    /**
     * 期待值，单位：万
     */
    public String sumBoxInfo;
}
