/*
 * Rewrites image URLs so the server returns a resized or cropped image, and returns URLs on
 * unrecognised hosts unchanged. The entry points check the host: hosts matched by isThirdPartyHost
 * get an "imageMogr2" query from buildMogrifyUrl, and hosts matched by isMeituanHost get a ".webp"
 * ending and an "@" size suffix from buildSizedUrl. Sizes are width, height and an optional mode,
 * and toPixelSize turns them from dp into pixels unless usePx is set. The static scaleProvider
 * multiplies width and height on the "@" path only.
 */
package com.drarevel.android.image.service.quality;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 说明：按尺寸、裁剪方式为支持的图片域名生成图片地址
 */
public class ImageUrlBuilder {

    /**
     * Shared by every caller. The default scale of 1 leaves sizes unchanged, and setScaleProvider
     * replaces it.
     */
    public static ScaleProvider scaleProvider = new ScaleProvider() {
        @Override
        public double getScale() {
            return 1;
        }
    };

    public static String buildImageUrl(String url, boolean usePx, int... sizes) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (sizes.length < 1) {
            return url;
        }
        // Empty input, no sizes or an unrecognised host all return the URL unchanged. The
        // third-party check runs first, so a host matching both checks gets the query form.
        if (!isMeituanHost(url) && !isThirdPartyHost(url)) {
            return url;
        } else {
            if (isThirdPartyHost(url)) {
                return buildCenterCutUrl(url, sizes, usePx);
            } else {
                // The ".webp" ending is added before the size suffix, so "a.jpg" becomes
                // "a.jpg.webp@...".
                return buildSizedUrl(appendWebpSuffix(url), usePx, sizes);
            }
        }
    }

    public static String buildImageUrlWithGravity(String url, @ImageCutType String gravity, int... sizes) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (sizes.length < 1) {
            return url;
        }
        if (!isMeituanHost(url) && !isThirdPartyHost(url)) {
            return url;
        } else {
            if (isThirdPartyHost(url)) {
                // Only this branch uses the gravity argument. The "@" branch always builds its own
                // suffix.
                return buildMogrifyUrl(url, sizes, false, gravity);
            } else {
                return buildSizedUrl(appendWebpSuffix(url), false, sizes);
            }
        }
    }

    /**
     * 1.裁剪比例采用宽:高.
     * <p>
     * 2.直接怼后缀，已有的"@"后缀会被替换
     *
     * @param usePx true:remote img are handled in px unit(in pixel or in pixel unit);false;remote imgs are handled in dp unit(not described above).
     */
    public static String buildSizedUrl(String url, boolean usePx, int[] sizes) {
        if (TextUtils.isEmpty(url) || sizes == null || sizes.length < 1) {
            return url;
        }
        // The URL is decoded first, so the returned URL is decoded even when no suffix is added.
        String buildUrl = Uri.decode(url);
        if (!buildUrl.contains("http") && !buildUrl.contains("https")) {
            return buildUrl;
        } else {
            if (!isMeituanHost(buildUrl) && !isThirdPartyHost(buildUrl)) {
                return buildUrl;
            } else {
                if (isThirdPartyHost(buildUrl)) {
                    return buildCenterCutUrl(buildUrl, sizes, usePx);
                } else {
                    // scaleSizes writes into the array it is given, so a copy keeps the caller's
                    // sizes unscaled.
                    int[] buffer = new int[sizes.length];
                    System.arraycopy(sizes, 0, buffer, 0, sizes.length);
                    final String suffix = buildSizeSuffix(scaleSizes(buffer), usePx);
                    // A URL that already has an "@" suffix has it replaced instead of getting a
                    // second one.
                    if (buildUrl.contains("@")) {
                        buildUrl = replaceAtSuffix(buildUrl, suffix);
                    } else {
                        buildUrl = buildUrl + suffix;
                    }
                    if (buildUrl.contains("/w.h/")) {
                        buildUrl = buildUrl.replace("/w.h/", "/");
                    }
                    return buildUrl;
                }
            }
        }
    }

    @Deprecated
    public static String appendWebpSuffix(String url) {
        if (!TextUtils.isEmpty(url) && !isThirdPartyHost(url)) {
            // The check ignores case, so "A.WEBP" is left as it is and no second ending is added.
            if (!url.toLowerCase().endsWith(".webp")) {
                url = url + ".webp";
            }
        }
        return url;
    }

    /**
     * 说明：:目前就三个sizes,w,h,mode
     */
    public static int[] scaleSizes(int[] sizes) {
        if (sizes == null) {
            return sizes;
        }
        final double scale = scaleProvider.getScale();
        // Only the first two entries, width and height, are scaled, and the mode entry is left
        // alone. With a scale of 1.5, {100, 60, 1} becomes {150, 90, 1}.
        int max = Math.min(sizes.length, 2);
        for (int i = 0; i < max; i++) {
            sizes[i] = (int) Math.round(sizes[i] * scale);
        }
        return sizes;
    }

    public static float convertDimension(int unit, float value, DisplayMetrics metrics) {
        // Units 1 and 2 go to TypedValue.applyDimension and become pixels. Unit 6 divides by
        // density, unit 7 divides by scaledDensity, and any other unit gives 0.
        if (unit != 1 && unit != 2) {
            float scale;
            if (unit != 6) {
                if (unit != 7) {
                    return 0.0F;
                }
                scale = metrics.scaledDensity;
            } else {
                scale = metrics.density;
            }
            return value / scale;
        } else {
            return TypedValue.applyDimension(unit, value, metrics);
        }
    }

    public static String extractFormatParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The pipe is escaped because split takes a regular expression. The first segment with the
        // format prefix is returned, and "" is returned when none matches.
        String params[] = url.split("\\|");
        for (String param : params) {
            if (param.startsWith("imageMogr2/format/")) {
                return param;
            }
        }
        return "";
    }

    public static boolean isMeituanHost(String url) {
        try {
            String host = Uri.parse(url).getHost();
            // A URL with no host, such as a relative path, or one that fails to parse counts as no
            // match.
            if (TextUtils.isEmpty(host) || host == null) {
                return false;
            }
            return host.contains("meituan") || host.contains("sankuai");
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean isThirdPartyHost(String url) {
        try {
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host) || host == null) {
                return false;
            }
            return host.contains("pipi.cn") || host.contains("myqcloud.com");
        } catch (Exception ignored) {

        }
        return false;
    }

    public static String replaceAtSuffix(String url, final String suffix) {
        final int index = url.indexOf("@");
        // Everything from the first "@" to the end is taken as the old suffix. For example,
        // "a.jpg@100w_1l" with "@200w_1l" becomes "a.jpg@200w_1l".
        final String oldSuffix = url.substring(index);
        return url.replace(oldSuffix, suffix);
    }

    public static String buildSizeSuffix(int[] sizes, boolean usePx) {
        final int size = sizes.length;
        String suffix = "";
        // With more than three sizes, no case matches and the suffix stays "". For three sizes,
        // any mode other than 1 or 2 uses the default branch, including the mode 3 passed by
        // buildWidthUrl and buildHeightUrl.
        switch (size) {
            case 0:
                break;
            case 1:
                suffix = "@" + toPixelSize(sizes[0], usePx) + "w_" + "1l";
                break;
            case 2:
                // With usePx false and density 2, {100, 50} gives "@200w_100h_1e_1l_1c".
                suffix = "@" + toPixelSize(sizes[0], usePx) + "w_" + toPixelSize(sizes[1], usePx) + "h_" + "1e_1l_1c";
                break;
            case 3:
                switch (sizes[2]) {
                    default:
                        suffix = "@" + toPixelSize(sizes[0], usePx) + "w_" + toPixelSize(sizes[1], usePx) + "h_" + "1e_1l";
                        break;
                    case 1:
                        suffix = "@" + toPixelSize(sizes[0], usePx) + "w_" + toPixelSize(sizes[1], usePx) + "h_" + "1e_1l%7C1sc";
                        break;
                    case 2:
                        suffix = "@" + toPixelSize(sizes[0], usePx) + "w_" + toPixelSize(sizes[1], usePx) + "h_" + "0e_1l";
                        break;
                }
                break;
        }
        return suffix;
    }

    public static String buildMogrifyUrl(String url, int[] sizes, boolean usePx, @ImageCutType String gravity) {
        String query = "";
        // An existing "imageMogr2" or "imageView2" query is cut off the URL. Only its
        // "imageMogr2/format/" segment is kept and added back at the end.
        if (!TextUtils.isEmpty(url) && (url.contains("imageMogr2") || url.contains("imageView2"))) {
            final int index = url.indexOf("?");
            if (index != -1) {
                final String temp = url.substring(index + 1);
                if (!TextUtils.isEmpty(temp) && (temp.startsWith("imageMogr2") || temp.startsWith("imageView2"))) {
                    query = extractFormatParam(temp);
                    url = url.substring(0, index);
                }
            }
        }
        final int size = sizes.length;
        String suffix = "";
        switch (size) {
            case 1:
                // A single size gives a square thumbnail and cut. For example, 100 with usePx true
                // and centre gravity gives
                // "?imageMogr2/thumbnail/100x100|imageMogr2/cut/100x100/gravity/center".
                suffix = "?imageMogr2/thumbnail/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[0], usePx) + "|imageMogr2/cut/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[0], usePx) + gravity;
                break;
            case 2:
                suffix = "?imageMogr2/thumbnail/" + "!" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + "r|imageMogr2/cut/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + gravity;
                break;
            case 3:
                switch (sizes[2]) {
                    default:
                        suffix = "?imageMogr2/thumbnail/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + ">|imageMogr2/cut/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + gravity;
                        break;
                    case 1:
                        suffix = "?imageMogr2/scrop/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + gravity;
                        break;
                    case 2:
                        suffix = "?imageMogr2/thumbnail/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + "|imageMogr2/cut/" + toPixelSize(sizes[0], usePx) + "x" + toPixelSize(sizes[1], usePx) + gravity;
                        break;
                }
                break;
        }
        if (!TextUtils.isEmpty(query)) {
            // For example, an old query of "imageMogr2/thumbnail/10x10|imageMogr2/format/webp"
            // ends the new URL with "|imageMogr2/format/webp".
            suffix = suffix + "|" + query;
        }
        return url + suffix;
    }

    public static String buildDefaultImageUrl(String url, int... sizes) {
        return buildImageUrl(url, false, sizes);
    }

    public static int toPixelSize(float size, boolean usePx) {
        // Unit 1 converts dp to pixels, and the int cast truncates the result. For example, 33 dp
        // at density 1.5 is 49.5, which gives 49.
        return (int) (usePx ? size : convertDimension(1, size, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * @param urlSource image url
     * @param width     passed on as the height, with width 0 and mode 3
     */
    public static String buildWidthUrl(String urlSource, int width) {
        return buildDefaultImageUrl(urlSource, 0, width, 3);
    }

    /**
     * @param urlSource image url
     * @param height    passed on as the width, with height 0 and mode 3
     */
    public static String buildHeightUrl(String urlSource, int height) {
        return buildDefaultImageUrl(urlSource, height, 0, 3);
    }

    public static void setScaleProvider(ScaleProvider provider) {
        // A null provider is ignored, so the current scale stays in use.
        if (provider == null) {
            return;
        }
        scaleProvider = provider;
    }

    public static String buildCenterCutUrl(String url, int[] sizes, boolean usePx) {
        // Fixes the gravity to the centre for callers that do not choose one.
        return buildMogrifyUrl(url, sizes, usePx, ImageCutType.GRAVITY_CENTER);
    }
}
