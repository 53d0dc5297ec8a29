// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): request body factory under its obfuscated name (e = from bytes).
package com.sankuai.meituan.retrofit2;

public class m0 extends RequestBodyBuilder {
    public static RequestBody e(byte[] content, String contentType) {
        return build(content, contentType);
    }
}
