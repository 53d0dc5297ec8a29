/*
 * Reports the selected page index of a native pager to React Native. The constructor keeps the
 * position, toEventMap puts it under the key position as an integer, and dispatch sends that map
 * through the RCTEventEmitter with the view tag and the event name. In every method, a call that
 * PatchProxy.isSupport accepts goes to PatchProxy.accessDispatch and the body is skipped.
 */
package com.sankuai.moviepro.modules.mrn.viewpager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PageSelectedEvent extends Event<PageSelectedEvent> {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private static final String EVENT_NAME = "topPageSelected";
    /**
     * No range check is made here; any int passed in, including a negative one, reaches JavaScript
     * unchanged.
     */
    public int position;

    public PageSelectedEvent(int viewTag, int position) {
        super(viewTag);
        Object[] objArr = {new Integer(viewTag), new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7450319)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7450319);
        } else {
            this.position = position;
        }
    }

    public final WritableMap toEventMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12208859)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12208859);
        }
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("position", this.position);
        return createMap;
    }

    @Override
    public void dispatch(RCTEventEmitter emitter) {
        Object[] objArr = {emitter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4094955)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4094955);
        } else {
            // toEventMap is called here rather than at construction, so the payload reflects
            // position as it stands when the event is dispatched.
            emitter.receiveEvent(getViewTag(), getEventName(), toEventMap());
        }
    }

    @Override
    public String getEventName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7714) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7714) : EVENT_NAME;
    }
}
