/*
 * Bundles a tool list and a Radar into one object through a single constructor. The constructor
 * stores both references as given, so later changes to the passed list show through this object.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ToolsAndRadar {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Radar radar;

    public List<Tools> tools;

    public ToolsAndRadar(final List<Tools> tools, final Radar radar) {
        Object[] objects = {tools, radar};
        // If PatchProxy takes the call, the constructor returns early and both fields stay null.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, 5240203)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, 5240203);
            return;
        }
        this.tools = tools;
        this.radar = radar;
    }
}
