// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): reflection helpers for generic types.
package com.sankuai.meituan.retrofit2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class Types {
    private Types() {
    }

    public static Class<?> rawType(Type type) {
        if (type instanceof Class<?>) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) {
            return java.lang.reflect.Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) return Object.class;
        if (type instanceof WildcardType) return rawType(((WildcardType) type).getUpperBounds()[0]);
        throw new IllegalArgumentException("Unexpected type " + type);
    }

    public static Type parameterUpperBound(int index, ParameterizedType type) {
        Type arg = type.getActualTypeArguments()[index];
        if (arg instanceof WildcardType) return ((WildcardType) arg).getUpperBounds()[0];
        return arg;
    }
}
