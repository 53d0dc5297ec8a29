// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): raw call factory that sends requests with OkHttp 2 (com.squareup.okhttp).
package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.raw.c_2;
import com.sankuai.meituan.retrofit2.t;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.http.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class OkHttpCallFactory implements c_2.a_2 {
    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create() {
        return new OkHttpCallFactory(new OkHttpClient());
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        if (client == null) throw new NullPointerException("client == null");
        return new OkHttpCallFactory(client);
    }

    @Override
    public c_2 get(Request request) {
        return new OkRawCall(request);
    }

    static com.squareup.okhttp.Request toOk(Request request) throws IOException {
        com.squareup.okhttp.Request.Builder b = new com.squareup.okhttp.Request.Builder().url(request.url());
        for (t h : request.headers()) b.addHeader(h.a(), h.b());
        RequestBody body = request.body();
        com.squareup.okhttp.RequestBody okBody = null;
        if (body != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body.writeTo(out);
            String ct = body.contentType();
            okBody = com.squareup.okhttp.RequestBody.create(ct == null ? null : MediaType.parse(ct), out.toByteArray());
        } else if (HttpMethod.requiresRequestBody(request.method())) {
            okBody = com.squareup.okhttp.RequestBody.create(null, new byte[0]);
        }
        b.method(request.method(), HttpMethod.permitsRequestBody(request.method()) ? okBody : null);
        return b.build();
    }

    static RawResponse fromOk(final Response response) {
        final List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        final com.squareup.okhttp.ResponseBody okBody = response.body();
        final ResponseBody body = okBody == null ? null : new ResponseBody() {
            @Override
            public String contentType() {
                MediaType mt = okBody.contentType();
                return mt == null ? null : mt.toString();
            }

            @Override
            public long contentLength() {
                try {
                    return okBody.contentLength();
                } catch (IOException e) {
                    return -1;
                }
            }

            @Override
            public InputStream source() {
                try {
                    return okBody.byteStream();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        return new RawResponse() {
            @Override
            public String url() {
                return response.request().urlString();
            }

            @Override
            public int code() {
                return response.code();
            }

            @Override
            public String reason() {
                return response.message();
            }

            @Override
            public List<Header> headers() {
                return headers;
            }

            @Override
            public ResponseBody body() {
                return body;
            }
        };
    }

    final class OkRawCall implements c_2 {
        private final Request request;
        private volatile Call call;
        private volatile boolean canceled;

        OkRawCall(Request request) {
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public RawResponse execute() throws IOException {
            call = client.newCall(toOk(request));
            if (canceled) call.cancel();
            return fromOk(call.execute());
        }

        @Override
        public void cancel() {
            canceled = true;
            Call c = call;
            if (c != null) c.cancel();
        }
    }
}
