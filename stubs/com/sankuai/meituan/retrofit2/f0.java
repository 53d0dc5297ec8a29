// Stand-in for the maker's Retrofit fork (com.sankuai.meituan.retrofit2): a media type under its obfuscated name (b = parse; null for a malformed type).
package com.sankuai.meituan.retrofit2;

import java.util.regex.Pattern;

public final class f0 {
    private static final Pattern TYPE = Pattern.compile("[a-zA-Z0-9-!#$%&'*+.^_`{|}~]+/[a-zA-Z0-9-!#$%&'*+.^_`{|}~]+(\\s*;.*)?");

    private final String mediaType;

    private f0(String mediaType) {
        this.mediaType = mediaType;
    }

    public static f0 b(String mediaType) {
        if (mediaType == null || !TYPE.matcher(mediaType.trim()).matches()) {
            return null;
        }
        return new f0(mediaType.trim());
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
