/*
 * Translates HTTP messages between Netty full request/response objects, the Retrofit-style Request
 * and d_2 response types, and raw HTTP/1.x text. toNettyRequest and toRawString turn a request
 * into wire text, toNettyResponse parses wire text into a Netty response, and toRetrofitResponse
 * rebuilds a Netty response through the d_2 builder. Bodies are held fully in memory at every
 * step.
 */
package com.drarevel.connectx.utils;

import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.d_2;
import com.sankuai.meituan.retrofit2.t;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultFullHttpRequest;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.CharsetUtil;
import io.netty.util.internal.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HttpConverter {

    /**
     * Copies status code, reason phrase, every header value and the body into the builder along
     * with url; a header repeated with several values yields one entry per value.
     */
    public static d_2 toRetrofitResponse(FullHttpResponse fullHttpResponse, String url) {
        d_2.a_2 builder = new d_2.a_2();
        builder.m(url);
        builder.i(fullHttpResponse.status().code());
        builder.k(fullHttpResponse.status().reasonPhrase());
        // headers
        HttpHeaders headers = fullHttpResponse.headers();
        List<t> headerList = new ArrayList<>();
        for (String name : headers.names()) {
            for (String value : headers.getAll(name)) {
                headerList.add(new t(name, value));
            }
        }
        builder.j(headerList);
        // Body
        final byte[] content = new byte[fullHttpResponse.content().readableBytes()];
        // Reading advances the source buffer's reader index, so the body cannot be read from that
        // buffer again afterwards; the copied array backs the response body instead.
        fullHttpResponse.content().readBytes(content);

        builder.g(new ResponseBody() {
            @Override
            public long contentLength() {
                // The length comes from the Content-Length header, not from the copied array; a
                // missing or non-numeric header gives 0.
                String contentLength = headers.get(HttpHeaderNames.CONTENT_LENGTH);
                if (!StringUtil.isNullOrEmpty(contentLength)) {
                    try {
                        return Long.parseLong(contentLength);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return 0;
            }

            @Override
            public String contentType() {
                String contentType = headers.get(HttpHeaderNames.CONTENT_TYPE);
                if (!StringUtil.isNullOrEmpty(contentType)) {
                    return contentType;
                }
                return "";
            }

            @Override
            public InputStream source() {
                // Each call opens a fresh stream over the same array, so the body can be read more
                // than once.
                return new ByteArrayInputStream(content);
            }
        });
        return builder.h();
    }

    public static String extractPathAndQuery(String urlStr) {
        try {
            URI uri = new URI(urlStr);
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            return path + (query != null ? "?" + query : "");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return urlStr; // 如果解析失败，则返回原始URL
    }

    public static FullHttpRequest toNettyRequest(Request request) throws IOException {
        // Method
        HttpMethod method = HttpMethod.valueOf(request.method());
        HttpUrl parse = HttpUrl.parse(request.url());
        if (parse == null) {
            throw new IOException("Invalid URL: " + request.url());
        }
        String path = parse.toString();
        FullHttpRequest nettyRequest = new DefaultFullHttpRequest(HttpVersion.HTTP_1_1, method, path);
        HttpHeaders headers = nettyRequest.headers();
        for (t header : request.headers()) {
            headers.set(header.a(), header.b());
        }
        // Body
        RequestBody body = request.body();
        if (body != null) {
            // 将 RequestBody 内容写入 ByteArrayOutputStream
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            body.writeTo(byteArrayOutputStream);
            nettyRequest.content().writeBytes(Unpooled.copiedBuffer(byteArrayOutputStream.toByteArray()));
            // Content-Length is set to the number of bytes written, replacing any value copied
            // from the request headers; without a body no Content-Length is added.
            nettyRequest.headers().set(HttpHeaderNames.CONTENT_LENGTH, nettyRequest.content().readableBytes());
        }
        return nettyRequest;
    }

    public static FullHttpResponse toNettyResponse(String rawString) {
        // 首先，我们尝试分割响应字符串到头部和主体
        String[] headerBody = rawString.split("\r\n\r\n", 2);
        // Splitting on the first blank line leaves CRLFs inside the body intact; e.g. HTTP/1.1 200
        // OK\r\nA: b\r\n\r\nhi gives header lines HTTP/1.1 200 OK and A: b, and body hi.
        String[] headerLines = headerBody[0].split("\r\n"); // 分割响应头每一行
        String[] statusLineSplits = headerLines[0].split(" "); // 第一行是状态行，分割出版本、状态码、描述
        String body = headerBody.length > 1 ? headerBody[1] : ""; // 如果存在主体部分，则取出主体部分

        // 根据状态行构造响应对象
        HttpResponseStatus status = HttpResponseStatus.valueOf(Integer.parseInt(statusLineSplits[1]));
        // Only the version and numeric code of the status line are used; the reason phrase comes
        // from the standard table for that code, and the body text is re-encoded as UTF-8.
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.valueOf(statusLineSplits[0]), status,
                Unpooled.wrappedBuffer(body.getBytes(StandardCharsets.UTF_8)));
        HttpHeaders headers = response.headers();
        // 解析响应头并设置到响应对象中
        for (int i = 1; i < headerLines.length; i++) {
            // Each header line is split at its first colon-space, so values containing further
            // colons stay whole.
            String[] headerLineSplits = headerLines[i].split(": ", 2);
            headers.add(headerLineSplits[0], headerLineSplits[1]);
        }

        return response;
    }

    public static String toRawString(FullHttpRequest fullHttpRequest) {
        HttpHeaders headers = fullHttpRequest.headers();
        StringBuilder rawBuilder = new StringBuilder();
        // 请求状态行
        rawBuilder.append(fullHttpRequest.method().name()).append(" ");
        // The request target built by toNettyRequest is the whole normalized URL, so it is reduced
        // here to path and query for the request line.
        rawBuilder.append(extractPathAndQuery(fullHttpRequest.uri())).append(" ");
        rawBuilder.append(fullHttpRequest.protocolVersion().text())
                .append("\r\n");
        // 请求头
        for (String headerName : headers.names()) {
            rawBuilder.append(headerName)
                    .append(": ")
                    .append(headers.get(headerName))
                    .append("\r\n");
        }

        // The blank line ends the headers, with or without a body after it.
        rawBuilder.append("\r\n");
        // 检查和添加消息体（如果存在）
        boolean hasContent = fullHttpRequest.content().readableBytes() > 0;
        if (hasContent) {
            ByteBuf retainedDuplicate = fullHttpRequest.content();
            if (retainedDuplicate.isReadable()) {
                // toString decodes the readable bytes as UTF-8 without moving the reader index, so
                // the request content stays readable afterwards.
                rawBuilder.append(retainedDuplicate.toString(CharsetUtil.UTF_8));
            }
        }

        return rawBuilder.toString();
    }
}
