/*
 * Connects the map to its overlays: it creates them, passes on their click and drag events and
 * reacts to camera changes. The constructor builds one MarkerManager, InfoWindowManager and
 * OverlayFactory that all share the same map. Every add method passes its options and that factory
 * to an overlay constructor. The lookup, click and drag methods later find overlays by id through
 * the same factory. ClickCache keeps markers and polylines by global id so that adding one again
 * returns the existing object. A click that no listener consumes makes the overlay unclickable and
 * puts it in clickedOverlays until clearClickedOverlays turns it back on. A marker drag must begin
 * with startMarkerDrag before dragMarkerTo and endMarkerDrag have any effect.
 */
package com.sankuai.meituan.mapsdk.core.annotations;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.MapConfig;
import com.sankuai.meituan.mapsdk.core.MapImpl;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerCore;
import com.sankuai.meituan.mapsdk.core.interfaces.OnMapChangedListener;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.MarkerSelectHelper;
import com.sankuai.meituan.mapsdk.maps.interfaces.ClickableOverlay;
import com.sankuai.meituan.mapsdk.maps.interfaces.IArc;
import com.sankuai.meituan.mapsdk.maps.interfaces.IArrow;
import com.sankuai.meituan.mapsdk.maps.interfaces.ICircle;
import com.sankuai.meituan.mapsdk.maps.interfaces.IGroundOverlay;
import com.sankuai.meituan.mapsdk.maps.interfaces.IHeatOverlay;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPolygon;
import com.sankuai.meituan.mapsdk.maps.interfaces.IPolyline;
import com.sankuai.meituan.mapsdk.maps.model.ArcOptions;
import com.sankuai.meituan.mapsdk.maps.model.ArrowOptions;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.CircleOptions;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;
import com.sankuai.meituan.mapsdk.maps.model.PolygonOptions;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.mapsdk.maps.model.Projection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Registered as an OnMapChangedListener so camera changes reach onMapChanged, and it overrides
 * getOverlayFactory from the base controller.
 */
public class MapOverlayController extends BaseOverlayController implements OnMapChangedListener {

    /**
     * Checked at the start of most methods: when PatchProxy.isSupport reports a redirect for the
     * method's numeric key, accessDispatch runs in its place and the method body is skipped, so
     * its result becomes the method's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MapImpl mapImpl;

    /**
     * The marker being dragged. Only startMarkerDrag sets it, dragMarkerTo reads it and
     * endMarkerDrag clears it, so null means no drag is in progress.
     */
    public MarkerImpl draggingMarker;

    /**
     * Info windows and markers whose click no listener consumed. Each one has been set unclickable
     * so repeated taps are ignored until clearClickedOverlays turns it back on.
     */
    public Set<ClickableOverlay> clickedOverlays;
    /**
     * Last camera position that onMapChanged received with reason code 4, 5 or 6. It stays null
     * until such a change arrives.
     */
    public CameraPosition cameraPosition;

    public MarkerManager markerManager;
    public OverlayFactory overlayFactory;
    public InfoWindowManager infoWindowManager;
    /**
     * Tracks marker selection. It is told about each added marker and about each marker, polygon
     * and polyline click this controller handles.
     */
    public MarkerSelectHelper markerSelectHelper;

    public MTMap.OnMarkerClickListener markerClickListener;
    public MTMap.OnMarkerDragListener markerDragListener;
    public MTMap.OnPolylineClickListener polylineClickListener;
    public MTMap.OnPolygonClickListener polygonClickListener;

    /**
     * Maps global ids to markers and polylines already created, so an add with a known global id
     * returns the cached object instead of building a new one.
     */
    public ClickCache clickCache;

