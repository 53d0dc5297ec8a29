// Stand-in for the maker's crash reporter SDK: the host's reporter options (process name, whether to report).
package com.meituan.crashreporter;

public abstract class d_2 {
    public String p() {
        return null;
    }

    public boolean x() {
        return false;
    }
}
