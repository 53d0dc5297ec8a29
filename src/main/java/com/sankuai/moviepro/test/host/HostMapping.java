/*
 * Holds one host rewrite rule: HostMappingManager replaces each occurrence of source with target
 * in the text it rewrites, and label is an optional display name. Equality and hashing both depend
 * only on source, so two rules that differ only in target or label count as the same rule.
 */
package com.sankuai.moviepro.test.host;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public class HostMapping {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label;
    public String source;
    public String target;

    // Two mappings are equal when they rewrite the same source
    @Override
    public boolean equals(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method id, the dispatched result is returned
        // instead of running the body below; every method in these files opens with the same
        // guard.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13758911)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13758911)).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HostMapping hostMapping = (HostMapping) obj;
        return Objects.equals(this.source, hostMapping.source);
    }

    @Override
    public int hashCode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Hashes source alone, matching equals, so rules with the same source land in the same
        // hash bucket.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1589851) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1589851)).intValue() : this.source.hashCode();
    }
}
