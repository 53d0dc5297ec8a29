/*
 * Holds province groups as Cities entries, each a key with its city list, plus an untyped
 * dataWithSection list.
 */
package com.sankuai.moviepro.model.entities.city;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ProvinceList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Cities> province;
    public List<Object> dataWithSection;
}
