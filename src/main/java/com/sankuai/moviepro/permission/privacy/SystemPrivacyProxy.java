/*
 * Stands between app code and Android system calls that reach device identifiers, location,
 * sensors, Wi-Fi, Wi-Fi P2P, telephony, Bluetooth, WebView, installed packages and OAID, with one
 * public method per platform call and the platform object passed in as an extra first argument
 * where the platform call needs one. Most methods first ask PatchProxy whether a patch is
 * registered for their numeric ID and, if so, hand it the boxed arguments and return its result.
 * Otherwise they either forward unchanged to a helper singleton from the api.impl package or
 * return a fixed value such as an empty string, an empty list, 0, -1, false or null. A smaller
 * group skips the patch check and returns its fixed value directly. The class holds no per-call
 * state; the only shared state is the static changeQuickRedirect read by every patch check, and
 * callers reach the methods through INSTANCE.
 */
package com.sankuai.moviepro.permission.privacy;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import android.location.Criteria;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.net.wifi.rtt.RangingRequest;
import android.net.wifi.rtt.RangingResultCallback;
import android.net.wifi.rtt.WifiRttManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.webkit.ValueCallback;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.meituan.android.common.unionid.oneid.oaid.OaidCallback;
import com.meituan.android.common.unionid.oneid.oaid.OaidManager;
import com.meituan.android.common.unionid.oneid.statstics.StatUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.api.PackageManagerProxy;
import com.sankuai.moviepro.permission.privacy.api.impl.BluetoothDiscoveryGuard;
import com.sankuai.moviepro.permission.privacy.api.impl.LocationPrivacyProxy;
import com.sankuai.moviepro.permission.privacy.api.impl.OaidPrivacyProxy;
import com.sankuai.moviepro.permission.privacy.api.impl.PackageQueryHelper;
import com.sankuai.moviepro.permission.privacy.api.impl.SensorHelper;
import com.sankuai.moviepro.permission.privacy.api.impl.AndroidIdHelper;
import com.sankuai.moviepro.permission.privacy.api.impl.TelephonyHelper;
import com.sankuai.moviepro.permission.privacy.api.impl.WebViewPrivacyApi;
import com.sankuai.moviepro.permission.privacy.api.impl.WifiInfoApi;
import com.sankuai.moviepro.permission.privacy.api.impl.WifiManagerApi;
import com.sankuai.moviepro.permission.privacy.api.impl.WifiP2pApi;
import com.sankuai.moviepro.permission.privacy.api.impl.WifiRttRanging;
import com.sankuai.moviepro.permission.privacy.api.impl.RunningProcessProvider;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

@Keep
public class SystemPrivacyProxy implements PackageManagerProxy {
    /**
     * Static hook handed to PatchProxy by every patch-checked method, together with that method's
     * numeric ID. Which of the two branches runs depends on PatchProxy's answer for that pair, not
     * on anything stored in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once at class initialization. There are no instance fields, so callers on any thread
     * share this object without sharing per-instance data.
     */
    public static final SystemPrivacyProxy INSTANCE = new SystemPrivacyProxy();

