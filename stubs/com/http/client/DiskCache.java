// Stand-in for the HTTP disk cache of the app's old Retrofit fork (com.http.client, origin unknown): a size-bounded
// response cache in a folder, handed on to OkHttp 2's Cache.
package com.http.client;

import java.io.File;
import java.io.IOException;

public class DiskCache {
    private final com.squareup.okhttp.Cache cache;

    public DiskCache(File directory, long maxSize) {
        cache = new com.squareup.okhttp.Cache(directory, maxSize);
    }

    /** The OkHttp 2 cache behind this one, for HttpClient.setCache. */
    public com.squareup.okhttp.Cache getCache() {
        return cache;
    }

    public boolean isClosed() {
        return cache.isClosed();
    }

    public void close() throws IOException {
        cache.close();
    }
}
