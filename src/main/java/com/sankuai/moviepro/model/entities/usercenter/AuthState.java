/*
 * Marked @ParseNodePath, it wraps a single int status in the value field.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class AuthState {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int value; //审批状态
}
