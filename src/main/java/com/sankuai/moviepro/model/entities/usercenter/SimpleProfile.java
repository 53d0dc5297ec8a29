/*
 * Holds a short profile: an auth status code, a name, an avatar string, and string lists of roles
 * and verification labels.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SimpleProfile {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int authStatus;
    public String cnName;
    public String proAvatar;
    public List<String> roles;
    public List<String> verifyLabels;
}
