package com.sankuai.moviepro.common.utils;

import android.util.Log;

/**
 * The app's error log helper, under its obfuscated name: the record store (DBRecordItem,
 * DBRecordField) writes its failures here with a tag.
 */
public final class k {
    private k() {
    }

    /** Logs msg as an error under tag; a null message is logged as "null". */
    public static void a(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
