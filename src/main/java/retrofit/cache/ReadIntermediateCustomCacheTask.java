/*
 * Delivers the strategy's cached value with code 291, then clones the call with NET origin and
 * enqueues it on the same callback, so the callback can see two responses.
 */
package retrofit.cache;

import retrofit.Call;
import retrofit.Callback;
import retrofit.utils.CacheUtils;

public class ReadIntermediateCustomCacheTask<T> extends ReadCacheTask {

    private CacheStrategy<T> cacheStrategy;
    private String cacheKey;
    private Callback callback;
    private Call call;

    public ReadIntermediateCustomCacheTask(CacheStrategy<T> cacheStrategy, String cacheKey, Call call, Callback callback) {
        this.cacheStrategy = cacheStrategy;
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void run() {
        T data = cacheStrategy.get(cacheKey);
        if (!cancel) {
            callback.onResponse(CacheUtils.createCacheResponse(data, Cache.CACHE_INTERMEDIATE_CODE));
            // Rechecked under the lock because cancel() may run between the first check and here.
            synchronized (this) {
                if (!cancel) {
                    // Replacing the field makes a later cancel() stop the network clone.
                    call = call.clone(DataOrigin.NET);
                    call.enqueue(callback);
                }
            }
        }
    }

    @Override
    public void cancel() {
        synchronized (this) {
            super.cancel();
            call.cancel();
        }
    }
}
