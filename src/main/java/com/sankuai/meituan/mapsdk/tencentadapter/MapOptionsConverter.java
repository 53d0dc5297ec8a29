/*
 * Static helpers that convert map option and model objects between the sdk model types and the
 * Tencent map SDK types. The class has no fields and holds no state. The converted objects cover
 * overlays, markers, polylines, camera positions, bounds, traffic styles, heat maps, animations
 * and indoor buildings. Most methods return null for null input, and many catch exceptions, print
 * or log them and return null instead of throwing, so callers must expect null results. Small
 * converters such as toTencentLatLng, invertBearing and buildColorList are reused by the larger
 * ones. Polylines take one of two routes, chosen by the sdk version: a legacy field-by-field
 * mapping, or a pattern-based mapping that expands color stops into one color per point.
 */
package com.sankuai.meituan.mapsdk.tencentadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.interfaces.IIndoorBuilding;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.IndoorBuilding;
import com.sankuai.meituan.mapsdk.maps.model.IndoorBuildingStatus;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.tencent.map.sdk.utilities.heatmap.Gradient;
import com.tencent.map.sdk.utilities.heatmap.HeatMapTileProvider;
import com.tencent.map.sdk.utilities.heatmap.WeightedLatLng;
import com.tencent.map.sdk.utilities.visualization.heatmap.GradientVectorOverlayProvider;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Animation;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.EmergeAnimation;
import com.tencent.tencentmap.mapsdk.maps.model.GroundOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorLevel;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.RestrictBoundsFitMode;
import com.tencent.tencentmap.mapsdk.maps.model.TileOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TrafficStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 地图参数转换器
 */
public class MapOptionsConverter {

    /**
     * 在sdk与腾讯sdk间转换方位角：0保持不变，其余角度取360减去该值
     *
     * @param bearing 方位角
     * @return 转换后的方位角
     */
    public static float invertBearing(float bearing) {
        // Zero is matched with a 1e-6 tolerance and returned unchanged, so a north bearing stays 0
        // instead of becoming 360. Any other value maps to 360 minus it: 90 becomes 270 and 300
        // becomes 60. For values strictly between 0 and 360, applying the method twice gives back
        // the input, so the camera converters in both directions can share it.
        if (Math.abs(bearing - 0) < 1e-6) {
            return bearing;
        } else {
            return 360 - bearing;
        }
    }

    /**
     * 将透明度在sdk与腾讯sdk间转转化
     *
     * @param transparency 透明度
     * @return 透明度
     */
    public static float invertTransparency(float transparency) {
        // Example: a transparency of 0.25 becomes an alpha of 0.75. There is no clamping, so an
        // input outside 0..1 gives a result outside it as well.
        return 1f - transparency;
    }

