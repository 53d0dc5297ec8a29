/*
 * Adapts the IAnalyseClient tracking interface onto the app's EventTracker and Statistics channel.
 * Event calls build a record through EventTracker.obtainMge and write it with
 * EventTracker.writeEvent or writeSimpleClick, while page calls go straight to Statistics. Each
 * implemented method first asks PatchProxy.isSupport whether its method id is redirected. If it
 * is, the method hands its arguments to PatchProxy.accessDispatch and does nothing else. The class
 * keeps no instance state; its only field is the static changeQuickRedirect that those checks
 * read.
 */
package com.sankuai.moviepro.config;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import com.drarevel.android.service.mge.IAnalyseClient;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.modules.analyse.EventTracker;

import java.util.Map;

public class IAnalyseClientImpl implements IAnalyseClient {

    /**
     * Read by every PatchProxy check in this class; when a check reports no redirect, the method's
     * normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void advancedLogMge(LogEvent2 logEvent2) {
        // The condition is negated compared with the other methods: the local body runs when no
        // redirect is supported, and the dispatch below is reached only otherwise.
        if (!PatchProxy.isSupport(new Object[]{logEvent2}, this, changeQuickRedirect, 4139501)) {
            // A null event is dropped silently, and the method still returns without dispatching.
            if (logEvent2 != null) {
                // Parameters are copied entry by entry into a fresh ArrayMap, so the tracker gets
                // its own map object; a null params map gives an empty map.
                ArrayMap<String, Object> map = new ArrayMap<>();
                if (logEvent2.getParams() != null) {
                    for (String key : logEvent2.getParams().keySet()) {
                        map.put(key, logEvent2.getParams().get(key));
                    }
                }
                EventTracker.writeEvent(EventTracker.obtainMge()
                        .setEventType("view")
                        .setCategory(logEvent2.getCategory())
                        .setEventType(logEvent2.getEventType())
                        .setLabel(logEvent2.getLabel())
                        .setParams(map));
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{logEvent2}, this, changeQuickRedirect, 4139501);
    }

    @Override
    public void logMge(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, 3054435)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, 3054435);
            return;
        }
        // A label-only event goes through writeSimpleClick, with no category or params.
        EventTracker.writeSimpleClick(s);
    }

    @Override
    public void logMge(String s, boolean b) {

    }

    @Override
    public void logMge(String s, Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{s, map}, this, changeQuickRedirect, 3559817)) {
            PatchProxy.accessDispatch(new Object[]{s, map}, this, changeQuickRedirect, 3559817);
            return;
        }
        // Only label and params are set here, and the caller's map is passed as given, not copied
        // as in advancedLogMge.
        EventTracker.writeEvent(EventTracker.obtainMge()
                .setLabel(s)
                .setParams(map));
    }

    @Override
    public void logMge(String s, boolean b, Map<String, Object> map) {

    }

    @Override
    public void addPageInfo(String path, String description) {
        if (PatchProxy.isSupport(new Object[]{path, description}, this, changeQuickRedirect, 1193917)) {
            PatchProxy.accessDispatch(new Object[]{path, description}, this, changeQuickRedirect, 1193917);
            return;
        }
        // path and description are handed to Statistics.resetPageName unchanged.
        Statistics.resetPageName(path, description);
    }

    @Override
    public void resetPageInfo(Activity activity, String s, Map<String, Object> map) {

    }

    @Override
    public void writePageView(String activityName, String nm, Map<String, Object> event) {
        if (PatchProxy.isSupport(new Object[]{activityName, nm, event}, this, changeQuickRedirect, 12724499)) {
            PatchProxy.accessDispatch(new Object[]{activityName, nm, event}, this, changeQuickRedirect, 12724499);
            return;
        }
        // Page views go to the channel returned by Statistics.getChannel, with the given map as
        // the event data.
        Statistics.getChannel().writePageView(activityName, nm, event);
    }

    @Override
    public void init(Context context) {

    }
}
