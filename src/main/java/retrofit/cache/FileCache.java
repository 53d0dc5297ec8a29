package retrofit.cache;

/**
 * The file store behind @CacheConfig(storeType = StoreType.FILE): the dispatcher initializes it once on its own
 * thread, and the file read tasks read raw entries by cache key.
 */
public interface FileCache {
    void initialize();

    Entry get(String cacheKey);

    class Entry {
        public byte[] data;
    }
}
