package com.sankuai.moviepro.common.utils;

import android.util.Log;

/**
 * The app's error log helper: the record store (DBRecordItem, DBRecordField) writes its failures
 * here with a tag.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    /** Logs msg as an error under tag; a null message is logged as "null". */
    public static void log(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
