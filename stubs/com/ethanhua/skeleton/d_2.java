// Stand-in for the Skeleton library's screen type (unserved): a() shows the placeholder, b() hides it.
package com.ethanhua.skeleton;

public interface d_2 {
    void a();

    void b();
}
