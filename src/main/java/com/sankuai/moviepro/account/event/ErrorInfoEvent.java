/*
 * Value object for an error report. The constructor fills code, level and message. Title and
 * subtitle stay null until a caller assigns them directly.
 */
package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrorInfoEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String subtitle;
    public String message;
    public int code;
    public int level;

    public ErrorInfoEvent(int code, int level, String str) {
        Object[] objArr = {new Integer(code), new Integer(level), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch runs instead and the
        // assignments below are skipped, so every field keeps its default.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5948768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5948768);
            return;
        }
        this.code = code;
        this.level = level;
        this.message = str;
    }
}
