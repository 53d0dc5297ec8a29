// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): builds request bodies from bytes or text.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class RequestBodyBuilder {
    public static RequestBody build(final byte[] content, final String contentType) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content);
            }
        };
    }

    public static RequestBody build(String content, String contentType) {
        return build(content.getBytes(StandardCharsets.UTF_8), contentType);
    }
}
