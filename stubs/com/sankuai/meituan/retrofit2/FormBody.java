// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): an application/x-www-form-urlencoded body.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class FormBody extends RequestBody {
    private final byte[] content;

    private FormBody(String encoded) {
        content = encoded.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public long contentLength() {
        return content.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content);
    }

    public static final class Builder {
        private final StringBuilder sb = new StringBuilder();

        public Builder add(String name, String value) {
            return addEncoded(encode(name), encode(value));
        }

        public Builder addEncoded(String name, String value) {
            if (sb.length() > 0) sb.append('&');
            sb.append(name).append('=').append(value);
            return this;
        }

        public FormBody build() {
            return new FormBody(sb.toString());
        }

        private static String encode(String s) {
            try {
                return URLEncoder.encode(s == null ? "" : s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
    }
}
