/*
 * Holds a latitude, longitude and accuracy, and checks the coordinates through
 * LocationUtils.locCorrect when a point is constructed. The two shorter constructors delegate to
 * the three-argument one: the coordinate-only form uses accuracy 0 and the Location form takes the
 * fix's accuracy, so every construction path runs the same check. Equality looks only at latitude
 * and longitude, so points that differ only in accuracy are equal.
 */
package com.meituan.android.common.locate.geofence.model;

import android.location.Location;

import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GeoPoint {
  public static ChangeQuickRedirect changeQuickRedirect;
  public double accuracy;
  public double latitude;
  public double longitude;

  /**
   * Java runs this(...) first, so the coordinate check and any exception happen before the
   * PatchProxy check below.
   */
  public GeoPoint(double latitude, double longitude) throws IllegalArgumentException {
    this(latitude, longitude, 0.0d);
    Object[] objArr = {new Double(latitude), new Double(longitude)};
    ChangeQuickRedirect changeQuickRedirect = GeoPoint.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a751398f768237c54b5d5097426219f",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a751398f768237c54b5d5097426219f");
    }
  }

  /**
   * The Location is read inside this(...) before anything else, so a null location fails with
   * NullPointerException; the float accuracy widens to double.
   */
  public GeoPoint(Location location) {
    this(location.getLatitude(), location.getLongitude(), location.getAccuracy());
    Object[] objArr = {location};
    ChangeQuickRedirect changeQuickRedirect = GeoPoint.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6f85a5d959d0f3066ffc9fa9684e4478",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6f85a5d959d0f3066ffc9fa9684e4478");
    }
  }

  /**
   * Fields are assigned before isValid so the check sees the new values; coordinates rejected by
   * locCorrect throw.
   */
  public GeoPoint(double latitude, double longitude, double accuracy) throws IllegalArgumentException {
    Object[] objArr = {new Double(latitude), new Double(longitude), new Double(accuracy)};
    ChangeQuickRedirect changeQuickRedirect = GeoPoint.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f07e8b178f1d26567856995b43d98dd",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f07e8b178f1d26567856995b43d98dd");
      return;
    }
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    if (!isValid()) {
      throw new IllegalArgumentException("illegal latitude or longitude");
    }
  }

  public final boolean isValid() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = GeoPoint.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f4e73ec585fbe2dcb060358aa9a526f",
            4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f4e73ec585fbe2dcb060358aa9a526f")).booleanValue();
    }
    return LocationUtils.locCorrect(this.latitude, this.longitude);
  }

  public double getLatitude() {
    return this.latitude;
  }

  /**
   * Alias pair used as planar coordinates: y is the latitude and x is the longitude.
   */
  public final double getY() {
    return this.latitude;
  }

  public final double getX() {
    return this.longitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public double getAccuracy() {
    return this.accuracy;
  }

  @Override
  public boolean equals(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = GeoPoint.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21a2dc34299ab0abc014640aa0e0cbb5",
            4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21a2dc34299ab0abc014640aa0e0cbb5")).booleanValue();
    } else if (this == obj) {
      return true;
    } else {
      if ((obj instanceof GeoPoint) && getLatitude() == ((GeoPoint) obj).getLatitude() && getLongitude() == ((GeoPoint) obj).getLongitude()) {
        return true;
      }
      return false;
    }
  }
}
