/*
 * Keeps one shared holder for the host's plugins. Each register method replaces one public field,
 * and the getters read it back, several of them under more than one name. A plugin read before its
 * register call, or never registered, comes back null, so callers must register first or handle
 * null.
 */
package com.movie.passport.plugins;

/** Holds the plugins the host registers when the passport is set up (PassportUtils.init). */
public class PluginManager {
    /**
     * Created when the class loads; getInstance returns this same object.
     */
    public static final PluginManager instance = new PluginManager();

    public PassportTracker tracker;
    public AppConfig appConfig;
    public AppIdPlugin appIdPlugin;
    public FingerprintPlugin fingerprintPlugin;
    public UserInfoPlugin userInfoPlugin;
    public IPluginPublicListener publicListener;
    public PassportPlugin passportPlugin;
    /** The host's login screen (a LoginActivity subclass); null means the passport's own. */
    public Class<? extends android.app.Activity> loginActivityClass;

    public static PluginManager getInstance() {
        return instance;
    }

    /**
     * Each register call overwrites the previous value, and passing null clears it.
     */
    public void registerTracker(PassportTracker tracker) {
        this.tracker = tracker;
    }

    public void registerAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void registerAppIdPlugin(AppIdPlugin appIdPlugin) {
        this.appIdPlugin = appIdPlugin;
    }

    public void registerFingerprintPlugin(FingerprintPlugin fingerprintPlugin) {
        this.fingerprintPlugin = fingerprintPlugin;
    }

    public void registerUserInfoPlugin(UserInfoPlugin userInfoPlugin) {
        this.userInfoPlugin = userInfoPlugin;
    }

    public void registerPublicListener(IPluginPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public void registerPassportPlugin(PassportPlugin passportPlugin) {
        this.passportPlugin = passportPlugin;
    }

    public void registerLoginActivity(Class<? extends android.app.Activity> loginActivityClass) {
        this.loginActivityClass = loginActivityClass;
    }

    /**
     * Read by Utils.openLogin, which falls back to LoginActivity when this is null.
     */
    public Class<? extends android.app.Activity> getLoginActivityClass() {
        return loginActivityClass;
    }

    public PassportTracker getTracker() {
        return tracker;
    }

    /**
     * Returns the same object as getTracker and getStatisticsService.
     */
    public PassportTracker getAnalytics() {
        return tracker;
    }

    public PassportTracker getStatisticsService() {
        return tracker;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns the same AppIdPlugin as getRequestConfig; the name does not select a different
     * plugin.
     */
    public AppIdPlugin getQqConfig() {
        return appIdPlugin;
    }

    public AppIdPlugin getRequestConfig() {
        return appIdPlugin;
    }

    public FingerprintPlugin getFingerprintPlugin() {
        return fingerprintPlugin;
    }

    /**
     * Another name for getFingerprintPlugin.
     */
    public FingerprintPlugin getProvider() {
        return fingerprintPlugin;
    }

    /**
     * getKeyProvider, getAccountProvider and getAccountPlugin all return the one UserInfoPlugin.
     */
    public UserInfoPlugin getKeyProvider() {
        return userInfoPlugin;
    }

    public UserInfoPlugin getAccountProvider() {
        return userInfoPlugin;
    }

    public UserInfoPlugin getAccountPlugin() {
        return userInfoPlugin;
    }

    public IPluginPublicListener getPublicListener() {
        return publicListener;
    }

    public PassportPlugin getPassportPlugin() {
        return passportPlugin;
    }
}
