package com.sankuai.moviepro.modules.analyse;

import java.util.Map;

/**
 * One statistics event (click or view) as EventTracker writes it: page cid, element bid, labels,
 * the channel to write to (empty for the default one) and whether the labels also update the
 * "moviepro" tags. Instances are pooled by MgePool, so the setters return the event.
 */
public class Mge {
    public String eventType;
    public String cid;
    public String bid;
    public Map<String, Object> labels;
    public String channel;
    public boolean updateTag;

    public Mge setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public Mge setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public Mge setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public Mge setLabels(Map<String, Object> labels) {
        this.labels = labels;
        return this;
    }

    public Mge setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Mge setUpdateTag(boolean updateTag) {
        this.updateTag = updateTag;
        return this;
    }

    public Mge copy() {
        Mge mge = new Mge();
        mge.eventType = eventType;
        mge.cid = cid;
        mge.bid = bid;
        mge.labels = labels;
        mge.channel = channel;
        mge.updateTag = updateTag;
        return mge;
    }

    // Builder spellings used by MainActivity; category is the statistics channel.
    public Mge eventType(String eventType) {
        return setEventType(eventType);
    }

    public Mge category(String category) {
        return setChannel(category);
    }

    public Mge cid(String cid) {
        return setCid(cid);
    }

    public Mge bid(String bid) {
        return setBid(bid);
    }

    public Mge valLab(Map<String, Object> labels) {
        return setLabels(labels);
    }

    // Spellings of the shared analytics client (IAnalyseClientImpl): category is the channel,
    // label the element bid, params the labels.
    public Mge setCategory(String category) {
        return setChannel(category);
    }

    public Mge setLabel(String label) {
        return setBid(label);
    }

    public Mge setParams(Map<String, Object> params) {
        return setLabels(params);
    }
}
