// Stand-in for the maker's Yoda launch config type: the host's settings for how a verification page is opened.
package com.meituan.android.yoda.config.launch;

public interface LaunchConfig {
}
