/*
 * Hand-built ParameterizedType describing List<X> for a runtime class, so Gson can turn a JSON
 * array into elements of a class only known at call time, as AdBean.parlseRealAds requires.
 */
package com.drarevel.android.adx.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * List&lt;X&gt; 类型, 供 Gson 解析广告列表
 */

public class AdListType<X> implements ParameterizedType {
    public Class<?> elementType;
    public AdListType(Class<X> aClass) {
        elementType = aClass;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getOwnerType() {
        // null because List is a top-level type with no owner.
        return null;
    }

    @Override
    public Type getRawType() {
        return List.class;
    }
}
