// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): call adapter under its obfuscated name (b = responseType, a = adapt; a_2 = factory, a = get).
package com.sankuai.meituan.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface e_2<T> {
    Type b();

    <R> T a(Call<R> call);

    abstract class a_2 {
        public abstract e_2<?> a(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
