// Stand-in for the maker's Titans privacy switches: the query-privacy and burst-log switches (off until
// set) and the URLs registered as allowed to receive the location.
package com.sankuai.titans.result.privacy;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PrivacyTitansManager {
    private static final PrivacyTitansManager INSTANCE = new PrivacyTitansManager();
    private final Set<String> locationUrls = new CopyOnWriteArraySet<>();
    private volatile boolean queryPrivacySwitch;
    private volatile boolean burstLogSwitch;

    private PrivacyTitansManager() {
    }

    public static PrivacyTitansManager getInstance() {
        return INSTANCE;
    }

    public boolean isQueryPrivacySwitch() {
        return queryPrivacySwitch;
    }

    public void setQueryPrivacySwitch(boolean on) {
        queryPrivacySwitch = on;
    }

    public boolean isBurstLogSwitch() {
        return burstLogSwitch;
    }

    public void setBurstLogSwitch(boolean on) {
        burstLogSwitch = on;
    }

    /** Whether the URL (without query and fragment) was registered for location access. */
    public boolean privacyRegisteredLocation(String url) {
        if (url == null) {
            return false;
        }
        int cut = url.length();
        int q = url.indexOf('?');
        int f = url.indexOf('#');
        if (q >= 0) {
            cut = q;
        }
        if (f >= 0 && f < cut) {
            cut = f;
        }
        return locationUrls.contains(url.substring(0, cut));
    }

    public void registerLocation(String url) {
        locationUrls.add(url);
    }
}
