// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): raw call factory that sends requests with OkHttp 3.
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.c_2;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.HttpMethod;

public final class OkHttp3CallFactory implements c_2.a_2 {
    private final OkHttpClient client;

    private OkHttp3CallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttp3CallFactory create() {
        return new OkHttp3CallFactory(new OkHttpClient());
    }

    public static OkHttp3CallFactory create(OkHttpClient client) {
        if (client == null) throw new NullPointerException("client == null");
        return new OkHttp3CallFactory(client);
    }

    @Override
    public c_2 get(Request request) {
        return new OkRawCall(request);
    }

    static okhttp3.Request toOk(Request request) throws IOException {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(request.url());
        for (t h : request.headers()) b.addHeader(h.a(), h.b());
        RequestBody body = request.body();
        okhttp3.RequestBody okBody = null;
        if (body != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            body.writeTo(out);
            String ct = body.contentType();
            okBody = okhttp3.RequestBody.create(ct == null ? null : MediaType.parse(ct), out.toByteArray());
        } else if (HttpMethod.requiresRequestBody(request.method())) {
            okBody = okhttp3.RequestBody.create(null, new byte[0]);
        }
        b.method(request.method(), HttpMethod.permitsRequestBody(request.method()) ? okBody : null);
        return b.build();
    }

    static RawResponse fromOk(final okhttp3.Response response) {
        final List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        final okhttp3.ResponseBody okBody = response.body();
        final ResponseBody body = okBody == null ? null : new ResponseBody() {
            @Override
            public String contentType() {
                MediaType mt = okBody.contentType();
                return mt == null ? null : mt.toString();
            }

            @Override
            public long contentLength() {
                return okBody.contentLength();
            }

            @Override
            public InputStream source() {
                return okBody.byteStream();
            }
        };
        return new RawResponse() {
            @Override
            public String url() {
                return response.request().url().toString();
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
        private volatile okhttp3.Call call;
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
            okhttp3.Call c = call;
            if (c != null) c.cancel();
        }
    }
}
