package retrofit.cache;

import java.io.IOException;

/**
 * 缓存文件格式转换器
 * 配合 @CacheConfig(storeType = StoreType.FILE) 使用
 */
public interface FileCacheConverter<T> {
    /**
     * An IOException here reaches the task's callback as onFailure.
     */
    T converter(byte[] rawBytes) throws IOException;
}
