// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): the mock server setting (kept; requests go to it only when mocking is switched on in the debug screen, which this stand-in never does).
package com.dianping.nvnetwork;

public class MockConfig {
    private static final g_2 INSTANCE = new g_2();
    private volatile String mockUrl;
    private volatile boolean mockEnabled;

    public static MockConfig getInstance() {
        return INSTANCE;
    }

    public void setMockUrl(String url) {
        mockUrl = url;
    }

    public String getMockUrl() {
        return mockUrl;
    }

    public void setMockEnabled(boolean enabled) {
        mockEnabled = enabled;
    }

    public boolean isMockEnabled() {
        return mockEnabled;
    }
}
