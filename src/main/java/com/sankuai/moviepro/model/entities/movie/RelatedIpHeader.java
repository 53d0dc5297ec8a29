/*
 * Column header for the related-IP table; key names which RelatedIpItem value fills the column,
 * and title is its label.
 */
package com.sankuai.moviepro.model.entities.movie;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RelatedIpHeader {

    public static final String KEY_VALUE_DESC = "valueDesc";
    public static final String KEY_IP_HEAT = "ipHeat";
    public static final String KEY_REACH_COUNT = "reachCount";
    public static ChangeQuickRedirect changeQuickRedirect;

    public String key;
    public String title;

    /**
     * Returns true only for the three keys that RelatedIpItem.getColumnValue maps to a field.
     * equals is called on the constants, so a null key gives false rather than an exception.
     */
    public static boolean isSupportedKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, RelatedIpHeader.changeQuickRedirect, 156559)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, RelatedIpHeader.changeQuickRedirect, 156559);
        }
        return KEY_VALUE_DESC.equals(key) || KEY_REACH_COUNT.equals(key) || KEY_IP_HEAT.equals(key);
    }
}
