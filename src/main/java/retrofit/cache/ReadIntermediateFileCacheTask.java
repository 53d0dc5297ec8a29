/*
 * File-backed cache-then-network read: loads the FileCache entry, converts its bytes and delivers
 * them as a code-291 response, then enqueues a NET-origin clone of the call on the same callback.
 */
package retrofit.cache;

import java.io.IOException;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.utils.CacheUtils;

public class ReadIntermediateFileCacheTask<T> extends ReadCacheTask {

    FileCache           fileCache;
    String              cacheKey;
    FileCacheConverter<T> fileCacheConverter;
    Call<T>             call;
    Callback            callback;


    public ReadIntermediateFileCacheTask(
            FileCache   fileCache,
            String      cacheKey,
            Callback    callback,
            FileCacheConverter<T> fileCacheConverter,
            Call        call) {

        this.callback = callback;
        this.fileCache = fileCache;
        this.cacheKey = cacheKey;
        this.call = call;
        this.fileCacheConverter = fileCacheConverter;
    }

    @Override
    public void run() {
        FileCache.Entry entry = fileCache.get(cacheKey);
        if (!cancel) {
            T data;
            try {
                data = fileCacheConverter.converter(entry.data);
            } catch (IOException e) {
                // A conversion failure ends the task here, so no network refresh is started.
                callback.onFailure(e);
                return ;
            }
            Response<T> response = CacheUtils.createCacheResponse(data,Cache.CACHE_INTERMEDIATE_CODE);
            callback.onResponse(response);
            // cancel() takes the same lock, so cancellation either lands before this check and
            // stops the refresh, or after the field swap and cancels the new network call.
            synchronized (this) {
                if (cancel) {
                    return ;
                }
                call = call.clone(DataOrigin.NET);
                call.enqueue(callback);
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
