// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): multipart body under its obfuscated name (b_2 = one part), over OkHttp 3.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

public final class g0 {
    private g0() {
    }

    public static final class b_2 {
        final okhttp3.MultipartBody.Part part;

        private b_2(okhttp3.MultipartBody.Part part) {
            this.part = part;
        }

        public static b_2 b(String name, String fileName, RequestBody body) {
            try {
                return new b_2(okhttp3.MultipartBody.Part.createFormData(name, fileName, Retrofit.toOkBody(body)));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
