/*
 * Plain fields filled by parsing: a count paired with the id and name of the type it counts.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CompanyAllMovieCountBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int count;
    public int typeId;
    public String typeName;
}
