/*
 * Groups several material lists under one shared jump link, as fields only.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Material {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jumpUrl;
    public List<MaterialList> materialList;
}
