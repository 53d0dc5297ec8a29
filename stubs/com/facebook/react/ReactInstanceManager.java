// Stand-in for React Native's instance manager (no JS runtime runs here): B0() is the current React
// context, which stays null because no instance is ever started.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public class ReactInstanceManager {
    private ReactContext currentContext;

    public ReactContext B0() {
        return currentContext;
    }
}
