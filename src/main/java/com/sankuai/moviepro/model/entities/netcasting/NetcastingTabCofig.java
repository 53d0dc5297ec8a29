/*
 * A tab entry made of an id, a display name and a scheme URL, with no logic, marked with
 * @ParseNodePath using its default path.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class NetcastingTabCofig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String schemeUrl;
}
