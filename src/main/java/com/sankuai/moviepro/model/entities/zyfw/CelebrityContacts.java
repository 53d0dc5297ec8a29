/*
 * Models one contact entry for a celebrity: contact and company names, business scope, audit
 * status, a delete flag, and a list of nested contact methods, each with method text, two type
 * codes and detail info. The isSelect flag is local selection state, which the constructor sets to
 * false so that new entries start unselected.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class CelebrityContacts {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String contactsName;
    public String companyName;
    public String bizScope;
    public long celebrityId;
    public int auditStatus;
    public boolean canDelete;
    public List<CelebrityContactsMethod> contactsMethods;
    public boolean isSelect;

    public CelebrityContacts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5001609)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5001609);
        } else {
            this.isSelect = false;
        }
    }

    public static class CelebrityContactsMethod {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String method;
        public int methodType;
        public int privacyType;
        public String info;
    }
}
