// Stand-in for the Skeleton library's second entry point (unserved): c_2.a(view) starts a view skeleton builder.
package com.ethanhua.skeleton;

import android.view.View;

public class c_2 {
    public static e.a a(View view) {
        return new e.a(view);
    }
}
