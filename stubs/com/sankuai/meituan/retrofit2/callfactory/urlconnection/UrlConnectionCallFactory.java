// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): raw call factory that sends requests with java.net.HttpURLConnection.
package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.raw.c_2;
import com.sankuai.meituan.retrofit2.t;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UrlConnectionCallFactory implements c_2.a_2 {
    private UrlConnectionCallFactory() {
    }

    public static UrlConnectionCallFactory create() {
        return new UrlConnectionCallFactory();
    }

    @Override
    public c_2 get(final Request request) {
        return new c_2() {
            private volatile HttpURLConnection connection;

            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse execute() throws IOException {
                final HttpURLConnection c = (HttpURLConnection) new URL(request.url()).openConnection();
                connection = c;
                c.setRequestMethod(request.method());
                for (t h : request.headers()) c.addRequestProperty(h.a(), h.b());
                RequestBody body = request.body();
                if (body != null) {
                    if (body.contentType() != null) c.setRequestProperty("Content-Type", body.contentType());
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        body.writeTo(out);
                    }
                }
                final int code = c.getResponseCode();
                final List<Header> headers = new ArrayList<>();
                for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
                    if (e.getKey() == null) continue;
                    for (String v : e.getValue()) headers.add(new Header(e.getKey(), v));
                }
                final InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                final ResponseBody rb = new ResponseBody() {
                    @Override
                    public String contentType() {
                        return c.getContentType();
                    }

                    @Override
                    public long contentLength() {
                        return c.getContentLengthLong();
                    }

                    @Override
                    public InputStream source() {
                        return in != null ? in : new java.io.ByteArrayInputStream(new byte[0]);
                    }
                };
                return new RawResponse() {
                    @Override
                    public String url() {
                        return request.url();
                    }

                    @Override
                    public int code() {
                        return code;
                    }

                    @Override
                    public String reason() {
                        try {
                            return c.getResponseMessage();
                        } catch (IOException e) {
                            return null;
                        }
                    }

                    @Override
                    public List<Header> headers() {
                        return headers;
                    }

                    @Override
                    public ResponseBody body() {
                        return rb;
                    }
                };
            }

            @Override
            public void cancel() {
                HttpURLConnection c = connection;
                if (c != null) c.disconnect();
            }
        };
    }
}