    /**
     * Passes the P2P manager, channel, service description and listener straight to WifiP2pApi.
     * The outcome comes back through the listener, so nothing is returned from either branch.
     */
    public void addLocalService(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pServiceInfo serviceInfo, WifiP2pManager.ActionListener listener) {
        // The arguments are packed in declaration order. A patch reads them by position, so
        // reordering the parameters changes what the patch sees at each index.
        Object[] objArr = {manager, c, serviceInfo, listener};
        // Reads the static hook into a local once, so isSupport and accessDispatch below both see
        // the same value even if the field is reassigned between the two calls.
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        // The same numeric constant is passed to isSupport here and to accessDispatch in the next
        // step. Changing one without the other would pair the check for one method with the
        // dispatch for another.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1870514)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1870514);
        } else {
            WifiP2pApi.instance.addLocalService(manager, c, serviceInfo, listener);
        }
    }

    /**
     * onCleared may be null and is passed through as is. Whether it runs depends only on
     * WebViewPrivacyApi or on a patch.
     */
    public void clearClientCertPreferences(@Nullable Runnable onCleared) {
        Object[] objArr = {onCleared};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16251771)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16251771);
        } else {
            WebViewPrivacyApi.INSTANCE.clearClientCertPreferences(onCleared);
        }
    }

    /**
     * Forwards a P2P connect request with its config. The actionListener reports success or
     * failure asynchronously; this method returns before that happens.
     */
    public void connect(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pConfig p2pConfig, WifiP2pManager.ActionListener actionListener) {
        Object[] objArr = {manager, c, p2pConfig, actionListener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16711111)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16711111);
        } else {
            WifiP2pApi.instance.connect(manager, c, p2pConfig, actionListener);
        }
    }

    /**
     * Takes no arguments, yet still allocates an empty array because isSupport and accessDispatch
     * both need one. A patched result is cast to WifiManager, so a patch returning any other type
     * fails with ClassCastException at this cast.
     */
    public WifiManager createWifiManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2462166) ? (WifiManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2462166) : WifiManagerApi.INSTANCE.getWifiManager();
    }

    /**
     * Group creation without a config goes to WifiP2pApi.createGroup. The overload below that
     * takes a config uses a different ID and a different helper method, so the two can be patched
     * separately.
     */
    public void createGroup(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pManager.ActionListener listener){
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5183235)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5183235);
        } else {
            WifiP2pApi.instance.createGroup(manager, c, listener);
        }
    }

    /**
     * The extra WifiP2pConfig selects createGroupWithConfig on the helper rather than createGroup.
     */
    public void createGroup(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener){
        Object[] objArr = {manager, channel, config, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10934135)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10934135);
        } else {
            WifiP2pApi.instance.createGroupWithConfig(manager, channel, config, listener);
        }
    }

    /**
     * Peer discovery is forwarded as is. Discovered peers are not returned here; they are fetched
     * later through requestPeers.
     */
    public void discoverPeers(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pManager.ActionListener listener){
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16646627)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16646627);
        } else {
            WifiP2pApi.instance.discoverPeers(manager, c, listener);
        }
    }

    /**
     * Service discovery on the P2P channel is forwarded. The listener reports only whether the
     * request was accepted.
     */
    public void discoverServices(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pManager.ActionListener listener){
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2632591)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2632591);
        } else {
            WifiP2pApi.instance.discoverServices(manager, c, listener);
        }
    }

    public void requestDeviceInfo(WifiP2pManager manager, @NonNull WifiP2pManager.Channel c, @NonNull WifiP2pManager.DeviceInfoListener listener) {
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6777199)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6777199);
        } else {
            WifiP2pApi.instance.requestDeviceInfo(manager, c, listener);
        }
    }

    /**
     * Group info arrives through the GroupInfoListener callback, not as a return value.
     */
    public void requestGroupInfo(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pManager.GroupInfoListener listener) {
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15875370)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15875370);
        } else {
            WifiP2pApi.instance.requestGroupInfo(manager, c, listener);
        }
    }

    /**
     * Peer lists arrive through the PeerListListener callback. This is the read that follows a
     * discoverPeers call.
     */
    public void requestPeers(WifiP2pManager manager, WifiP2pManager.Channel c, WifiP2pManager.PeerListListener listener) {
        Object[] objArr = {manager, c, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5198813)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5198813);
        } else {
            WifiP2pApi.instance.requestPeers(manager, c, listener);
        }
    }

    /**
     * Forwards with no arguments. Any effect of disabling WebView happens inside
     * WebViewPrivacyApi.
     */
    public void disableWebView(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4945994)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4945994);
        } else {
            WebViewPrivacyApi.INSTANCE.disableWebView();
        }
    }

    /**
     * On the default path sensorManager and type are never read, and a new empty ArrayList is
     * built on each call. Callers therefore always get a mutable list of size 0 that they may
     * modify without affecting later calls.
     */
    public List<Sensor> getDynamicSensorList(SensorManager sensorManager, int type) {
        // The int type is boxed with Integer.valueOf because the patch API takes an Object array.
        Object[] objArr = {sensorManager, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2967632) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2967632) : new ArrayList<>(0);
    }

    /**
     * Forwards with no arguments to WebViewPrivacyApi.
     */
    public void enableSlowWholeDocumentDraw(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9665185)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9665185);
        } else {
            WebViewPrivacyApi.INSTANCE.enableSlowWholeDocumentDraw();
        }
    }

    /**
     * Has no patch check. It returns the same values array it was given, without reading R or
     * writing into values. A caller that passes a freshly allocated float[3] gets back {0, 0, 0}.
     */
    public float[] getOrientation(float[] R, float[] values) {
        return values;
    }

    /**
     * Has no patch check and an empty body, so R keeps whatever contents it had before the call.
     */
    public void getRotationMatrixFromVector(float[] R, float[] rotationVector) {

    }

    /**
     * Has no patch check. It returns false and never touches R or I, so callers that test the
     * result before reading the matrices will skip them.
     */
    public boolean getRotationMatrix(float[] R, float[] I, float[] gravity, float[] geomagnetic) {
        return false;
    }

    /**
     * Has no patch check. It returns 0 whatever sensorManager holds, so every bit of the returned
     * mask is clear.
     */
    public int getSensors(SensorManager sensorManager) {
        return 0;
    }

    /**
     * Has no patch check. It returns false, and the listener receives no flush event from this
     * call.
     */
    public boolean flush(SensorManager sensorManager, SensorEventListener listener) {
        return false;
    }

    /**
     * Has no patch check. It returns false, and the trigger listener is never registered, so it is
     * never called.
     */
    public boolean requestTriggerSensor(SensorManager sensorManager, TriggerEventListener listener, Sensor sensor) {
        return false;
    }

    /**
     * On the default path the sensor list is always a new, empty, mutable ArrayList. The type
     * filter is boxed for a patch but otherwise unused.
     */
    public List<Sensor> getSensorList(SensorManager sensorManager, int type) {
        Object[] objArr = {sensorManager, Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6496514) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6496514) : new ArrayList<>(0);
    }

    /**
     * Unlike the list methods above, the single-sensor lookup is forwarded to SensorHelper, which
     * decides whether a Sensor or null comes back.
     */
    public Sensor getDefaultSensor(SensorManager sensorManager, int sensorType) {
        Object[] objArr = {sensorManager, Integer.valueOf(sensorType)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5133342) ? (Sensor)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5133342) : SensorHelper.INSTANCE.getDefaultSensor(sensorManager, sensorType);
    }

    /**
     * The three-argument form goes to SensorHelper.getDefaultSensorWakeUp, keeping the wake-up
     * flag that the two-argument form lacks.
     */
    public Sensor getDefaultSensor(SensorManager sensorManager, int sensorType, boolean wakeUpSensor) {
        // The boolean is boxed as a byte for the patch array: true becomes (byte) 1 and false
        // becomes (byte) 0.
        Object[] objArr = {sensorManager, Integer.valueOf(sensorType), wakeUpSensor ? (byte)1 : (byte)0};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6468711) ? (Sensor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6468711) : SensorHelper.INSTANCE.getDefaultSensorWakeUp(sensorManager, sensorType, wakeUpSensor);
    }

    /**
     * Registration through the older SensorListener interface with a sensors bitmask goes to
     * SensorHelper.registerLegacyListener.
     */
    public boolean registerListener(SensorManager sensorManager, SensorListener listener, int sensors) {
        Object[] objArr = {sensorManager, listener, Integer.valueOf(sensors)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        // The (boolean) cast on the Object from accessDispatch unboxes a Boolean, so a patch that
        // returns null would throw NullPointerException at this cast.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2572217) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2572217) : SensorHelper.INSTANCE.registerLegacyListener(sensorManager, listener, sensors);
    }

    /**
     * Adds a rate to the legacy registration. Both ints are boxed for the patch array.
     */
    public boolean registerListener(SensorManager sensorManager, SensorListener listener, int sensors, int rate) {
        Object[] objArr = {sensorManager, listener, Integer.valueOf(sensors), Integer.valueOf(rate)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1112074) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1112074) : SensorHelper.INSTANCE.registerLegacyListenerRate(sensorManager, listener, sensors, rate);
    }

    /**
     * Removes a legacy listener from all sensors it was registered for, through
     * SensorHelper.unregisterLegacyListener.
     */
    public void unregisterListener(SensorManager sensorManager, SensorListener listener) {
        Object[] objArr = {sensorManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14204872)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14204872);
        } else {
            SensorHelper.INSTANCE.unregisterLegacyListener(sensorManager, listener);
        }
    }

    /**
     * The sensors mask narrows the removal to those sensors; it goes to
     * unregisterLegacyListenerType rather than the unmasked variant above.
     */
    public void unregisterListener(SensorManager sensorManager, SensorListener listener, int sensors) {
        Object[] objArr = {sensorManager, listener, Integer.valueOf(sensors)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7979222)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7979222);
        } else {
            SensorHelper.INSTANCE.unregisterLegacyListenerType(sensorManager, listener, sensors);
        }
    }

    /**
     * Modern SensorEventListener registration with a sampling period in microseconds goes to
     * SensorHelper.registerSensor.
     */
    public boolean registerListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs) {
        Object[] objArr = {sensorManager, listener, sensor, Integer.valueOf(samplingPeriodUs)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2430453) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2430453) : SensorHelper.INSTANCE.registerSensor(sensorManager, listener, sensor, samplingPeriodUs);
    }

    /**
     * Adds a Handler that selects the thread for events. The fifth parameter's type, Handler
     * versus int, is what tells this overload apart from the next one.
     */
    public boolean registerListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, Handler handler) {
        Object[] objArr = {sensorManager, listener, sensor, Integer.valueOf(samplingPeriodUs), handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12538007) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12538007) : SensorHelper.INSTANCE.registerSensorHandler(sensorManager, listener, sensor, samplingPeriodUs, handler);
    }

    /**
     * The int maxReportLatencyUs enables batching; it goes to registerSensorBatched.
     */
    public boolean registerListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs) {
        Object[] objArr = {sensorManager, listener, sensor, Integer.valueOf(samplingPeriodUs), Integer.valueOf(maxReportLatencyUs)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2182508) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2182508) : SensorHelper.INSTANCE.registerSensorBatched(sensorManager, listener, sensor, samplingPeriodUs, maxReportLatencyUs);
    }

    /**
     * Combines batching latency and a Handler. This is the only registerListener overload here
     * with six parameters.
     */
    public boolean registerListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs, Handler handler) {
        Object[] objArr = {sensorManager, listener, sensor, Integer.valueOf(samplingPeriodUs), Integer.valueOf(maxReportLatencyUs), handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15858368) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15858368) : SensorHelper.INSTANCE.registerSensorBatchedHandler(sensorManager, listener, sensor, samplingPeriodUs, maxReportLatencyUs, handler);
    }

    /**
     * Removes a SensorEventListener from every sensor through SensorHelper.unregisterSensor.
     */
    public void unregisterListener(SensorManager sensorManager, SensorEventListener listener) {
        Object[] objArr = {sensorManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11555653)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11555653);
        } else {
            SensorHelper.INSTANCE.unregisterSensor(sensorManager, listener);
        }
    }

    /**
     * Removes the listener only from the given sensor, through unregisterSensorForType.
     */
    public void unregisterListener(SensorManager sensorManager, SensorEventListener listener, Sensor sensor) {
        Object[] objArr = {sensorManager, listener, sensor};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9359192)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9359192);
        } else {
            SensorHelper.INSTANCE.unregisterSensorForType(sensorManager, listener, sensor);
        }
    }

    /**
     * Dynamic sensor callbacks can be unregistered here, but this class has no method that
     * registers them; only the removal path reaches SensorHelper.
     */
    public void unregisterDynamicSensorCallback(SensorManager sensorManager, SensorManager.DynamicSensorCallback listener) {
        Object[] objArr = {sensorManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5709444)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5709444);
        } else {
            SensorHelper.INSTANCE.unregisterDynamicSensorCallback(sensorManager, listener);
        }
    }

    /**
     * The identifier comes from AndroidIdHelper with no ContentResolver argument, so the helper
     * obtains its own. The result may be null, as the annotation allows.
     */
    @Nullable
    public String getAndroidId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5928854) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5928854) : AndroidIdHelper.instance.getAndroidId();
    }

    /**
     * Has no patch check. It always returns 0, whatever receiver is given, including null.
     */
    public int getDataNetworkType(@Nullable TelephonyManager receiver) {
        return 0;
    }

    /**
     * On the default path the return is an empty string, not null. Callers that only test for null
     * will see a non-null value of length 0.
     */
    @Deprecated
    public String getDeviceId(@Nullable TelephonyManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14433370) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14433370) : "";
    }

    /**
     * slotIndex is boxed for a patch but never read on the default path. Every slot yields the
     * same empty string.
     */
    @Deprecated
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public String getDeviceId(@Nullable TelephonyManager receiver, int slotIndex) {
        Object[] objArr = {receiver, Integer.valueOf(slotIndex)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1272999) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1272999) : "";
    }

    @Deprecated
    @Nullable
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    public String getImei(@Nullable TelephonyManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9407876) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9407876) : "";
    }

    /**
     * The slot variant behaves like the one above: the slot is ignored and the result is "".
     */
    @Deprecated
    public String getImei(@Nullable TelephonyManager receiver, int slotIndex) {
        Object[] objArr = {receiver, Integer.valueOf(slotIndex)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1217328) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1217328) : "";
    }

    /**
     * The receiver is never read on the default path, and the result is an empty string.
     */
    @Deprecated
    public String getMeid(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10730451) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10730451) : "";
    }

    /**
     * Per-slot variant, likewise returning "" for any slot.
     */
    @Deprecated
    public String getMeid(@Nullable TelephonyManager receiver, int slotIndex) {
        Object[] objArr = {receiver, Integer.valueOf(slotIndex)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1006291) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1006291) : "";
    }

    /**
     * Returns "" when no patch applies; the TelephonyManager is not consulted.
     */
    @Deprecated
    public String getMsisdn(@Nullable TelephonyManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12751662) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12751662) : "";
    }

    /**
     * The slot index is boxed for a patch only; the default result is "" for every slot.
     */
    @Deprecated
    public String getMsisdn(@Nullable TelephonyManager receiver, int slotIndex) {
        Object[] objArr = {receiver, Integer.valueOf(slotIndex)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15523329) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15523329) : "";
    }

    /**
     * Returns an empty string on the default path.
     */
    @Deprecated
    public String getNai(@Nullable TelephonyManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 747473) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 747473) : "";
    }

    /**
     * Has no patch check. It always returns 0, so callers get the same value regardless of the
     * actual network.
     */
    @Deprecated
    public int getNetworkType(@Nullable TelephonyManager receiver) {
        return 0;
    }

    /**
     * Per-slot form, again fixed at 0 with no patch check.
     */
    @Deprecated
    public int getNetworkType(@Nullable TelephonyManager receiver, int slotIndex) {
        return 0;
    }

    /**
     * Returns "" when no patch applies, without reading the telephonyManager.
     */
    @Deprecated
    public String getSubscriberId(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8056424) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8056424) : "";
    }

    @SuppressLint("MissingPermission")
    @Nullable
    public List<CellInfo> getAllCellInfo(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11673765) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11673765) : TelephonyHelper.INSTANCE.getAllCellInfo(telephonyManager);
    }

    /**
     * Forwarded to TelephonyHelper.getCellLocation. The result may be null, as the annotation
     * allows.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public CellLocation getCellLocation(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13871349) ? (CellLocation)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13871349) : TelephonyHelper.INSTANCE.getCellLocation(telephonyManager);
    }

    /**
     * i is the event mask for the listener. It is passed through unchanged to listenPhoneState,
     * which decides which events are subscribed.
     */
    @SuppressLint("MissingPermission")
    public void listen(@Nullable TelephonyManager telephonyManager, @Nullable PhoneStateListener phoneStateListener, int i) {
        Object[] objArr = {telephonyManager, phoneStateListener, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6662952)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6662952);
        } else {
            TelephonyHelper.INSTANCE.listenPhoneState(telephonyManager, phoneStateListener, i);
        }
    }

    /**
     * Has no patch check and takes no SubscriptionManager. It always returns -1.
     */
    public int getDefaultDataSubscriptionId() {
        return -1;
    }

    /**
     * The list of saved networks comes from WifiManagerApi, which receives the possibly null
     * receiver as is.
     */
    @Nullable
    public List<WifiConfiguration> getConfiguredNetworks(@Nullable WifiManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4963487) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4963487) : WifiManagerApi.INSTANCE.getConfiguredNetworks(receiver);
    }

    /**
     * Forwards with no arguments. Any PackageInfo, or null, comes from WebViewPrivacyApi.
     */
    public PackageInfo getCurrentWebViewPackage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8674830) ? (PackageInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8674830) : WebViewPrivacyApi.INSTANCE.getCurrentWebViewPackage();
    }

    /**
     * The enable flag is boxed as a byte (1 or 0) for the patch array, then passed through as a
     * boolean on the default path.
     */
    public void setTdlsEnabled(@Nullable WifiManager receiver,@Nullable InetAddress remoteIPAddress, boolean enable){
        Object[] objArr = {receiver,remoteIPAddress, enable ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11789651)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11789651);
        } else {
            WifiManagerApi.INSTANCE.setTdlsEnabled(receiver,remoteIPAddress,enable);
        }
    }

    /**
     * Same as the InetAddress form but keyed by a MAC string. It uses its own ID and its own
     * helper method.
     */
    public void setTdlsEnabledWithMacAddress(@Nullable WifiManager receiver, @Nullable String remoteMacAddress, boolean enable) {
        Object[] objArr = {receiver,remoteMacAddress, enable ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3727121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3727121);
        } else {
            WifiManagerApi.INSTANCE.setTdlsEnabledWithMacAddress(receiver,remoteMacAddress,enable);
        }
    }

    /**
     * Starts WPS through WifiManagerApi. The WpsCallback receives the outcome later.
     */
    public void startWps(@Nullable WifiManager receiver,WpsInfo wpsInfo, WifiManager.WpsCallback listener){
        Object[] objArr = {receiver, wpsInfo, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2956024)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2956024);
        } else {
            WifiManagerApi.INSTANCE.startWps(receiver, wpsInfo,listener);
        }
    }

    /**
     * Scan results come from WifiManagerApi. The result may be null, as the annotation allows.
     */
    @Nullable
    public List<ScanResult> getScanResults(@Nullable WifiManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3914054) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3914054) : WifiManagerApi.INSTANCE.getScanResults(receiver);
    }

    /**
     * The Handler decides where the hotspot callback runs. All three arguments are forwarded
     * without checks here.
     */
    public void startLocalOnlyHotspot(@Nullable WifiManager receiver, WifiManager.LocalOnlyHotspotCallback listener, Handler handler){
        Object[] objArr = {receiver, listener, handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9857937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9857937);
        } else {
            WifiManagerApi.INSTANCE.startLocalOnlyHotspot(receiver, listener, handler);
        }
    }

    /**
     * The boolean result comes from WifiManagerApi.startScan. A patched result is unboxed and
     * would throw NullPointerException if the patch returned null.
     */
    public boolean startScan(@Nullable WifiManager receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 307011) ? (boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 307011) : WifiManagerApi.INSTANCE.startScan(receiver);
    }

    /**
     * Classic Bluetooth discovery goes through BluetoothDiscoveryGuard.startDiscoveryIfPermitted,
     * which decides whether discovery starts and what boolean is returned.
     */
    public boolean startDiscovery(@Nullable BluetoothAdapter receiver) {
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3811310) ? (boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3811310) : BluetoothDiscoveryGuard.INSTANCE.startDiscoveryIfPermitted(receiver);
    }

    /**
     * Returns "" on the default path; the BluetoothAdapter is never read.
     */
    @Deprecated
    @Nullable
    public  String getAddress(@Nullable BluetoothAdapter receiver){
        Object[] objArr = {receiver};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1791087) ? (String)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1791087) : "";
    }

    /**
     * LE scanning without filters goes to BluetoothDiscoveryGuard.startLeScanIfPermitted.
     */
    public boolean startLeScan(@Nullable BluetoothAdapter receiver, BluetoothAdapter.LeScanCallback leScanCallback) {
        Object[] objArr = {receiver, leScanCallback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10843716) ? (boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10843716) : BluetoothDiscoveryGuard.INSTANCE.startLeScanIfPermitted(receiver, leScanCallback);
    }

    public boolean startLeScan(BluetoothAdapter receiver, UUID[] serviceUuids, BluetoothAdapter.LeScanCallback callback) {
        Object[] objArr = {receiver, serviceUuids, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 556481) ? (boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 556481) : BluetoothDiscoveryGuard.INSTANCE.startLeScanFilteredIfPermitted(receiver, serviceUuids, callback);
    }

    /**
     * Provider and manager may both be null and are forwarded to LocationPrivacyProxy, which
     * supplies the Location or null.
     */
    @Nullable
    public Location getLastKnownLocation(@Nullable LocationManager locationManager, @Nullable String provider) {
        Object[] objArr = {locationManager, provider};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9897472) ? (Location) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9897472) : LocationPrivacyProxy.instance.getLastKnownLocation(locationManager, provider);
    }

    /**
     * Criteria-based updates delivered to a listener on the given Looper. minTimeMs and
     * minDistanceM are boxed with Long.valueOf and Float.valueOf for the patch array.
     */
    public void requestLocationUpdates(@Nullable LocationManager locationManager, long minTimeMs, float minDistanceM, @Nullable Criteria criteria, @Nullable LocationListener listener, @Nullable Looper looper) {
        Object[] objArr = {locationManager, Long.valueOf(minTimeMs), Float.valueOf(minDistanceM), criteria, listener, looper};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 791641)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 791641);
        } else {
            LocationPrivacyProxy.instance.requestLocationUpdates(locationManager, minTimeMs, minDistanceM, criteria, listener, looper);
        }
    }

    /**
     * The Criteria form with a PendingIntent instead of a listener and looper; it goes to the
     * matching LocationPrivacyProxy overload.
     */
    public void requestLocationUpdates(@Nullable LocationManager locationManager, long minTimeMs, float minDistanceM, @Nullable Criteria criteria, @Nullable PendingIntent intent) {
        Object[] objArr = {locationManager, Long.valueOf(minTimeMs), Float.valueOf(minDistanceM), criteria, intent};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 497988)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 497988);
        } else {
            LocationPrivacyProxy.instance.requestLocationUpdates(locationManager, minTimeMs, minDistanceM, criteria, intent);
        }
    }

    /**
     * Provider-named updates to a listener. No looper is passed, so which thread receives them is
     * decided downstream.
     */
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable LocationListener listener) {
        Object[] objArr = {locationManager, provider, Long.valueOf(minTimeMs), Float.valueOf(minDistanceM), listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9507213)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9507213);
        } else {
            LocationPrivacyProxy.instance.requestLocationUpdates(locationManager, provider, minTimeMs, minDistanceM, listener);
        }
    }

    /**
     * Adds a Looper to the provider-and-listener form. Its ID differs from the overload above, so
     * each can be patched on its own.
     */
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable LocationListener listener, @Nullable Looper looper) {
        Object[] objArr = {locationManager, provider, Long.valueOf(minTimeMs), Float.valueOf(minDistanceM), listener, looper};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4052010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4052010);
        } else {
            LocationPrivacyProxy.instance.requestLocationUpdates(locationManager, provider, minTimeMs, minDistanceM, listener, looper);
        }
    }

    /**
     * Provider-named updates delivered through a PendingIntent.
     */
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable PendingIntent intent) {
        Object[] objArr = {locationManager, provider, Long.valueOf(minTimeMs), Float.valueOf(minDistanceM), intent};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7493318)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7493318);
        } else {
            LocationPrivacyProxy.instance.requestLocationUpdates(locationManager, provider, minTimeMs, minDistanceM, intent);
        }
    }

    /**
     * A one-shot update chosen by Criteria, delivered to a listener on the given Looper.
     */
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable Criteria criteria, @Nullable LocationListener listener, @Nullable Looper looper) {
        Object[] objArr = {locationManager, criteria, listener, looper};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2449644)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2449644);
        } else {
            LocationPrivacyProxy.instance.requestSingleUpdate(locationManager, criteria, listener, looper);
        }
    }

    /**
     * A one-shot Criteria update delivered through a PendingIntent.
     */
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable Criteria criteria, @Nullable PendingIntent intent) {
        Object[] objArr = {locationManager, criteria, intent};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1795384)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1795384);
        } else {
            LocationPrivacyProxy.instance.requestSingleUpdate(locationManager, criteria, intent);
        }
    }

    /**
     * A one-shot update from a named provider, delivered to a listener on the Looper.
     */
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable String provider, @Nullable LocationListener listener, @Nullable Looper looper) {
        Object[] objArr = {locationManager, provider, listener, looper};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1721808)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1721808);
        } else {
            LocationPrivacyProxy.instance.requestSingleUpdate(locationManager, provider, listener, looper);
        }
    }

    /**
     * A one-shot update from a named provider, delivered through a PendingIntent.
     */
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable String provider, @Nullable PendingIntent intent) {
        Object[] objArr = {locationManager, provider, intent};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15319686)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15319686);
        } else {
            LocationPrivacyProxy.instance.requestSingleUpdate(locationManager, provider, intent);
        }
    }

    /**
     * Removes a listener added through addGpsStatusListener below.
     */
    public void removeGpsStatusListener(@Nullable LocationManager locationManager, GpsStatus.Listener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7275691)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7275691);
        } else {
            LocationPrivacyProxy.instance.removeGpsStatusListener(locationManager, listener);
        }
    }

    /**
     * Counterpart to registerGnssMeasurementsCallback further down; the same callback object has
     * to be passed for the removal to match it.
     */
    public void unregisterGnssMeasurementsCallback(@Nullable LocationManager locationManager, GnssMeasurementsEvent.Callback callback) {
        Object[] objArr = {locationManager, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1082066)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1082066);
        } else {
            LocationPrivacyProxy.instance.unregisterGnssMeasurementsCallback(locationManager, callback);
        }
    }

    /**
     * The two removeNmeaListener overloads are chosen at compile time by listener type. This one
     * takes OnNmeaMessageListener, the type addNmeaListener accepts below.
     */
    public void removeNmeaListener(@Nullable LocationManager locationManager, OnNmeaMessageListener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8208471)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8208471);
        } else {
            LocationPrivacyProxy.instance.removeNmeaListener(locationManager, listener);
        }
    }

    /**
     * Takes the older GpsStatus.NmeaListener type. It has no matching add method in this class and
     * uses its own ID.
     */
    public void removeNmeaListener(@Nullable LocationManager locationManager, GpsStatus.NmeaListener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12719241)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12719241);
        } else {
            LocationPrivacyProxy.instance.removeNmeaListener(locationManager, listener);
        }
    }

    /**
     * Removes a LocationListener registered through any of the listener-based
     * requestLocationUpdates or requestSingleUpdate overloads above.
     */
    public void removeUpdates(@Nullable LocationManager locationManager, LocationListener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 660698)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 660698);
        } else {
            LocationPrivacyProxy.instance.removeUpdates(locationManager, listener);
        }
    }

    /**
     * Counterpart to registerGnssStatusCallback below.
     */
    public void unregisterGnssStatusCallback(@Nullable LocationManager locationManager, GnssStatus.Callback callback) {
        Object[] objArr = {locationManager, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16577681)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16577681);
        } else {
            LocationPrivacyProxy.instance.unregisterGnssStatusCallback(locationManager, callback);
        }
    }

    @SuppressLint("MissingPermission")
    public void requestCellInfoUpdate(@Nullable TelephonyManager telephonyManager, @NonNull Executor executor, @NonNull TelephonyManager.CellInfoCallback callback) {
        Object[] objArr = {telephonyManager, executor, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6753654)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6753654);
        } else {
            TelephonyHelper.INSTANCE.requestCellInfo(telephonyManager, executor, callback);
        }
    }

    /**
     * Returns "" on the default path; neither the telecomManager nor the account handle is read.
     */
    @Nullable
    public String getLine1Number(@Nullable TelecomManager telecomManager, @Nullable PhoneAccountHandle handle) {
        Object[] objArr = {telecomManager, handle};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10098526) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10098526) : "";
    }

    /**
     * Has no patch check. It always returns 0, whatever manager is given.
     */
    public int getSimState(@Nullable TelephonyManager telephonyManager) {
        return 0;
    }

    /**
     * Returns "" when no patch applies; the country code is not read from the manager.
     */
    public String getSimCountryIso(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4843494) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4843494) : "";
    }

    /**
     * Unlike the other SIM getters, the operator code is forwarded to
     * TelephonyHelper.getSimOperator.
     */
    @Deprecated
    public String getSimOperator(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4232394) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4232394) : TelephonyHelper.INSTANCE.getSimOperator(telephonyManager);
    }

    /**
     * The operator name is also forwarded, to TelephonyHelper.getSimOperatorName.
     */
    public String getSimOperatorName(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6941270) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6941270) : TelephonyHelper.INSTANCE.getSimOperatorName(telephonyManager);
    }

    /**
     * Returns "" on the default path.
     */
    @Deprecated
    public String getSimSerialNumber(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12814658) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12814658) : "";
    }

    /**
     * Service state comes from TelephonyHelper and may be null.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    public ServiceState getServiceState(@Nullable TelephonyManager telephonyManager) {
        Object[] objArr = {telephonyManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14334383) ? (ServiceState)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14334383) : TelephonyHelper.INSTANCE.getServiceState(telephonyManager);
    }

    /**
     * Interface method. Activity resolution is forwarded to PackageQueryHelper with the flags
     * unchanged.
     */
    @Override
    @Nullable
    public List<ResolveInfo> queryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        Object[] objArr = {packageManager, intent, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1183771) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1183771) : PackageQueryHelper.instance.queryIntentActivities(packageManager, intent, flags);
    }

    /**
     * Interface method. caller and specifics are forwarded unchanged, and the non-null promise
     * rests on PackageQueryHelper's result.
     */
    @Override
    @NonNull
    public List<ResolveInfo> queryIntentActivityOptions(@NotNull PackageManager packageManager, ComponentName caller, Intent[] specifics, @NonNull Intent intent, int flags) {
        Object[] objArr = {packageManager, caller, specifics, intent, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11438278) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11438278) : PackageQueryHelper.instance.queryIntentActivityOptions(packageManager, caller, specifics, intent, flags);
    }

    /**
     * Interface method. The launch intent, or null when there is none, comes from
     * PackageQueryHelper.
     */
    @Override
    @Nullable
    public Intent getLaunchIntentForPackage(@NotNull PackageManager packageManager,  @NonNull String packageName) {
        Object[] objArr = {packageManager, packageName};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7192285) ? (Intent)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7192285) : PackageQueryHelper.instance.getLaunchIntentForPackage(packageManager, packageName);
    }

    /**
     * On the default path any NameNotFoundException from PackageQueryHelper propagates to the
     * caller through the throws clause.
     */
    @Override
    @NonNull
    public ActivityInfo getActivityInfo(@NotNull PackageManager packageManager, @NonNull ComponentName component, int flags)
            throws PackageManager.NameNotFoundException {
        Object[] objArr = {packageManager, component, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14058120) ? (ActivityInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14058120) : PackageQueryHelper.instance.getActivityInfo(packageManager, component, flags);
    }

    /**
     * Same shape as getActivityInfo, but keyed by package name and returning ApplicationInfo.
     */
    @Override
    @NonNull
    public ApplicationInfo getApplicationInfo(@NotNull PackageManager packageManager, @NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        Object[] objArr = {packageManager, packageName, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3383861) ? (ApplicationInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3383861) : PackageQueryHelper.instance.getApplicationInfo(packageManager, packageName, flags);
    }

    /**
     * The last of the six interface methods. A missing package surfaces as NameNotFoundException
     * from PackageQueryHelper.
     */
    @Override
    public PackageInfo getPackageInfo(@NotNull PackageManager packageManager, @NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        Object[] objArr = {packageManager, packageName, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11090447) ? (PackageInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11090447) : PackageQueryHelper.instance.getPackageInfo(packageManager, packageName, flags);
    }

    @NotNull
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        Object[] objArr = {activityManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16456423) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16456423) : RunningProcessProvider.INSTANCE.getRunningProcesses(activityManager);
    }

    /**
     * Returns a new empty mutable list on the default path; the manager is not read.
     */
    public List<SubscriptionInfo> getActiveSubscriptionInfoList(SubscriptionManager manager) {
        Object[] objArr = {manager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13218559) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13218559) : new ArrayList<>(0);
    }

    /**
     * Has no patch check. It always returns 0, which matches the empty lists returned above.
     */
    public int getActiveSubscriptionInfoCount(SubscriptionManager manager) {
        return 0;
    }

    /**
     * Has no patch check. It returns null for every subId, so callers have to handle null.
     */
    public SubscriptionInfo getActiveSubscriptionInfo(SubscriptionManager manager, int subId) {
        return null;
    }

    /**
     * Has no patch check. It returns null for every slot index.
     */
    public SubscriptionInfo getActiveSubscriptionInfoForSimSlotIndex(SubscriptionManager manager, int slotIndex) {
        return null;
    }

    /**
     * Has no patch check. It returns false for every id, consistent with the empty subscription
     * lists.
     */
    public boolean isActiveSubscriptionId(SubscriptionManager manager, int subscriptionId) {
        return false;
    }

    /**
     * Returns an empty mutable list when no patch applies.
     */
    public List<SubscriptionInfo> getAccessibleSubscriptionInfoList(SubscriptionManager manager) {
        Object[] objArr = {manager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8618427) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8618427) : new ArrayList<>(0);
    }

    @NonNull
    public List<SubscriptionInfo> getOpportunisticSubscriptions(SubscriptionManager manager) {
        Object[] objArr = {manager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15507453) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15507453) : new ArrayList<>(0);
    }

    /**
     * groupUuid is boxed for a patch but not read on the default path; every group yields an empty
     * list.
     */
    @NonNull
    public List<SubscriptionInfo> getSubscriptionsInGroup(SubscriptionManager manager, @NonNull ParcelUuid groupUuid) {
        Object[] objArr = {manager,groupUuid};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9011711) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9011711) : new ArrayList<>(0);
    }

    /**
     * The URL prefixes and optional callback are forwarded unchanged to WebViewPrivacyApi.
     */
    public void setSafeBrowsingWhitelist(@NonNull List<String> urlPrefixes, @Nullable ValueCallback<Boolean> callback){
        Object[] objArr = {urlPrefixes,callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3972966)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3972966);
        }else {
            WebViewPrivacyApi.INSTANCE.setSafeBrowsingWhitelist(urlPrefixes,callback);
        }
    }

    /**
     * The addr string is passed to WebViewPrivacyApi.findAddress, whose String result is returned
     * unchanged.
     */
    public String findAddress(String addr){
        Object[] objArr = {addr};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5893778) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5893778) : WebViewPrivacyApi.INSTANCE.findAddress(addr);
    }

    /**
     * Returns the Uri from WebViewPrivacyApi, or from a patch cast to Uri.
     */
    public Uri getSafeBrowsingPrivacyPolicyUrl(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 962108) ? (Uri) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 962108) : WebViewPrivacyApi.INSTANCE.getSafeBrowsingPrivacyPolicyUrl();
    }

    /**
     * The ClassLoader comes from WebViewPrivacyApi; no WebView instance is passed.
     */
    public ClassLoader getWebViewClassLoader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13919947) ? (ClassLoader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13919947) : WebViewPrivacyApi.INSTANCE.getWebViewClassLoader();
    }

    /**
     * The flag is boxed as a byte for the patch array, 1 for true and 0 for false.
     */
    public void setWebContentsDebuggingEnabled(boolean enabled) {
        Object[] objArr = {enabled ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16074656)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16074656);
        } else if (com.sankuai.moviepro.utils.DebugUtils.isDebug()) {
            WebViewPrivacyApi.INSTANCE.setWebContentsDebuggingEnabled(enabled);
        }
    }

    /**
     * Takes no ActivityManager. RunningProcessProvider supplies the current process's entry, which
     * may be null.
     */
    @Nullable
    public ActivityManager.RunningAppProcessInfo getProcessInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5360074) ? (ActivityManager.RunningAppProcessInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5360074) : RunningProcessProvider.INSTANCE.getCurrentProcessInfo();
    }

    /**
     * The status object may be null and is passed through. LocationPrivacyProxy decides whether it
     * is filled or replaced.
     */
    @Nullable
    public GpsStatus getGpsStatus(@Nullable LocationManager locationManager, @Nullable GpsStatus status) {
        Object[] objArr = {locationManager, status};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15068584) ? (GpsStatus)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15068584) : LocationPrivacyProxy.instance.getGpsStatus(locationManager, status);
    }

    /**
     * Returns a new empty list on the default path. The flags are boxed for a patch but otherwise
     * unused.
     */
    @NonNull
    public List<ApplicationInfo> getInstalledApplications(PackageManager receiver, int flags) {
        Object[] objArr = {receiver, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8621590) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8621590) : new ArrayList<>(0);
    }

    /**
     * Same as getInstalledApplications: an empty mutable list of PackageInfo, with the receiver
     * not read.
     */
    @NonNull
    public List<PackageInfo> getInstalledPackages(PackageManager receiver, int flags) {
        Object[] objArr = {receiver, Integer.valueOf(flags)};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 789325) ? (List)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 789325) : new ArrayList<>(0);
    }

    /**
     * The two-argument getLocalOAID forwards to OaidPrivacyProxy.getOaid, while the two-argument
     * getOaid below forwards to getCachedOaid; the helper method names differ from the public
     * ones.
     */
    public String getLocalOAID(OaidManager receiver,Context context){
        Object[] objArr = {receiver,context};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 238578) ? (String)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 238578) : OaidPrivacyProxy.instance.getOaid(receiver,context);
    }

    /**
     * Forwards to OaidPrivacyProxy.getCachedOaid with the same receiver and context.
     */
    public String getOaid(OaidManager receiver,Context context){
        Object[] objArr = {receiver,context};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3242008) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3242008) : OaidPrivacyProxy.instance.getCachedOaid(receiver,context);
    }

    /**
     * The StatUtil overload forwards to getOaidWithStat and has its own ID separate from the
     * two-argument form.
     */
    public String getLocalOAID(OaidManager receiver, Context context, StatUtil statUtil) {
        Object[] objArr = {receiver, context, statUtil};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14717620) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14717620) : OaidPrivacyProxy.instance.getOaidWithStat(receiver,context,statUtil);
    }

	/**
	 * The asynchronous form: the OAID is delivered to the callback through
	 * OaidPrivacyProxy.requestOaid, and nothing is returned.
	 */
	public void getOaid(OaidManager receiver, Context context, OaidCallback callback){
        Object[] objArr = {receiver,context,callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14091839)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14091839);
            // The early return plays the role of the else branch in the other methods; without it
            // the helper would also run after the patch.
            return;
        }
        OaidPrivacyProxy.instance.requestOaid(receiver,context,callback);

    }

    /**
     * GNSS measurements without a Handler go to the two-argument LocationPrivacyProxy overload.
     */
    public void registerGnssMeasurementsCallback(@Nullable LocationManager locationManager, @NonNull GnssMeasurementsEvent.Callback callback) {
        Object[] objArr = {locationManager, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if(PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12326976)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12326976);
        }else {
            LocationPrivacyProxy.instance.registerGnssMeasurementsCallback(locationManager,callback);
        }

    }

    /**
     * The Handler overload uses its own ID and passes the handler, which may be null, straight
     * through.
     */
    public void registerGnssMeasurementsCallback(@Nullable LocationManager locationManager, @NonNull GnssMeasurementsEvent.Callback callback, @Nullable Handler handler) {
        Object[] objArr = {locationManager, callback, handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9094308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9094308);
        } else {
            LocationPrivacyProxy.instance.registerGnssMeasurementsCallback(locationManager,callback,handler);
        }

    }

    /**
     * The boolean result from LocationPrivacyProxy is returned as is. A patched result is unboxed
     * at the cast.
     */
    public boolean registerGnssStatusCallback(@Nullable LocationManager locationManager, @Nullable GnssStatus.Callback callback) {
        Object[] objArr = {locationManager, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14845349) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14845349) : LocationPrivacyProxy.instance.registerGnssStatusCallback(locationManager,callback);

    }

    /**
     * Handler variant of GNSS status registration. Pair it with unregisterGnssStatusCallback
     * above.
     */
    public boolean registerGnssStatusCallback(@Nullable LocationManager locationManager, @Nullable GnssStatus.Callback callback, @Nullable Handler handler) {
        Object[] objArr = {locationManager, callback, handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14119332) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14119332) : LocationPrivacyProxy.instance.registerGnssStatusCallback(locationManager,callback,handler);

    }

    /**
     * Registers a GpsStatus.Listener. The returned boolean comes from
     * LocationPrivacyProxy.addGpsStatusListener.
     */
    public boolean addGpsStatusListener(@Nullable LocationManager locationManager, @Nullable GpsStatus.Listener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1878208) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1878208) : LocationPrivacyProxy.instance.addGpsStatusListener(locationManager,listener);

    }

    /**
     * Adds an OnNmeaMessageListener, which the first removeNmeaListener overload above removes.
     */
    public boolean addNmeaListener(@Nullable LocationManager locationManager, @Nullable OnNmeaMessageListener listener) {
        Object[] objArr = {locationManager, listener};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4766439) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4766439) : LocationPrivacyProxy.instance.addNmeaListener(locationManager,listener);

    }

    /**
     * Handler form of addNmeaListener, with its own ID.
     */
    public boolean addNmeaListener(@Nullable LocationManager locationManager, @Nullable OnNmeaMessageListener listener, @Nullable Handler handler) {
        Object[] objArr = {locationManager, listener, handler};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11301128) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11301128) : LocationPrivacyProxy.instance.addNmeaListener(locationManager,listener,handler);

    }

    /**
     * Takes no WifiManager or WifiInfo, so WifiInfoApi decides which connection it reads. The
     * (int) cast unboxes a patched Integer.
     */
    public int getIpAddress(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3523132) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3523132) : WifiInfoApi.INSTANCE.getIpAddress();

    }

    /**
     * BSSID comes from WifiInfoApi.getBssid and may be null.
     */
    @Nullable
    public String getBSSID(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7352504) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7352504) : WifiInfoApi.INSTANCE.getBssid();

    }

    /**
     * Network id comes from WifiInfoApi; a patched result is unboxed at the int cast.
     */
    public int getNetworkId(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4478480) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4478480) : WifiInfoApi.INSTANCE.getNetworkId();

    }

    /**
     * SSID comes from WifiInfoApi.getSsid and may be null.
     */
    @Nullable
    public String getSSID(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15237955) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15237955) : WifiInfoApi.INSTANCE.getSsid();

    }


    /**
     * Signal strength comes from WifiInfoApi.getRssi. Like the other int getters, a null from a
     * patch would throw at the unboxing cast.
     */
    public int getRssi(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9888959) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9888959) : WifiInfoApi.INSTANCE.getRssi();

    }

    /**
     * Link speed comes from WifiInfoApi.getLinkSpeed.
     */
    public int getLinkSpeed(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2299811) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2299811) : WifiInfoApi.INSTANCE.getLinkSpeed();

    }

    /**
     * Channel frequency comes from WifiInfoApi.getFrequency.
     */
    public int getFrequency(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12176232) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12176232) : WifiInfoApi.INSTANCE.getFrequency();

    }

    /**
     * Transmit link speed comes from WifiInfoApi.getTxLinkSpeedMbps.
     */
    public int getTxLinkSpeedMbps(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 313807) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 313807) : WifiInfoApi.INSTANCE.getTxLinkSpeedMbps();

    }

    /**
     * Receive link speed comes from WifiInfoApi.getRxLinkSpeedMbps.
     */
    public int getRxLinkSpeedMbps(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12216728) ? (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12216728) : WifiInfoApi.INSTANCE.getRxLinkSpeedMbps();

    }

    /**
     * The Passpoint FQDN comes from WifiInfoApi and may be null.
     */
    @Nullable
    public String getPasspointFqdn(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6256314) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6256314) : WifiInfoApi.INSTANCE.getPasspointFqdn();

    }

    /**
     * The Passpoint provider name comes from WifiInfoApi and may be null.
     */
    @Nullable
    public String getPasspointProviderFriendlyName(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9157795) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9157795) : WifiInfoApi.INSTANCE.getPasspointProviderFriendlyName();

    }

    /**
     * The supplicant state comes from WifiInfoApi and may be null.
     */
    @Nullable
    public SupplicantState getSupplicantState(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12502065) ? (SupplicantState) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12502065) : WifiInfoApi.INSTANCE.getSupplicantState();

    }


    /**
     * The public name getHiddenSSID maps to WifiInfoApi.isHiddenSsid, with the result unboxed if
     * patched.
     */
    public boolean getHiddenSSID(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2145388) ? (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2145388) : WifiInfoApi.INSTANCE.isHiddenSsid();

    }

    /**
     * Unlike the other WifiInfo getters, the MAC address is not forwarded: the default path
     * returns "".
     */
    @Nullable
    public String getMacAddress(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9181952) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9181952) : "";

    }

    /**
     * Has no patch check. It always returns null for any interface, including a null one.
     */
    @Deprecated
    @Nullable
    public byte[] getHardwareAddress(@Nullable NetworkInterface networkInterface) {
        return null;
    }

    /**
     * The no-argument form goes to WifiManagerApi.getCurrentConnectionInfo, which supplies its own
     * manager.
     */
    @Nullable
    public WifiInfo getConnectionInfo(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1617043) ? (WifiInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1617043) : WifiManagerApi.INSTANCE.getCurrentConnectionInfo();

    }


    /**
     * The overload taking a WifiManager goes to getConnectionInfo on the helper with that manager,
     * which may be null.
     */
    @Nullable
    public WifiInfo getConnectionInfo(@Nullable WifiManager wifiManager){
        Object[] objArr = {wifiManager};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, 450691) ? (WifiInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 450691) : WifiManagerApi.INSTANCE.getConnectionInfo(wifiManager);

    }

    /**
     * RTT ranging is forwarded to WifiRttRanging. Results arrive on the callback through the given
     * executor, not as a return value.
     */
    public void startRanging(WifiRttManager manager, RangingRequest request, Executor executor, RangingResultCallback callback) {
        Object[] objArr = {manager, request, executor, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1387131)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1387131);
        } else {
            WifiRttRanging.instance.startRanging(manager, request, executor, callback);
        }
    }

    /**
     * Context and optional callback are forwarded to WebViewPrivacyApi.startSafeBrowsing.
     */
    public void startSafeBrowsing(@NonNull Context context, @Nullable ValueCallback<Boolean> callback) {
        Object[] objArr = {context, callback};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10701384)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10701384);
        } else {
            WebViewPrivacyApi.INSTANCE.startSafeBrowsing(context, callback);
        }
    }

    /**
     * Any secure setting name is forwarded, not only the Android ID.
     * AndroidIdHelper.getSecureSetting decides what is returned for each name, and the resolver
     * may be null.
     */
    @Nullable
    public String getString(@Nullable ContentResolver contentResolver, String name) {
        Object[] objArr = {contentResolver, name};
        ChangeQuickRedirect changeQuickRedirect = SystemPrivacyProxy.changeQuickRedirect;
        return
                PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9902876) ?
                (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9902876) :
                        AndroidIdHelper.instance.getSecureSetting(contentResolver, name);
    }

}
