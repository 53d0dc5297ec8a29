/*
 * Queued task that reads a CacheStrategy value and delivers it to the callback as a synthetic
 * success response with the given code.
 */
package retrofit.cache;

import retrofit.Callback;
import retrofit.utils.CacheUtils;

public class ReadCustomCacheTask<T> extends ReadCacheTask {

    private CacheStrategy<T> cacheStrategy;
    private String cacheKey;
    private Callback callback;
    private int responseCode;

    public ReadCustomCacheTask(CacheStrategy<T> cacheStrategy, String cacheKey, Callback callback, int responseCode) {
        this.cacheStrategy = cacheStrategy;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        T data = cacheStrategy.get(cacheKey);
        // Checked after the read, so a cancel during get suppresses the callback.
        if (!cancel)
            callback.onResponse(CacheUtils.createCacheResponse(data, responseCode));
    }
}
