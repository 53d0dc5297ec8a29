package com.sankuai.moviepro.model.dao;

/**
 * Entity of table REQUEST_INFO (RequestInfoDao): the cache timing of one request, by cache key. ttl and softTtl are
 * absolute times in milliseconds.
 */
public class RequestInfo {
    private String key;
    private long ttl;
    private long softTtl;

    public RequestInfo() {
    }

    public RequestInfo(String key) {
        this.key = key;
    }

    public RequestInfo(String key, long ttl, long softTtl) {
        this.key = key;
        this.ttl = ttl;
        this.softTtl = softTtl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public long getSoftTtl() {
        return softTtl;
    }

    public void setSoftTtl(long softTtl) {
        this.softTtl = softTtl;
    }
}
