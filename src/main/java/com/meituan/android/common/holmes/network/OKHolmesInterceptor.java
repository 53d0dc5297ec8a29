/*
 * OkHttp interceptor that always sends the request on, and for URLs with registered command ids,
 * builds a report with the response code and text body and sends it asynchronously.
 * getResponseContent skips the body for unsupported encodings or charsets, for non-text content
 * and when h.a(response) is false. It works on bs, taken from the body source's buffer with w().
 * For gzip content it reads bs through k into a new buffer before checking and decoding.
 */
package com.meituan.android.common.holmes.network;

import android.support.annotation.Nullable;

import com.meituan.android.common.holmes.CommandManager;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.NetworkResult;
import com.squareup.okhttp.aa;
import com.squareup.okhttp.internal.http.h;
import com.squareup.okhttp.r;
import com.squareup.okhttp.t;
import com.squareup.okhttp.u;
import com.squareup.okhttp.x;
import com.squareup.okhttp.z;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Set;

import okio.c;
import okio.e;
import okio.k;
import okio.m;

public class OKHolmesInterceptor implements t {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  @Override
  public z intercept(t.a chain) throws IOException {
    x request = chain.a();
    String requestUrl = request.c();
    // The request is sent before the URL check, so it goes through even when nothing is reported.
    z response = chain.a(request);
    Set<String> all = CommandManager.getIdsByUrl(requestUrl);
    if (all != null) {
      NetworkResult networkResult = new NetworkResult(all, "network");
      networkResult.setCode(response.c());
      try {
        String responseBody = getResponseContent(response);
        if (responseBody != null) {
          networkResult.setResponse(responseBody);
        }
      } catch (Throwable throwable) {
        // A failure while reading the body goes into the report instead of being thrown, so the
        // caller still receives the response.
        networkResult.addError(throwable);
      }
      Reporter.reportNetworkAsync(networkResult);
    }
    return response;
  }

  @Nullable
  private String getResponseContent(z response) throws IOException {
    String result = null;
    aa responseBody = response.h();
    long contentLength = responseBody.b();
    // When h.a(response) is false, no body is read.
    if (!h.a(response)) {
      return null;
    }
    if (!isBodyEncodedSupport(response.g())) {
      return null;
    }
    e source = responseBody.c();
    source.b(Long.MAX_VALUE); // Buffer the entire body.
    okio.c buffer = source.b();
    okio.c bs = buffer.w();

    Charset charset = UTF8;
    u contentType = responseBody.a();
    if (contentType != null) {
      try {
        charset = contentType.a(UTF8);
      } catch (UnsupportedCharsetException e) {
        return null;
      }
    }

    // For gzip content, bs is read through k into a new buffer, whose source is closed even on
    // failure; the checks and decoding below use that new buffer.
    if ("gzip".equalsIgnoreCase(response.a("Content-Encoding"))) {
      okio.c gzippedResponseBody = new okio.c();
      e gzippedSource = null;
      try {
          gzippedSource = m.a(new k(bs));
        gzippedSource.a(gzippedResponseBody);
      } finally {
        if (gzippedSource != null) {
          gzippedSource.close();
        }
      }
      bs = gzippedResponseBody;
    }

    // Same check as NVUtils: at most 16 values from the first 64 bytes.
    if (!isPlaintext(bs)) {
      return null;
    }

    // contentLength comes from responseBody.b(); a value of 0 leaves result null even if bytes
    // were read.
    if (contentLength != 0) {
      result = bs.a(charset);
    }

    return result;
  }

  private static boolean isPlaintext(okio.c buffer) {
    try {
      okio.c prefix = new okio.c();
      long byteCount = buffer.a() < 64 ? buffer.a() : 64;
      buffer.a(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.f()) {
          break;
        }
        int codePoint = prefix.t();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }

  /**
   * Accepts the same encodings as NVUtils, looking the header up with headers.a.
   */
  private boolean isBodyEncodedSupport(r headers) {
    String contentEncoding = headers.a("Content-Encoding");
    return contentEncoding == null
            || contentEncoding.equalsIgnoreCase("identity")
            || contentEncoding.equalsIgnoreCase("gzip");
  }
}
