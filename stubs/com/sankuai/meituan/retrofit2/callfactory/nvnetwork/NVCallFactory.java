// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): raw call factory that sends requests through the NV network service.
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.c_2;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NVCallFactory implements c_2.a_2 {
    private final NVDefaultNetworkService service;

    protected NVCallFactory(NVDefaultNetworkService service) {
        this.service = service;
    }

    public static NVCallFactory create(NVDefaultNetworkService service) {
        return new NVCallFactory(service);
    }

    @Override
    public c_2 get(final Request request) {
        return new c_2() {
            private volatile boolean canceled;

            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse execute() throws IOException {
                if (canceled) throw new IOException("Canceled");
                com.dianping.nvnetwork.Request.Builder b = new com.dianping.nvnetwork.Request.Builder()
                        .url(request.url()).method(request.method());
                for (t h : request.headers()) b.addHeaders_2(h.a(), h.b());
                RequestBody body = request.body();
                if (body != null) {
                    if (body.contentType() != null) b.addHeaders_2("Content-Type", body.contentType());
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    body.writeTo(out);
                    b.input(new ByteArrayInputStream(out.toByteArray()));
                }
                final Response r = service.execSync(b.build());
                if (r.statusCode() <= 0 && r.error() instanceof Throwable) {
                    throw new IOException((Throwable) r.error());
                }
                final List<Header> headers = new ArrayList<>();
                String ct = null;
                for (Map.Entry<String, String> e : r.headers().entrySet()) {
                    headers.add(new Header(e.getKey(), e.getValue()));
                    if ("Content-Type".equalsIgnoreCase(e.getKey())) ct = e.getValue();
                }
                final ResponseBody rb = ResponseBody.create(r.result() == null ? new byte[0] : r.result(), ct);
                return new RawResponse() {
                    @Override
                    public String url() {
                        return request.url();
                    }

                    @Override
                    public int code() {
                        return r.statusCode();
                    }

                    @Override
                    public String reason() {
                        return r.error() == null ? "OK" : String.valueOf(r.error());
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
                canceled = true;
            }
        };
    }
}
