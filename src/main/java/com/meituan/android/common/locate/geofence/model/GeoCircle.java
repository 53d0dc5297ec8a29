/*
 * Describes a circular geofence by a center GeoPoint and a radius, and it counts as valid only
 * while the radius is positive. Two circles are equal when their center coordinates and their
 * radii are exactly the same. Membership compares the center-to-point distance with the radius,
 * optionally widened by the point's reported accuracy.
 */
package com.meituan.android.common.locate.geofence.model;

import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GeoCircle extends GeoShape {
  public static ChangeQuickRedirect changeQuickRedirect;
  public GeoPoint center;
  public double radius;

  /**
   * Fields are assigned before isValid runs, so a zero or negative radius throws; the center is
   * not checked here.
   */
  public GeoCircle(GeoPoint center, double radius) throws IllegalArgumentException {
    Object[] objArr = {center, new Double(radius)};
    ChangeQuickRedirect changeQuickRedirect = GeoCircle.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1025e1b9b2cf79451b7637a9584b2d6c",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1025e1b9b2cf79451b7637a9584b2d6c");
      return;
    }
    this.center = center;
    this.radius = radius;
    if (!isValid()) {
      throw new IllegalArgumentException("illegal radius");
    }
  }

  @Override
  public final boolean onCompare(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect = GeoCircle.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "64d90ea48c0219b0f9f043b85df105e0",
            4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "64d90ea48c0219b0f9f043b85df105e0")).booleanValue();
    } else if (obj == this) {
      return true;
    } else {
      if (!(obj instanceof GeoCircle)) {
        return false;
      }
      GeoCircle circle = (GeoCircle) obj;
      if (this.center.equals(circle.center) && this.radius == circle.radius) {
        return true;
      }
      return false;
    }
  }

  public GeoPoint getCenter() {
    return this.center;
  }

  public void setCenter(GeoPoint center) {
    this.center = center;
  }

  public double getRadius() {
    return this.radius;
  }

  /**
   * No range check here, unlike the constructor. A radius of 0 or less makes isValid false, and
   * GeoFenceOption.addGeoFence then skips such a circle without an exception.
   */
  public void setRadius(double radius) {
    Object[] objArr = {new Double(radius)};
    ChangeQuickRedirect changeQuickRedirect = GeoCircle.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "33a46d48a404c19d549d889fb5112a95",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "33a46d48a404c19d549d889fb5112a95");
    } else {
      this.radius = radius;
    }
  }

  @Override
  public boolean isInFence(GeoPoint point, boolean ignoreAccuracy) {
    boolean z = true;
    Object[] objArr = {point, new Byte(ignoreAccuracy ? (byte) 1 : 0)};
    ChangeQuickRedirect changeQuickRedirect = GeoCircle.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f80a0a4f05a2acff676a7e9a552b8952",
            4611686018427387904L)) {
      return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f80a0a4f05a2acff676a7e9a552b8952")).booleanValue();
    }
    double delta = LocationUtils.meterDistanceBetweenPoints(this.center.getLatitude(), this.center.getLongitude(), point.getLatitude(), point.getLongitude());
    // A distance exactly equal to the radius counts as outside at this step.
    if (delta >= this.radius) {
      z = false;
    }
    if (z) {
      return true;
    }
    // Example with radius 100 and distance 250: an accuracy of 80 gives 170, which is outside,
    // while an accuracy of 500 is capped to 200 and gives 50, which is inside.
    if (ignoreAccuracy) {
      return false;
    }
    // tolerate the point's accuracy, capped at 200 meters
    return delta - (point.getAccuracy() > 200.0d ? 200.0d : point.getAccuracy()) < this.radius;
  }

  @Override
  public final boolean isValid() {
    return this.radius > 0.0d;
  }
}
