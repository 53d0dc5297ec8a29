// Stand-in for the Skeleton library's entry point (unserved): b.a(view) starts a view skeleton builder.
package com.ethanhua.skeleton;

import android.view.View;

public class b {
    public static e.a a(View view) {
        return new e.a(view);
    }
}
