// Stand-in for the maker's NV network SDK (com.dianping.nvnetwork): the mock setting under its obfuscated name
// (a = getInstance, e = setMockUrl, b = enable or disable, d = register a mock server URL; c_2 = its callback,
// b() on success, a(message) on failure). Registering only records the URL and switches the mock on.
package com.dianping.nvnetwork;

public class g_2 extends MockConfig {
    public static g_2 a() {
        return (g_2) getInstance();
    }

    public void e(String url) {
        setMockUrl(url);
    }

    public void b(boolean enabled) {
        setMockEnabled(enabled);
    }

    public void d(String url, c_2 callback) {
        if (url == null || url.isEmpty()) {
            callback.a("empty mock url");
            return;
        }
        setMockUrl(url);
        setMockEnabled(true);
        callback.b();
    }

    public interface c_2 {
        void b();

        void a(String message);
    }
}
