/*
 * Queued task that loads a FileCache entry and converts its raw bytes with the supplied converter.
 * It then reports either a synthetic cached response or the converter's IOException to the
 * callback.
 */
package retrofit.cache;

import java.io.IOException;

import retrofit.Callback;
import retrofit.Response;
import retrofit.utils.CacheUtils;

public class ReadFileCacheTask<T> extends ReadCacheTask {

    FileCache fileCache;
    String cacheKey;
    Callback<T> callback;
    FileCacheConverter<T> fileCacheConverter;
    int responseCode;

    public ReadFileCacheTask(
            FileCache   fileCache,
            String      cacheKey,
            Callback<T> callback,
            FileCacheConverter<T> fileCacheConverter,
            int responseCode) {

        this.callback = callback;
        this.fileCache = fileCache;
        this.cacheKey = cacheKey;
        this.fileCacheConverter = fileCacheConverter;
        this.responseCode = responseCode;
    }

    @Override
    public void run() {
        FileCache.Entry entry = fileCache.get(cacheKey);
        if (!cancel) {
            T data;
            try {
                data = fileCacheConverter.converter(entry.data);
            } catch (IOException e) {
                callback.onFailure(e);
                // On conversion failure the callback gets onFailure and never a response.
                return ;
            }
            // The response code given at construction becomes the synthetic response's status.
            Response<T> response = CacheUtils.createCacheResponse(data, responseCode);
            callback.onResponse(response);
        }
    }
}
