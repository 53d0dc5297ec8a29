package com.meituan.android.common.statistics;

import com.meituan.android.common.statistics.channel.Channel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for the maker's statistics SDK entry point: named channels kept in memory, and the
// page keys whose automatic page events are turned off. Nothing is sent anywhere.
public final class Statistics {
    public static final String DEFAULT_CHANNEL = "default";
    private static final Map<String, Channel> channels = new HashMap<>();
    private static final Set<String> disabledAutoPV = new HashSet<>();
    private static final Set<String> disabledAutoPD = new HashSet<>();

    private Statistics() {
    }

    public static synchronized Channel getChannel() {
        return getChannel(DEFAULT_CHANNEL);
    }

    public static synchronized Channel getChannel(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    public static synchronized void disableAutoPV(String pageInfoKey) {
        disabledAutoPV.add(pageInfoKey);
    }

    public static synchronized void disableAutoPD(String pageInfoKey) {
        disabledAutoPD.add(pageInfoKey);
    }

    public static synchronized boolean isAutoPVDisabled(String pageInfoKey) {
        return disabledAutoPV.contains(pageInfoKey);
    }

    public static synchronized boolean isAutoPDDisabled(String pageInfoKey) {
        return disabledAutoPD.contains(pageInfoKey);
    }

    // Mock mode: events are meant for the mock server at mockUri instead of the real one.
    private static boolean mockEnabled;
    private static android.net.Uri mockUri;

    /** Debug mode: the statistics SDK logs what it reports (the developer settings switch it with mock). */
    public static boolean debugEnabled;

    public static synchronized void enableDebug() {
        debugEnabled = true;
    }

    public static synchronized void disableDebug() {
        debugEnabled = false;
    }

    public static synchronized void enableMock() {
        mockEnabled = true;
    }

    public static synchronized void disableMock() {
        mockEnabled = false;
        mockUri = null;
    }

    public static synchronized void setMockUri(android.net.Uri uri) {
        mockUri = uri;
    }

    public static synchronized boolean isMockEnabled() {
        return mockEnabled;
    }

    public static synchronized android.net.Uri getMockUri() {
        return mockUri;
    }

    private static final Map<String, String> pageNames = new HashMap<>();

    /** Gives the page under this key a new page name; it is kept in memory only. */
    public static synchronized void resetPageName(String pageInfoKey, String pageName) {
        pageNames.put(pageInfoKey, pageName);
    }
}
