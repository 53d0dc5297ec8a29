// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the RxJava 1 call adapter factory under its obfuscated name (d = create).
package com.sankuai.meituan.retrofit2.adapter.rxjava;

public class f_2 extends RxJavaCallAdapterFactory {
    private f_2() {
        super(null);
    }

    public static f_2 d() {
        return new f_2();
    }
}
