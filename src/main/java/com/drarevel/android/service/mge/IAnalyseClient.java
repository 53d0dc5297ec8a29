/*
 * Analytics client contract. The logMge overloads take a label or resource id, optionally with an
 * immediate flag and a value map, and the page methods take page names and paths. advancedLogMge
 * takes a LogEvent2. LogEventBuilder collects category, label, event type, params and immediate
 * through chained setters, and build() copies them into a new LogEvent2.
 */
package com.drarevel.android.service.mge;

import android.app.Activity;

import com.drarevel.android.serviceloader.IProvider;

import java.util.Map;

public interface IAnalyseClient extends IProvider {

    public void logMge(String resourceId);

    public void logMge(String label, boolean immediate);

    public void logMge(String resourceId, Map<String, Object> valuerMap);

    public void logMge(String label, boolean immediate, Map<String, Object> valuerMap);

    public void writePageView(String activityPageName, String pagePath, Map<String, Object> params);

    public void addPageInfo(String activityPageName, String pagePath);

    public void resetPageInfo(Activity destActivity, String path, Map<String, Object> params);

    public void advancedLogMge(LogEvent2 logEvent);

    /**
     * Unset fields stay null and immediate stays false, so build() with no setters called gives an
     * event of all nulls.
     */
    class LogEventBuilder {

        public String category;
        public String label;
        public String eventType;
        public Map<String, Object> params;
        public boolean immediate;

        public LogEventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public LogEventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        @Deprecated
        public LogEventBuilder setEventTypeLegacy(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public LogEventBuilder setEventType(@EventType String eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * Stores the map reference itself, so later changes to the map show up in events already
         * built.
         */
        public LogEventBuilder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public LogEventBuilder setImmediate(boolean immediate) {
            this.immediate = immediate;
            return this;
        }

        /**
         * Each call makes a new LogEvent2, but repeated builds share one params map.
         */
        public LogEvent2 build() {
            return new LogEvent2(this.category, this.label, this.eventType, this.params, this.immediate);
        }
    }

    /**
     * No getter exists for immediate; read the public field instead.
     */
    class LogEvent2 {
        public String category;
        public String label;
        public String eventType;
        public Map<String, Object> params;
        public boolean immediate;

        public LogEvent2(String category, String label, String eventType, Map<String, Object> params, boolean
                immediate) {
            this.category = category;
            this.label = label;
            this.eventType = eventType;
            this.params = params;
            this.immediate = immediate;
        }

        public String getLabel() {
            return label;
        }

        public String getCategory() {
            return category;
        }

        public String getEventType() {
            return eventType;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }
}
