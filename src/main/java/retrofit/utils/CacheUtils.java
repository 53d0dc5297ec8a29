/*
 * Static helpers for the cache layer: finding a CacheConfig annotation, hashing strings to hex
 * MD5, and wrapping cached data in an in-memory successful Response.
 */
package retrofit.utils;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;

import java.lang.annotation.Annotation;
import java.security.MessageDigest;

import retrofit.Response;
import retrofit.cache.CacheConfig;

public class CacheUtils {
    public static CacheConfig hasCacheConfig(Annotation[] annotations) {

        for (Annotation a : annotations) {
            if (a instanceof CacheConfig) {
                return (CacheConfig) a;
            }
        }
        // Null means the annotations hold no CacheConfig.
        return null;
    }

    public static String md5(String string) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // toHexString sign-extends negative bytes, e.g. -1 gives ffffffff, so only the
                // last two digits are kept; 10 gives a, padded to 0a.
                String seg = Integer.toHexString(b);
                if (seg.length() == 1) {
                    hex.append('0');
                    hex.append(seg.charAt(seg.length() - 1));
                } else {
                    hex.append(seg.substring(seg.length() - 2));
                }
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked digest and encoding exceptions are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * The code becomes the HTTP status of a fake localhost request, letting callers tell cached
     * responses (290, 291) apart.
     */
    public static <T> Response<T> createCacheResponse(T data, int cacheCode) {
        // with this, a in memory Response is created, isSuccessful got true
        Response<T> response = Response.success(data, new com.squareup.okhttp.Response.Builder()
                .code(cacheCode)
                .message("OK")
                .protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost").build())
                .build());
        return response;
    }
}
