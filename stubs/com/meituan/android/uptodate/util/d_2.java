// Stand-in for the maker's update SDK (uptodate) storage check: l() tells whether shared storage can take the download.
package com.meituan.android.uptodate.util;

import android.os.Environment;

public final class d_2 {
    private d_2() {
    }

    public static boolean l() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
