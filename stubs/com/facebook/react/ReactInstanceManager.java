// Stand-in for React Native's instance manager (no JS runtime runs here): B0() is the current React
// context, which stays null because no instance is ever started.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class ReactInstanceManager {
    private ReactContext currentContext;
    private final DevSupportManager devSupportManager = new DevSupportManager();

    public ReactContext B0() {
        return currentContext;
    }

    public ReactContext getCurrentReactContext() {
        return currentContext;
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    public void showDevOptionsDialog() {
        devSupportManager.showDevOptionsDialog();
    }
}
