// Stand-in for the Skeleton library's screen type (unserved): show() puts up the placeholder, hide() removes it.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
