/*
 * Turns a retrofit Request into a j by giving a j.a_2 builder the URL, the method, the headers and
 * a fully buffered copy of the body. The request's own headers go into one map through HttpHeaders
 * first. Content-Type and the framing headers derived from the body are added after them. The map
 * reaches the builder only at the end. A PatchProxy check at the top of each method lets an
 * installed patch run in its place.
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import android.text.TextUtils;

import com.dianping.nvnetwork.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DpRequestConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DpRequestConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12196ada02c8757f2c3227eb4a644715", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12196ada02c8757f2c3227eb4a644715", new Class[0], Void.TYPE);
        }
    }

    /**
     * Needs a non-null request, and the IOException comes from writing the body. Example: a POST
     * with a 3-byte body and no headers ends up with Content-Length "3" and a stream over those 3
     * bytes, and gets Content-Type only if the body reports a non-empty one.
     */
    public static j convert(Request request) throws IOException {
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, "e087a2a74334f6778a2e013c0e64a6ba", 4611686018427387904L, new Class[]{Request.class}, j.class)) {
            return (j) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, "e087a2a74334f6778a2e013c0e64a6ba", new Class[]{Request.class}, j.class);
        }
        j.a_2 builder = new j.a_2().b(request.url()).d(request.method());
        HashMap<String, String> headerMap = new HashMap<>();
        List<Header> headers = request.headers();
        if (headers != null && headers.size() > 0) {
            for (Header header : headers) {
                // "post-fail-over" is a control flag for the builder and is not forwarded as a header
                if ("post-fail-over".equals(header.getName())) {
                    // Only the exact string "true" sets the flag, so "TRUE" or "1" does nothing,
                    // but the header is still left out of the map.
                    if ("true".equals(header.getValue())) {
                        builder.a(true);
                    }
                } else {
                    HttpHeaders.addHeader(headerMap, header.getName(), header.getValue());
                }
            }
        }
        RequestBody body = request.body();
        if (body != null) {
            String contentType = body.contentType();
            if (!TextUtils.isEmpty(contentType)) {
                HttpHeaders.addHeader(headerMap, "Content-Type", contentType);
            }
            long contentLength = body.contentLength();
            // -1 means the body's size is unknown, so chunked framing is declared and any
            // Content-Length copied from the request headers is removed. Otherwise, for example
            // with 512, Content-Length becomes "512" and Transfer-Encoding is removed.
            if (contentLength == -1) {
                HttpHeaders.addHeader(headerMap, "Transfer-Encoding", "chunked");
                HttpHeaders.removeHeader(headerMap, "Content-Length");
            } else {
                HttpHeaders.addHeader(headerMap, "Content-Length", Long.toString(contentLength));
                HttpHeaders.removeHeader(headerMap, "Transfer-Encoding");
            }
            // The whole body is copied into memory before it is handed on, so a large body is held
            // in full at once.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            body.writeTo(byteArrayOutputStream);
            builder.a(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        }
        // The header map is passed only now, after the body step has added its entries.
        j build = builder.a(headerMap).c();
        return build;
    }
}
