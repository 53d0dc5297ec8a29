// Stand-in for Android-PullToRefresh (not served): the loading header shown while pulling (obfuscated LoadingLayout).
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public abstract class b_2 extends FrameLayout {
    public b_2(Context context) {
        super(context);
    }

    /** The pull went on; scrollValue is the pulled fraction. */
    public abstract void a(float scrollValue);

    /** Pull to refresh. */
    public abstract void b();

    /** Refreshing. */
    public abstract void c();

    /** Release to refresh. */
    public abstract void d();

    /** Reset. */
    public abstract void e();

    public abstract void setFrameImageBackground(Drawable background);

    public abstract void setFrameImageVisibility(int visibility);
}
