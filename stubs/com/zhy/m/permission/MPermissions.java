// Stand-in for the unserved MPermissions library (com.zhy): hands a permission result to the activity's generated proxy; none is generated here.
package com.zhy.m.permission;

import android.app.Activity;

public final class MPermissions {

    private MPermissions() {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
