/*
 * Holds a single PathProvider in a public mutable field set by the constructor; when the
 * PatchProxy redirect handles construction, it returns before the assignment and leaves the field
 * null.
 */
package com.meituan.msi.provider;

import com.meituan.robust.ChangeQuickRedirect;

public class ProviderHolder implements ProviderMarker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProviderHolder(PathProvider provider) {
        if (com.meituan.robust.PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, 8053329)) {
            com.meituan.robust.PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, 8053329);
            return;
        }
        this.provider = provider;
    }

    public PathProvider provider;
}
