/*
 * Converts the app's own map model values into the matching com.amap and com.tencent SDK types,
 * and wraps SDK CameraUpdate objects back into the app's CameraUpdate. Each converter copies
 * fields one by one into a new SDK object. Converters that check with anyNull or a null test
 * return null instead of building an object when the input is null. Camera positions carry over
 * only target and zoom, and both remaining constructor arguments are 0. The wrapping methods pair
 * with GaodeCameraUpdate and TencentCameraUpdate, which keep the SDK object for later retrieval.
 */
package com.sankuai.meituan.mapsdk.maps;

import android.support.annotation.NonNull;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

public class ConvertUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private constructor; every member is static, so no instance is needed.
     */
    ConvertUtils() {
    }

    /**
     * Returns true when the array itself is null or when any element is null; an empty array
     * returns false. Callers pass an object together with its sub-fields, e.g. anyNull(b,
     * b.southwest, b.northeast).
     */
    private static boolean anyNull(Object... objArr) {
        if (objArr != null) {
            for (Object obj : objArr) {
                if (obj == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    static LatLng toGaodeLatLng(@NonNull com.sankuai.meituan.mapsdk.maps.model.LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, null, changeQuickRedirect, true, 5066, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLng.class}, LatLng.class)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{latLng}, null, changeQuickRedirect, true, 5066, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLng.class}, LatLng.class);
        }
        // A null input returns null instead of a LatLng.
        if (latLng == null) {
            return null;
        }
        // Copies only latitude and longitude.
        return new LatLng(latLng.latitude, latLng.longitude);
    }

    static LatLngBounds toGaodeLatLngBounds(@NonNull com.sankuai.meituan.mapsdk.maps.model.LatLngBounds latLngBounds) {
        // Stays null unless both corners are present and the SDK constructor completes.
        LatLngBounds latLngBounds2 = null;
        if (PatchProxy.isSupport(new Object[]{latLngBounds}, null, changeQuickRedirect, true, 5068, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLngBounds.class}, LatLngBounds.class)) {
            return (LatLngBounds) PatchProxy.accessDispatch(new Object[]{latLngBounds}, null, changeQuickRedirect, true, 5068, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLngBounds.class}, LatLngBounds.class);
        }
        if (!anyNull(latLngBounds, latLngBounds.southwest, latLngBounds.northeast)) {
            try {
                // Built from the southwest and then the northeast corner; any exception from this
                // constructor is caught, and null is returned.
                latLngBounds2 = new LatLngBounds(new LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude), new LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude));
            } catch (Exception unused) {
            }
        }
        return latLngBounds2;
    }

    static CameraPosition toGaodeCameraPosition(@NonNull com.sankuai.meituan.mapsdk.maps.model.CameraPosition cameraPosition) {
        // Returns null for a null cameraPosition; otherwise it copies the target's latitude and
        // longitude and the zoom, and passes 0 for the last two arguments.
        return PatchProxy.isSupport(new Object[]{cameraPosition}, null, changeQuickRedirect, true, 5069, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CameraPosition.class}, CameraPosition.class) ? (CameraPosition) PatchProxy.accessDispatch(new Object[]{cameraPosition}, null, changeQuickRedirect, true, 5069, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CameraPosition.class}, CameraPosition.class) : anyNull(cameraPosition) ? null : new CameraPosition(new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude), cameraPosition.zoom, 0.0f, 0.0f);
    }

    static CameraUpdate fromGaodeCameraUpdate(com.amap.api.maps.CameraUpdate cameraUpdate) {
        // A non-null SDK update is wrapped in GaodeCameraUpdate inside the app's CameraUpdate;
        // null in gives null out.
        return PatchProxy.isSupport(new Object[]{cameraUpdate}, null, changeQuickRedirect, true, 5071, new Class[]{com.amap.api.maps.CameraUpdate.class}, CameraUpdate.class) ? (CameraUpdate) PatchProxy.accessDispatch(new Object[]{cameraUpdate}, null, changeQuickRedirect, true, 5071, new Class[]{com.amap.api.maps.CameraUpdate.class}, CameraUpdate.class) : cameraUpdate != null ? new CameraUpdate(new GaodeCameraUpdate(cameraUpdate)) : null;
    }

    static com.tencent.tencentmap.mapsdk.maps.model.LatLng toTencentLatLng(@NonNull com.sankuai.meituan.mapsdk.maps.model.LatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, null, changeQuickRedirect, true, 5077, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLng.class}, com.tencent.tencentmap.mapsdk.maps.model.LatLng.class)) {
            return (com.tencent.tencentmap.mapsdk.maps.model.LatLng) PatchProxy.accessDispatch(new Object[]{latLng}, null, changeQuickRedirect, true, 5077, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLng.class}, com.tencent.tencentmap.mapsdk.maps.model.LatLng.class);
        }
        // The same latitude and longitude copy as toGaodeLatLng, but into the com.tencent type; a
        // null input gives null.
        return latLng == null ? null : new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude);
    }

    static com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds toTencentLatLngBounds(@NonNull com.sankuai.meituan.mapsdk.maps.model.LatLngBounds latLngBounds) {
        // Returns null if the bounds or either corner is null; otherwise it builds from southwest
        // then northeast. There is no try/catch here, so an exception from this constructor
        // reaches the caller.
        return PatchProxy.isSupport(new Object[]{latLngBounds}, null, changeQuickRedirect, true, 5079, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLngBounds.class}, com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.class) ? (com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds) PatchProxy.accessDispatch(new Object[]{latLngBounds}, null, changeQuickRedirect, true, 5079, new Class[]{com.sankuai.meituan.mapsdk.maps.model.LatLngBounds.class}, com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds.class) : anyNull(latLngBounds, latLngBounds.southwest, latLngBounds.northeast) ? null : new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude), new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude));
    }

    static com.tencent.tencentmap.mapsdk.maps.model.CameraPosition toTencentCameraPosition(@NonNull com.sankuai.meituan.mapsdk.maps.model.CameraPosition cameraPosition) {
        // Same mapping as toGaodeCameraPosition: target and zoom are copied, and the last two
        // arguments are 0.
        return PatchProxy.isSupport(new Object[]{cameraPosition}, null, changeQuickRedirect, true, 5080, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CameraPosition.class}, com.tencent.tencentmap.mapsdk.maps.model.CameraPosition.class) ? (com.tencent.tencentmap.mapsdk.maps.model.CameraPosition) PatchProxy.accessDispatch(new Object[]{cameraPosition}, null, changeQuickRedirect, true, 5080, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CameraPosition.class}, com.tencent.tencentmap.mapsdk.maps.model.CameraPosition.class) : anyNull(cameraPosition) ? null : new com.tencent.tencentmap.mapsdk.maps.model.CameraPosition(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude), cameraPosition.zoom, 0.0f, 0.0f);
    }

    static CameraUpdate fromTencentCameraUpdate(com.tencent.tencentmap.mapsdk.maps.CameraUpdate cameraUpdate) {
        // Mirrors fromGaodeCameraUpdate, wrapping the SDK update in TencentCameraUpdate; null
        // gives null.
        return PatchProxy.isSupport(new Object[]{cameraUpdate}, null, changeQuickRedirect, true, 5081, new Class[]{com.tencent.tencentmap.mapsdk.maps.CameraUpdate.class}, CameraUpdate.class) ? (CameraUpdate) PatchProxy.accessDispatch(new Object[]{cameraUpdate}, null, changeQuickRedirect, true, 5081, new Class[]{com.tencent.tencentmap.mapsdk.maps.CameraUpdate.class}, CameraUpdate.class) : cameraUpdate != null ? new CameraUpdate(new TencentCameraUpdate(cameraUpdate)) : null;
    }

    public static CircleOptions toTxCircleOptions(com.sankuai.meituan.mapsdk.maps.model.CircleOptions circleOptions) {
        if (PatchProxy.isSupport(new Object[]{circleOptions}, null, changeQuickRedirect, true, 5083, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CircleOptions.class}, CircleOptions.class)) {
            return (CircleOptions) PatchProxy.accessDispatch(new Object[]{circleOptions}, null, changeQuickRedirect, true, 5083, new Class[]{com.sankuai.meituan.mapsdk.maps.model.CircleOptions.class}, CircleOptions.class);
        }
        // Null options return null; otherwise a fresh SDK CircleOptions receives the radius,
        // stroke width and colour, z-index, fill colour and visibility.
        if (!anyNull(circleOptions)) {
            CircleOptions circleOptions2 = new CircleOptions();
            // The centre is set only when the source has one, so a circle without a centre keeps
            // the SDK default.
            if (circleOptions.getCenter() != null) {
                circleOptions2.center(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(circleOptions.getCenter().latitude, circleOptions.getCenter().longitude));
            }
            circleOptions2.radius(circleOptions.getRadius());
            circleOptions2.strokeWidth(circleOptions.getStrokeWidth());
            circleOptions2.strokeColor(circleOptions.getStrokeColor());
            // Narrowed to int by the cast; if getZIndex yields a fractional value such as 2.7, the
            // result is 2.
            circleOptions2.zIndex((int) circleOptions.getZIndex());
            circleOptions2.fillColor(circleOptions.getFillColor());
            circleOptions2.visible(circleOptions.isVisible());
            return circleOptions2;
        }
        return null;
    }

    public static PolylineOptions toTxPolylineOptions(com.sankuai.meituan.mapsdk.maps.model.PolylineOptions polylineOptions) {
        if (PatchProxy.isSupport(new Object[]{polylineOptions}, null, changeQuickRedirect, true, 5084, new Class[]{com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.class}, PolylineOptions.class)) {
            return (PolylineOptions) PatchProxy.accessDispatch(new Object[]{polylineOptions}, null, changeQuickRedirect, true, 5084, new Class[]{com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.class}, PolylineOptions.class);
        }
        // Null options return null; z-index (narrowed by the cast), visibility, width and colour
        // are copied whatever the point list holds.
        if (!anyNull(polylineOptions)) {
            PolylineOptions polylineOptions2 = new PolylineOptions();
            polylineOptions2.zIndex((int) polylineOptions.getZIndex());
            polylineOptions2.visible(polylineOptions.isVisible());
            // Points are copied in list order; a null list gives a polyline with no points, not a
            // null result.
            if (polylineOptions.getPoints() != null) {
                for (com.sankuai.meituan.mapsdk.maps.model.LatLng latLng : polylineOptions.getPoints()) {
                    polylineOptions2.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude));
                }
            }
            polylineOptions2.width(polylineOptions.getWidth());
            polylineOptions2.color(polylineOptions.getColor());
            return polylineOptions2;
        }
        return null;
    }

    public static PolygonOptions toTxPolygonOptions(com.sankuai.meituan.mapsdk.maps.model.PolygonOptions polygonOptions) {
        if (PatchProxy.isSupport(new Object[]{polygonOptions}, null, changeQuickRedirect, true, 5085, new Class[]{com.sankuai.meituan.mapsdk.maps.model.PolygonOptions.class}, PolygonOptions.class)) {
            return (PolygonOptions) PatchProxy.accessDispatch(new Object[]{polygonOptions}, null, changeQuickRedirect, true, 5085, new Class[]{com.sankuai.meituan.mapsdk.maps.model.PolygonOptions.class}, PolygonOptions.class);
        }
        // Same pattern as the polyline: null options give null, and a null point list gives an
        // empty polygon.
        if (!anyNull(polygonOptions)) {
            PolygonOptions polygonOptions2 = new PolygonOptions();
            if (polygonOptions.getPoints() != null) {
                for (com.sankuai.meituan.mapsdk.maps.model.LatLng latLng : polygonOptions.getPoints()) {
                    polygonOptions2.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude));
                }
            }
            polygonOptions2.strokeWidth(polygonOptions.getStrokeWidth());
            polygonOptions2.visible(polygonOptions.isVisible());
            // The z-index is narrowed to int by the cast, dropping any fractional part.
            polygonOptions2.zIndex((int) polygonOptions.getZIndex());
            polygonOptions2.fillColor(polygonOptions.getFillColor());
            polygonOptions2.strokeColor(polygonOptions.getStrokeColor());
            return polygonOptions2;
        }
        return null;
    }
}
