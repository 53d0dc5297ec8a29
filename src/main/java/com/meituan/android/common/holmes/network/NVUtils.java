/*
 * Builds a network report for requests whose URL has registered command ids, and hands it to
 * Reporter.reportNetworkAsync without changing the response. handleNV records response.a() as the
 * code. It then either reads a text body through getResponseContent or records the object from
 * response.j() as an error or as info. getResponseContent gives up on a body based on method,
 * status, encoding, charset and a check for binary content. The header helpers it uses match names
 * case-insensitively.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.o;
import com.meituan.android.common.holmes.CommandManager;
import com.meituan.android.common.holmes.Reporter;
import com.meituan.android.common.holmes.bean.NetworkResult;
import com.squareup.okhttp.u;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okio.c;
import okio.e;
import okio.k;
import okio.m;
import okio.t;

class NVUtils {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  private static final int HTTP_CONTINUE = 100;

  public static o handleNV(Request request, o response) {
    String requestUrl = request.e();
    Set<String> all = CommandManager.getIdsByUrl(requestUrl);
    // A null set means no ids are registered for this URL, so nothing is reported.
    if (all != null) {
      NetworkResult networkResult = new NetworkResult(all, "network");
      networkResult.setCode(response.a());
      // When response.g() is true the body is read. Any Throwable from reading is stored in the
      // report instead of reaching the caller.
      if (response.g()) {
        try {
          String responseBody = getResponseContent(request, response);
          if (responseBody != null) {
            networkResult.setResponse(responseBody);
          }
        } catch (Throwable throwable) {
          networkResult.addError(throwable);
        }
        // This branch reports the body result. In the other branch the error or info is added to the
        // result, which is then passed to reportNetworkAsync.
        Reporter.reportNetworkAsync(networkResult);
      } else {
        // A Throwable is added as an error and any other object as its toString text; with null,
        // the report is still sent with only the code.
        Object msgObj = response.j();
        if (msgObj != null) {
          if (msgObj instanceof Throwable) {
            networkResult.addError((Throwable) msgObj);
          } else {
            networkResult.addInfo(msgObj.toString());
          }
        }
        Reporter.reportNetworkAsync(networkResult);
      }
    }
    return response;
  }

  private static String getResponseContent(Request request, o response) throws IOException {
    String result = null;
    // -1 when Content-Length is missing or not a number.
    long contentLength = contentLength(response.c());
    if (!hasBody(request, response, contentLength)) {
      return null;
    }
    if (!isBodyEncodedSupport(response.c())) {
      return null;
    }
    // UTF8 is the default passed to contentType.a; an UnsupportedCharsetException makes the body
    // go unreported rather than be decoded.
    Charset charset = UTF8;
    String contentTypeHeader = getHeader(response.c(), "Content-Type");
    if (contentTypeHeader != null) {
      u contentType = u.a(contentTypeHeader);
      if (contentType != null) {
        try {
          charset = contentType.a(UTF8);
        } catch (UnsupportedCharsetException e) {
          return null;
        }
      }
    }
    okio.c buffer = new okio.c();
    e source = null;
    try {
      // The bytes from response.h() are read into buffer. When Content-Encoding is gzip, the
      // source is first wrapped in k.
      t rawSource = m.a(new ByteArrayInputStream(response.h()));
      if ("gzip".equalsIgnoreCase(getHeader(response.c(), "Content-Encoding"))) {
        k gzippedResponseBody = new k(rawSource);
        rawSource = gzippedResponseBody;
      }
      source = m.a(rawSource);
      source.a(buffer);
    } finally {
      // Closed even when reading throws; the exception then goes on to handleNV, which records it.
      if (source != null) {
        source.close();
      }
    }
    // Content judged non-text is left out of the report.
    if (!isPlaintext(buffer)) {
      return null;
    }
    // A Content-Length of 0 leaves result null even if bytes were read; -1, meaning unknown, is
    // still decoded.
    if (contentLength != 0) {
      result = buffer.a(charset);
    }
    return result;
  }


  /**
   * Copies at most the first 64 bytes into a separate buffer and checks at most 16 values read
   * from it with t(). A value that is an ISO control character but not whitespace makes the
   * content count as binary; 9 (tab) passes, while 0 fails.
   */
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
   * Accepts no Content-Encoding, identity or gzip, in any letter case; any other encoding skips
   * the body.
   */
  private static boolean isBodyEncodedSupport(HashMap<String, String> headers) {
    String contentEncoding = getHeader(headers, "Content-Encoding");
    return contentEncoding == null
            || contentEncoding.equalsIgnoreCase("identity")
            || contentEncoding.equalsIgnoreCase("gzip");
  }

  private static boolean hasBody(Request request, o response, long contentLength) {
    // A HEAD response is never read as having a body.
    if (request.g().equals("HEAD")) {
      return false;
    }
    int responseCode = response.a();
    // For 1xx, 204 and 304, a body is assumed only with a numeric Content-Length (0 included) or
    // chunked Transfer-Encoding; a 204 with neither returns false. Every other code returns true.
    if ((responseCode >= 100 && responseCode < 200) || responseCode == 204 || responseCode == 304) {
      return (contentLength != -1 ||
              "chunked".equalsIgnoreCase(getHeader(response.c(), "Transfer-Encoding")));
    }
    return true;
  }

  /**
   * A linear scan lets "content-type" match "Content-Type"; if keys differ only in case, the first
   * one in the map's iteration order wins. A null map gives null.
   */
  private static String getHeader(HashMap<String, String> headers, String name) {
    if (headers == null) {
      return  null;
    }
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      if (name.equalsIgnoreCase(entry.getKey())) {
        return entry.getValue();
      }
    }
    return null;
  }

  private static long contentLength(HashMap<String, String> responseHeader) {
    return stringToLong(getHeader(responseHeader, "Content-Length"));
  }

  /**
   * A missing or unparsable value, such as "abc" or "12.5", becomes -1.
   */
  private static long stringToLong(String s) {
    if (s == null) return -1;
    try {
      return Long.parseLong(s);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
