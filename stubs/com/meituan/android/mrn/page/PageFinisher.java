// Stand-in for MRN's page package: closing a page finishes the activity that shows it.
package com.meituan.android.mrn.page;

import android.app.Activity;

public class PageFinisher {
    public void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
