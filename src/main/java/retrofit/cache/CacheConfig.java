package retrofit.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention is needed because CacheUtils.hasCacheConfig finds this on the method's
 * annotations at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CacheConfig {

    // Sentinel value meaning no key was given and the URL is used.
    String CACHE_URL_DEFAULT = "url_default";
    // 31536000000 = 365 × 24 × 3600 × 1000, and 1800000 = 30 × 60 × 1000, in milliseconds.
    long DEFAULT_TTL = 31536000000L;
    long DEFAULT_SOFTTTL = 1800000L;

    enum StoreType {
        FILE,
        CUSTOM
    }

    StoreType storeType() default StoreType.FILE;

    /**
     * cache key, provided by user
     * @return cache key, default is url
     */
    String cacheKey() default CACHE_URL_DEFAULT;

    /**
     * hard ttl
     * @return hard ttl, the cache will be deleted when hard ttl expired
     */
    long ttl() default DEFAULT_TTL;

    /**
     * soft ttl
     * @return ttl, time to re-fetch data from network
     */
    long softTtl() default DEFAULT_SOFTTTL;
}
