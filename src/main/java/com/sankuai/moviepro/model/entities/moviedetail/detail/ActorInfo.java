/*
 * One actor entry: name, roles, role detail, an action string, a list of images, and the
 * ActorShareInfo used to share it.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class ActorInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String celebrityName;
    public String celebrityRoles;
    public String roleDetail;
    public String action;
    public List<String> images;
    public ActorShareInfo shareInfo;
}
