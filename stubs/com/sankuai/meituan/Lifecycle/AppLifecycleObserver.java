// Stand-in for the maker's app-lifecycle SDK: the observer type its listeners implement (no callbacks are used).
package com.sankuai.meituan.Lifecycle;

public interface AppLifecycleObserver {
}