    /**
     * 判断是否有传入参数为null
     *
     * @param objs 待检测的参数
     * @return 是否存在null参数
     */
    public static boolean isAnyNull(Object... objs) {

        // A null array counts as containing a null. A single argument, even a null one, is wrapped
        // by Java into a one-element array, so this branch is reached only when a null Object[] is
        // passed itself.
        if (objs == null) {
            return true;
        }
        // The loop stops at the first null. A call with no arguments has nothing to check and
        // returns false.
        for (Object obj : objs) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a vector heat-map provider from the sdk heat options. It returns null for null
     * options, and also when any conversion or setter throws; in that case the stack trace is
     * first logged through LogUtil.
     */
    public static GradientVectorOverlayProvider createGradientOverlayProvider(HeatOverlayOptions options) {
        if (options == null) {
            return null;
        }

        try {
            GradientVectorOverlayProvider gradientVectorOverlayProvider = new GradientVectorOverlayProvider();
            // The intensity range is fixed at 0..1 before the data goes in. Weighted points are
            // rescaled to fit it by convertWeightedLatLngList, while plain points carry no weight
            // of their own.
            gradientVectorOverlayProvider.setIntensityRange(0,1f);
            //visual data
            if (null != options.getData()) {
                // toTencentLatLngCollection builds an ArrayList, so the raw List cast succeeds. If
                // that conversion fails it returns null, and the null is passed on as the data.
                gradientVectorOverlayProvider.data((List) toTencentLatLngCollection(options.getData()));
            }
            //visual data
            if (null != options.getWeightedData()) {
                // Normalization leaves the intensities on the options' own weighted points as they are.
                gradientVectorOverlayProvider.weightedData(convertWeightedLatLngList(options.getWeightedData(), gradientVectorOverlayProvider));
            }

            // Alpha is clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
            gradientVectorOverlayProvider.opacity(Math.min(1f, Math.max(options.getAlpha(), 0)));
            gradientVectorOverlayProvider.visibility(options.isVisible());
            gradientVectorOverlayProvider.radius(options.getRadius());
            // The cast truncates the float z-index toward zero, so both 2.7 and 2.2 become 2.
            gradientVectorOverlayProvider.zIndex((int) options.getZIndex());
            gradientVectorOverlayProvider.displayLevel(options.getLevel());
            // Colors and start points go to the provider as a pair. Any exception from these calls
            // lands in the catch below and yields null.
            gradientVectorOverlayProvider.gradient(options.getColors(), options.getStartPoints());
            gradientVectorOverlayProvider.zoomRange(options.getMinZoom(), options.getMaxZoom());
            return gradientVectorOverlayProvider;
        } catch (Exception e) {
            // This path logs the stack trace as a string through LogUtil, unlike most converters
            // here, which print it.
            LogUtil.h(Log.getStackTraceString(e));
        }
        return null;
    }

    /**
     * 生成热力图瓦片图层
     */
    public static TileOverlayOptions createHeatTileOverlay(HeatOverlayOptions heatOverlayOptions, TencentMap tencentMap) {

        if (heatOverlayOptions == null) {
            return null;
        }

        // Everything from building the Gradient to build(tencentMap) runs inside this try, so a
        // failure at any step is logged and the method returns null.
        try {
            //init Gradient
            Gradient gradient = new Gradient(heatOverlayOptions.getColors(), heatOverlayOptions.getStartPoints());
            TileOverlayOptions overlayOptions = new TileOverlayOptions();

            //init builder
            HeatMapTileProvider heatMapTileProvider;
            HeatMapTileProvider.Builder builder = new HeatMapTileProvider.Builder();

            //visual data
            if (null != heatOverlayOptions.getData()) {
                builder.data(toTencentLatLngCollection(heatOverlayOptions.getData()));
            }
            //visual data
            if (null != heatOverlayOptions.getWeightedData()) {
                // Unlike the vector path, weighted points keep their intensities here:
                // convertWeightedLatLngs copies each one without normalizing, into the
                // heatmap-utilities WeightedLatLng type.
                builder.weightedData(convertWeightedLatLngs(heatOverlayOptions.getWeightedData()));
            }

            builder.radius(heatOverlayOptions.getRadius())
                    .gradient(gradient);
            // Alpha is clamped to 0..1 the same way as for the vector provider.
            builder.opacity(Math.min(1f, Math.max(heatOverlayOptions.getAlpha(), 0)));
            // The provider is built against the given TencentMap. The returned TileOverlayOptions
            // get only this provider; no z-index, visibility or zoom range is copied from the heat
            // options.
            heatMapTileProvider = builder.build(tencentMap);
            overlayOptions.tileProvider(heatMapTileProvider);

            return overlayOptions;
        } catch (Exception e) {
            LogUtil.h(Log.getStackTraceString(e));
            return null;
        }
    }


    /**
     * Copies a traffic style field by field. A getter that returns null is skipped, so the Tencent
     * style keeps its own default for that field. A null style returns null, and nothing here is
     * wrapped in a try.
     */
    public static TrafficStyle convertTrafficStyle(com.sankuai.meituan.mapsdk.maps.model.TrafficStyle trafficStyle) {
        if (trafficStyle == null) {
            return null;
        }
        TrafficStyle output = new TrafficStyle();
        if (trafficStyle.getCongestedColor() != null) {
            output.setCongestedColor(trafficStyle.getCongestedColor());
        }
        if (trafficStyle.getCongestedStrokeColor() != null) {
            output.setCongestedStrokeColor(trafficStyle.getCongestedStrokeColor());
        }
        if (trafficStyle.getSeriousCongestedColor() != null) {
            output.setSeriousCongestedColor(trafficStyle.getSeriousCongestedColor());
        }
        if (trafficStyle.getSeriousCongestedStrokeColor() != null) {
            output.setSeriousCongestedStrokeColor(trafficStyle.getSeriousCongestedStrokeColor());
        }
        if (trafficStyle.getSlowColor() != null) {
            output.setSlowColor(trafficStyle.getSlowColor());
        }
        if (trafficStyle.getSlowStrokeColor() != null) {
            output.setSlowStrokeColor(trafficStyle.getSlowStrokeColor());
        }
        if (trafficStyle.getSmoothColor() != null) {
            output.setSmoothColor(trafficStyle.getSmoothColor());
        }
        if (trafficStyle.getSmoothStrokeColor() != null) {
            output.setSmoothStrokeColor(trafficStyle.getSmoothStrokeColor());
        }
        if (trafficStyle.getWidth() != null) {
            output.setWidth(trafficStyle.getWidth());
        }
        if (trafficStyle.getStrokeWidth() != null) {
            output.setStrokeWidth(trafficStyle.getStrokeWidth());
        }
        return output;
    }

    /**
     * 构造腾讯TencentMap WeightedLatLng
     */
    public static WeightedLatLng convertWeightedLatLng(@NonNull com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng weightedLatLng) {
        // The @NonNull annotation is not enforced at runtime, so null is still checked and mapped
        // to null. The intensity is copied unchanged; a conversion exception is printed and null
        // is returned.
        if (weightedLatLng == null) {
            return null;
        }
        WeightedLatLng output = null;
        try {
            output = new WeightedLatLng(toTencentLatLng(weightedLatLng.latLng), weightedLatLng.intensity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Builds weighted points for the vector heat map, whose intensity range is set to 0..1 by the
     * caller. Weights are rescaled on copies; the input list is left as it is. Returns null on
     * null input or on any exception.
     */
    public static List<com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng> convertWeightedLatLngList(@NonNull List<com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng> weightedLatLngs
            , @NonNull GradientVectorOverlayProvider provider) {
        // The list is passed as one varargs element, so this returns null only when the list
        // itself is null. A null element makes the loops below throw, and the catch turns that
        // into null.
        if(isAnyNull(weightedLatLngs)){
            return null;
        }

        try {
            float m = 0;
            int n = 0;

            List<com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng> outputs = new ArrayList<>();
            // The first pass sums and counts only strictly positive intensities, so zero and
            // negative weights do not pull the mean down. Example: intensities 1, 3 and -2 give m
            // = 4 and n = 2, so the mean is 2 and the divisor is 4.
            for (int i = 0; i < weightedLatLngs.size(); i++) {
                if (weightedLatLngs.get(i).intensity > 0) {
                    m += weightedLatLngs.get(i).intensity;
                    n++;
                }
            }

            // With n == 0 this is 0f / 0. Because this is float division, it yields NaN rather
            // than throwing, and the check below replaces it.
            float average = m / n;
            // A mean below 0.5, or no mean at all when no intensity is positive, is raised to 0.5,
            // so the divisor below is never smaller than 1 and small weights are never scaled up.
            if (n == 0 || average < 0.5) {
                average = 0.5f;
            }

            // 按正权重平均值的两倍（至少为1）归一化权重
            float numerator = average * 2;
            for (int i = 0; i < weightedLatLngs.size(); i++) {
                // The scaled intensity goes to a copy, so the caller's points keep theirs and
                // converting the same list twice gives the same result. Example: with the divisor
                // 4 from above, 1, 3 and -2 become 0.25, 0.75 and -0.5.
                outputs.add(toTencentWeightedLatLng(new com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng(weightedLatLngs.get(i).latLng, weightedLatLngs.get(i).intensity / numerator)));
            }
            // The output has one entry per input point, in input order, including zero and
            // negative weights.
            return outputs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Copies sdk weighted points one by one into the heatmap-utilities type, keeping each
     * intensity as it is. The result is an ArrayList of the same size and iteration order. A null
     * element becomes a null entry, because convertWeightedLatLng maps null to null. A null
     * collection, or any exception, gives null.
     */
    public static Collection<WeightedLatLng> convertWeightedLatLngs(@NonNull Collection<com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng> weightedLatLngCollection) {
        if (weightedLatLngCollection == null) {
            return null;
        }
        Collection<WeightedLatLng> outputs;
        try {
            outputs = new ArrayList<>();
            for (com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng input : weightedLatLngCollection) {
                outputs.add(convertWeightedLatLng(input));
            }
            return outputs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the two fit modes by name, and any other constant gives null. A null mode is stopped by
     * isAnyNull before the switch, since switching on a null enum throws NullPointerException.
     */
    public static RestrictBoundsFitMode convertRestrictBoundsFitMode(@NonNull com.sankuai.meituan.mapsdk.maps.model.RestrictBoundsFitMode fitMode){
        if (isAnyNull(fitMode)){
            return null;
        }
        RestrictBoundsFitMode outMode;
        try {
            switch (fitMode){
                case FIT_HEIGHT:
                    outMode = RestrictBoundsFitMode.FIT_HEIGHT;
                    break;
                case FIT_WIDTH:
                    outMode = RestrictBoundsFitMode.FIT_WIDTH;
                    break;
                default:
                    outMode = null;
            }
            return outMode;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds Tencent polyline text from the sdk text. A result exists only when the sdk text has a
     * segment list; otherwise null is returned, even if color, size or priority are set. Null
     * segments are skipped, so three segments with one null give a Text of two.
     */
    public static PolylineOptions.Text convertText(@NonNull com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.Text text){
        if(isAnyNull(text)){
            return null;
        }
        List<PolylineOptions.SegmentText> segmentTexts = new ArrayList<>();
        try {
            PolylineOptions.Text outputText = null;
            // Without a segment list no Text is built, and the null check below then skips all
            // styling.
            if(text.getSegmentTexts() != null){
                for (com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SegmentText segmentText: text.getSegmentTexts()){
                    if(segmentText != null){
                        segmentTexts.add(new PolylineOptions.SegmentText(segmentText.getStartIndex(),
                                segmentText.getEndIndex(),segmentText.getText()));
                    }
                }
                outputText = new PolylineOptions.Text.Builder(segmentTexts).build();
            }
            if(outputText != null){
                // Priority goes through convertTextPriority, which maps a null priority to null;
                // the colors and size are copied as they are.
                outputText.setPriority(convertTextPriority(text.getPriority()));
                outputText.setStrokeColor(text.getStrokeColor());
                outputText.setTextColor(text.getTextColor());
                outputText.setTextSize(text.getTextSize());
            }
            return outputText;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps HIGH and NORMAL by name; any other constant yields null, and null input is rejected
     * before the switch.
     */
    public static PolylineOptions.TextPriority convertTextPriority(@NonNull com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.TextPriority textPriority){
        if(isAnyNull(textPriority)){
            return null;
        }
        PolylineOptions.TextPriority outputTextPriority;
        try {
            switch (textPriority){
                case HIGH:
                    outputTextPriority = PolylineOptions.TextPriority.HIGH;
                    break;
                case NORMAL:
                    outputTextPriority = PolylineOptions.TextPriority.NORMAL;
                    break;
                default:
                    outputTextPriority = null;
            }
            return outputTextPriority;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk颜色类型转变为腾讯颜色类型
     *
     * @param colorType 折线纹理类型
     * @return 腾讯sdk颜色类型
     */
    public static PolylineOptions.ColorType toTencentColorType(com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType colorType) {
        // Defaults to LINE_COLOR_NONE, so any constant other than ARGB and TEXTURE maps to NONE.
        // The argument must not be null, because switching on a null enum throws
        // NullPointerException.
        PolylineOptions.ColorType cType = PolylineOptions.ColorType.LINE_COLOR_NONE;
        switch (colorType) {
            case LINE_COLOR_ARGB:
                cType = PolylineOptions.ColorType.LINE_COLOR_ARGB;
                break;
            case LINE_COLOR_TEXTURE:
                cType = PolylineOptions.ColorType.LINE_COLOR_TEXTURE;
                break;
            default:
                break;
        }
        return cType;
    }

    /**
     * 将腾讯折线的颜色类型转化为sdk颜色类型
     *
     * @param colorType 腾讯sdk颜色类型
     * @return sdk颜色类型
     */
    public static com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType toSankuaiColorType(PolylineOptions.ColorType colorType) {
        // Mirror of toTencentColorType, with the same NONE default and the same need for a
        // non-null argument.
        com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType cType = com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType.LINE_COLOR_NONE;
        switch (colorType) {
            case LINE_COLOR_ARGB:
                cType = com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType.LINE_COLOR_ARGB;
                break;
            case LINE_COLOR_TEXTURE:
                cType = com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.ColorType.LINE_COLOR_TEXTURE;
                break;
            default:
                break;
        }
        return cType;
    }

    /**
     * 将sdk相机参数转为腾讯相机参数
     *
     * @param cameraPosition sdk相机参数
     * @return 腾讯相机参数
     */
    public static com.tencent.tencentmap.mapsdk.maps.model.CameraPosition toTencentCameraPosition(@NonNull CameraPosition cameraPosition) {
        if (isAnyNull(cameraPosition)) {
            return null;
        }
        com.tencent.tencentmap.mapsdk.maps.model.CameraPosition cp;
        // Only the position itself is null-checked. Its target must be non-null, since it is read
        // directly here and outside any try.
        com.tencent.tencentmap.mapsdk.maps.model.LatLng target = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Zoom and tilt pass through unchanged, and only the bearing is inverted: 30 degrees
        // becomes 330.
        cp = new com.tencent.tencentmap.mapsdk.maps.model.CameraPosition(target, cameraPosition.zoom, cameraPosition.tilt, invertBearing(cameraPosition.bearing));

        return cp;
    }

    /**
     * 将腾讯CameraPosition转成sdk camera position
     */
    public static com.sankuai.meituan.mapsdk.maps.model.CameraPosition convertCameraPosition(@NonNull com.tencent.tencentmap.mapsdk.maps.model.CameraPosition cameraPosition) {
        if (isAnyNull(cameraPosition)) {
            return null;
        }
        try {
            // Unlike toTencentCameraPosition, a null target here throws inside the try, so the
            // method returns null.
            LatLng latLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
            // The bearing goes through the same invertBearing, so 330 comes back as 30 and 0 stays
            // 0.
            CameraPosition sankuaiCameraPositon = new com.sankuai.meituan.mapsdk.maps.model.CameraPosition(latLng, cameraPosition.zoom, cameraPosition.tilt, invertBearing(cameraPosition.bearing));
            return sankuaiCameraPositon;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将腾讯IndoorBuilding转为sdk indoor building
     */
    public static IndoorBuilding convertIndoorBuilding(com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding indoorBuilding) {
        if (isAnyNull(indoorBuilding)) {
            return null;
        }
        try {
            // Level names are copied once into this list, so the adapter's level list is a
            // snapshot taken at conversion time.
            List<String> levelNames = new ArrayList<>();
            if(indoorBuilding.getLevels() != null){
                for (IndoorLevel level : indoorBuilding.getLevels()) {
                    levelNames.add(level.getName());
                }
            }
            // On each call, the adapter reads id, name, active level index and position from the
            // Tencent building, so those values follow later changes to that object. getPoiId
            // returns an empty string, and every member other than these and the level list
            // returns null.
            IIndoorBuilding outBuilding = new IIndoorBuilding() {
                @Override
                public String getBuildingId() {
                    return indoorBuilding.getBuidlingId();
                }

                @Override
                public String getName() {
                    return indoorBuilding.getBuildingName();
                }

                @Override
                public int getActiveIndex() {
                    return indoorBuilding.getActiveLevelIndex();
                }

                @Override
                public String getActiveIndexId() {
                    return null;
                }

                @Override
                public List<String> getIndoorLevelList() {
                    return levelNames;
                }

                @Override
                public String getPoiId() {
                    return "";
                }

                @Override
                public LatLng getLatLng() {
                    // A new sdk LatLng is built on every call. If getBuildingLatLng returns null,
                    // this throws when called, outside the try of convertIndoorBuilding.
                    return new LatLng(indoorBuilding.getBuildingLatLng().latitude, indoorBuilding.getBuildingLatLng().longitude);
                }

                @Override
                public IndoorBuildingStatus getStatus() {
                    return null;
                }

                @Override
                public String getPoiIdEncrypt() {
                    return null;
                }

                @Override
                public String getDefaultFloorName() {
                    return null;
                }

                @Override
                public String getDefaultFloorNum() {
                    return null;
                }

                @Override
                public String getCustomFloorName() {
                    return null;
                }

                @Override
                public List<String> getIndoorFloorNames() {
                    return null;
                }

                @Override
                public List<String> getIndoorFloorNums() {
                    return null;
                }

                @Override
                public List<String> getIndoorFloorIndexIDs() {
                    return null;
                }

                @Override
                public String getExtraData() {
                    return null;
                }

            };
            return new IndoorBuilding(outBuilding);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将腾讯的LatLngBounds转为sdk LatLngBounds
     */
    public static LatLngBounds convertFromLatLngBounds(com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds latLngBounds) {
        // The explicit null check must come first. Java evaluates the varargs arguments, including
        // latLngBounds.northeast, before isAnyNull runs, so null bounds would otherwise throw
        // while the array is being built.
        if (latLngBounds == null || isAnyNull(latLngBounds, latLngBounds.northeast, latLngBounds.southwest)) {
            return null;
        }
        try {
            LatLng southwest = new LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
            LatLng northeast = new LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
            // The sdk bounds are constructed southwest first, then northeast.
            return new LatLngBounds(southwest, northeast);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将腾讯newMarkerOptions转成sdk MarkerOptions
     */
    public static MarkerOptions convertFromMarkerOptions(Context context, com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions mMarkerOptions) {
        // No try wraps this conversion, so an exception while reading the icon bitmap reaches the
        // caller.
        if (isAnyNull(mMarkerOptions)) {
            return null;
        }
        MarkerOptions sMarkerOptions = new MarkerOptions();
        if (mMarkerOptions.getIcon() != null) {
            // The Tencent descriptor's getBitmap takes a Context, so this direction needs one.
            sMarkerOptions.icon(com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(mMarkerOptions.getIcon().getBitmap(context)));
        }
        if (mMarkerOptions.getPosition() != null) {
            sMarkerOptions.position(toSankuaiLatLng(mMarkerOptions.getPosition()));
        }
        // -1 marks an unset anchor, and the anchor is copied only when both coordinates differ
        // from it. Example: U 0.5 with V -1 leaves the sdk default anchor in place.
        if (mMarkerOptions.getAnchorU() != -1 && mMarkerOptions.getAnchorV() != -1) {
            sMarkerOptions.anchor(mMarkerOptions.getAnchorU(), mMarkerOptions.getAnchorV());
        }
        sMarkerOptions.draggable(mMarkerOptions.isDraggable());
        sMarkerOptions.visible(mMarkerOptions.isVisible());
        sMarkerOptions.level(mMarkerOptions.getLevel());
        sMarkerOptions.zIndex(mMarkerOptions.getZIndex());
        sMarkerOptions.infoWindowEnable(mMarkerOptions.isInfoWindowEnable());
        // The sdk side sets the two info window offsets with separate calls, while
        // toTencentMarkerOptions passes both to one call.
        sMarkerOptions.setInfoWindowOffsetY(mMarkerOptions.getInfowindowOffsetY());
        sMarkerOptions.setInfoWindowOffsetX(mMarkerOptions.getInfoWindowOffsetX());
        sMarkerOptions.rotateAngle(mMarkerOptions.getRotation());
        sMarkerOptions.fastLoad(mMarkerOptions.isFastLoad());

        String contentDesc = mMarkerOptions.getContentDescription();
        // A null or zero-length description is not copied.
        if (!TextUtils.isEmpty(contentDesc)) {
            sMarkerOptions.contentDescription(contentDesc);
        }

        return sMarkerOptions;
    }

    /**
     * 将腾讯折线转出成sdk Polyline
     */
    public static com.sankuai.meituan.mapsdk.maps.model.PolylineOptions convertToSankuaiPolyline(Context context, PolylineOptions tencentPolyline) {
        if (isAnyNull(tencentPolyline)) {
            return null;
        }
        try {
            com.sankuai.meituan.mapsdk.maps.model.PolylineOptions polylineOptions = new com.sankuai.meituan.mapsdk.maps.model.PolylineOptions();

            polylineOptions.setLevel(tencentPolyline.getLevel());
            polylineOptions.zIndex(tencentPolyline.getZIndex());
            polylineOptions.visible(tencentPolyline.isVisible());

            if (tencentPolyline.getPoints() != null) {
                for (com.tencent.tencentmap.mapsdk.maps.model.LatLng point : tencentPolyline.getPoints()) {
                    polylineOptions.add(new LatLng(point.latitude, point.longitude));
                }
            }

            // A textured arrow becomes a sdk custom texture. Otherwise the line is marked dotted
            // when its type is 1 or its pattern has more than one entry, which matches the
            // two-entry pattern the legacy converter writes for dotted lines.
            if (tencentPolyline.isArrow() && tencentPolyline.getArrowTexture() != null) {
                polylineOptions.setUseTexture(true);
                polylineOptions.setCustomTexture(com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory.fromBitmap(tencentPolyline.getArrowTexture().getBitmap(context)));
            } else if (tencentPolyline.getLineType() == 1 || (tencentPolyline.getPattern() != null && tencentPolyline.getPattern().size() > 1)) {
                polylineOptions.setDottedLine(true);
            }

            // The line type is copied in every case after the branch above, so a type-1 line keeps
            // its type as well as the dotted flag.
            polylineOptions.setLineType(tencentPolyline.getLineType());
            polylineOptions.width(tencentPolyline.getWidth());
            polylineOptions.color(tencentPolyline.getColor());

            // Exactly one border color is copied as the scalar border color; several border colors
            // are handled together with the gradient colors below.
            if (tencentPolyline.getBorderColors() != null && tencentPolyline.getBorderColors().length == 1) {
                polylineOptions.borderColor(tencentPolyline.getBorderColors()[0]);
            }

            polylineOptions.lineCap(tencentPolyline.getLineCap());
            polylineOptions.borderWidth(tencentPolyline.getBorderWidth());

            if (tencentPolyline.getColors() != null) {
                int[][] rstColors = tencentPolyline.getColors();
                List<Integer> colorValues = new ArrayList<>();
                // Only the first row of the two-dimensional color array is read as per-point color
                // values. An empty outer array throws here, and the catch returns null.
                for (int i = 0; i < rstColors[0].length; i++) {
                    colorValues.add(rstColors[0][i]);
                }
                polylineOptions.colorValues(colorValues);

                // Border colors become a list only when their count equals the number of rows that
                // getColors() returns.
                if (tencentPolyline.getBorderColors() != null && tencentPolyline.getBorderColors().length == tencentPolyline.getColors().length) {

                    int[] rsCirlcon = tencentPolyline.getBorderColors();
                    List<Integer> rsColors = new ArrayList<>();
                    for (int i = 0; i < rsCirlcon.length; i++) {
                        rsColors.add(rsCirlcon[i]);
                    }
                    polylineOptions.borderColors(rsColors);
                }
            }

            polylineOptions.alpha(tencentPolyline.getAlpha());
            polylineOptions.clickable(tencentPolyline.isClickable());
            polylineOptions.arrowSpacing(tencentPolyline.getArrowSpacing());
            polylineOptions.colorType(toSankuaiColorType(tencentPolyline.getColorType()));

            return polylineOptions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk折线转化为tx折线
     */
    public static PolylineOptions convertPolylineOptions(com.sankuai.meituan.mapsdk.maps.model.PolylineOptions polylineOptions) {
        if (isAnyNull(polylineOptions)){
            return null;
        }
        //旧版折线
        if (polylineOptions.getVersion() == 1) {
            // Version 1 selects the legacy field-by-field mapping; any other version goes to the
            // pattern-based mapping.
            return convertLegacyPolylineOptions(polylineOptions);
        }
        //新版折线
        return convertPatternPolyline(polylineOptions);
    }

    /**
     * 适配旧版接口折线
     */
    public static PolylineOptions convertLegacyPolylineOptions(com.sankuai.meituan.mapsdk.maps.model.PolylineOptions polylineOptions) {
        if (isAnyNull(polylineOptions)) {
            return null;
        }
        try {
            PolylineOptions tencentPolyline = new PolylineOptions();
            tencentPolyline.zIndex((int) polylineOptions.getZIndex());
            tencentPolyline.visible(polylineOptions.isVisible());

            if (polylineOptions.getPoints() != null) {
                for (com.sankuai.meituan.mapsdk.maps.model.LatLng point : polylineOptions.getPoints()) {
                    tencentPolyline.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(point.latitude, point.longitude));
                }
            }

            // A custom texture is drawn as a Tencent arrow texture, so textured and dotted styling
            // exclude each other: the dotted pattern is applied only when no usable texture is
            // set.
            if (polylineOptions.isUseTexture() && polylineOptions.getCustomTexture() != null) {
                tencentPolyline.arrow(true);
                tencentPolyline.arrowTexture(BitmapDescriptorFactory.fromBitmap(polylineOptions.getCustomTexture().getBitmap()));
                tencentPolyline.arrowSpacing(polylineOptions.getArrowSpacing());
            } else if (polylineOptions.getLineType() == 1 || polylineOptions.isDottedLine()) {
                // Dotted lines get the fixed two-entry pattern 30, 15. convertToSankuaiPolyline
                // treats any pattern longer than one entry as dotted, so the dotted flag survives
                // a round trip.
                List<Integer> pattern = new ArrayList<>();
                pattern.add(30);
                pattern.add(15);
                tencentPolyline.pattern(pattern);
            }

            tencentPolyline.lineCap(polylineOptions.getLineCap());
            tencentPolyline.lineType(polylineOptions.getLineType());

            tencentPolyline.width(polylineOptions.getWidth());
            tencentPolyline.color(polylineOptions.getColor());
            tencentPolyline.borderColor(polylineOptions.getBorderColor());
            tencentPolyline.borderWidth(polylineOptions.getBorderWidth());

            // Each color is tied to the point with the same index: colors [c0, c1, c2] get indexes
            // [0, 1, 2], so color i starts at point i.
            if (polylineOptions.getColorValues() != null) {
                List<Integer> rsColors = polylineOptions.getColorValues();
                Integer[] integers = rsColors.toArray(new Integer[rsColors.size()]);
                int[] indexs = new int[integers.length];
                for (int i = 0; i < integers.length; i++) {
                    indexs[i] = i;
                }
                int[] colors = new int[integers.length];
                for (int i = 0; i < integers.length; i++) {
                    colors[i] = integers[i];
                }
                tencentPolyline.colors(colors, indexs);

                // Border colors are copied only when there is exactly one per color value. The
                // array named indexs is reused here to hold the border color values themselves.
                if (polylineOptions.getBorderColors() != null && polylineOptions.getBorderColors().size() == polylineOptions.getColorValues().size()) {
                    rsColors = polylineOptions.getBorderColors();
                    integers = rsColors.toArray(new Integer[rsColors.size()]);
                    indexs = new int[integers.length];
                    for (int i = 0; i < integers.length; i++) {
                        indexs[i] = integers[i];
                    }
                    tencentPolyline.borderColors(indexs);
                }
            }
            // convertText returns null when the text has no segment list, and that null is passed
            // to text() as it is.
            if(polylineOptions.getText() != null){
                tencentPolyline.text(convertText(polylineOptions.getText()));
            }
            tencentPolyline.level(polylineOptions.getLevel());
            tencentPolyline.alpha(polylineOptions.getAlpha());
            tencentPolyline.clickable(polylineOptions.isClickable());
            tencentPolyline.arrowSpacing(polylineOptions.getArrowSpacing());
            // A null sdk color type throws inside toTencentColorType, and the catch below turns
            // that into a null polyline.
            tencentPolyline.colorType(
                    MapOptionsConverter.toTencentColorType(polylineOptions.getColorType()));

            // Both a named color texture and a bitmap color texture can be applied; the bitmap is
            // set after the name.
            String colorTextureName = polylineOptions.getStrColorTextureName();
            if (!TextUtils.isEmpty(colorTextureName)) {
                tencentPolyline.setColorTexture(colorTextureName);
            }

            if (polylineOptions.getColorTexture() != null) {
                tencentPolyline.colorTexture(
                        BitmapDescriptorFactory.fromBitmap(polylineOptions.getColorTexture().getBitmap()));
            }
            return tencentPolyline;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 适配新版接口折线
     */
    public static PolylineOptions convertPatternPolyline(com.sankuai.meituan.mapsdk.maps.model.PolylineOptions polylineOptions) {
        if (isAnyNull(polylineOptions)) {
            return null;
        }
        // Unlike the legacy path, this method has no try, so exceptions from bitmap or pattern
        // reads reach the caller.
        PolylineOptions output = new PolylineOptions();
        com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.PatternItem pattern = polylineOptions.getPattern();
        // A missing pattern falls back to a default SingleColorPattern, which the single-color
        // branch at the end handles.
        if (pattern == null) {
            pattern = new com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SingleColorPattern();
        }
        List<LatLng> latLngs = polylineOptions.getPoints();
        // Without points, the options are returned as they are, before alpha, width, visibility or
        // any other property is copied.
        if (latLngs == null) {
            return output;
        }
        if (pattern instanceof com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.MultiColorPattern) {
            //渐变折线
            final com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.MultiColorPattern multiColorPattern = (com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.MultiColorPattern) pattern;
            // Both gradient branches expand sparse color stops into one color per point through
            // buildColorList; this branch skips border and arrow handling.
            if (multiColorPattern.getBorderWidth() == 0 && multiColorPattern.getArrowTexture() == null) {
                //无边框、无箭头渐变实线
                int[] colors = multiColorPattern.getColors();
                int[] indexs = multiColorPattern.getIndexes();
                if (colors == null || colors.length <= 0) {
                    // Missing colors fall back to this single fixed color, and missing indexes
                    // fall back to [0], so buildColorList gets at least one stop and one color.
                    colors = new int[]{-9518320};
                }
                if (indexs == null || indexs.length <= 0) {
                    //默认从第一个点开始使用第一个颜色
                    indexs = new int[]{0};
                }
                output.colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB);
                output.lineType(0);
                //返回每个点对应的颜色
                List<Integer> lineColor = buildColorList(indexs, colors, latLngs);
                // lineColor holds one color per point. For example, stops [0, 3] with colors [A,
                // B] over five points give A, A, A, B, B. Indexes 0..n-1 then give each point its
                // own color entry.
                if (lineColor != null && lineColor.size() > 0) {
                    int[] newColors = new int[lineColor.size()];
                    int index = 0;
                    for (Integer value : lineColor) {
                        newColors[index++] = value;
                    }
                    int[] pointIndexs = new int[newColors.length];
                    for (int i = 0; i < pointIndexs.length; i++) {
                        pointIndexs[i] = i;
                    }
                    output.colors(newColors, pointIndexs);
                }
            } else {
                //有边框或箭头纹理的渐变实线
                output.colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB);
                output.lineType(0);
                int[] colors = multiColorPattern.getColors();
                int[] indexs = multiColorPattern.getIndexes();
                int[] borderColors = multiColorPattern.getBorderColors();
                if (colors == null || colors.length <= 0) {
                    colors = new int[]{-9518320};
                }
                if (indexs == null || indexs.length <= 0) {
                    //默认从第一个点开始使用第一个颜色
                    indexs = new int[]{0};
                }
                if (borderColors == null || borderColors.length <= 0) {
                    // Missing border colors fall back to a single fixed color. buildColorList pads
                    // it to the stop count, so it repeats on every point of the border.
                    borderColors = new int[]{-1289424};
                }
                List<Integer> lineColor = buildColorList(indexs, colors, latLngs);
                if (lineColor != null && lineColor.size() > 0) {
                    int[] newColors = new int[lineColor.size()];
                    int index = 0;
                    for (Integer value : lineColor) {
                        newColors[index++] = value;
                    }
                    int[] pointIndexs = new int[newColors.length];
                    for (int i = 0; i < pointIndexs.length; i++) {
                        pointIndexs[i] = i;
                    }
                    output.colors(newColors, pointIndexs);
                }
                // Border colors reuse the line's stop indexes, so border and line change color at
                // the same points. The width is set only when the expanded border list is
                // non-empty.
                if (multiColorPattern.getBorderWidth() > 0) {
                    //支持渐变描边
                    List<Integer> lineBorder = buildColorList(indexs, borderColors, latLngs);
                    if (lineBorder != null && lineBorder.size() > 0) {
                        int[] newborderColors = new int[lineBorder.size()];
                        int index = 0;
                        for (Integer value : lineBorder) {
                            newborderColors[index++] = value;
                        }
                        output.borderColors(newborderColors);
                        output.borderWidth(multiColorPattern.getBorderWidth());
                    }
                }
                if (multiColorPattern.getArrowTexture() != null) {
                    output.arrow(true);
                    output.arrowTexture(BitmapDescriptorFactory.fromBitmap(multiColorPattern.getArrowTexture().getBitmap()));
                    // The Tencent arrow spacing is the requested spacing plus 8, so 20 becomes 28.
                    output.arrowSpacing(multiColorPattern.getArrowSpacing() + 8);
                }
            }
        } else if (pattern instanceof com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotLinePattern) {
            //点线
            output.colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB);
            output.lineType(0);
            // A dot line gets line color 0, ARGB color type and line type 0. The only other
            // setting is an optional texture.
            output.color(0);
            final com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotLinePattern dotLinePattern = (com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotLinePattern) pattern;
            // A texture becomes the arrow texture, and its spacing is the requested value plus 32,
            // so 10 becomes 42.
            if (dotLinePattern.getTexture() != null) {
                output.arrow(true);
                output.arrowTexture(BitmapDescriptorFactory.fromBitmap(dotLinePattern.getTexture().getBitmap()));
                output.arrowSpacing(dotLinePattern.getSpacing() + 32);
            }
        } else if (pattern instanceof com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotColorLinePattern) {
            //彩色虚线
            final com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotColorLinePattern dotColorLinePattern = (com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.DotColorLinePattern) pattern;
            output.color(dotColorLinePattern.getColor());
            // The dash pattern is copied entry by entry as given. This is the only branch that
            // sets neither color type nor line type.
            int[] pattenrs = dotColorLinePattern.getDashPattern();
            List<Integer> pattern1 = new ArrayList<>(4);

            for (int i = 0; i < pattenrs.length; i++) {
                pattern1.add(pattenrs[i]);
            }
            output.pattern(pattern1);
        } else {
            //单色系折线，其他类型按默认单色处理
            pattern = pattern instanceof com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SingleColorPattern ? pattern : new com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SingleColorPattern();
            // Any pattern type not handled above is replaced by a default SingleColorPattern, so
            // its own settings are not carried over.
            final com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SingleColorPattern singleColorPattern = (com.sankuai.meituan.mapsdk.maps.model.PolylineOptions.SingleColorPattern) pattern;
            if (singleColorPattern.getBorderWidth() == 0 && singleColorPattern.getArrowTexture() == null) {
                //无描边、无箭头纹理、单色实线
                output.colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB);
                output.lineType(0);
                output.color(singleColorPattern.getColor());
            } else {
                //有描边或箭头纹理的单色实线
                output.colorType(PolylineOptions.ColorType.LINE_COLOR_ARGB);
                output.lineType(0);
                output.color(singleColorPattern.getColor());
                // A positive border width adds a one-element border color array; there is no
                // per-point expansion, unlike the gradient branch.
                if (singleColorPattern.getBorderWidth() > 0) {
                    output.borderColors(new int[]{singleColorPattern.getBorderColor()});
                    output.borderWidth(singleColorPattern.getBorderWidth());
                }
                if (singleColorPattern.getArrowTexture() != null) {
                    output.arrow(true);
                    output.arrowTexture(BitmapDescriptorFactory.fromBitmap(singleColorPattern.getArrowTexture().getBitmap()));
                    output.arrowSpacing(singleColorPattern.getArrowSpacing() + 8);
                }
            }
        }

        // Points are converted in order into one array and added with a single call; a null point
        // becomes a null entry through toTencentLatLng.
        if (latLngs != null && latLngs.size() > 0) {
            com.tencent.tencentmap.mapsdk.maps.model.LatLng[] latLngs1 = new com.tencent.tencentmap.mapsdk.maps.model.LatLng[latLngs.size()];
            for (int i = 0; i < latLngs1.length; i++) {
                com.tencent.tencentmap.mapsdk.maps.model.LatLng latLng;
                latLng = toTencentLatLng(latLngs.get(i));
                latLngs1 [i] = latLng;
            }
            output.add(latLngs1);
        }
        // Properties shared by all pattern types are copied after the branch, whichever one ran.
        // The z-index is truncated to int, so 3.9 becomes 3.
        output.alpha(polylineOptions.getAlpha());
        output.width(polylineOptions.getWidth());
        output.zIndex((int) polylineOptions.getZIndex());
        output.visible(polylineOptions.isVisible());
        output.clickable(polylineOptions.isClickable());
        output.lineCap(polylineOptions.getLineCap());
        if(polylineOptions.getText() != null){
            output.text(convertText(polylineOptions.getText()));
        }
        output.level(polylineOptions.getLevel());
        return output;
    }

    /**
     * Expands sparse color stops into one color per point. changeColors holds the point indexes
     * where each color starts, and they are matched in order against colors. Stops must be exact,
     * ascending point indexes: the cursor advances only on a match, so a stop that is never
     * reached blocks every later stop. When stops, colors or points are empty, the result is an
     * empty list, never null. listPoints must be non-null once stops and colors are non-empty.
     */
    public static List<Integer> buildColorList(int[] changeColors, int[] colors, List<LatLng> listPoints) {
        List<Integer> lineColor = new ArrayList<>();
        if (changeColors != null && changeColors.length > 0) {
            if (colors != null && colors.length > 0) {
                if (listPoints.size() > 0) {
                    //colors最大长度必须和changeColors一致，否则补齐最后一个颜色
                    if (colors.length < changeColors.length) {
                        // Colors shorter than the stops are padded with their last color: colors
                        // [A, B] with four stops become [A, B, B, B].
                        int[] newColor = new int[changeColors.length];
                        int pos = colors.length - 1;
                        for (int i = 0; i < changeColors.length; i++) {
                            if (i >= pos) {
                                newColor[i] = colors[pos];
                            } else {
                                newColor[i] = colors[i];
                            }
                        }
                        colors = newColor;
                    }

                    //从第一个点开始，按渐变颜色数组填充颜色
                    int needUsePos = 0;
                    // Points before the first stop take colors[0]. Example: stops [2, 4] with
                    // colors [A, B] over five points give A, A, A, A, B, because stop 2 selects
                    // colors[0] again and stop 4 switches to B.
                    int needUseColor = colors[needUsePos];
                    int cnt = listPoints.size();
                    for (int i = 0; i < cnt; i++) {
                        // The bounds test comes first, so the cursor cannot read past changeColors
                        // once every stop has been used.
                        if (needUsePos < changeColors.length && changeColors[needUsePos] == i) {
                            needUseColor = colors[needUsePos++];
                        }
                        lineColor.add(needUseColor);
                    }
                }
            }
        }
        return lineColor;
    }

    /**
     * 将sdk动画参数转为腾讯动画参数
     *
     * @param animation sdk动画参数
     * @return 腾讯动画参数
     */
    public static Animation convertAnimation(@NonNull com.sankuai.meituan.mapsdk.maps.model.animation.Animation animation, LatLng latLng) {

        // Both the animation and the position it is anchored to must be present.
        if (isAnyNull(animation, latLng)) {
            return null;
        }

        try {
            // Only EMERGE has a Tencent counterpart here. Any other type yields null, and so does
            // a null type, whose switch throws inside the try.
            switch (animation.getType()) {
                case EMERGE:
                    // The emerge animation starts from the given position, and its duration and
                    // interpolator are passed through unchanged.
                    EmergeAnimation result = new EmergeAnimation(MapOptionsConverter.toTencentLatLng(latLng));
                    result.setDuration(animation.getDuration());
                    result.setInterpolator(animation.getInterpolator());
                    return result;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将腾讯LatLng转为sdk LatLng
     */
    public static LatLng toSankuaiLatLng(com.tencent.tencentmap.mapsdk.maps.model.LatLng latlng) {
        if (latlng == null) {
            return null;
        }

        return new LatLng(latlng.latitude, latlng.longitude);
    }

    /**
     * 将sdk WeightedLatLng转为腾讯WeightedLatLng
     */
    public static com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng toTencentWeightedLatLng(@NonNull com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng weightedLatLng) {
        if (weightedLatLng == null) {
            return null;
        }
        com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng output = null;
        try {
            // Same as convertWeightedLatLng, but it targets the visualization data model type that
            // the vector heat map uses. The intensity is copied as it is, so any normalization
            // must happen first, as it does in convertWeightedLatLngList.
            output = new com.tencent.map.sdk.utilities.visualization.datamodels.WeightedLatLng(toTencentLatLng(weightedLatLng.latLng), weightedLatLng.intensity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * 将sdk LatLng转为腾讯LatLng
     */
    public static com.tencent.tencentmap.mapsdk.maps.model.LatLng toTencentLatLng(@NonNull LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        com.tencent.tencentmap.mapsdk.maps.model.LatLng output;
        try {
            // Latitude and longitude are copied as they are. A conversion exception is printed and
            // gives null, the same result as null input.
            output = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLng.latitude, latLng.longitude);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk LatLngBounds转为腾讯LatLngBounds
     */
    public static com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds toTencentLatLngBounds(LatLngBounds latLngBounds) {

        if (latLngBounds != null && latLngBounds.northeast != null && latLngBounds.southwest != null) {
            com.tencent.tencentmap.mapsdk.maps.model.LatLng southwest = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
            com.tencent.tencentmap.mapsdk.maps.model.LatLng northeast = new com.tencent.tencentmap.mapsdk.maps.model.LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
            // Here the Tencent bounds constructor gets northeast first, while
            // convertFromLatLngBounds builds the sdk bounds southwest first.
            return new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(northeast, southwest);
        }
        // Missing bounds or corners give bounds with both corners at 0, 0 rather than null, so
        // this method returns an object on both paths.
        return new com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(0, 0), new com.tencent.tencentmap.mapsdk.maps.model.LatLng(0, 0));
    }

    /**
     * 将sdk LatLng集合转为腾讯LatLng集合
     */
    public static Collection<com.tencent.tencentmap.mapsdk.maps.model.LatLng> toTencentLatLngCollection(@NonNull Collection<LatLng> latLngCollection) {
        if (isAnyNull(latLngCollection)) {
            return null;
        }
        Collection<com.tencent.tencentmap.mapsdk.maps.model.LatLng> output;
        try {
            // The result is an ArrayList with one entry per input, in iteration order, and null
            // inputs become null entries. createGradientOverlayProvider depends on the ArrayList
            // type when it casts the result to List.
            output = new ArrayList<>();
            for (LatLng input : latLngCollection) {
                output.add(toTencentLatLng(input));
            }
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk MarkOptions转为腾讯MarkerOptions
     */
    public static com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions toTencentMarkerOptions(@NonNull MarkerOptions markerOptions) {

        // Unlike convertFromMarkerOptions, the sdk icon's getBitmap needs no Context, and the
        // whole conversion is wrapped so that any exception gives null.
        if (isAnyNull(markerOptions)) {
            return null;
        }
        try {
            com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions tencentMarkerOptions = new com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions();
            if (markerOptions.getIcon() != null) {
                tencentMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerOptions.getIcon().getBitmap()));
            }

            if (markerOptions.getPosition() != null) {
                tencentMarkerOptions.position(toTencentLatLng(markerOptions.getPosition()));
            }
            // -1 again marks an unset anchor, and both coordinates must be set for the anchor to
            // be copied.
            if (markerOptions.getAnchorU() != -1 && markerOptions.getAnchorV() != -1) {
                tencentMarkerOptions.anchor(markerOptions.getAnchorU(), markerOptions.getAnchorV());
            }
            tencentMarkerOptions.alpha(markerOptions.getAlpha());
            tencentMarkerOptions.draggable(markerOptions.isDraggable());
            tencentMarkerOptions.visible(markerOptions.isVisible());
            tencentMarkerOptions.level(markerOptions.getLevel());
            tencentMarkerOptions.zIndex(markerOptions.getZIndex());
            tencentMarkerOptions.infoWindowEnable(markerOptions.isInfoWindowEnable());
            // Both offsets go to one call, X first.
            tencentMarkerOptions.infoWindowOffset(markerOptions.getInfoWindowOffsetX(), markerOptions.getInfoWindowOffsetY());
            // viewInfoWindow is set only when true, so false leaves the Tencent default in place.
            if (markerOptions.isViewInfoWindow()) {
                tencentMarkerOptions.viewInfoWindow(markerOptions.isViewInfoWindow());
            }
            tencentMarkerOptions.fastLoad(markerOptions.isFastLoad());
            tencentMarkerOptions.rotation(markerOptions.getRotateAngle());
            // The tag object is passed along as it is.
            tencentMarkerOptions.tag(markerOptions.getTag());

            String contentDesc = markerOptions.getContentDescription();
            if (!TextUtils.isEmpty(contentDesc)) {
                tencentMarkerOptions.contentDescription(contentDesc);
            }
            return tencentMarkerOptions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk PolygonOptions 转为腾讯PolygonOptions
     */
    public static PolygonOptions convertPolygonOptions(com.sankuai.meituan.mapsdk.maps.model.PolygonOptions polygonOptions) {

        if (isAnyNull(polygonOptions)) {
            return null;
        }
        try {
            PolygonOptions tencentPolygonOptions = new PolygonOptions();
            if (polygonOptions.getPoints() != null) {
                for (LatLng input : polygonOptions.getPoints()) {
                    tencentPolygonOptions.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(input.latitude, input.longitude));
                }
            }
            tencentPolygonOptions.strokeWidth(polygonOptions.getStrokeWidth());
            tencentPolygonOptions.visible(polygonOptions.isVisible());
            tencentPolygonOptions.zIndex((int) polygonOptions.getZIndex());
            tencentPolygonOptions.fillColor(polygonOptions.getFillColor());
            tencentPolygonOptions.strokeColor(polygonOptions.getStrokeColor());
            tencentPolygonOptions.level(polygonOptions.getLevel());
            // The first two dash entries become a Tencent pattern, and further entries are
            // ignored. A pair of zeros sets no pattern. Example: [10, 5, 3] gives pattern [10, 5],
            // while [0, 0] or a single entry sets none.
            List<Integer> pattern = new ArrayList<>();
            int[] dashArray = polygonOptions.getDashArray();
            if (dashArray != null && dashArray.length >= 2) {
                int v1 = dashArray[0];
                int v2 = dashArray[1];
                if (!(v1 == 0 && v2 == 0)) {
                    pattern.add(v1);
                    pattern.add(v2);
                    tencentPolygonOptions.pattern(pattern);
                }
            }
            return tencentPolygonOptions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk CircleOptions转为腾讯CircleOptions
     */
    public static CircleOptions convertCircleOptions(com.sankuai.meituan.mapsdk.maps.model.CircleOptions circleOptions) {
        if (isAnyNull(circleOptions)) {
            return null;
        }

        try {
            CircleOptions tencentCircleOptions = new CircleOptions();

            // The center is set only when present. Radius, stroke and fill are copied as they are,
            // and the z-index is truncated to int.
            if (circleOptions.getCenter() != null) {
                tencentCircleOptions.center(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(circleOptions.getCenter().latitude, circleOptions.getCenter().longitude));
            }

            tencentCircleOptions.radius(circleOptions.getRadius());
            tencentCircleOptions.strokeWidth(circleOptions.getStrokeWidth());
            tencentCircleOptions.strokeColor(circleOptions.getStrokeColor());
            tencentCircleOptions.level(circleOptions.getLevel());
            tencentCircleOptions.zIndex((int) circleOptions.getZIndex());
            tencentCircleOptions.fillColor(circleOptions.getFillColor());
            tencentCircleOptions.visible(circleOptions.isVisible());
            return tencentCircleOptions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将sdk GroundOverlayOptions转腾讯GroundOverlayOptions
     */
    public static GroundOverlayOptions convertGroundOverlayOptions(com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions groundOverlayOptions) {
        if (groundOverlayOptions == null) {
            return null;
        }
        try {
            GroundOverlayOptions tencentGroundOverlayOptions = new GroundOverlayOptions();
            if (groundOverlayOptions.getImage() != null) {
                tencentGroundOverlayOptions.bitmap(BitmapDescriptorFactory.fromBitmap(groundOverlayOptions.getImage().getBitmap()));
            }
            // The anchor is copied whether the overlay is placed by position or by bounds.
            tencentGroundOverlayOptions.anchor(groundOverlayOptions.getAnchorX(), groundOverlayOptions.getAnchorY());
            // A position takes precedence, and bounds are used only when no position is set. With
            // both missing, no placement is copied.
            if (groundOverlayOptions.getPosition() != null) {
                tencentGroundOverlayOptions.position(toTencentLatLng(groundOverlayOptions.getPosition()));
            } else if (groundOverlayOptions.getBounds() != null) {
                tencentGroundOverlayOptions.latLngBounds(toTencentLatLngBounds(groundOverlayOptions.getBounds()));
            }
            // Transparency is the complement of alpha, so a transparency of 0 gives a fully opaque
            // alpha of 1.
            tencentGroundOverlayOptions.alpha(invertTransparency(groundOverlayOptions.getTransparency()));
            tencentGroundOverlayOptions.zIndex((int) groundOverlayOptions.getZIndex());
            tencentGroundOverlayOptions.level(groundOverlayOptions.getLevel());
            tencentGroundOverlayOptions.visible(groundOverlayOptions.isVisible());
            return tencentGroundOverlayOptions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把sdk ArcOption转腾讯ArcOptions
     *
     * @param arcOptions sdk ArcOptions
     * @return 腾讯ArcOptions，起点、途经点或终点缺失时为null
     */
    public static ArcOptions convertArcOptions(com.sankuai.meituan.mapsdk.maps.model.ArcOptions arcOptions) {
        if (arcOptions == null) {
            return null;
        }
        // Width and color are set before the point check, and they are dropped along with the
        // options when a point is missing.
        ArcOptions tencentArcOption = new ArcOptions();
        tencentArcOption.width(arcOptions.getStrokeWidth());
        tencentArcOption.color(arcOptions.getStrokeColor());
        // The angle is set to 0 for every arc, and the passed point is supplied separately below.
        tencentArcOption.angle(0);
        // toTencentLatLng returns null for a null point. The check below turns that into a null
        // result rather than partly filled options.
        com.tencent.tencentmap.mapsdk.maps.model.LatLng tencentStart = toTencentLatLng(arcOptions.getStartPoint());
        com.tencent.tencentmap.mapsdk.maps.model.LatLng tencentPass = toTencentLatLng(arcOptions.getPassedPoint());
        com.tencent.tencentmap.mapsdk.maps.model.LatLng tencentEnd = toTencentLatLng(arcOptions.getEndPoint());
        if (tencentStart == null || tencentPass == null || tencentEnd == null) {
            return null;
        }
        // The endpoints are set start then end, and the passed point is set with its own call.
        tencentArcOption.points(tencentStart, tencentEnd);
        tencentArcOption.pass(tencentPass);
        return tencentArcOption;
    }
}
