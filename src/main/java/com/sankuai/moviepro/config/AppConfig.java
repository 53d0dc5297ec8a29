/*
 * Holds app-wide device, app and session values in mutable static fields that other code reads
 * directly, plus helpers that fill them and switch the app's locale. init runs initialize, which
 * sets the MAC address and push token. It then runs initDeviceInfo, which fills screen metrics,
 * version and channel, OS and device id, network state, the language with its locale, and finally
 * the user id; rerunning any init method refreshes only its own fields. The device UUID takes its
 * own path: getUuid and loadUuid try the in-memory field, then the preference cache that saveUuid
 * writes, then either wait on UuidInitializer's monitor or ask GetUUID. Language is chosen once
 * from the device locale and persisted, and applyLocale turns it into an English or Chinese
 * configuration. Most methods first ask PatchProxy whether a replacement is registered under their
 * numeric id; if so, they dispatch to it and skip their own body.
 */
package com.sankuai.moviepro.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.lauch.sdks.init.UuidInitializer;
import com.sankuai.moviepro.modules.analyse.DeviceIdUtils;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Locale;

@SuppressFBWarnings("MS_CANNOT_BE_FINAL")
public class AppConfig {
    /**
     * Passed to PatchProxy together with each method's own numeric id to look up a registered
     * replacement for that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String productName = "moviepro";
    public static String channel;
    /**
     * An empty string, not null, means no UUID yet: getUuid and loadUuid test it with
     * TextUtils.isEmpty and fall through to the preference cache.
     */
    public static String uuid = "";
    public static String macAddress;
    public static String versionName;
    public static String pushToken;
    public static int versionCode;
    public static int reservedCount;
    public static String reservedText = "";
    /**
     * Whether the older Me page asks the server for the user (the refresh header) rather than the
     * cached answer when it loads on open, on pull and after a login change.
     */
    public static boolean defaultSource = true;
    /**
     * Replaced by initImei during initOsInfo; PushConfig.b() hands this field out as it stands at
     * call time.
     */
    public static String imei = "000000000000000";
    /**
     * The screen fields are copied from DisplayMetrics by initScreenInfo: width and height in
     * pixels, density as the scale factor, densityDpi as dots per inch.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static int screenDensityDpi;
    public static float navBarHeight;
    public static int statusBarHeight;
    /**
     * Snapshot taken by initUserId; it does not follow later logins unless that method runs again.
     */
    public static long userId;
    public static String networkTypeName;

    /**
     * Starts at 0 and changes only inside initNetworkInfo's connected-network branches.
     */
    @SuppressFBWarnings("MS_PKGPROTECT")
    public static int networkType;

    public static String networkSubtypeName;
    public static String operatorName;
    public static String osVersion;
    /**
     * initLanguage writes only "zh" or "en" itself; applyLocale maps "en" to English and any other
     * value to Chinese.
     */
    public static String language = "zh";
    /** The launch channel ("push", ...) and push id of the page opened from a push; cleared when it is left. */
    public static String pushLch;
    public static String pushId;

    /** A page opened from a push is left: later pages no longer count as opened from it. */
    public static void onPageLeave(Context context) {
        pushLch = null;
        pushId = null;
    }

    /**
     * Fills macAddress and then pushToken; init calls it before initDeviceInfo.
     */
    public static void initialize(Context context) {
        // When a replacement is registered for this id, PatchProxy runs it with the same arguments
        // and the original body is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 13560356)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 13560356);
            return;
        }

