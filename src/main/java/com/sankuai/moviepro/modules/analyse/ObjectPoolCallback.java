/*
 * Hooks for a pool of T: create, take back and copy items.
 */
package com.sankuai.moviepro.modules.analyse;

public interface ObjectPoolCallback<T> {

    /**
     * 给缓存池创建对象
     */
    T create();

    /**
     * 数据并入池中
     */
    void recycle(T item);

    /**
     * 复制一个新的对象
     */
    T copy(T t);
}
