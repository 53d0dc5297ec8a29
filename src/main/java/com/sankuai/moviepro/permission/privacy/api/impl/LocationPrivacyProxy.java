/*
 * Gates Android LocationManager calls behind a runtime location-permission check. When the manager
 * is null or permission is missing, each method returns false or null, or does nothing. Every
 * method first asks PatchProxy.isSupport with its arguments packed into an Object array; if that
 * answers true, the result of PatchProxy.accessDispatch is used and the body is skipped.
 * GPS-status, NMEA and GNSS-status registration need fine location, while last-known-location
 * reads and update requests accept fine or coarse. Removal and GNSS-measurement methods only check
 * the manager for null. Checks and request methods catch and print any exception from the platform
 * call.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.location.Criteria;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

/**
 * Wraps LocationManager calls so that location requests only go through when the
 * location permission has been granted; failures are swallowed.
 */
@SuppressLint({"NewApi", "MissingPermission"})
public class LocationPrivacyProxy {
    // Passed to every PatchProxy.isSupport and accessDispatch call in this class. Being static, it
    // is shared by all instances, including the one in instance.
    public static ChangeQuickRedirect changeQuickRedirect;
    // Created eagerly when the class loads. The implicit public constructor still allows other
    // instances, but they carry no state of their own.
    public static final LocationPrivacyProxy instance =new LocationPrivacyProxy();
    // Returns the manager's own result only when the manager is non-null and fine location is
    // granted. It returns false for a null manager, for coarse-only permission and for any
    // exception, so false does not say which of these happened.
    public boolean addGpsStatusListener(@Nullable LocationManager locationManager, @Nullable GpsStatus.Listener listener){
        // If isSupport answers true, accessDispatch supplies the value and none of the checks
        // below run. The Object array must list the arguments in the same order for both calls.
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener}, this,changeQuickRedirect,5987774)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{locationManager,listener},this,changeQuickRedirect,5987774);
        }

        if(locationManager==null){
            return false;
        }
        // Only fine location counts here. An app holding just coarse location gets false, unlike
        // getLastKnownLocation and the request methods.
        boolean locationPermission= PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if(!locationPermission){
            return false;
        }
        try {
            return locationManager.addGpsStatusListener(listener);

        }catch (Exception e){
            // After the stack trace is printed, control falls through to the final return false
            // rather than rethrowing.
            e.printStackTrace();
        }
        return false;
    }

    // The handler is passed straight through, and it may be null; the two-argument overload
    // depends on that by passing null. Permission and error handling match addGpsStatusListener.
    public boolean addNmeaListener(@Nullable LocationManager locationManager, @Nullable OnNmeaMessageListener listener, @Nullable Handler handler){
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener,handler}, this,changeQuickRedirect,249436)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{locationManager,listener,handler},this,changeQuickRedirect,249436);
        }
        if(locationManager==null){
            return false;
        }
        boolean locationPermission= PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if(!locationPermission){
            return false;
        }
        try {
            return locationManager.addNmeaListener(listener,handler);

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    // Yields null when the manager is null, when fine location is missing or when the platform
    // call throws. A caller must therefore null-check the result before reading satellites from
    // it.
    @CheckResult
    @Nullable
    public  GpsStatus getGpsStatus(@Nullable LocationManager locationManager, @Nullable GpsStatus gpsStatus){
        if(PatchProxy.isSupport(new Object[]{locationManager ,gpsStatus}, this,changeQuickRedirect,5740421)){
            return (GpsStatus)PatchProxy.accessDispatch(new Object[]{locationManager,gpsStatus},this,changeQuickRedirect,5740421);
        }
        if(locationManager==null){
            return null;
        }

        boolean locationPermission= PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if(!locationPermission){
            return null;
        }
        try {
            // The caller's gpsStatus object is handed to the platform call unchanged, and the
            // value returned is whatever that call gives back.
            return locationManager.getGpsStatus(gpsStatus);

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    // Reads the cached fix for the given provider. Either fine or coarse permission is enough, and
    // every failure path, including an exception, ends in null.
    @CheckResult
    @Nullable
    public Location getLastKnownLocation(@Nullable LocationManager locationManager, @Nullable String provider) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,provider}, this,changeQuickRedirect,11397190)){
            return (Location)PatchProxy.accessDispatch(new Object[]{locationManager,provider},this,changeQuickRedirect,11397190);
        }
        if (locationManager == null) {
            return null;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This is true only when both permissions are missing. With fine false and coarse true,
        // !false is true and !true is false, so the condition is false and the read goes ahead.
        // The coarse check runs only when fine is absent, because && short-circuits.
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return null;
        }
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
            e.printStackTrace();
            // Here the null return is inside the catch block itself, so the method never reaches a
            // trailing return.
            return null;
        }
    }
    // Fine location is required. A null handler is forwarded as is, which the two-argument
    // overload relies on.
    public boolean registerGnssStatusCallback(@Nullable LocationManager locationManager, @Nullable GnssStatus.Callback callback, @Nullable Handler handler){
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback,handler}, this,changeQuickRedirect,10779836)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{locationManager,callback,handler},this,changeQuickRedirect,10779836);
        }
        if(locationManager==null){
            return false;
        }
        boolean locationPermission= PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if(!locationPermission){
            return false;
        }
        try {
            return locationManager.registerGnssStatusCallback(callback,handler);

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    // Registers repeating updates that are delivered to a PendingIntent and matched by Criteria.
    // Being void, it gives the caller no sign when the manager is null, permission is lacking or
    // the platform call throws; in those cases no request is registered.
    public void requestLocationUpdates(@Nullable LocationManager locationManager, long minTimeMs, float minDistanceM, @Nullable Criteria criteria, @Nullable PendingIntent pendingIntent) {
        // The primitive long and float are boxed into Long and Float so they can sit in the Object
        // array passed to PatchProxy.
        if(PatchProxy.isSupport(new Object[]{locationManager , new Long(minTimeMs), new Float(minDistanceM),criteria,pendingIntent}, this,changeQuickRedirect,14194802)){
            PatchProxy.accessDispatch(new Object[]{locationManager, new Long(minTimeMs), new Float(minDistanceM),criteria,pendingIntent}, this,changeQuickRedirect,14194802);
            return;
        }
        if (locationManager == null) {
            return;
        }
        // The same fine-or-coarse rule is shared by every requestLocationUpdates and
        // requestSingleUpdate overload below.
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestLocationUpdates(minTimeMs, minDistanceM,criteria, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // This Criteria-based form delivers updates to a LocationListener on the given Looper.
    // Permission and exception handling match the PendingIntent form above.
    public void requestLocationUpdates(@Nullable LocationManager locationManager, long minTimeMs, float minDistanceM, @Nullable Criteria criteria, @Nullable LocationListener locationListener, @Nullable Looper looper) {
        if(PatchProxy.isSupport(new Object[]{locationManager , new Long(minTimeMs), new Float(minDistanceM),criteria,locationListener,looper}, this,changeQuickRedirect,7950014)){
            PatchProxy.accessDispatch(new Object[]{locationManager, new Long(minTimeMs), new Float(minDistanceM),criteria,locationListener,looper}, this,changeQuickRedirect,7950014);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestLocationUpdates(minTimeMs, minDistanceM,criteria, locationListener,looper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This form names the provider explicitly and delivers updates to a PendingIntent. minTimeMs
    // and minDistanceM are forwarded untouched, so any range rules come from the platform call.
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable PendingIntent pendingIntent) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),pendingIntent}, this,changeQuickRedirect,1341341)){
            PatchProxy.accessDispatch(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),pendingIntent}, this,changeQuickRedirect,1341341);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestLocationUpdates(provider,minTimeMs, minDistanceM, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // This provider-based form has a LocationListener and no Looper argument, so the Looper is
    // left to the platform call's own default.
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable LocationListener locationListener) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),locationListener}, this,changeQuickRedirect,7469737)){
            PatchProxy.accessDispatch(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),locationListener}, this,changeQuickRedirect,7469737);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestLocationUpdates(provider,minTimeMs, minDistanceM, locationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // This provider-based form delivers updates to a LocationListener on an explicit Looper. Like
    // the other request overloads, it returns silently on null, refusal or exception.
    public void requestLocationUpdates(@Nullable LocationManager locationManager, @Nullable String provider, long minTimeMs, float minDistanceM, @Nullable LocationListener locationListener, @Nullable Looper looper) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),locationListener,looper}, this,changeQuickRedirect,8002103)){
            PatchProxy.accessDispatch(new Object[]{locationManager ,provider, new Long(minTimeMs), new Float(minDistanceM),locationListener,looper}, this,changeQuickRedirect,8002103);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestLocationUpdates(provider,minTimeMs, minDistanceM, locationListener,looper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Asks once for a fix chosen by Criteria and delivered to a PendingIntent. Because the method
    // is void, a skipped or failed request looks the same to the caller as a successful one.
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable Criteria criteria, @Nullable PendingIntent pendingIntent) {
        if(PatchProxy.isSupport(new Object[]{locationManager , criteria, pendingIntent}, this,changeQuickRedirect,1276171)){
            PatchProxy.accessDispatch(new Object[]{locationManager , criteria, pendingIntent}, this,changeQuickRedirect,1276171);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestSingleUpdate(criteria, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This single-update form matches its provider by Criteria and calls back a LocationListener
    // on the given Looper.
    public void requestSingleUpdate(@Nullable LocationManager locationManager, @Nullable Criteria criteria, @Nullable LocationListener locationListener, @Nullable Looper looper) {
        if(PatchProxy.isSupport(new Object[]{locationManager , criteria, locationListener,looper}, this,changeQuickRedirect,340851)){
            PatchProxy.accessDispatch(new Object[]{locationManager , criteria, locationListener,looper}, this,changeQuickRedirect,340851);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestSingleUpdate(criteria, locationListener,looper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This single-update form names the provider and delivers the fix to a PendingIntent.
    public void requestSingleUpdate(@Nullable LocationManager locationManager,@Nullable String provider,  @Nullable PendingIntent pendingIntent) {
        if(PatchProxy.isSupport(new Object[]{locationManager , provider,pendingIntent}, this,changeQuickRedirect,649814)){
            PatchProxy.accessDispatch(new Object[]{locationManager , provider,pendingIntent}, this,changeQuickRedirect,649814);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestSingleUpdate(provider,pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This single-update form names the provider and calls back a LocationListener on the given
    // Looper. The gating is the same as for every request method.
    public void requestSingleUpdate(@Nullable LocationManager locationManager,@Nullable String provider,  @Nullable LocationListener locationListener, @Nullable Looper looper) {
        if(PatchProxy.isSupport(new Object[]{locationManager , provider,locationListener,looper}, this,changeQuickRedirect,4779757)){
            PatchProxy.accessDispatch(new Object[]{locationManager ,provider,  locationListener,looper}, this,changeQuickRedirect,4779757);
            return;
        }
        if (locationManager == null) {
            return;
        }
        boolean locationPermission = PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!locationPermission && !PrivacyApiHelper.hasPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ;
        }
        try {
            locationManager.requestSingleUpdate(provider, locationListener,looper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Delegates to the three-argument overload with a null handler, so the null-manager,
    // fine-permission and exception handling all come from there. The patch check runs here and
    // again inside the delegate.
    public boolean addNmeaListener(@Nullable LocationManager locationManager, @Nullable OnNmeaMessageListener listener){
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener}, this,changeQuickRedirect,5969736)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{locationManager,listener},this,changeQuickRedirect,5969736);
        }
        return addNmeaListener(locationManager,listener,null);
    }
    // Unlike the gated methods, this checks neither permission nor exceptions. Anything the
    // platform call throws reaches the caller, and a null manager simply skips the call.
    public void registerGnssMeasurementsCallback(@Nullable LocationManager locationManager,
                                                      @NonNull
                                                      GnssMeasurementsEvent.Callback callback) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback}, this,changeQuickRedirect,7183139)){
            PatchProxy.accessDispatch(new Object[]{locationManager,callback},this,changeQuickRedirect,7183139);
            return ;
        }
        if(locationManager!=null){
            locationManager.registerGnssMeasurementsCallback(callback);
        }

    }
    // This is the Handler variant of the measurement registration. It has the same rules: no
    // permission check, no catch, and it does nothing when the manager is null.
    public void registerGnssMeasurementsCallback(@Nullable LocationManager locationManager,
                                                      @NonNull
                                                      GnssMeasurementsEvent.Callback callback, @Nullable Handler handler) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback,handler}, this,changeQuickRedirect,11722439)){
            PatchProxy.accessDispatch(new Object[]{locationManager,callback,handler},this,changeQuickRedirect,11722439);
            return ;
        }
        if(locationManager!=null){
            locationManager.registerGnssMeasurementsCallback(callback,handler);
        }
    }
    // Delegates to the three-argument overload with a null handler, which inherits that method's
    // fine-location requirement and false-on-failure result.
    public boolean registerGnssStatusCallback(@Nullable LocationManager locationManager, @Nullable GnssStatus.Callback callback){
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback}, this,changeQuickRedirect,15126211)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{locationManager,callback},this,changeQuickRedirect,15126211);
        }
        return registerGnssStatusCallback(locationManager,callback,null);
    }

    // Removal runs whatever the current permission state is; the only guard is the null check on
    // the manager. Exceptions are not caught.
    public void removeGpsStatusListener(@Nullable LocationManager locationManager,GpsStatus.Listener listener){
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener }, this,changeQuickRedirect,5172274)){
            PatchProxy.accessDispatch(new Object[]{locationManager,listener},this,changeQuickRedirect,5172274);
            return ;
        }
        if(locationManager!=null){
            locationManager.removeGpsStatusListener(listener);
        }
    }
    // This overload takes the GpsStatus.NmeaListener type. Because the next method has the same
    // name and arity, passing a bare null literal as the listener would be ambiguous at compile
    // time.
    public void removeNmeaListener(@Nullable LocationManager locationManager,GpsStatus.NmeaListener listener){
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener }, this,changeQuickRedirect,7426056)){
            PatchProxy.accessDispatch(new Object[]{locationManager,listener},this,changeQuickRedirect,7426056);
            return ;
        }
        if(locationManager!=null){
            locationManager.removeNmeaListener(listener);
        }

    }

    // This overload takes OnNmeaMessageListener, which is the type addNmeaListener registers. It
    // only checks the manager for null.
    public void removeNmeaListener(@Nullable LocationManager locationManager,OnNmeaMessageListener listener){
        if(PatchProxy.isSupport(new Object[]{locationManager ,listener }, this,changeQuickRedirect,51009)){
            PatchProxy.accessDispatch(new Object[]{locationManager,listener},this,changeQuickRedirect,51009);
            return ;
        }
        if(locationManager!=null){
            locationManager.removeNmeaListener(listener);
        }
    }

    // Removes a LocationListener registered through the request methods. It does not check
    // permission and does not catch exceptions.
    public void removeUpdates(@Nullable LocationManager locationManager,LocationListener locationListener){
        if(PatchProxy.isSupport(new Object[]{locationManager ,locationListener }, this,changeQuickRedirect,2199956)){
            PatchProxy.accessDispatch(new Object[]{locationManager,locationListener},this,changeQuickRedirect,2199956);
            return ;
        }
        if(locationManager!=null){
            locationManager.removeUpdates(locationListener);
        }
    }

    // Unregisters a measurement callback with only a null-manager check. Any exception from the
    // platform call propagates.
    public void unregisterGnssMeasurementsCallback(@Nullable LocationManager locationManager,
                                                        GnssMeasurementsEvent.Callback callback) {
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback }, this,changeQuickRedirect,11446366)){
            PatchProxy.accessDispatch(new Object[]{locationManager,callback},this,changeQuickRedirect,11446366);
            return ;
        }
        if(locationManager!=null){
            locationManager.unregisterGnssMeasurementsCallback(callback);
        }
    }
    // Unregisters a GNSS status callback with the same single null-manager guard as the other
    // removal methods.
    public void unregisterGnssStatusCallback(@Nullable LocationManager locationManager, GnssStatus.Callback callback){
        if(PatchProxy.isSupport(new Object[]{locationManager ,callback }, this,changeQuickRedirect,15151283)){
            PatchProxy.accessDispatch(new Object[]{locationManager,callback},this,changeQuickRedirect,15151283);
            return ;
        }
        if(locationManager!=null){
            locationManager.unregisterGnssStatusCallback(callback);
        }
    }



}
