// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): the mock setting under its obfuscated name (a = getInstance, e = setMockUrl).
package com.dianping.nvnetwork;

public class g_2 extends MockConfig {
    public static g_2 a() {
        return (g_2) getInstance();
    }

    public void e(String url) {
        setMockUrl(url);
    }
}
