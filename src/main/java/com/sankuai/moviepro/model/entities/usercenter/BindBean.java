/*
 * Serializable binding result holding string code, damobile and message fields.
 */
package com.sankuai.moviepro.model.entities.usercenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

@ParseNodePath
public class BindBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String code;
    public String damobile;
    public String message;

    /**
     * Starts all three string fields as empty strings rather than null, so code reading them
     * before any value is set gets no null; a reported patch replaces this setup.
     */
    public BindBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11016322)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11016322);
        } else {
            this.damobile = "";
            this.code = "";
            this.message = "";
        }
    }
}
