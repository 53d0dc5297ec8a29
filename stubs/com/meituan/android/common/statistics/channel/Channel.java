/*
 * Records each write call as an Event appended to an in-memory list in call order, and merges tag
 * values per category into a map. getEvents and getTag return copies, and every method that
 * touches the shared list or map is synchronized.
 */
package com.meituan.android.common.statistics.channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the maker's statistics channel: keeps each written event in memory, in order.
public class Channel {
    /** One written event: kind (MC, MV, PV, PD, TAG), page key, bid or page name, cid, labels. */
    public static final class Event {
        public final String kind;
        public final String pageInfoKey;
        public final String bid;
        public final String cid;
        public final Map<String, Object> labels;

        Event(String kind, String pageInfoKey, String bid, String cid, Map<String, Object> labels) {
            this.kind = kind;
            this.pageInfoKey = pageInfoKey;
            this.bid = bid;
            this.cid = cid;
            this.labels = labels == null ? new HashMap<String, Object>() : new HashMap<>(labels);
        }
    }

    private final String name;
    private final List<Event> events = new ArrayList<>();
    private final Map<String, Map<String, Object>> tags = new HashMap<>();

    public Channel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void writeModelClick(String pageInfoKey, String bid, Map<String, Object> labels, String cid) {
        events.add(new Event("MC", pageInfoKey, bid, cid, labels));
    }

    public synchronized void writeModelView(String pageInfoKey, String bid, Map<String, Object> labels, String cid) {
        events.add(new Event("MV", pageInfoKey, bid, cid, labels));
    }

    public synchronized void writePageView(String pageInfoKey, String cid, Map<String, Object> labels) {
        events.add(new Event("PV", pageInfoKey, null, cid, labels));
    }

    public synchronized void writePageDisappear(String pageInfoKey, String cid, Map<String, Object> labels) {
        events.add(new Event("PD", pageInfoKey, null, cid, labels));
    }

    public synchronized void updateTag(String category, Map<String, Object> values) {
        Map<String, Object> tag = tags.get(category);
        if (tag == null) {
            tag = new HashMap<>();
            tags.put(category, tag);
        }
        if (values != null) {
            tag.putAll(values);
        }
    }

    public synchronized Map<String, Object> getTag(String category) {
        Map<String, Object> tag = tags.get(category);
        return tag == null ? Collections.<String, Object>emptyMap() : new HashMap<>(tag);
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