    public MapOverlayController(MapConfig mapConfig, MapImpl mapImpl) {
        Object[] args = {mapConfig, mapImpl};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3338468)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3338468);
            return;
        }

        // The click set and cache are created before anything else, so the lookup and dispatch
        // methods can use them once the constructor returns.
        clickedOverlays = new HashSet<>();
        cameraPosition = null;
        clickCache = new ClickCache();
        this.mapImpl = mapImpl;

        markerSelectHelper = new MarkerSelectHelper();
        markerManager = new MarkerManager(mapImpl);
        infoWindowManager = new InfoWindowManager(mapImpl);
        // The managers are built first because OverlayFactory takes the marker and info window
        // managers as arguments.
        overlayFactory = new OverlayFactory(mapImpl, markerManager, infoWindowManager, mapConfig);
    }

    public boolean startMarkerDrag(String overlayId) {
        Object[] args = {overlayId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1483596)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1483596);
        }

        // The marker must exist, be draggable and not be drag-locked. Otherwise no drag starts,
        // false is returned and any drag already in progress keeps its marker.
        MarkerImpl markerImpl = overlayFactory.getMarker(overlayId);
        if (markerImpl == null || !markerImpl.isDraggable() || markerImpl.isDragLocked()) {
            return false;
        }
        draggingMarker = markerImpl;
        if (markerDragListener != null) {
            // Each drag callback gets a new Marker wrapper around the same MarkerImpl, so wrappers
            // from different events are separate objects.
            markerDragListener.onMarkerDragStart(new Marker(markerImpl));
        }
        return true;
    }

    public boolean endMarkerDrag() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16533853)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16533853);
        }

        // Returns true only if a drag was active, so calling end without a start reports false and
        // fires no listener.
        boolean handled = false;
        if (draggingMarker != null) {
            handled = true;
            if (markerDragListener != null) {
                markerDragListener.onMarkerDragEnd(new Marker(draggingMarker));
            }
            // Cleared last, so later dragMarkerTo calls return false until a new startMarkerDrag.
            draggingMarker = null;
        }
        return handled;
    }

    public boolean dragMarkerTo(int x, int y) {
        Object[] args = {x, y};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 4777156)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 4777156);
        }

        if (draggingMarker != null) {
            // Screen pixels are turned into a coordinate. If that gives null, the marker stays
            // where it is and no drag event fires, but true is still returned because a drag is in
            // progress.
            LatLng latLng = mapImpl.getCoordinateConverter().getLatLngByScreenCoordinate(new PointF(x, y));
            if (latLng != null) {
                draggingMarker.setPosition(latLng);
                if (markerDragListener != null) {
                    markerDragListener.onMarkerDrag(new Marker(draggingMarker));
                }
            }
            return true;
        }
        return false;
    }

    public HeatOverlayImpl updateHeatOverlay(long time, int minute, String overlayId) {
        Object[] args = {time, minute, overlayId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12291763)) {
            return (HeatOverlayImpl) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12291763);
        }

        // Returns null when no heat overlay has this id. Otherwise it returns the same overlay
        // after updating it with the given time and minute.
        HeatOverlayImpl mHeatOverlay = overlayFactory.getHeatOverlay(overlayId);
        if (mHeatOverlay != null) {
            mHeatOverlay.update(time, minute);
        }
        return mHeatOverlay;
    }

    public void clearClickedOverlays() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10924495)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10924495);
            return;
        }

        // Nothing to re-enable, so the loop and clear are skipped.
        if (clickedOverlays.isEmpty()) {
            return;
        }

        // Null entries are skipped. After every overlay is turned back on the set is emptied, so
        // each one can be collected again on its next unconsumed click.
        for (ClickableOverlay overlay : clickedOverlays) {
            if (overlay == null) {
                continue;
            }
            overlay.setClickable(true);
        }
        clickedOverlays.clear();
    }

    @Override
    public void onMapChanged(int reason, CameraPosition cameraPosition) {
        Object[] args = {reason, cameraPosition};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10150848)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10150848);
            return;
        }

        // The factory is told about every change whatever its reason code. The marker, arrow and
        // info window updates below run only for codes 4, 5 and 6.
        overlayFactory.onMapChanged(reason, cameraPosition);

        if (reason == 6 || reason == 4 || reason == 5) {
            this.cameraPosition = cameraPosition;
            // Recompute each marker's position from its current screen coordinates
            for (MarkerImpl markerInfo : overlayFactory.markerMap.values()) {
                int preX = markerInfo.getScreenX();
                int preY = markerInfo.getScreenY();
                PointF screenPoint = new PointF(preX, preY);
                LatLng newPosition = mapImpl.getCoordinateConverter().getLatLngByScreenCoordinate(screenPoint);
                if (newPosition != null) {
                    markerInfo.updatePosition(newPosition);
                }
            }

            // Each arrow is given back its own points and width, which runs its setPoints logic
            // again under the new camera.
            for (ArrowImpl arrow : overlayFactory.getArrows()) {
                arrow.setPoints(arrow.getPoints(), arrow.getWidth());
            }
            // Info windows are refreshed last, after markers have their new positions.
            updateOverlays();
        }
    }

    /**
     * Synchronized on this controller, like addMarkers and addMarkerWindow, so these adds never
     * run at the same time on the shared cache and selection helper.
     */
    public synchronized IMarker addMarker(MarkerOptions markerOptions) {
        Object[] args = {markerOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 10634542)) {
            return (IMarker) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 10634542);
        }

        // Returns null, not a marker, when the map reports addMarker as unsupported.
        if (mapImpl.isUnsupported("addMarker")) {
            return null;
        }

        String globalId = markerOptions != null ? markerOptions.getGlobalId() : null;
        if (!TextUtils.isEmpty(globalId)) {
            // A marker cached under the same global id is returned as it is. If the id belongs to
            // an overlay of another type, the id is dropped: the new marker is built but not
            // cached, and the existing entry is kept.
            OverlayItem overlayItem = clickCache.getOverlayItem(globalId);
            if (overlayItem instanceof MarkerImpl) {
                return (MarkerImpl) overlayItem;
            } else if (overlayItem != null) {
                globalId = null;
            }
        } else {
            globalId = null;
        }

        MarkerImpl markerImpl = new MarkerImpl(overlayFactory, markerOptions);
        // Registered with the selection helper using the select flag from its options.
        markerSelectHelper.addMarker(markerImpl, markerOptions.isSelect());
        if (!TextUtils.isEmpty(globalId)) {
            clickCache.put(globalId, markerImpl);
        }
        return markerImpl;
    }

    /**
     * With ignoreAll, a null entry in the list adds a null slot to the result, which keeps result
     * positions in step with the input up to the first failure.
     */
    public synchronized Collection<IMarker> addMarkers(List<MarkerOptions> markerOptions, boolean ignoreAll) {
        Object[] args = {markerOptions, Byte.valueOf(ignoreAll ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7263791)) {
            return (Collection<IMarker>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7263791);
        }

        Collection<IMarker> markerSet = new ArrayList<>();
        // An unsupported map gets an empty list, not null.
        if (mapImpl.isUnsupported("addMarkerList")) {
            return markerSet;
        }
        for (int i = 0; i < markerOptions.size(); i++) {
            try {
                MarkerOptions markerOption = markerOptions.get(i);
                if (ignoreAll && markerOption == null) {
                    markerSet.add(null);
                    continue;
                }
                String globalId = markerOption != null ? markerOption.getGlobalId() : null;
                if (!TextUtils.isEmpty(globalId)) {
                    // Same global-id rule as addMarker: a cached marker is reused at this
                    // position, and an id held by another overlay type is dropped so the new
                    // marker goes uncached.
                    OverlayItem overlayItem = clickCache.getOverlayItem(globalId);
                    if (overlayItem instanceof MarkerImpl) {
                        markerSet.add((MarkerImpl) overlayItem);
                        continue;
                    } else if (overlayItem != null) {
                        globalId = null;
                    }
                } else {
                    globalId = null;
                }

                // This static flag tells MarkerImpl whether more markers follow in this batch.
                // Example: with three options it is true for indexes 0 and 1 and false for 2.
                MarkerImpl.hasMoreInBatch = i != markerOptions.size() - 1;
                MarkerImpl marker = new MarkerImpl(overlayFactory, markerOption);
                markerSelectHelper.addMarker(marker, markerOption.isSelect());
                markerSet.add(marker);
                if (!TextUtils.isEmpty(globalId)) {
                    clickCache.put(globalId, marker);
                }
            } catch (Exception e) {
                MarkerImpl.hasMoreInBatch = false;
            }
        }
        return markerSet;
    }

    public IPolyline addPolyline(PolylineOptions polylineOptions) {
        Object[] args = {polylineOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5132500)) {
            return (IPolyline) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5132500);
        }

        // Uses the same global-id cache rule as addMarker, but there is no unsupported check and
        // no selection registration.
        String globalId = polylineOptions != null ? polylineOptions.getGlobalId() : null;
        if (!TextUtils.isEmpty(globalId)) {
            OverlayItem overlayItem = clickCache.getOverlayItem(globalId);
            if (overlayItem instanceof PolylineImpl) {
                return (PolylineImpl) overlayItem;
            } else if (overlayItem != null) {
                globalId = null;
            }
        } else {
            globalId = null;
        }

        PolylineImpl polyline = new PolylineImpl(overlayFactory, polylineOptions);
        if (!TextUtils.isEmpty(globalId)) {
            clickCache.put(globalId, polyline);
        }
        return polyline;
    }

    public void clearAll() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15523733)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15523733);
            return;
        }

        // Overlays are cleared before the factory's resources are released. The global-id cache is
        // then emptied, so later adds with old ids create new overlays.
        overlayFactory.clearAll();
        overlayFactory.getResourceManager().release();
        clickCache.clear();
    }

    public void destroy() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13238040)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13238040);
            return;
        }

        // Goes beyond clearAll: it also clears the marker manager and sets the factory's owner to
        // null.
        clearAll();
        markerManager.clear();
        overlayFactory.owner = null;
    }

    /**
     * Sends an info window click in two steps. First comes a click on the marker held in the
     * window's tag, then a location call with the window's pixel size and where inside it the tap
     * fell. OnInfoWindowClickedListener returns booleans. A plain listener leaves the result true.
     */
    public final boolean dispatchInfoWindowClick(MTMap.OnInfoWindowClickListener listener, InfoWindowImpl infoWindow, LatLng position) {
        Object[] args = {listener, infoWindow, position};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14670008)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14670008);
        }

        // Returns false without calling the listener when the map marks this dispatch as
        // unsupported.
        if (mapImpl.isUnsupported("dispatchInfowindowAnnotaionClick")) {
            return false;
        }

        boolean result = true;
        boolean longClick = listener instanceof MTMap.OnInfoWindowClickedListener;
        boolean clicked;
        if (longClick) {
            clicked = ((MTMap.OnInfoWindowClickedListener) listener).onInfoWindowClicked(new Marker((MarkerCore) infoWindow.getTag()));
        } else {
            listener.onInfoWindowClick(new Marker((MarkerCore) infoWindow.getTag()));
            clicked = false;
        }
        // If the boolean variant consumes the marker click, the location step is skipped and true
        // is returned.
        if (clicked) {
            return clicked;
        }
        Projection project = mapImpl.getProjection();
        // Without a projection, the location call is given zeros for both size and anchor.
        if (project == null) {
            LogUtil.k("dispatchInfowindowClick with null mapImpl or null projection");
            if (longClick) {
                result = ((MTMap.OnInfoWindowClickedListener) listener).onInfoWindowClickedLocation(0, 0, 0, 0);
            } else {
                listener.onInfoWindowClickLocation(0, 0, 0, 0);
            }
            return result;
        }
        // Width and height come from the window's bitmap. A null bitmap gives 0 by 0, which clamps
        // both anchors to 0.
        Bitmap infowindowIcon = infoWindow.getIcon().getBitmap();
        int infoWidth = 0, infoHeight = 0;
        if (infowindowIcon != null) {
            infoWidth = infowindowIcon.getWidth();
            infoHeight = infowindowIcon.getHeight();
        }
        Point infoPt = project.toScreenLocation(infoWindow.getPosition());
        // The window is centred horizontally above its screen point and then shifted by its
        // offsets. Example: an icon 100 by 40 at screen point (200, 300) with zero offsets has its
        // top-left at (150, 260).
        Point topLeftPt = new Point((int) (infoPt.x - infoWidth * 0.5 + infoWindow.getOffsetX()), infoPt.y - infoHeight + infoWindow.getOffsetY());
        Point orgPt = project.toScreenLocation(position);
        // The tap position relative to the top-left corner is clamped into the window. In the
        // example, a tap at (180, 290) gives anchor (30, 30), and a tap at (260, 250) gives (100,
        // 0).
        int anchorX = Math.min(Math.max(0, orgPt.x - topLeftPt.x), infoWidth);
        int anchorY = Math.min(Math.max(0, orgPt.y - topLeftPt.y), infoHeight);

        if (longClick) {
            result = ((MTMap.OnInfoWindowClickedListener) listener).onInfoWindowClickedLocation(infoWidth, infoHeight, anchorX, anchorY);
        } else {
            listener.onInfoWindowClickLocation(infoWidth, infoHeight, anchorX, anchorY);
        }
        return result;
    }

    /**
     * An info window with this id is checked before a marker. Returns false if neither exists or
     * if the overlay is already in clickedOverlays.
     */
    public boolean dispatchMarkerClick(String overlayId, LatLng latLng) {
        Object[] args = {overlayId, latLng};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3672080)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3672080);
        }

        InfoWindowImpl infoWindowInfo = overlayFactory.getInfoWindow(overlayId);
        if (infoWindowInfo != null) {
            if (clickedOverlays.contains(infoWindowInfo)) {
                return false;
            }
            boolean result = false;
            if (infoWindowManager != null) {
                MTMap.OnInfoWindowClickListener listener = infoWindowManager.getClickListener();
                if (listener != null) {
                    result = dispatchInfoWindowClick(listener, infoWindowInfo, latLng);
                }
            }
            // If no listener consumed the click, or there is no listener, the window is made
            // unclickable and remembered. Further clicks on it then return false until
            // clearClickedOverlays.
            if (!result) {
                infoWindowInfo.setClickable(false);
                clickedOverlays.add(infoWindowInfo);
            }
            return result;
        }

        MarkerImpl markerInfo = overlayFactory.getMarker(overlayId);
        if (markerInfo != null) {
            if (clickedOverlays.contains(markerInfo)) {
                return false;
            }
            // Selection and optional camera centring happen before the listener runs, whether or
            // not it consumes the click. Centring moves the camera to the marker over 300 ms.
            markerSelectHelper.onMarkerClick(markerInfo);
            if (markerInfo.shouldCenterOnClick()) {
                mapImpl.animateCamera(CameraUpdateFactory.newLatLng(markerInfo.getPosition()), 300L, null);
            }

            boolean result = false;
            if (markerClickListener != null) {
                // The marker's position is logged as a string before the listener is called.
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", markerInfo.getPosition().toString());
                LogUtil.i("mtmapsdk_click_marker", map);
                result = markerClickListener.onMarkerClick(new Marker(markerInfo));
                // An unconsumed click disables the marker only when a listener is set. The info
                // window toggle below runs in both cases.
                if (!result) {
                    markerInfo.setClickable(false);
                    clickedOverlays.add(markerInfo);
                }
            }
            if (markerClickListener != null && result) {
                return true;
            }
            // With no listener, or with an unconsumed click, the marker's info window is toggled
            // and the click counts as handled.
            if (markerInfo.isInfoWindowShown()) {
                markerInfo.hideInfoWindow();
            } else {
                markerInfo.showInfoWindow();
            }
            return true;
        }
        return false;
    }

    public boolean dispatchPolygonClick(String overlayId) {
        Object[] args = {overlayId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 8927202)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 8927202);
        }

        // With no listener, polygon clicks are not handled, so there is no lookup and no selection
        // change.
        if (polygonClickListener == null) {
            return false;
        }

        PolygonImpl polygonImpl = overlayFactory.getPolygon(overlayId);
        if (polygonImpl == null) {
            return false;
        }

        markerSelectHelper.onPolygonClick();
        polygonClickListener.onPolygonClick(new Polygon(polygonImpl));
        return true;
    }

    public boolean dispatchPolylineClick(String overlayId, LatLng latLng) {
        Object[] args = {overlayId, latLng};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15956197)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15956197);
        }

        if (polylineClickListener == null) {
            return false;
        }

        PolylineImpl polyline = overlayFactory.getPolyline(overlayId);
        // A hidden polyline takes no clicks, and the selection helper is not told about it.
        if (polyline == null || !polyline.isVisible()) {
            return false;
        }

        markerSelectHelper.onPolylineClick();
        polylineClickListener.onPolylineClick(new Polyline(polyline), latLng);
        return true;
    }

    /**
     * Scans every marker in turn. Markers with a null position are skipped, and a null bounds
     * gives an empty list.
     */
    public List<IMarker> getMarkersInBounds(LatLngBounds bounds) {
        Object[] args = {bounds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9935863)) {
            return (List<IMarker>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9935863);
        }

        List<IMarker> result = new ArrayList<>();
        if (bounds == null) {
            return result;
        }

        for (IMarker markerInfo : overlayFactory.getMarkers()) {
            LatLng position = markerInfo.getPosition();
            if (position != null && bounds.contains(position)) {
                result.add(markerInfo);
            }
        }

        return result;
    }

    public boolean isOverlayOfType(String overlayId, Class<?> cls) {
        Object[] args = {overlayId, cls};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7971294)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7971294);
        }

        // The lookup only covers ids in clickCache, so an id never added with a global id gives
        // false.
        OverlayItem overlayItem = clickCache.getOverlayItem(overlayId);
        // Only Marker and Polyline can match, each against its own implementation type. Any other
        // class gives false.
        if (cls.equals(Marker.class) && overlayItem instanceof MarkerImpl) {
            return true;
        }

        return cls.equals(Polyline.class) && overlayItem instanceof PolylineImpl;
    }

    public boolean isGestureActive() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5739811)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5739811);
        }

        // Returns the factory's animating state.
        return overlayFactory.isAnimating();
    }

    public boolean hasClickedOverlays() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15711309)) {
            return (boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15711309);
        }

        return !clickedOverlays.isEmpty();
    }

    public void removeMarker(String globalId) {
        Object[] args = {globalId};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 5441420)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 5441420);
            return;
        }

        // Only drops the global id from clickCache. A later addMarker with this id builds a new
        // marker instead of reusing the old one.
        clickCache.remove(globalId);
    }

    public void setInfoWindowAdapter(MTMap.InfoWindowAdapter markerWindowAdapter) {
        Object[] args = {markerWindowAdapter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11091503)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11091503);
            return;
        }

        infoWindowManager.setAdapter(markerWindowAdapter);
    }

    public void setInfoWindowClickListener(MTMap.OnInfoWindowClickListener markerWindowClickListener) {
        Object[] args = {markerWindowClickListener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13165830)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13165830);
            return;
        }

        infoWindowManager.setClickListener(markerWindowClickListener);
    }

    /**
     * The listener setters store the listener directly, without a redirect check. Passing null
     * turns off these callbacks, and for polygons and polylines it also makes dispatch return
     * false.
     */
    public void setMarkerClickListener(MTMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMarkerDragListener(MTMap.OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setPolygonClickListener(MTMap.OnPolygonClickListener listener) {
        polygonClickListener = listener;
    }

    public void setPolylineClickListener(MTMap.OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    @Override
    public OverlayFactory getOverlayFactory() {
        return overlayFactory;
    }

    /**
     * Each of the overlay add methods below builds its overlay with the shared factory. Unlike
     * markers and polylines, they do no global-id caching or support check.
     */
    public IArc addArc(ArcOptions arcOptions) {
        Object[] args = {arcOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 420603)) {
            return (IArc) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 420603);
        }

        return new ArcImpl(overlayFactory, arcOptions);
    }

    public IArrow addArrow(ArrowOptions arrowOptions) {
        Object[] args = {arrowOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11011973)) {
            return (IArrow) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11011973);
        }

        return new ArrowImpl(overlayFactory, arrowOptions);
    }

    public ICircle addCircle(CircleOptions circleOptions) {
        Object[] args = {circleOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2506578)) {
            return (ICircle) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2506578);
        }

        return new CircleImpl(overlayFactory, circleOptions);
    }

    public IHeatOverlay addHeatOverlay(HeatOverlayOptions heatOptions) {
        Object[] args = {heatOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 11287476)) {
            return (IHeatOverlay) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 11287476);
        }

        return new HeatOverlayImpl(overlayFactory, heatOptions);
    }

    public IGroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) {
        Object[] args = {groundOverlayOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6953604)) {
            return (IGroundOverlay) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6953604);
        }

        return new GroundOverlayImpl(overlayFactory, groundOverlayOptions);
    }

    /**
     * Synchronized like addMarker; it builds an info window straight from marker options.
     */
    public synchronized InfoWindowImpl addMarkerWindow(MarkerOptions mOptions) {
        Object[] args = {mOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 1684414)) {
            return (InfoWindowImpl) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 1684414);
        }

        return new InfoWindowImpl(overlayFactory, mOptions);
    }

    public IPolygon addPolygon(PolygonOptions polygonOptions) {
        Object[] args = {polygonOptions};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13263332)) {
            return (IPolygon) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13263332);
        }

        return new PolygonImpl(overlayFactory, polygonOptions);
    }

    /**
     * Only refreshes info windows. onMapChanged calls it after marker positions are updated.
     */
    public void updateOverlays() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 3362837)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 3362837);
            return;
        }

        infoWindowManager.refresh();
    }

    /**
     * The flag goes to the info window manager only. Markers disabled through clickedOverlays are
     * not affected.
     */
    public void setOverlaysClickable(boolean clickable) {
        Object[] args = {Byte.valueOf(clickable ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9663835)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9663835);
            return;
        }

        infoWindowManager.setClickable(clickable);
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public MTMap.InfoWindowAdapter getInfoWindowAdapter() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7433544)) {
            return (MTMap.InfoWindowAdapter) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7433544);
        }

        return infoWindowManager.getAdapter();
    }

    public MarkerSelectHelper getMarkerSelectHelper() {
        return markerSelectHelper;
    }
}
