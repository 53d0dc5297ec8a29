/*
 * Carries a page scroll state string from native code to React Native as an event. The constructor
 * stores the state, toEventMap wraps it in a new map under the key pageScrollState, and dispatch
 * hands that map to the RCTEventEmitter along with the view tag and the name from getEventName.
 * Each method first asks PatchProxy.isSupport; when that accepts the call,
 * PatchProxy.accessDispatch runs instead of the body, so in the constructor the field is then left
 * unset.
 */
package com.sankuai.moviepro.modules.mrn.viewpager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PageScrollStateEvent extends Event<PageScrollStateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private static final String EVENT_NAME = "topPageScrollStateChanged";
    /**
     * Public and read only when toEventMap runs, so a value changed after construction but before
     * dispatch is the one JavaScript receives.
     */
    public String pageScrollState;

    public PageScrollStateEvent(int viewTag, String pageScrollState) {
        super(viewTag);
        Object[] objArr = {new Integer(viewTag), pageScrollState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6214633)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6214633);
        } else {
            this.pageScrollState = pageScrollState;
        }
    }

    public final WritableMap toEventMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12643750)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12643750);
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putString("pageScrollState", this.pageScrollState);
        return createMap;
    }

    @Override
    public void dispatch(RCTEventEmitter emitter) {
        Object[] objArr = {emitter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16088846)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16088846);
        } else {
            // The view tag from the Event base class tells React Native which view the event
            // belongs to; the payload map is built here, at dispatch time, not when the event is
            // created.
            emitter.receiveEvent(getViewTag(), getEventName(), toEventMap());
        }
    }

    @Override
    public String getEventName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15583686) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15583686) : EVENT_NAME;
    }
}
