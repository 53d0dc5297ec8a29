/*
 * One related-IP work. Its three value fields are picked per column by RelatedIpHeader keys
 * through getColumnValue.
 */
package com.sankuai.moviepro.model.entities.movie;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RelatedIpItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long workId;
    public String coverUrl;
    public String ipIcon;
    public long ipId;
    public String valueDesc;
    public String worksType;
    public String workName;
    public String reachCount;
    public String jumpUrl;
    public String ipHeat;


    /**
     * Looks up the cell for a header key; for example, "ipHeat" returns ipHeat, while any key that
     * isSupportedKey rejects returns null.
     */
    public String getColumnValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, RelatedIpItem.changeQuickRedirect, 5518367)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, RelatedIpItem.changeQuickRedirect, 5518367);
        }

        // A switch on a null String throws NullPointerException, so a null key is returned as null
        // first.
        if (key == null) {
            return null;
        }
        switch (key) {
            case RelatedIpHeader.KEY_VALUE_DESC:
                return valueDesc;
            case RelatedIpHeader.KEY_REACH_COUNT:
                return reachCount;
            case RelatedIpHeader.KEY_IP_HEAT:
                return ipHeat;
            default:
                return null;
        }
    }
}
