// Stand-in for React Native's record of one loaded JS bundle (name kept as the callers use it): a() is the bundle's source URL.
package com.facebook.react.bridge;

public class p {
    private final String sourceUrl;

    public p(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String a() {
        return sourceUrl;
    }
}
