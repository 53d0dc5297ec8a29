/*
 * Checks string keys against an allow list that subclasses supply through getKeys. isAllowed is
 * final, so subclasses decide only which keys are listed, not how matching works. Matching is
 * exact and case-sensitive.
 */
package com.sankuai.waimai.alita.core.feature;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.waimai.alita.core.base.Filter;

import java.util.List;

public abstract class AllowListFeatureFilter implements Filter<String>, FeatureStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isAllowed(String key) {

        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 4199434)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 4199434);
        }

        boolean isAllowed = false;
        // Null or empty keys are rejected before getKeys is called, so "" is never allowed even if
        // the list holds it.
        if (!TextUtils.isEmpty(key)) {
            List<String> keys = getKeys();
            // A null list allows nothing, and null entries are skipped. The first exact match ends
            // the scan: "b" against ["a", null, "b"] returns true at the third entry.
            if (keys != null) {
                for (String allowedKey : keys) {
                    if (allowedKey != null && TextUtils.equals(allowedKey, key)) {
                        isAllowed = true;
                        break;
                    }
                }
            }
        }

        return isAllowed;
    }

    /**
     * Called again on each isAllowed check; returning null means no key is allowed.
     */
    @Override
    abstract public List<String> getKeys();
}
