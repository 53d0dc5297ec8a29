// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): request body factory under its obfuscated name (e = from bytes).
package com.sankuai.meituan.retrofit2;

public class m0 extends RequestBodyBuilder {
    public static RequestBody e(byte[] content, String contentType) {
        return build(content, contentType);
    }

    /** Upload progress of a request body: a(bytes written so far, total bytes). */
    public interface c_2 {
        void a(long current, long total);
    }
}
