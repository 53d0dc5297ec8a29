/*
 * Named works category with an id and the list of CelebrityWorksType entries under it.
 */
package com.sankuai.moviepro.model.entities.meta;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CelebrityWorksCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public int id;
    public List<CelebrityWorksType> worksTypeList;
}
