// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): adapts a Call to the return type of a service method.
package com.sankuai.meituan.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<T> extends e_2<T> {
    Type responseType();

    <R> T adapt(Call<R> call);

    @Override
    default Type b() {
        return responseType();
    }

    @Override
    default <R> T a(Call<R> call) {
        return adapt(call);
    }

    abstract class Factory extends e_2.a_2 {
        public abstract CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        @Override
        public e_2<?> a(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return get(returnType, annotations, retrofit);
        }

        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            return Types.parameterUpperBound(index, type);
        }

        protected static Class<?> getRawType(Type type) {
            return Types.rawType(type);
        }
    }
}
