// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): one HTTP header (obfuscated name; a() = name, b() = value).
package com.sankuai.meituan.retrofit2;

public class t {
    private final String name;
    private final String value;

    public t(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
