// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): an HTTP request (url, method, headers, body).
package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String url;
    private final String method;
    private final List<t> headers;
    private final RequestBody body;

    private Request(Builder b) {
        url = b.url;
        method = b.method;
        headers = Collections.unmodifiableList(new ArrayList<>(b.headers));
        body = b.body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public List<t> headers() {
        return headers;
    }

    /** The last value of the named header (case-insensitive), or null. */
    public String header(String name) {
        String found = null;
        for (t h : headers) {
            if (h.a().equalsIgnoreCase(name)) found = h.b();
        }
        return found;
    }

    public RequestBody body() {
        return body;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final List<t> headers = new ArrayList<>();
        private RequestBody body;

        public Builder() {
        }

        private Builder(Request r) {
            url = r.url;
            method = r.method;
            headers.addAll(r.headers);
            body = r.body;
        }

        public Builder url(String url) {
            if (url == null) throw new NullPointerException("url == null");
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(RequestBody body) {
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        public Builder header(String name, String value) {
            removeHeader(name);
            return addHeader(name, value);
        }

        public Builder headers(List<? extends t> list) {
            headers.clear();
            if (list != null) headers.addAll(list);
            return this;
        }

        public Builder removeHeader(String name) {
            for (int i = headers.size() - 1; i >= 0; i--) {
                if (headers.get(i).a().equalsIgnoreCase(name)) headers.remove(i);
            }
            return this;
        }

        public Request build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }
    }
}
