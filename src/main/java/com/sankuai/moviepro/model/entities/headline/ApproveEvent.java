/*
 * Carries a like or unlike action for one feed id, with an optional source string in from. Both
 * constructors first offer the call to PatchProxy; when it reports a redirect, the arguments go to
 * accessDispatch and the fields below are not assigned.
 */
package com.sankuai.moviepro.model.entities.headline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApproveEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int feedId;
    public boolean like;
    public String from;
    /**
     * from accepts any string; nothing in this class checks it against these named values.
     */
    public static final String APPROVE_FROM_HEADLINE = "headline";
    public static final String APPROVE_FROM_IMM_VIDEO = "immvideo";
    public static final String APPROVE_FROM_HEADLINE_POLYMERIZE = "headlinepolymerize";

    public ApproveEvent(int feedId, boolean like) {
        // The boolean travels in the object array as a Byte, 1 for true and 0 for false; without a
        // redirect the fields are set and from stays null.
        if (PatchProxy.isSupport(new Object[]{new Integer(feedId), new Byte(like ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6031294)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(feedId), new Byte(like ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6031294);
            return;
        }
        this.feedId = feedId;
        this.like = like;
    }

    public ApproveEvent(int feedId, boolean like, String from) {
        if (PatchProxy.isSupport(new Object[]{new Integer(feedId), new Byte(like ? (byte) 1 : (byte) 0), from}, this, changeQuickRedirect, 10899705)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(feedId), new Byte(like ? (byte) 1 : (byte) 0), from}, this, changeQuickRedirect, 10899705);
            return;
        }
        this.feedId = feedId;
        this.like = like;
        this.from = from;
    }

}
