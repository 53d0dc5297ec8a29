/*
 * Event pairing an integer state with a message. LoginClickListener treats state 1 as a signal to
 * drop its pending click.
 */
package com.sankuai.moviepro.account.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusMessageEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int state;
    public String message;

    /**
     * Both values are stored as given; a null message stays null.
     */
    public StatusMessageEvent(int state, String str) {
        Object[] objArr = {new Integer(state), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6659095)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6659095);
            return;
        }
        this.state = state;
        this.message = str;
    }
}
