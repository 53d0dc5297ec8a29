/*
 * Serializable pair of id and name, with a sum counter that no constructor sets, so it starts at
 * 0.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TypeBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public int sum;

    public TypeBean(int id, String name) {
        // When PatchProxy takes the call, id and name are left unset as well.
        if (PatchProxy.isSupport(new Object[]{new Integer(id), name}, this, changeQuickRedirect, 12618696)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), name}, this, changeQuickRedirect, 12618696);
            return;
        }
        this.id = id;
        this.name = name;
    }
}
