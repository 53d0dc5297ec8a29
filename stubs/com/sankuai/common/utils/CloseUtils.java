// Stand-in for the maker's common utils: closing a resource without caring whether it fails.
package com.sankuai.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the resource is given up either way
        }
    }
}
