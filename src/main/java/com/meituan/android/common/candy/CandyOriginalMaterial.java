package com.meituan.android.common.candy;

import java.net.URI;
import java.util.Map;

/** What the signer reads of a request: its URL parts, method, headers, body and user agent, and the version to sign with. */
public interface CandyOriginalMaterial {
    String getScheme();

    String getHost();

    int getPort();

    String getPath();

    String getPass();

    String getUser();

    String getSignatureKey();

    CandyVersion getVersion();

    String getHttpMethod();

    URI getOriginalUri();

    Map<String, String> getOriginalHeaders();

    String getUserAgent();

    byte[] getPostContent();

    String getContentType();
}
