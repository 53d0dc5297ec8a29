// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): one HTTP header under its readable names.
package com.sankuai.meituan.retrofit2;

public class Header extends t {
    public Header(String name, String value) {
        super(name, value);
    }

    public String getName() {
        return a();
    }

    public String getValue() {
        return b();
    }
}
