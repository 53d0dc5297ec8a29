// Stand-in for the maker's Jarvis thread-pool SDK: its configuration.
package com.sankuai.android.jarvis;

public abstract class BaseConfig {
    public abstract boolean isEnabled();

    public abstract Reporter getReporter();
}
