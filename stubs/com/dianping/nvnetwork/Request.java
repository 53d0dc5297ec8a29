// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): a request of the NV network service.
package com.dianping.nvnetwork;

import com.dianping.nvnetwork.cache.CacheType;

import java.io.InputStream;
import java.util.HashMap;

public final class Request {
    private final String url;
    private final String method;
    private final HashMap<String, String> headers;
    private final InputStream input;
    private final CacheType cacheType;

    private Request(Builder b) {
        url = b.url;
        method = b.method;
        headers = new HashMap<>(b.headers);
        input = b.input;
        cacheType = b.cacheType;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public HashMap<String, String> headers() {
        return headers;
    }

    public InputStream input() {
        return input;
    }

    public CacheType defaultCacheType() {
        return cacheType;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final HashMap<String, String> headers = new HashMap<>();
        private InputStream input;
        private CacheType cacheType = CacheType.DISABLED;

        public Builder() {
        }

        private Builder(Request r) {
            url = r.url;
            method = r.method;
            headers.putAll(r.headers);
            input = r.input;
            cacheType = r.cacheType;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder headers(HashMap<String, String> headers) {
            this.headers.clear();
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        public Builder addHeaders_2(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder input(InputStream input) {
            this.input = input;
            return this;
        }

        public Builder defaultCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
