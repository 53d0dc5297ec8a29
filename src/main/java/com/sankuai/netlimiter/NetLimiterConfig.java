/*
 * Holds the network limiter's switch as an int, where LIMIT_ON (1) means limiting is on and
 * LIMIT_OFF (0) means off. toString renders the object as JSON through Gson.
 */
package com.sankuai.netlimiter;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class NetLimiterConfig {
    public static final int LIMIT_ON = 1;
    public static final int LIMIT_OFF = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * NetLimiterManager.isLimitOn treats only 1 as on, so any other value, such as 2, counts as
     * off.
     */
    public int limit;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15008767)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15008767);
        }
        return new Gson().toJson(this);
    }
}
