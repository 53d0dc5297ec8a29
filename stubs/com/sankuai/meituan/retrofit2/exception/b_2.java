// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the wrapper a call's failure comes in, under its obfuscated name; the failure is its cause.
package com.sankuai.meituan.retrofit2.exception;

public class b_2 extends RuntimeException {
    public b_2(Throwable cause) {
        super(cause);
    }
}
