// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): the Gson converter factory under its obfuscated name (b = create).
package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;

public class a_2 extends GsonConverterFactory {
    private a_2(Gson gson) {
        super(gson);
    }

    public static a_2 b(Gson gson) {
        return new a_2(gson);
    }
}
