// Stand-in for the MRN SDK's pull-to-refresh container (the React Native runtime is absent): a plain frame.
package com.meituan.android.mrn.component.pullrefresh;

import android.content.Context;
import android.widget.FrameLayout;

public class MRNPullRefresh extends FrameLayout {
    public MRNPullRefresh(Context context) {
        super(context);
    }
}
