// Stand-in for React Native's developer-support manager (no JS runtime runs here): it keeps the enabled flag; reload and the options dialog have nothing to act on.
package com.facebook.react.devsupport.interfaces;

public class DevSupportManager {
    private boolean devSupportEnabled;

    public void setDevSupportEnabled(boolean enabled) {
        devSupportEnabled = enabled;
    }

    public boolean getDevSupportEnabled() {
        return devSupportEnabled;
    }

    public void handleReloadJS() {
    }

    public void showDevOptionsDialog() {
    }
}
