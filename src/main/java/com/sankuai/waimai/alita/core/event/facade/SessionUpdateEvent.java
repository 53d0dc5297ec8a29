/*
 * Holds a session update and converts it into an AlitaEvent of type "session_update" that carries
 * only the feature name, the user id and the timestamp. Callers build it with create or the
 * constructor, chain setUserId and setTimestamp, then call toEvent. Every method except setUserId
 * checks PatchProxy first and returns the patch's result if one is installed.
 */
package com.sankuai.waimai.alita.core.event.facade;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.waimai.alita.core.event.AlitaEvent;

/**
 * @Description 会话更新会通过它
 */
public class SessionUpdateEvent {


    public static ChangeQuickRedirect changeQuickRedirect;

    public String featureName;

    public long timestamp;

    public String userId;

    public AlitaEvent toEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 941474)) {
            return (AlitaEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 941474);
        }

        AlitaEvent alitaEvent = new AlitaEvent();
        alitaEvent.setType("session_update");

        // A null name or user id is left out of the event instead of being copied as null.
        if (this.featureName != null) {
            alitaEvent.setFeatureName(this.featureName);
        }

        if (this.userId != null) {
            alitaEvent.setUserId(this.userId);
        }

        // A timestamp of 0, the field default, is treated as absent, so setTimestamp(0) yields an
        // event without a timestamp.
        if (this.timestamp != 0) {
            alitaEvent.setTimestamp(this.timestamp);
        }

        return alitaEvent;
    }

    public SessionUpdateEvent(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, this, changeQuickRedirect, 4387368)) {
            PatchProxy.accessDispatch(new Object[]{featureName}, this, changeQuickRedirect, 4387368);
            return;
        }
        this.featureName = featureName;
    }

    public static SessionUpdateEvent create(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, null, changeQuickRedirect, 13131259)) {
            return (SessionUpdateEvent) PatchProxy.accessDispatch(new Object[]{featureName}, null, changeQuickRedirect, 13131259);
        }

        return new SessionUpdateEvent(featureName);
    }

    /**
     * Unlike setTimestamp, this setter has no patch check; it returns this for chaining.
     */
    public SessionUpdateEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Long.valueOf boxes the primitive because PatchProxy takes its arguments as an Object array.
     */
    public SessionUpdateEvent setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(timestamp)}, this, changeQuickRedirect, 10840516)) {
            return (SessionUpdateEvent) PatchProxy.accessDispatch(new Object[]{Long.valueOf(timestamp)}, this, changeQuickRedirect, 10840516);
        }
        this.timestamp = timestamp;
        return this;
    }
}
