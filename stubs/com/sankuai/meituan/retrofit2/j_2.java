// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the converter type under its obfuscated name (a_2 = the factory; every Converter.Factory is one).
package com.sankuai.meituan.retrofit2;

public interface j_2 {
    abstract class a_2 {
    }
}
