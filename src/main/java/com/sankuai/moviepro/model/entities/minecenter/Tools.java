/*
 * One recommended tool entry: an id, name, icon, url, bid, a login-required flag and a Tip. Its
 * ParseNodePath annotation gives the path ":data:recommendTools".
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.moviedetail.Tip;

@ParseNodePath(path = ":data:recommendTools")
public class Tools {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String name;
    public String icon;
    public String url;
    public String bid;
    public boolean needLogin;
    public Tip tips;

}
