/*
 * Adapts an m and the j it came from to the RawResponse interface that retrofit reads. The
 * constructor copies the header map from m.c() into a list of Header once. url() comes from the j
 * and code() from m.a(). The body is exposed lazily. Each body() call builds a new ResponseBody
 * whose content type and length are read again from c() through HttpHeaders, and whose stream
 * wraps the bytes from f().
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.j;
import com.dianping.nvnetwork.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetrofitResponseWrapper implements RawResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so the body can read headers and bytes later, and only assigned in the constructor.
     */
    private m response;
    /**
     * Stays null when c() gives null or an empty map, so headers() then returns null rather than
     * an empty list.
     */
    private List<Header> headersList;
    /**
     * Only used by url(), so the reported URL is taken from the j passed in, not from the m.
     */
    private j request;

    public RetrofitResponseWrapper(m response, j request) {
        // When a patch handles the constructor it returns early, leaving all three fields null.
        if (PatchProxy.isSupport(new Object[]{response, request}, this, changeQuickRedirect, false, "87e51be57c9ce2a8870fc6f2c74c539b", 4611686018427387904L, new Class[]{m.class, j.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response, request}, this, changeQuickRedirect, false, "87e51be57c9ce2a8870fc6f2c74c539b", new Class[]{m.class, j.class}, Void.TYPE);
            return;
        }
        this.request = request;
        this.response = response;
        HashMap<String, String> headers = response.c();
        if (headers != null && headers.size() > 0) {
            // Sized to the map so the list never has to grow. Its order follows HashMap iteration,
            // not the order the headers arrived in.
            this.headersList = new ArrayList(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headersList.add(new Header(entry.getKey(), entry.getValue()));
            }
        }
    }

    @Override
    public String url() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15b3972ae05c2215de7fec341ca78d9c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15b3972ae05c2215de7fec341ca78d9c", new Class[0], String.class);
        }
        return this.request.d();
    }

    @Override
    public int code() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314228f94eea7d9ba2ffe6e3c2eb4aa3", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314228f94eea7d9ba2ffe6e3c2eb4aa3", new Class[0], Integer.TYPE)).intValue();
        }
        return this.response.a();
    }

    @Override
    public String reason() {
        // No reason phrase is carried over, so callers always get null.
        return null;
    }

    @Override
    public List<Header> headers() {
        // Returns the list built in the constructor itself, so a caller's changes to it show in
        // later calls.
        return this.headersList;
    }

    @Override
    public ResponseBody body() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11835f083697a14a03e8f90947339005", 4611686018427387904L, new Class[0], ResponseBody.class)) {
            return (ResponseBody) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11835f083697a14a03e8f90947339005", new Class[0], ResponseBody.class);
        }
        // A new anonymous body is built on each call. It holds no state of its own and reads from
        // the outer response every time.
        return new ResponseBody() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public String contentType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "224acc5af5095881f00ca21c7c4b574c", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "224acc5af5095881f00ca21c7c4b574c", new Class[0], String.class);
                }
                // Read from the raw map rather than headersList, so this does not depend on
                // whether the constructor built that list.
                String value = HttpHeaders.getHeader(RetrofitResponseWrapper.this.response.c(), "Content-Type");
                return value;
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public long contentLength() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b44d913d3fefa6d257463da54539087", 4611686018427387904L, new Class[0], Long.TYPE)) {
                    return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b44d913d3fefa6d257463da54539087", new Class[0], Long.TYPE)).longValue();
                }
                long contentLength = HttpHeaders.contentLength(RetrofitResponseWrapper.this.response.c());
                return contentLength;
            }

            @Override // com.sankuai.meituan.retrofit2.ResponseBody
            public InputStream source() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "842784ce781c47199ae0a9c631dd0c0c", 4611686018427387904L, new Class[0], InputStream.class)) {
                    return (InputStream) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "842784ce781c47199ae0a9c631dd0c0c", new Class[0], InputStream.class);
                }
                // Each call wraps the byte array from f() in a fresh stream starting at offset 0,
                // so source() can be read more than once without copying the bytes.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(RetrofitResponseWrapper.this.response.f());
                return byteArrayInputStream;
            }
        };
    }
}
