// Stand-in for the Skeleton library's entry point (unserved): Skeleton.bind(view) starts a view skeleton builder.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
