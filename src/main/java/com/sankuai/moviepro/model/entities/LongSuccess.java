/*
 * Wraps one long status value. getSuccess returns it raw, while success() reports true only when
 * it equals 0.
 */
package com.sankuai.moviepro.model.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class LongSuccess {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long getSuccess() {
        return success;
    }

    public void setSuccess(long success) {
        this.success = success;
    }

    public boolean success() {
        return success == 0;
    }

    private long success;
}
