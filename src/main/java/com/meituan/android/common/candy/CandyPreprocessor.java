/*
 * Builds a signed request URI from the request details held in a CandyOriginalMaterial.
 * getRequestUri appends fixed query parameters to the original URI: client key, timestamp in
 * seconds, user-agent MD5, a random UUID, and the version when it is not Ver1_0. It then asks
 * getParametersSignature for a signature and appends that last as __skcy. The signature covers the
 * method, a base string and a sorted, percent-encoded parameter list taken from the URI query and,
 * for form-urlencoded non-gzip bodies, from the body. Other bodies are appended as raw bytes. Most
 * methods first ask PatchProxy whether a replacement is registered and, if so, return the
 * dispatched result instead of running their own body.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.impl.client.RequestWrapper;

public class CandyPreprocessor {

  public static final String TAG = "CandyPreprocessor ";
  public static final String TAG_TEST = "mt_test_";
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Chooses the signing layout. Ver1_0 puts scheme, user info, host and port in the base string
   * and adds a __sksc entry. Any other version uses only the path in the base string and adds
   * __skvs to the URI.
   */
  public CandyVersion version;
  public CandyOriginalMaterial candyOriginalMaterial;
  public RequestWrapper requestWrapper;

  public CandyPreprocessor(CandyOriginalMaterial originalMaterial) {

    if (PatchProxy.isSupport(new Object[] { originalMaterial }, this, changeQuickRedirect,
        false, "5f649d0019440733eb0ac5de446947d6", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { originalMaterial }, this,
          changeQuickRedirect, false, "5f649d0019440733eb0ac5de446947d6");
    } else {

      // Default that the material's version then overwrites; originalMaterial must be non-null or
      // getVersion throws.
      version = CandyVersion.Ver1_0;

      candyOriginalMaterial = originalMaterial;
      version = candyOriginalMaterial.getVersion();
    }
  }

  /**
   * Returns null while requestWrapper has not been set, otherwise every header of the wrapped
   * request.
   */
  public Header[] getHeaders() {

    return PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false,
        "f4a230bd20cb2573c24cc4cf4339dc9b", 4611686018427387904L)
            ? (Header[]) PatchProxy.accessDispatch(new Object[] {}, this,
                changeQuickRedirect, false, "f4a230bd20cb2573c24cc4cf4339dc9b")
            : requestWrapper == null ? null : requestWrapper.getAllHeaders();
  }

  /**
   * The order matters. The __sk parameters are appended to the builder before signing, so they are
   * part of the signed parameter list. __skcy is appended only afterwards, so the signature never
   * covers itself.
   */
  public URI getRequestUri(Context context) throws Exception {

    if (PatchProxy.isSupport(new Object[] { context }, this, changeQuickRedirect, false,
        "2b8ebdd359e7647e00c204463870ba4c", 4611686018427387904L)) {
      return (URI) PatchProxy.accessDispatch(new Object[] { context }, this, changeQuickRedirect,
          false, "2b8ebdd359e7647e00c204463870ba4c");
    } else {

      if (context == null) {
        throw new Exception("CandyPreprocessor context is null");
      }

      if (candyOriginalMaterial == null) {
        throw new Exception("CandyPreprocessor CandyOriginalMaterial is null");
      }

      // The client key is loaded through native code only when it is still empty, and must be
      // loaded before it is read for __skck.
      if (TextUtils.isEmpty(CandyJni.Client_KEY)) {
        CandyJni.ClientKey(context);
      }

      if (candyOriginalMaterial.getOriginalUri() == null) {
        throw new Exception("CandyPreprocessor finalURI is null");
      }

      // toASCIIString percent-escapes any non-ASCII characters before Android's Uri parses the
      // string.
      Uri.Builder requestUriBuilder =
          Uri.parse(candyOriginalMaterial.getOriginalUri().toASCIIString()).buildUpon();

      requestUriBuilder.appendQueryParameter("__skck", CandyJni.Client_KEY);

      // Whole seconds since the epoch; for example, 1700000000123 ms becomes "1700000000".
      requestUriBuilder.appendQueryParameter("__skts",
          "" + System.currentTimeMillis() / 1000L);
      if (candyOriginalMaterial.getUserAgent() != null) {
        requestUriBuilder.appendQueryParameter("__skua", md5(candyOriginalMaterial.getUserAgent()));
      } else {
        // A missing user agent is hashed as the empty string, so __skua is present on every
        // request.
        requestUriBuilder.appendQueryParameter("__skua", md5(""));
      }
      // A fresh UUID per call makes two otherwise identical requests produce different parameter
      // lists and signatures.
      requestUriBuilder.appendQueryParameter("__skno", UUID.randomUUID().toString());
      if (version != CandyVersion.Ver1_0) {
        requestUriBuilder.appendQueryParameter("__skvs", version.toString());
      }

      String signature = getParametersSignature(requestUriBuilder, context);

      if (!TextUtils.isEmpty(signature)) {
        requestUriBuilder.appendQueryParameter("__skcy", signature);
      } else {
        // The parameter is still appended when the native signer returns nothing, only with a null
        // value.
        requestUriBuilder.appendQueryParameter("__skcy", null);
      }
      // URI.create throws IllegalArgumentException if the built string is not a valid URI.
      return URI.create(requestUriBuilder.toString());
    }
  }

  // Signs "METHOD base-url sorted-params" (plus the raw body unless form-encoded) in native code.
  private String getParametersSignature(Uri.Builder builder, Context context) throws Exception {

    if (PatchProxy.isSupport(new Object[] { builder, context }, this, changeQuickRedirect, false,
        "d7fd4e92b3bd07b96007e804b4226165", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] { builder, context }, this,
          changeQuickRedirect, false, "d7fd4e92b3bd07b96007e804b4226165");
    } else {

      if (builder == null) {
        throw new Exception("CandyPreprocessor getParametersSignature builder is null");
      }

      // An empty base string is treated as a failure before any parameters are gathered.
      String requestUrl = baseString();
      if (TextUtils.isEmpty(requestUrl)) {
        throw new Exception("CandyPreprocessor getParametersSignature normalizedURI is null");
      }

      List<Map.Entry<String, String>> list = new ArrayList<>();
      // The builder already holds the original query plus the appended __sk parameters. With
      // queryOnly false they are decoded with Uri.decode, which leaves '+' as '+'.
      appendList(list, builder, false);
      if (version == CandyVersion.Ver1_0) {
        // This entry exists only in the signed list and is never added to the returned URI.
        list.add(new MyEntry<>("__sksc", candyOriginalMaterial.getScheme()));
      }

      if (formURLEncoded()) {
        // Prefixing "/?" makes Uri treat the whole body as a query string. queryOnly true decodes
        // it with URLDecoder, so '+' in the body becomes a space. The bytes are turned into a
        // String with the platform default charset.
        appendList(list, Uri.parse("/?" + new String(candyOriginalMaterial.getPostContent())).buildUpon(), true);
      }

      // Entries from the query and the body are re-encoded with one rule, so their original
      // escaping cannot change the signature.
      List<Map.Entry<String, String>> entryList = getPercentList(list);

      dictionarySort(entryList);

      String normalizedParameters = getNormalizedParameters(entryList);

      // For example, a POST under a non-Ver1_0 version with path "/p" and parameters a=1 and b=2
      // gives "POST /p a=1&b=2".
      String combinStr =
          candyOriginalMaterial.getHttpMethod() + " " + requestUrl + " " + normalizedParameters;

      byte[] postdata;
      // A form body is already folded into the parameter list, so its raw bytes are not appended a
      // second time.
      if (formURLEncoded()) {
        postdata = combinStr.getBytes();
      } else if (candyOriginalMaterial.getPostContent() == null) {
        postdata = combinStr.getBytes();
      } else {
        // A non-form body follows the string's default-charset bytes directly, with no separator
        // in between.
        byte[] x1 = combinStr.getBytes();
        postdata = new byte[x1.length + candyOriginalMaterial.getPostContent().length];
        System.arraycopy(x1, 0, postdata, 0, x1.length);
        System.arraycopy(candyOriginalMaterial.getPostContent(), 0, postdata, x1.length,
            candyOriginalMaterial.getPostContent().length);
      }

      // The native layer turns the combined bytes into the signature string that is sent as
      // __skcy.
      return CandyJni.getCandyDataWithKeyForJava(context, postdata, "CandyKey");
    }
  }

  private String baseString() throws Exception {
    if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false,
        "f3b80492799fad91cf6aa0803c273302", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false,
          "f3b80492799fad91cf6aa0803c273302");
    } else {
      if (candyOriginalMaterial == null) {
        throw new Exception("CandyPreprocessor baseString candyOriginalMaterial is null");
      }
      String prefix = "";
      if (version == CandyVersion.Ver1_0) {
        if (TextUtils.isEmpty(candyOriginalMaterial.getScheme())) {
          throw new Exception("CandyPreprocessor baseString Scheme is null");
        }
        if (TextUtils.isEmpty(candyOriginalMaterial.getUser())) {
          prefix += candyOriginalMaterial.getScheme() + "://";
        } else {
          prefix += candyOriginalMaterial.getScheme() + "://" + candyOriginalMaterial.getUser()
              + ":" + candyOriginalMaterial.getPass() + "@";
        }
        // Only -1 and 80 are dropped; every other port, 443 included, is written after the host.
        if (candyOriginalMaterial.getPort() == -1 || candyOriginalMaterial.getPort() == 80) {
          prefix += candyOriginalMaterial.getHost();
        } else {
          prefix += candyOriginalMaterial.getHost() + ":" + candyOriginalMaterial.getPort();
        }
      }

      String pathString = "";
      if (TextUtils.isEmpty(candyOriginalMaterial.getPath())) {
        pathString = prefix + "/";
      } else {
        pathString = prefix + candyOriginalMaterial.getPath();
      }
      return pathString;
    }
  }

  /**
   * Android's Uri.encode leaves these five characters unescaped. specialPercentEncode uses this
   * map to escape them afterwards.
   */
  public static final Map<Character, String> sEncodingMap = new HashMap<>();

  static {
    sEncodingMap.put('!', "%21");
    sEncodingMap.put('\'', "%27");
    sEncodingMap.put('(', "%28");
    sEncodingMap.put(')', "%29");
    sEncodingMap.put('*', "%2A");
  }

  public static final Map<String, String> percentEncodingMap = new HashMap<>();

  static {
    percentEncodingMap.put("!", "%21");
    percentEncodingMap.put("#", "%23");
    percentEncodingMap.put("$", "%24");
    percentEncodingMap.put("&", "%26");
    percentEncodingMap.put("'", "%27");
    percentEncodingMap.put("(", "%28");
    percentEncodingMap.put(")", "%29");
    percentEncodingMap.put("*", "%2A");
    percentEncodingMap.put("+", "%2B");
    percentEncodingMap.put(",", "%2C");
    percentEncodingMap.put("/", "%2F");
    percentEncodingMap.put(":", "%3A");
    percentEncodingMap.put(";", "%3B");
    percentEncodingMap.put("=", "%3D");
    percentEncodingMap.put("?", "%3F");
    percentEncodingMap.put("@", "%40");
    percentEncodingMap.put("[", "%5B");
    percentEncodingMap.put("]", "%5D");

    percentEncodingMap.put("\n", "%0A");
    percentEncodingMap.put("\r", "%0D");
    percentEncodingMap.put("\r\n", "%0D%0A");

    percentEncodingMap.put(" ", "%20");
    percentEncodingMap.put("\"", "%22");
    percentEncodingMap.put("%", "%25");
    percentEncodingMap.put("-", "%2D");
    percentEncodingMap.put(".", "%2E");
    percentEncodingMap.put("<", "%3C");
    percentEncodingMap.put(">", "%3E");
    percentEncodingMap.put("\\", "%5C");
    percentEncodingMap.put("^", "%5E");
    percentEncodingMap.put("_", "%5F");
    percentEncodingMap.put("`", "%60");
    percentEncodingMap.put("{", "%7B");
    percentEncodingMap.put("|", "%7C");
    percentEncodingMap.put("}", "%7D");
    percentEncodingMap.put("~", "%7E");
  }

  /**
   * Mutable key/value pair used for every entry in the parameter lists. As a non-static inner
   * class, each instance holds a reference to its CandyPreprocessor.
   */
  private class MyEntry<K, V> implements Map.Entry<K, V> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public K key;
    public V value;

    public MyEntry(K k, V v) {

      if (PatchProxy.isSupport(new Object[] { CandyPreprocessor.this, k, v }, this, changeQuickRedirect, false,
          "86b3df83eb944d5b0800661b7b057042", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[] { CandyPreprocessor.this, k, v }, this, changeQuickRedirect, false,
            "86b3df83eb944d5b0800661b7b057042");
      } else {
        key = k;
        value = v;
      }
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    /**
     * Follows the Map.Entry contract by returning the value that is being replaced.
     */
    @Override
    public V setValue(V value) {
      V v = this.value;
      this.value = value;
      return v;
    }
  }

  private void appendOneEntry(List<Map.Entry<String, String>> list,
      Map.Entry<String, String> entry) {

    if (PatchProxy.isSupport(new Object[] { list, entry }, this, changeQuickRedirect, false,
        "c09c256ed8136d09f242684ee05c5245", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { list, entry }, this, changeQuickRedirect, false,
          "c09c256ed8136d09f242684ee05c5245");
    } else {
      // Entries with a null or empty key, such as "=x", are dropped; empty values are kept.
      if (!TextUtils.isEmpty(entry.getKey())) {
        list.add(entry);
      }
    }
  }

  private void appendList(List<Map.Entry<String, String>> list, Uri.Builder builder,
      boolean queryOnly) {

    if (PatchProxy.isSupport(new Object[] { list, builder, new Byte(queryOnly ? (byte) 1 : (byte) 0) }, this,
        changeQuickRedirect, false, "278fd65216ce2d2e2cdfbb5c15a89864", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { list, builder, new Byte(queryOnly ? (byte) 1 : (byte) 0) }, this,
          changeQuickRedirect, false, "278fd65216ce2d2e2cdfbb5c15a89864");
    } else {

      if (list == null || builder == null || builder.build() == null) {
        return;
      }

      // Splitting happens on the still-encoded query. An escaped %26 or %3D therefore stays inside
      // its key or value and is only decoded later.
      String query = builder.build().getEncodedQuery();
      List<Map.Entry<String, String>> keyValueList = new ArrayList<>();
      appendList(keyValueList, query);

      for (Map.Entry<String, String> entry : keyValueList) {
        String key = entry.getKey();
        String value = entry.getValue();
        if (queryOnly) {
          // If URLDecoder meets a malformed % escape it throws IllegalArgumentException, which is
          // not caught here. An unsupported charset logs the error and stops, keeping the entries
          // added so far.
          try {
            key = URLDecoder.decode(key, "utf-8");
            value = URLDecoder.decode(value, "utf-8");
          } catch (UnsupportedEncodingException e) {
            MTGuardLog.error(e);
            return;
          }
        } else {
          key = Uri.decode(key);
          value = Uri.decode(value);
        }
        appendOneEntry(list, new MyEntry<>(key, value));
      }
    }
  }

  private void appendList(List<Map.Entry<String, String>> list, String query) {

    if (PatchProxy.isSupport(new Object[] { list, query }, this, changeQuickRedirect, false,
        "8bca14d1f95bf167d6c4af3632083af6", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { list, query }, this, changeQuickRedirect, false,
          "8bca14d1f95bf167d6c4af3632083af6");
    } else {
      if (list == null || TextUtils.isEmpty(query)) {
        return;
      }

      // Splitting at the first '=' only turns "a=1&b&c=x=y" into (a,1), (b,"") and (c,"x=y"). An
      // empty piece from "&&" has an empty key and is dropped by appendOneEntry.
      String[] pairs = query.split("&");
      String[] strArr = pairs;
      for (String pair : strArr) {
        String[] kv = pair.split("=", 2);

        if (kv.length < 1) {
          continue;
        }

        appendOneEntry(list, (kv.length == 1) ? new MyEntry<String, String>(kv[0], "")
            : new MyEntry<>(kv[0], kv[1]));
      }
    }
  }

  /**
   * Letters, digits and "-._~" stay as they are. Every other character is UTF-8 percent-escaped,
   * with !'()* handled by specialPercentEncode. For example, "a b(c)" becomes "a%20b%28c%29".
   */
  private String doPercentEncode(String string) {

    return PatchProxy.isSupport(new Object[] { string }, this, changeQuickRedirect, false,
        "e12f1ceedf9b67318dd14edb4bcd134d", 4611686018427387904L)
            ? (String) PatchProxy.accessDispatch(new Object[] { string }, this, changeQuickRedirect,
                false, "e12f1ceedf9b67318dd14edb4bcd134d")
            : specialPercentEncode(Uri.encode(string, "-._~"));
  }

  private String specialPercentEncode(String string) {

    if (PatchProxy.isSupport(new Object[] { string }, this, changeQuickRedirect, false,
        "6c9a522ac72fa68828eec2abc7cf04c2", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] { string }, this, changeQuickRedirect,
          false, "6c9a522ac72fa68828eec2abc7cf04c2");
    } else {
      if (string == null)
        return null;
      StringBuffer p = new StringBuffer();
      // By this point Uri.encode has already escaped any non-ASCII input, so each character is
      // either copied as it is or replaced by its escape from sEncodingMap.
      for (char c : string.toCharArray()) {
        Object append = sEncodingMap.get(c);
        if (append == null) {
          append = c;
        }
        p.append(append);
      }
      string = p.toString();
      return string;
    }
  }

  private List<Map.Entry<String, String>> getPercentList(List<Map.Entry<String, String>> list) {

    if (PatchProxy.isSupport(new Object[] { list }, this, changeQuickRedirect, false,
        "0e3a83d4b73ef475e60b49338b7e324c", 4611686018427387904L)) {
      return (List<Map.Entry<String, String>>) PatchProxy.accessDispatch(new Object[] { list },
          this, changeQuickRedirect, false, "0e3a83d4b73ef475e60b49338b7e324c");
    } else {
      // Builds a new list; the entries passed in are left unchanged.
      List<Map.Entry<String, String>> percentList = new ArrayList<>();
      for (Map.Entry<String, String> entry : list) {
        String key = entry.getKey();
        key = doPercentEncode(key);

        String value = entry.getValue();
        value = doPercentEncode(value);

        percentList.add(new MyEntry<>(key, value));
      }

      return percentList;
    }
  }

  private String getNormalizedParameters(List<Map.Entry<String, String>> list) {

    if (PatchProxy.isSupport(new Object[] { list }, this, changeQuickRedirect, false,
        "0c8e41082efe6d936a727e630aefd1b6", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] { list }, this, changeQuickRedirect,
          false, "0c8e41082efe6d936a727e630aefd1b6");
    } else {

      // Joins the entries as k=v&k=v and drops the trailing '&'. For example, [(a,1),(b,2)] gives
      // "a=1&b=2", and an empty list gives "".
      String normalizedParameters = "";
      for (Map.Entry<String, String> entry : list) {
        normalizedParameters += entry.getKey();
        normalizedParameters += "=";
        normalizedParameters += entry.getValue();
        normalizedParameters += "&";
      }

      if (normalizedParameters.endsWith("&")) {
        normalizedParameters = normalizedParameters
            .subSequence(0, (normalizedParameters.length() - 1)).toString();
      }

      return normalizedParameters;
    }
  }

  private boolean isGzipContentEncoding() {
    if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false,
        "eac7305880f23baecc20f4778cbaa045", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false,
          "eac7305880f23baecc20f4778cbaa045");
    } else {
      // A null header map counts as not gzip.
      Map<String, String> headersMap = candyOriginalMaterial.getOriginalHeaders();
      if (headersMap != null) {
        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
          // Header names are matched case-insensitively, and any value containing "gzip"
          // qualifies, for example "x-gzip".
          if (entry.getKey().equalsIgnoreCase("content-encoding")) {
            String value = entry.getValue();
            if (value.toLowerCase(Locale.ROOT).contains("gzip")) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  private boolean formURLEncoded() {
    if (PatchProxy.isSupport(new Object[] {}, this, changeQuickRedirect, false,
        "1d23825c56ff2880d349e08c3d94d20f", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[] {}, this, changeQuickRedirect, false,
          "1d23825c56ff2880d349e08c3d94d20f");
    } else {
      // A gzip-encoded body is signed as raw bytes rather than parsed into parameters.
      if (isGzipContentEncoding()) {
        return false;
      }
      String postContentType = candyOriginalMaterial.getContentType();
      // This is a case-sensitive substring match, so "application/x-www-form-urlencoded;
      // charset=UTF-8" also counts.
      return postContentType != null
          && postContentType.contains("application/x-www-form-urlencoded");
    }
  }

  // Two stable sorts: entries end up ordered by key, equal keys ordered by value.
  private void dictionarySort(List<Map.Entry<String, String>> list) {

    if (PatchProxy.isSupport(new Object[] { list }, this, changeQuickRedirect, false,
        "50bb030d0ce49ea136f6997cda3371cf", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[] { list }, this, changeQuickRedirect, false,
          "50bb030d0ce49ea136f6997cda3371cf");
    } else {
      // For example, [(b,1),(a,2),(a,1)] sorted by value gives (b,1),(a,1),(a,2). Sorted by key it
      // then gives (a,1),(a,2),(b,1). Collections.sort is stable, so the value order survives
      // among equal keys.
      Collections.sort(list, ValueComparator.create());
      Collections.sort(list, (l, r) -> compareKeys(l, r));
    }
  }

  /**
   * Compares the two values with String.compareTo, which orders by UTF-16 code unit, so "B" comes
   * before "a". It is static so that ValueComparator can reach it. Values that are not Strings
   * throw ClassCastException.
   */
  public static int compareValues(Map.Entry l, Map.Entry r) {

    if (PatchProxy.isSupport(new Object[] { l, r }, null, changeQuickRedirect, true,
        "5126934112a4250aa1665ecba1570e4b", 4611686018427387904L)) {
      return (int) PatchProxy.accessDispatch(new Object[] { l, r }, null, changeQuickRedirect, true,
          "5126934112a4250aa1665ecba1570e4b");
    } else {
      return ((String) l.getValue()).compareTo((String) r.getValue());
    }
  }

  /**
   * Compares keys with the same code-unit ordering as compareValues; entries whose keys are not
   * Strings throw ClassCastException.
   */
  public static int compareKeys(Map.Entry l, Map.Entry r) {

    if (PatchProxy.isSupport(new Object[] { l, r }, null, changeQuickRedirect, true,
        "8526d8b186ae40f8935033c0d5e5f9af", 4611686018427387904L)) {
      return (int) PatchProxy.accessDispatch(new Object[] { l, r }, null, changeQuickRedirect, true,
          "8526d8b186ae40f8935033c0d5e5f9af");
    } else {
      return ((String) l.getKey()).compareTo((String) r.getKey());
    }
  }

  /**
   * Returns a null input unchanged and returns "" if hashing fails. The input is hashed through
   * its platform-default-charset bytes.
   */
  private String md5(String string) {

    if (PatchProxy.isSupport(new Object[] { string }, this, changeQuickRedirect, false,
        "d64d2224bc1af2feb6c066ef20bde066", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] { string }, this, changeQuickRedirect,
          false, "d64d2224bc1af2feb6c066ef20bde066");
    } else {
      if (string != null) {
        try {
          MessageDigest digest = MessageDigest.getInstance("MD5");
          digest.update(string.getBytes());
          byte[] messageDigest = digest.digest();
          BigInteger number = new BigInteger(1, messageDigest);
          string = number.toString(16);
          // BigInteger drops leading zero digits; a digest whose first byte is 0x0f prints as 31
          // hex digits, so zeros are added until there are 32.
          while (string.length() < 32) {
            string = "0" + string;
          }
        } catch (Exception e) {
          MTGuardLog.error(e);
          return "";
        }
      }
      return string;
    }
  }

}
