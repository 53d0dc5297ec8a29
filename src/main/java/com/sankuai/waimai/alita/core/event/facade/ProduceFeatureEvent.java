/*
 * Holds a request to produce a feature and converts it into an AlitaEvent of type
 * "produce_feature". It is built with create or the constructor, optionally given featureKeys
 * through the chained setFeatureKeys, and turned into an event by toEvent. userId and timestamp
 * can only be set through the public fields. Unlike the other facade events, featureKeys travels
 * in the event's extra map rather than in a dedicated field.
 */
package com.sankuai.waimai.alita.core.event.facade;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.waimai.alita.core.event.AlitaEvent;

import java.util.HashMap;
import java.util.Map;

public class ProduceFeatureEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String featureName;

    /**
     * Kept as one string, which toEvent passes on without parsing.
     */
    public String featureKeys;

    public long timestamp;

    public String userId;

    public AlitaEvent toEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15045829)) {
            return (AlitaEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15045829);
        }
        AlitaEvent alitaEvent = new AlitaEvent();
        alitaEvent.setType("produce_feature");

        if (this.featureName != null) {
            alitaEvent.setFeatureName(this.featureName);
        }

        // Each call builds a fresh map holding only the "featureKeys" entry. When featureKeys is
        // null, no extra map is set at all.
        if (featureKeys != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("featureKeys", featureKeys);
            alitaEvent.setExtra(ext);
        }

        if (this.userId != null) {
            alitaEvent.setUserId(this.userId);
        }

        // A timestamp of 0 means unset and is left off the event.
        if (this.timestamp != 0) {
            alitaEvent.setTimestamp(this.timestamp);
        }

        return alitaEvent;
    }

    public ProduceFeatureEvent(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, this, changeQuickRedirect, 5916438)) {
            PatchProxy.accessDispatch(new Object[]{featureName}, this, changeQuickRedirect, 5916438);
            return;
        }
        this.featureName = featureName;
    }

    public static ProduceFeatureEvent create(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, null, changeQuickRedirect, 3203475)) {
            return (ProduceFeatureEvent) PatchProxy.accessDispatch(new Object[]{featureName}, null, changeQuickRedirect, 3203475);
        }
        return new ProduceFeatureEvent(featureName);
    }

    /**
     * Passing null clears the keys, so toEvent then omits the extra map; returns this for
     * chaining.
     */
    public ProduceFeatureEvent setFeatureKeys(String featureKeys) {
        this.featureKeys = featureKeys;
        return this;
    }
}