        initMacAddress(context);
        initPushToken(context);
    }

    /**
     * Once UuidInitializer.uuidReady is set, the field is returned as it is, even if empty,
     * without reading the cache. Otherwise the calling thread can block for up to 4000 ms, and the
     * result may still be empty after that.
     */
    public static String getUuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9592911)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9592911);
        }
        if (!TextUtils.isEmpty(uuid) || UuidInitializer.uuidReady) return uuid;

        // Copies the stored value into the field, so the next call returns at the first check.
        uuid = SharedPrefUtils.getString("save_data", "uuid_cache", "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        // Wait briefly for the UUID initializer to provide the UUID
        synchronized (UuidInitializer.class) {
            // The condition is checked again under the lock because the UUID may have arrived
            // between the first check and entering synchronized. wait releases the monitor while
            // sleeping and returns on notify, timeout or interruption.
            try {
                if (TextUtils.isEmpty(uuid) && !UuidInitializer.uuidReady) {
                    UuidInitializer.class.wait(4000);
                }
            } catch (InterruptedException ignored) {
            }
            // Reached after a wake-up, the 4000 ms timeout or an interruption, so the value
            // returned may still be empty.
            return uuid;
        }
    }

    /**
     * Unlike getUuid, it ignores uuidReady and never waits. When the field and the cache are both
     * empty, it asks GetUUID with saveUuid as the callback, which stores the value in the field
     * and the cache. The field is returned right after that call, so the result stays empty unless
     * the callback has already run.
     */
    public static String loadUuid() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 7373004)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 7373004);
        }
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        uuid = SharedPrefUtils.getString("save_data", "uuid_cache", "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        GetUUID.getInstance().getSyncUUID(MovieProApplication.instance, AppConfig::saveUuid);
        return uuid;
    }

    /**
     * Reads the packaged channel with WalleChannelReader through the application context; a null
     * ChannelInfo or an empty channel both yield "jenkins".
     */
    public static String getChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 3881723)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 3881723);
        }
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context.getApplicationContext());

        String value = channelInfo != null ? channelInfo.getChannel() : "";

        if (TextUtils.isEmpty(value)) {
            value = "jenkins";
        }

        return value;
    }

    /**
     * Overwrites the token that initPushToken read; nothing is persisted.
     */
    public static void setPushToken(String token) {
        pushToken = token;
    }

    /** Fills every field: MAC address and push token, then the device, screen, version, network and user values. */
    public static void init(Context context) {
        initialize(context);
        initDeviceInfo(context);
    }

    /**
     * Order matters where a step relies on earlier state: initLanguage ends by applying the
     * locale, and initUserId dereferences MovieProApplication.instance and its accountService, so
     * both must be set by then.
     */
    public static void initDeviceInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 11883979)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 11883979);
            return;
        }
        initScreenInfo(context);
        initVersionAndChannel(context);
        initOsInfo(context);
        initNetworkInfo(context);
        initLanguage(context);
        initUserId();
    }

    /**
     * Fills imei through DeviceIdUtils and osVersion from Build.VERSION.RELEASE, for example "13".
     */
    public static void initOsInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 14502027)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 14502027);
            return;
        }
        initImei(context);
        osVersion = Build.VERSION.RELEASE;
    }

    public static void initScreenInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 13752589)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 13752589);
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.screenDensity = dm.density;
        AppConfig.screenDensityDpi = dm.densityDpi;
        // Status bar height comes from DensityUtils, while navBarHeight is a dimension resource
        // that getDimension converts to pixels rather than a measured bar.
        AppConfig.statusBarHeight = DensityUtils.getStatusBarHeight(context);
        AppConfig.navBarHeight = context.getResources().getDimension(R.dimen.bq);
    }

    /**
     * A stored "language" setting wins. Otherwise the device locale decides once and the result is
     * saved, so later launches skip detection even if the device language changes. For example,
     * zh_TW gives "zh" and fr_FR gives "en"; either way the locale is then applied to context.
     */
    public static void initLanguage(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 12748409)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 12748409);
            return;
        }
        if (SharedPrefUtils.getPrefs("settings").contains("language")) {
            language = SharedPrefUtils.getString("settings", "language", "zh");
        } else {
            language = Locale.CHINESE.getLanguage().equals(context.getResources().getConfiguration().locale.getLanguage()) ? "zh" : "en";
            SharedPrefUtils.putString("settings", "language", language);
        }
        applyLocale(context);
    }

    /**
     * Strips colons and upper-cases the address from SystemPrivacyProxy, so "ab:cd" becomes
     * "ABCD"; a null address stays null.
     */
    public static void initMacAddress(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 5021116)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 5021116);
            return;
        }
        macAddress = SystemPrivacyProxy.INSTANCE.getMacAddress();
        if (macAddress != null) {
            macAddress = macAddress.replaceAll(":", "").toUpperCase();
        }
    }

    /**
     * With no active network, the type and subtype names become empty strings; operatorName is
     * read either way.
     */
    @SuppressLint("MissingPermission")
    public static void initNetworkInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 6595134)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 6595134);
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo myNetworkInfo = connectivityManager.getActiveNetworkInfo();
        networkTypeName = myNetworkInfo == null ? "" : myNetworkInfo.getTypeName();
        networkSubtypeName = myNetworkInfo == null ? "" : myNetworkInfo.getSubtypeName();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        operatorName = telephonyManager.getNetworkOperatorName();
        // Outside the two handled cases (not connected, another network type, or mobile without
        // READ_PHONE_STATE), networkType keeps the value from an earlier call, or its initial 0.
        if (myNetworkInfo != null && myNetworkInfo.isConnected()) {
            if ("WIFI".equalsIgnoreCase(networkTypeName)) {
                networkType = 255;
            } else if ("MOBILE".equalsIgnoreCase(networkTypeName) && ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                // Any Throwable from the telephony lookup, including a permission failure, falls
                // back to 0.
                try {
                    networkType = SystemPrivacyProxy.INSTANCE.getNetworkType(telephonyManager);
                } catch (Throwable throwable) {
                    networkType = 0;
                }
            }
        }
    }

    public static void initVersionAndChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 15177726)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 15177726);
            return;
        }
        initVersion();
        channel = resolveChannel(context);
    }

    /**
     * Both values are fixed constants set in code rather than read from the installed package.
     */
    public static void initVersion() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 6094306)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 6094306);
            return;
        }
        versionName = "8.14.0";
        versionCode = 8014001;
    }

    /**
     * Used as the GetUUID callback in loadUuid. It writes the field first and then persists it
     * under the same "save_data"/"uuid_cache" key that getUuid and loadUuid read, so a later start
     * finds it in the cache.
     */
    public static void saveUuid(Context context, String newUuid) {
        if (PatchProxy.isSupport(new Object[]{context, newUuid}, null, changeQuickRedirect, 9146102)) {
            PatchProxy.accessDispatch(new Object[]{context, newUuid}, null, changeQuickRedirect, 9146102);
            return;
        }
        AppConfig.uuid = newUuid;
        SharedPrefUtils.putString("save_data", "uuid_cache", uuid);
    }

    /**
     * Applies the locale to the application context first, so resources fetched through it match.
     * It then wraps the given context's localized configuration context in a ContextWrapper and
     * returns it.
     */
    public static Context createLocalizedContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 9414478)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 9414478);
        }
        applyLocale(MovieProApplication.getAppContext());

        return new ContextWrapper(applyLocale(context));
    }

    /**
     * Builds the locale from language and sets it as the process default LocaleList. It applies
     * the locale both to the passed context's Resources, through updateConfiguration, and to a new
     * configuration context, which is returned.
     */
    public static Context applyLocale(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 12677200)) {
            return (Context) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 12677200);
        }
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.CHINESE;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        // Orientation is reset to undefined so the override built next does not pin the
        // orientation that was current when this ran.
        configuration.orientation = Configuration.ORIENTATION_UNDEFINED;
        Context configurationContext = context.createConfigurationContext(configuration);

        // Runs after createConfigurationContext and also updates the passed context's own
        // Resources, so code that keeps using that context, not the returned one, sees the locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return configurationContext;
    }

    public static String resolveChannel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 12745260)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 12745260);
        }
        final String currentChannel = getChannel(context);

        return currentChannel;
    }

    /**
     * Replaces the field's initial value with whatever DeviceIdUtils.getDeviceId returns.
     */
    public static void initImei(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 10987151)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 10987151);
            return;
        }
        imei = DeviceIdUtils.getDeviceId(context);
    }

    public static void initPushToken(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 13333312)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 13333312);
            return;
        }
        pushToken = com.dianping.base.push.pushservice.PushService.getToken(context);
    }

    /**
     * Reads the id once through MovieProApplication.instance.accountService; both must be set
     * before this runs.
     */
    public static void initUserId() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 5085294)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 5085294);
            return;
        }
        userId = MovieProApplication.instance.accountService.getUserId();
    }

    /**
     * True only when the package manager reports this vendor-specific screen feature flag; devices
     * that do not declare it give false.
     */
    public static boolean hasHeteromorphismScreen(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 5121337)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 5121337);
        }
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Returns a fixed string, independent of versionName and versionCode.
     */
    public static String getBuildCode() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 6191844)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 6191844);
        }
        return "10a20";
    }
}
