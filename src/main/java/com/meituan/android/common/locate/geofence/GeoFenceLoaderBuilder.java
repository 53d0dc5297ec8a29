/*
 * Collects up to ten geofence shapes, GPS settings and an optional PendingIntent with an event
 * type, then hands them to a GeoFenceLoader. The fluent setters check their arguments and write
 * into one GeoFenceOption. That option holds the shape list, a LoadConfig of string key/value
 * settings and the intent fields, and the builder forwards list edits to its synchronized methods.
 * build() checks that at least one fence was added and that context and factory are present before
 * it creates the loader. Each method first asks PatchProxy whether to dispatch elsewhere and, if
 * so, returns that result instead of running its own body.
 */
package com.meituan.android.common.locate.geofence;

import android.app.PendingIntent;
import android.content.Context;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.geofence.model.GeoShape;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;

public class GeoFenceLoaderBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Event codes for setInterestPendingIntent, which accepts any eventType from 1 to 3 inclusive.
   */
  public static final int FENCE_EVENT_IN = 1;
  public static final int FENCE_EVENT_OUT = 2;
  /**
   * Enforced by GeoFenceOption.addGeoFence: adding to a list that already holds 10 shapes throws,
   * so at most 10 fences can reach build().
   */
  public static final int GEOFENCE_COUNT_MAX_LIMIT = 10;
  public Context context;
  public LocationLoaderFactory locationLoaderFactory;
  /**
   * Single option object created in the constructor; every setter mutates it and build() passes it
   * to the GeoFenceLoader constructor.
   */
  public GeoFenceOption mFenceOption;

  /**
   * Mutable holder of loader settings; add, remove and clear are synchronized on the instance,
   * while checkValid and the outer builder's direct field writes are not.
   */
  static class GeoFenceOption {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<GeoShape> fenceList;
    public LoadConfig loadConfig;
    public PendingIntent pendingIntent;
    /**
     * Starts at 0 and stays 0 unless setInterestPendingIntent is called, because build() does not
     * require an intent.
     */
    public int eventType;

    public GeoFenceOption() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = GeoFenceOption.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4283011ee2d4f3a12cb7414848d86f5",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4283011ee2d4f3a12cb7414848d86f5");
        return;
      }
      // Starts with no fences, a new LoadConfigImpl and no intent, so checkValid returns false
      // until a shape is added.
      this.fenceList = new ArrayList<>();
      this.loadConfig = new LoadConfigImpl();
      this.eventType = 0;
    }

    /**
     * The only condition build() places on the option is one or more fences; a missing
     * pendingIntent or unset GPS values do not make it invalid.
     */
    public boolean checkValid() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = GeoFenceOption.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3daa0590475d204b262b1255222f90e3",
              4611686018427387904L)) {
        return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3daa0590475d204b262b1255222f90e3")).booleanValue();
      } else if (this.fenceList.size() <= 0) {
        return false;
      } else {
        return true;
      }
    }

    /**
     * Checks run in this order: null, capacity, duplicate, validity. A null shape or a full list
     * throws, while an equal shape already present or a shape whose isValid is false is dropped
     * without error. Because capacity is checked first, re-adding a duplicate to a list of 10
     * throws instead of being ignored.
     */
    public synchronized void addGeoFence(GeoShape geoFence) throws IllegalArgumentException {
      Object[] objArr = {geoFence};
      ChangeQuickRedirect changeQuickRedirect = GeoFenceOption.changeQuickRedirect;
      if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69656117f301d07a8c33122522d0b478",
              4611686018427387904L)) {
        if (geoFence == null) {
          throw new IllegalArgumentException("null argument");
        } else if (this.fenceList.size() >= GEOFENCE_COUNT_MAX_LIMIT) {
          throw new IllegalArgumentException("too much fence in the list");
        } else {
          // Linear scan using GeoShape.equals; breaking out on a match leaves the list unchanged.
          Iterator<GeoShape> iterator = this.fenceList.iterator();
          while (true) {
            if (iterator.hasNext()) {
              if (iterator.next().equals(geoFence)) {
                break;
              }
            } else {
              // only added when no equal fence is already present
              if (geoFence.isValid()) {
                this.fenceList.add(geoFence);
              }
              break;
            }
          }
        }
      } else {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69656117f301d07a8c33122522d0b478");
      }
    }

    public synchronized void clearAllGeoFence() {
      Object[] objArr = new Object[0];
      ChangeQuickRedirect changeQuickRedirect = GeoFenceOption.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d48fa6c1a9286ea41db329e23572383",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d48fa6c1a9286ea41db329e23572383");
      } else {
        this.fenceList.clear();
      }
    }

    /**
     * Removes only the first element that is the same object as the argument or equal to it, then
     * returns. A null argument or no match leaves the list as it was.
     */
    public synchronized void removeGeoFence(GeoShape geoFence) {
      Object[] objArr = {geoFence};
      ChangeQuickRedirect changeQuickRedirect = GeoFenceOption.changeQuickRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "86af2c66da044689d01f18c4e2b96c7d",
              4611686018427387904L)) {
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "86af2c66da044689d01f18c4e2b96c7d");
      } else if (geoFence != null) {
        Iterator<GeoShape> iterator = this.fenceList.iterator();
        if (iterator != null) {
          while (true) {
            if (!iterator.hasNext()) {
              break;
            }
            GeoShape fence = iterator.next();
            if (fence == geoFence || fence.equals(geoFence)) {
              iterator.remove();
              return;
            }
          }
        }
      }
    }
  }

  /**
   * Both arguments are required up front, and the option object is created here so setters can be
   * called before build().
   */
  public GeoFenceLoaderBuilder(Context context, LocationLoaderFactory locationLoaderFactory) throws IllegalArgumentException {
    Object[] objArr = {context, locationLoaderFactory};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73047da65df70ac299eb991fc05e3ad8",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73047da65df70ac299eb991fc05e3ad8");
      return;
    }
    if (context == null || locationLoaderFactory == null) {
      throw new IllegalArgumentException("null argument");
    }
    this.context = context;
    this.locationLoaderFactory = locationLoaderFactory;
    this.mFenceOption = new GeoFenceOption();
  }

  /**
   * Delegates to GeoFenceOption.addGeoFence and returns this for chaining; its
   * IllegalArgumentException for a null shape or a full list reaches the caller.
   */
  public GeoFenceLoaderBuilder addGeoFence(GeoShape geoFence) throws IllegalArgumentException {
    Object[] objArr = {geoFence};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9076b254207886d4adf722c838072b90",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9076b254207886d4adf722c838072b90");
    }
    this.mFenceOption.addGeoFence(geoFence);
    return this;
  }

  /**
   * Delegates to GeoFenceOption.removeGeoFence; null or an absent shape is a no-op, and this is
   * returned either way.
   */
  public GeoFenceLoaderBuilder removeGeoFence(GeoShape geo) {
    Object[] objArr = {geo};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8226c074e626d462a1e74ccf00035eb5",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8226c074e626d462a1e74ccf00035eb5");
    }
    this.mFenceOption.removeGeoFence(geo);
    return this;
  }

  public GeoFenceLoaderBuilder clearAllGeoFence() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c8b68bc6a3b91e94ce1ffec93658a450",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c8b68bc6a3b91e94ce1ffec93658a450");
    }
    this.mFenceOption.clearAllGeoFence();
    return this;
  }

  /**
   * Stores the value under the key gpsMinTime as its decimal string, so 5000 becomes "5000"; zero
   * or a negative value throws before anything is written.
   */
  public GeoFenceLoaderBuilder setGpsIntervalTime(long time) throws IllegalArgumentException {
    Object[] objArr = {new Long(time)};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9060e5af69788d2791b6d5ae77123c21",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9060e5af69788d2791b6d5ae77123c21");
    }
    if (time <= 0) {
      throw new IllegalArgumentException("illegal gps argument");
    }
    this.mFenceOption.loadConfig.set("gpsMinTime", String.valueOf(time));
    return this;
  }

  /**
   * Same pattern as setGpsIntervalTime but under the key gpsMinDistance, so the distance must be
   * at least 1.
   */
  public GeoFenceLoaderBuilder setGpsMinDistantce(long distance) throws IllegalArgumentException {
    Object[] objArr = {new Long(distance)};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "17c8043c64209a1279efdfbc5be8b858",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "17c8043c64209a1279efdfbc5be8b858");
    }
    if (distance <= 0) {
      throw new IllegalArgumentException("illegal gps argument");
    }
    this.mFenceOption.loadConfig.set("gpsMinDistance", String.valueOf(distance));
    return this;
  }

  /**
   * Accepts a non-null intent with eventType 1, 2 or 3; a null intent or a type such as 0 or 4
   * throws. On success both fields are replaced together, so an earlier intent and type are
   * overwritten.
   */
  public GeoFenceLoaderBuilder setInterestPendingIntent(PendingIntent intent, int eventType) throws IllegalArgumentException {
    Object[] objArr = {intent, new Integer(eventType)};
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e68119ae59e2fc07d0f0cd34ba43f788",
            4611686018427387904L)) {
      return (GeoFenceLoaderBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e68119ae59e2fc07d0f0cd34ba43f788");
    } else if (intent == null || eventType < 1 || eventType > 3) {
      throw new IllegalArgumentException("illegal argument");
    } else {
      this.mFenceOption.eventType = eventType;
      this.mFenceOption.pendingIntent = intent;
      return this;
    }
  }

  /**
   * Throws when no fence was added or when context or factory is null; otherwise it builds the
   * loader from the builder's context, factory and option object. The intent and the GPS settings
   * are optional at this point.
   */
  public GeoFenceLoader build() throws IllegalArgumentException {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = GeoFenceLoaderBuilder.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f70fa5382ad6686eaa2312b4c50156e",
            4611686018427387904L)) {
      return (GeoFenceLoader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f70fa5382ad6686eaa2312b4c50156e");
    } else if (!this.mFenceOption.checkValid() || this.context == null || this.locationLoaderFactory == null || this.mFenceOption == null) {
      throw new IllegalArgumentException("illegal argument build");
    } else {
      return new GeoFenceLoader(this.context, this.locationLoaderFactory, this.mFenceOption);
    }
  }
}
