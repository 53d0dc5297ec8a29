// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): an http(s) URL, handed on to OkHttp 3's HttpUrl.
package com.sankuai.meituan.retrofit2;

public final class HttpUrl {
    private final okhttp3.HttpUrl url;

    private HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** Null when the text is no http or https URL. */
    public static HttpUrl parse(String url) {
        okhttp3.HttpUrl u = url == null ? null : okhttp3.HttpUrl.parse(url);
        return u == null ? null : new HttpUrl(u);
    }

    public String scheme() {
        return url.scheme();
    }

    public String host() {
        return url.host();
    }

    public int port() {
        return url.port();
    }

    public String encodedPath() {
        return url.encodedPath();
    }

    public String query() {
        return url.query();
    }

    public String queryParameter(String name) {
        return url.queryParameter(name);
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final okhttp3.HttpUrl.Builder b;

        public Builder() {
            this(new okhttp3.HttpUrl.Builder());
        }

        private Builder(okhttp3.HttpUrl.Builder b) {
            this.b = b;
        }

        public Builder scheme(String scheme) {
            b.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            b.host(host);
            return this;
        }

        public Builder port(int port) {
            b.port(port);
            return this;
        }

        public Builder encodedPath(String encodedPath) {
            b.encodedPath(encodedPath == null || encodedPath.isEmpty() ? "/" : encodedPath);
            return this;
        }

        public Builder query(String query) {
            b.query(query);
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            b.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(b.build());
        }
    }
}
