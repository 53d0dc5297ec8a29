// Stand-in for the Titans web container's local-id helper: names a local file as a "knbfile://" id the page can hand back to the bridge.
package com.dianping.titans.utils;

import android.net.Uri;

public class LocalIdUtils {
    public static class Builder {
        private final Uri uri;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public String build() {
            return "knbfile://file" + (uri.getPath() == null ? "" : uri.getPath());
        }
    }
}
