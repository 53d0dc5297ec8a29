/*
 * Single-method hook that receives one data value to store.
 */
package retrofit.cache;

/**
 * 自定义缓存中心
 */
public interface CustomStore<T> {

    void store(T data);
}
