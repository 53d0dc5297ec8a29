/*
 * Models a geofence polygon as an ordered vertex list whose last vertex joins back to the first,
 * and answers whether a point lies inside it. The constructor caps the vertex count and runs
 * isValid, which rejects the list when two non-adjacent edges cross. isInFence first counts ray
 * crossings; if that gives outside and strict mode is off, it still accepts a point lying closer
 * to an edge than a distance taken from the point's accuracy. Each method first asks
 * PatchProxy.isSupport and, when it reports a replacement, returns the PatchProxy.accessDispatch
 * result instead of running its own body.
 */
package com.meituan.android.common.locate.geofence.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GeoPolygon extends GeoShape {

    /**
     * Vertices in order, kept as the same list object the constructor received, so later changes
     * to the caller's list change this shape without being validated again.
     */
    public List<GeoPoint> mPoints;

    /**
     * The constructor rejects more than this many vertices; exactly 20 is accepted.
     */
    public static final int VERTEX_COUNT_MAX_LIMIT = 20;

    /**
     * Throws IllegalArgumentException for too many vertices or for crossing edges; a null list
     * fails at size() with NullPointerException, while an empty list passes both checks.
     */
    public GeoPolygon(List<GeoPoint> pPoints) throws IllegalArgumentException {
        // When a replacement is dispatched here, both checks below are skipped.
        if (PatchProxy.isSupport(new Object[]{pPoints}, this, changeQuickRedirect, false, "b7d3536cd89adedbb300e04c490484f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pPoints}, this, changeQuickRedirect, false, "b7d3536cd89adedbb300e04c490484f6");
            return;
        }
        if (pPoints.size() > VERTEX_COUNT_MAX_LIMIT) {
            throw new IllegalArgumentException("too much vertex");
        }
        // Must be assigned before isValid runs, because the crossing check reads mPoints.
        this.mPoints = pPoints;
        if (!isValid()) {
            throw new IllegalArgumentException("line segment is cross");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09fdf6418152e8e5cc7fa95b9f57b8b3", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09fdf6418152e8e5cc7fa95b9f57b8b3")).booleanValue();
        }
        // True only when isPolygonLineCross finds no pair of crossing non-adjacent edges.
        return isPolygonLineCross();
    }

    /**
     * 判定多边形所有的边是否相交
     */
    private final boolean isPolygonLineCross() {
        boolean result ;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7aa2515281b4bcbbb1e127dcd686617f", 4611686018427387904L)) {
            result = ((Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7aa2515281b4bcbbb1e127dcd686617f")).booleanValue();
        }else {
            // Returns false at the first crossing pair and true when none is found.
            int tPointSize = mPoints.size();
            for (int i = 0; i < tPointSize - 1; i++) {
                GeoPoint tFirstPointStart = mPoints.get(i);
                GeoPoint tFirstPointEnd = mPoints.get(i + 1);
                // Edge i joins vertex i to i+1 and is compared only with edges starting at j >=
                // i+2, skipping its neighbour; j < size keeps each pair to one test, and for i = 0
                // the bound i+size-2 also leaves out the closing edge, which shares vertex 0. With
                // 4 vertices the pairs tested are (edge 0, edge 2) and (edge 1, edge 3); a
                // triangle tests none.
                int tEndIndex = i + tPointSize - 2;
                for (int j = i + 2; j <= tEndIndex && j < tPointSize; j++) {
                    GeoPoint tSecondPointStart = mPoints.get(j % tPointSize);
                    GeoPoint tSecondPointEnd = mPoints.get((j + 1) % tPointSize);
                    if (isLineSegmentCross(tFirstPointStart, tFirstPointEnd, tSecondPointStart, tSecondPointEnd)) {
                        return false;
                    }
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * 获取两个值中最小值
     */
    private static final double min(double a, double b) {
        if (PatchProxy.isSupport(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "44d31c946dd12cf4c258f63560d34b96", 4611686018427387904L)) {
            return ((Double)PatchProxy.accessDispatch(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "44d31c946dd12cf4c258f63560d34b96")).doubleValue();
        }
        return a < b ? a : b;
    }

    /**
     * 获取两个值中最大值
     */
    private static final double max(double a, double b) {
        if (PatchProxy.isSupport(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "e217e771d2adcaf96bc81f5bb6c6487a", 4611686018427387904L)) {
            return ((Double)PatchProxy.accessDispatch(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "e217e771d2adcaf96bc81f5bb6c6487a")).doubleValue();
        }
        return a > b ? a : b;
    }

    /**
     * 获取点集合
     *
     */
    public List<GeoPoint> getRawPointList() {
        return this.mPoints;
    }

    @Override
    public final boolean isInFence(GeoPoint pPoint, boolean pStrict) {
        if (PatchProxy.isSupport(new Object[]{pPoint, new Byte(pStrict ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "11ff879a220d98e7768e12bf49e2b0d3", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{pPoint, new Byte(pStrict ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "11ff879a220d98e7768e12bf49e2b0d3")).booleanValue();
        }
        // Casts a ray from the point toward increasing X and counts the edges it meets; an odd
        // count means inside.
        int intersectCount = 0;
        // i - 顶点索引; s - 起始顶点; e - 终点顶点
        GeoPoint s = mPoints.get(0);
        int tPointSize = mPoints.size();
        for (int i = 1; i <= tPointSize; i++) {
            GeoPoint e = mPoints.get(i % tPointSize);
            // Skips edges the ray cannot meet: wholly above or below the point, wholly to its
            // left, or horizontal; skipping horizontal edges also keeps the division below from
            // dividing by zero.
            if ((pPoint.getLatitude() <= min(s.getY(), e.getY()))
                    || (pPoint.getY() > max(s.getY(), e.getY()))
                    || (pPoint.getX() > max(s.getX(), e.getX()))
                    || (s.getY() == e.getY())) {
                s = e;
                continue;
            }
            // 线段上与射线 Y 坐标相同的点的 X 坐标
            double xInters = (pPoint.getY() - s.getY()) * (e.getX() - s.getX()) / (e.getY() - s.getY()) + s.getX();
            // For a vertical edge the X check above already puts the point on or left of it, so it
            // counts directly.
            if ((s.getX() == e.getX()) || (pPoint.getX() <= xInters)) {
                intersectCount++;
            }
            s = e;
        }
        // Example: square (0,0),(2,0),(2,2),(0,2) with point (1,1): both horizontal edges are
        // skipped, the left edge is skipped since 1 > 0, only the right edge counts, so the count
        // is 1 and the point is inside.
        if (intersectCount % 2 != 0) {
            return true;
        }
        // 非严格模式下按定位精度重采样一次,增加精确度
        if (pStrict) {
            return false;
        }
        // 在采样范围内,返回true
        // 1. 选取同心圆圆心 - 选取重采样中心点
        double tAccuracy = pPoint.getAccuracy();
        // Clamps the sampling radius, so a reported accuracy of 500 is used as 200.
        if (tAccuracy > GeoShape.ACCURACY_MAX_LIMIT) {
            tAccuracy = GeoShape.ACCURACY_MAX_LIMIT;
        }
        // The centre is the same point moved north by tAccuracy, so CenterDisDis below is just
        // that latitude offset in degrees; for 200 it is 200 / 6372814 ≈ 3.14e-5 radians, about
        // 0.0018 degrees.
        GeoPoint tCenterPoint = getSampleGeoPoint(pPoint, tAccuracy);
        // 2. 两点间求直线距离
        double OriOriSquareDis = Math.pow(tCenterPoint.getLatitude() - pPoint.getLatitude(), 2);
        double OriLat_OriLngSquareDis = Math.pow(tCenterPoint.getLongitude() - pPoint.getLongitude(), 2);
        // 圆心到原点的距离
        double CenterDisDis = Math.sqrt(OriOriSquareDis + OriLat_OriLngSquareDis);
        // 若采样半径大于点到任一边的距离，则视为在多边形内
        double AxisDis;
        // Returns true as soon as any edge, including the closing edge from the last vertex back
        // to the first, lies nearer to the point in the X/Y plane than CenterDisDis.
        for (int i = 0; i < tPointSize; i++) {
            GeoPoint p1 = mPoints.get(i);
            GeoPoint p2 = mPoints.get((i + 1) % tPointSize);
            AxisDis = getDistanceFromPoint2Segment(pPoint.getX(), pPoint.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY());
            if (CenterDisDis > AxisDis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onCompare(Object obj) {
        if(PatchProxy.isSupport(new Object[] {obj}, this, changeQuickRedirect, false , "23b634dfe71a698ec1cd7b59d9eaaf5a", 4611686018427387904L)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{obj}, this,changeQuickRedirect, false,"23b634dfe71a698ec1cd7b59d9eaaf5a");
        }
        // Equal only to a polygon with the same number of vertices in the same order, each matched
        // by GeoPoint.equals; the same vertices listed from another starting index compare
        // unequal, and null fails the instanceof test.
        if (obj == this) {
            return true;
        }
        if (obj instanceof GeoPolygon) {
            GeoPolygon targetPolygon = (GeoPolygon) obj;
            if (targetPolygon.getRawPointList().size() == this.getRawPointList().size()) {
                for (int i = 0; i < targetPolygon.getRawPointList().size(); i++) {
                    if (!targetPolygon.getRawPointList().get(i).equals(this.getRawPointList().get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判定两条线段是否相交
     */
    private static final boolean isLineSegmentCross(GeoPoint pFirstStartPoint, GeoPoint pFirstEndPoint, GeoPoint pSecondStartPoint, GeoPoint pSecondEndPoint) {
        if (PatchProxy.isSupport(new Object[]{pFirstStartPoint, pFirstEndPoint, pSecondStartPoint, pSecondEndPoint}, null, changeQuickRedirect, true, "be9be411c29796fac5401e47d82662ac", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{pFirstStartPoint, pFirstEndPoint, pSecondStartPoint, pSecondEndPoint}, null, changeQuickRedirect, true, "be9be411c29796fac5401e47d82662ac")).booleanValue();
        }
        // Bounding-box rejection: if the X or Y ranges of the two segments do not overlap they
        // cannot cross; ranges that only touch go on to the sign test.
        if ((max(pFirstStartPoint.getX(), pFirstEndPoint.getX()) < min(pSecondStartPoint.getX(), pSecondEndPoint.getX())) ||
                (max(pFirstStartPoint.getY(), pFirstEndPoint.getY()) < min(pSecondStartPoint.getY(), pSecondEndPoint.getY())) ||
                (max(pSecondStartPoint.getX(), pSecondEndPoint.getX()) < min(pFirstStartPoint.getX(), pFirstEndPoint.getX())) ||
                (max(pSecondStartPoint.getY(), pSecondEndPoint.getY()) < min(pFirstStartPoint.getY(), pFirstEndPoint.getY()))) {
            return false;
        }
        // True when each segment's endpoints lie strictly on opposite sides of the other's line.
        // Touching or collinear endpoints give a zero product and do not count.
        return ((pSecondStartPoint.getX() - pFirstStartPoint.getX()) * (pSecondStartPoint.getY() - pSecondEndPoint.getY()) - (pSecondStartPoint.getY() - pFirstStartPoint.getY()) * (pSecondStartPoint.getX() - pSecondEndPoint.getX())) *
                ((pSecondStartPoint.getX() - pFirstEndPoint.getX()) * (pSecondStartPoint.getY() - pSecondEndPoint.getY()) - (pSecondStartPoint.getY() - pFirstEndPoint.getY()) * (pSecondStartPoint.getX() - pSecondEndPoint.getX())) < 0 &&
                ((pFirstStartPoint.getX() - pSecondStartPoint.getX()) * (pFirstStartPoint.getY() - pFirstEndPoint.getY()) - (pFirstStartPoint.getY() - pSecondStartPoint.getY()) * (pFirstStartPoint.getX() - pFirstEndPoint.getX())) *
                        ((pFirstStartPoint.getX() - pSecondEndPoint.getX()) * (pFirstStartPoint.getY() - pFirstEndPoint.getY()) - (pFirstStartPoint.getY() - pSecondEndPoint.getY()) * (pFirstStartPoint.getX() - pFirstEndPoint.getX())) < 0;

    }

    /**
     * 获取某点到某线段的距离
     */
    private static final double getDistanceFromPoint2Segment(double xp, double yp, double xs, double ys, double xe, double ye) {
        if (PatchProxy.isSupport(new Object[]{new Double(xp), new Double(yp), new Double(xs), new Double(ys), new Double(xe), new Double(ye)}, null, changeQuickRedirect, true, "4657676510b6dfc46efabc1ee8198be0", 4611686018427387904L)) {
            return ((Double)PatchProxy.accessDispatch(new Object[]{new Double(xp), new Double(yp), new Double(xs), new Double(ys), new Double(xe), new Double(ye)}, null, changeQuickRedirect, true, "4657676510b6dfc46efabc1ee8198be0")).doubleValue();
        }
        double xab, yab, x = 0, y = 0;
        double b1, b2, c1;
        // 线段的方向向量
        xab = xe - xs;
        yab = ye - ys;
        // b1是向量AP与AB的点积
        b1 = xab * (xp - xs) + yab * (yp - ys);
        // Projects P onto line AB. b1 <= 0 means the foot falls before A, so A is nearest; this
        // also handles a zero-length segment, where b1 is 0, before b2 could be zero in the
        // division.
        if (b1 <= 0) {
            return Math.sqrt((xp - xs) * (xp - xs) + (yp - ys) * (yp - ys));
        } else {
            b2 = xab * xab + yab * yab;
            // b1 >= b2 means the foot falls past B, so B is nearest.
            if (b1 >= b2) {
                return Math.sqrt((xp - xe) * (xp - xe) + (yp - ye) * (yp - ye));
            }
        }
        // Here c1 lies strictly between 0 and 1, the fraction along AB. Example: P(1,1), A(0,0),
        // B(2,0) gives b1 = 2, b2 = 4, c1 = 0.5, foot (1,0), distance 1.
        c1 = b1 / b2;
        // 重新确定垂线交点的坐标
        x = xab * c1 + xs;
        y = yab * c1 + ys;
        return Math.sqrt((xp - x) * (xp - x) + (yp - y) * (yp - y));
    }

    private static final GeoPoint getSampleGeoPoint(GeoPoint pOldPoint, double pMeterRadius) {
        if (PatchProxy.isSupport(new Object[]{pOldPoint, new Double(pMeterRadius)}, null, changeQuickRedirect, true, "f40e1978306564818d7cd9a87f69d999", 4611686018427387904L)) {
            return (GeoPoint)PatchProxy.accessDispatch(new Object[]{pOldPoint, new Double(pMeterRadius)}, null, changeQuickRedirect, true, "f40e1978306564818d7cd9a87f69d999");
        }
        double oldLat = pOldPoint.getLatitude();
        double oldLon = pOldPoint.getLongitude();
        // Treats the radius as an arc on a sphere of radius 6372814: dividing gives radians, and
        // multiplying by 180/π gives degrees added to latitude, with longitude kept.
        double radiusLat = pMeterRadius / 6372814.0;
        double latitude1 = oldLat + radiusLat * 180.0 / Math.PI;
        return new GeoPoint(latitude1, oldLon);
    }

}
