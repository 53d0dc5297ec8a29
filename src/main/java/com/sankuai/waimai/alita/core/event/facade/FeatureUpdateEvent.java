/*
 * Holds the data of a feature update and turns it into an AlitaEvent of type "feature_update".
 * Callers build it with create or the constructor, chain setVersion and setScene, and may also
 * assign userId and timestamp directly through the public fields. toEvent then copies only the
 * fields that were set. Each method except the two setters first asks PatchProxy whether a
 * replacement is installed, and if so returns that result instead of running its own body.
 */
package com.sankuai.waimai.alita.core.event.facade;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.sankuai.waimai.alita.core.event.AlitaEvent;

/**
 * @Description 特征更新会通过它
 */
public class FeatureUpdateEvent {

    /**
     * Patch hook passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String featureName;

    public String version;

    public String scene;

    public String userId;

    public long timestamp;

    public AlitaEvent toEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3676190)) {
            return (AlitaEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3676190);
        }

        AlitaEvent alitaEvent = new AlitaEvent();
        alitaEvent.setType("feature_update");

        // Null fields are skipped rather than copied, so the event keeps whatever AlitaEvent holds
        // by default for that attribute.
        if (this.featureName != null) {
            alitaEvent.setFeatureName(this.featureName);
        }

        if (this.scene != null) {
            alitaEvent.setScene(this.scene);
        }

        if (this.version != null) {
            alitaEvent.setVersion(this.version);
        }

        if (this.userId != null) {
            alitaEvent.setUserId(this.userId);
        }

        // Zero counts as "not set". A timestamp left at its default 0 is not copied, so an
        // explicit 0 can never be sent.
        if (this.timestamp != 0) {
            alitaEvent.setTimestamp(this.timestamp);
        }

        return alitaEvent;
    }

    public FeatureUpdateEvent(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, this, changeQuickRedirect, 15926874)) {
            PatchProxy.accessDispatch(new Object[]{featureName}, this, changeQuickRedirect, 15926874);
            // When a patch handles construction, featureName is not assigned here.
            return;
        }
        this.featureName = featureName;
    }

    public static FeatureUpdateEvent create(String featureName) {
        if (PatchProxy.isSupport(new Object[]{featureName}, null, changeQuickRedirect, 13446573)) {
            return (FeatureUpdateEvent) PatchProxy.accessDispatch(new Object[]{featureName}, null, changeQuickRedirect, 13446573);
        }

        return new FeatureUpdateEvent(featureName);
    }

    /**
     * Returns this for chaining, as in create("f").setVersion("2").setScene("home").toEvent().
     */
    public FeatureUpdateEvent setVersion(String version) {
        this.version = version;
        return this;
    }

    public FeatureUpdateEvent setScene(String scene) {
        this.scene = scene;
        return this;
    }
}
