// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a raw HTTP response (obfuscated name of RawResponse).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.t;

import java.util.ArrayList;

import java.util.List;

public interface d_2 {
    String url();

    int code();

    String reason();

    List<Header> headers();

    ResponseBody body();

    /** Builder of a raw response: m url, i code, k reason, j headers, g body, h build. */
    class a_2 {
        private String url;
        private int code;
        private String reason;
        private final List<Header> headers = new ArrayList<>();
        private ResponseBody body;

        public a_2 m(String url) { this.url = url; return this; }

        public a_2 i(int code) { this.code = code; return this; }

        public a_2 k(String reason) { this.reason = reason; return this; }

        public a_2 j(List<? extends t> list) {
            headers.clear();
            if (list != null) {
                for (t h : list) headers.add(h instanceof Header ? (Header) h : new Header(h.a(), h.b()));
            }
            return this;
        }

        public a_2 g(ResponseBody body) { this.body = body; return this; }

        public d_2 h() {
            final String u = url, r = reason;
            final int c = code;
            final List<Header> hs = new ArrayList<>(headers);
            final ResponseBody b = body;
            return new d_2() {
                public String url() { return u; }
                public int code() { return c; }
                public String reason() { return r; }
                public List<Header> headers() { return hs; }
                public ResponseBody body() { return b; }
            };
        }
    }
}
