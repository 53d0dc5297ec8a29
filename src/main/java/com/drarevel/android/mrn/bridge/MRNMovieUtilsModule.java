/*
 * Exposes a React Native module whose promise-based methods test a path, snapshot a view by id,
 * gather common request parameters, and produce QR-code, cropped or height-limited images as saved
 * files. Options maps from JS go through ReactJsonConverter to JSON and then into ImageSize or
 * QrCodeParam through one shared Gson. Bitmap results go to ScreenshotUtils.saveBitmap, and the
 * promise resolves with what it returns. createQRImage instead writes its own JPEG into a
 * CIPStorageCenter folder that it first prunes. scaleImage reads the GPU texture limit through a
 * short-lived EGL context.
 */
package com.drarevel.android.mrn.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.drarevel.android.mrn.utils.DimensionUtils;
import com.drarevel.android.mrn.utils.ReactJsonConverter;
import com.drarevel.android.mrn.utils.ScreenshotUtils;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.service.login.ILoginSession;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.mrn.config.AppEnvironment;
import com.meituan.android.mrn.config.EnvironmentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS reaches this module by TAG, which both the annotation and getName read, so the two cannot
 * drift apart.
 */
@ReactModule(name = MRNMovieUtilsModule.TAG)
@Keep
public class MRNMovieUtilsModule extends ReactContextBaseJavaModule {
    static final String TAG = "MAYNativeUtils";

    /**
     * One Gson serves every bridge call; Gson instances are thread-safe, so concurrent calls may
     * share it.
     */
    private static Gson GSON = new Gson();
    private final ReactApplicationContext reactContext;

    public MRNMovieUtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return TAG;
    }


    // 传入原始文件判断文件是否存在
    @ReactMethod
    public void fileExistsAtPath(final String file, Promise promise) {
        // Resolves true only when the path exists; a missing file rejects rather than resolving
        // false. A null path makes File's constructor throw a NullPointerException, which ends in
        // the same rejection.
        try {
            File f = new File(file);
            boolean isExist = f.exists();
            if (isExist) {
                promise.resolve(isExist);
            } else {
                promise.reject("error", "file is not exit");
            }
        } catch (Throwable e) {
            promise.reject("error", "file is not exit");
        }
    }


    // 截取 viewTag 指定的视图
    @ReactMethod
    public void captureView(final int viewTag, final Promise promise) {
        // viewTag is used as an Android view id in the current Activity; no Activity, no view or
        // an unmeasured view all reject with one message.
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                View view = activity.findViewById(viewTag);
                if (view == null) {
                    promise.reject("error", "Failed to snapshot view tag " + viewTag);
                    return;
                }
                int width = view.getWidth();
                int height = view.getHeight();
                // A view not yet laid out reports a zero size, and createBitmap below throws on
                // zero, so that case rejects early.
                if (width <= 0 || height <= 0) {
                    promise.reject("error", "Failed to snapshot view tag " + viewTag);
                    return;
                }
                Bitmap screenshotBitmap = ScreenshotUtils.captureView(view);
                // Keeps the view-sized region from the top-left of the capture; a capture smaller
                // than the view makes createBitmap throw, and the catch rejects.
                Bitmap finalBitmap = Bitmap.createBitmap(screenshotBitmap, 0, 0, width, height);
                promise.resolve(ScreenshotUtils.saveBitmap(activity, finalBitmap, 0));
            } else {
                promise.reject("error", "Failed to snapshot view tag " + viewTag);
            }
        } catch (Throwable e) {
            new StringBuilder().append("Failed to snapshot view tag ").append(viewTag);
            promise.reject("error", "Failed to snapshot view tag " + viewTag);
        }
    }

    // 获取公参
    @ReactMethod
    public void commonParam(Promise promise)  {
        // Providers are fetched on each call, and every value is sent to JS as a string, the
        // numeric user id included.
        IEnvironment environment = ProviderLoader.getProvider(reactContext, IEnvironment.class);
        ILoginSession iLoginSession = ProviderLoader.getProvider(reactContext, ILoginSession.class);
        AppEnvironment env = EnvironmentProvider.getEnvironment();
        WritableNativeMap map = new WritableNativeMap();
        map.putString("cityId", environment.getCityId());
        map.putString("version_name", env.getVersionName());
        map.putString("utm_term", env.getVersionName());
        map.putString("uuid", environment.getUuid());
        map.putString("f", "android");
        map.putString("token", iLoginSession.getToken());
        map.putString("userid", String.valueOf(iLoginSession.getUserId()));
        map.putString("utm_source", environment.getChannel());
        map.putString("utm_medium", "android");
        map.putString("utm_content", environment.getDeviceId());

        map.putString("movieBundleVersion", String.valueOf(env.getVersionCode()));
        // For an app name of "movie" this yields "AmovieBmovieCD-1": the name twice, an empty
        // string, then -1.
        map.putString("utm_campaign", String.format("A%sB%sC%sD%s", env.getAppName(), env.getAppName(), "", "-1"));
        map.putString("pushToken", environment.getPushToken());
        map.putString("uuid", environment.getUuid());
        map.putString("deviceId", environment.getDeviceId());

        try {
            promise.resolve(map);
        } catch (Exception e) {
            promise.reject("0", e);
        }
    }

    // 二维码
    @ReactMethod
    public void qrCode(String content, ReadableMap arguments, Promise promise) {
        // Width and height arrive in dp and become pixels through DimensionUtils.dipToPx, and
        // format becomes the file extension. Unparsable options, no Activity or empty content
        // reject. A null from createQRImage on an encode or write failure is resolved, not
        // rejected.
        Activity activity = getCurrentActivity();
        try {
            JSONObject object = ReactJsonConverter.toJsonObject(arguments);
            QrCodeParam config = GSON.fromJson(object.toString(), QrCodeParam.class);
            if (activity != null && config != null && !TextUtils.isEmpty(content)) {
                promise.resolve(createQRImage(activity, content, DimensionUtils.dipToPx(config.width),
                        DimensionUtils.dipToPx(config.height),config.format));
            } else {
                promise.reject("error", "cannot create qrCode");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            promise.reject("error", "cannot create qrCode");
        }
    }


    // 裁剪图片
    @ReactMethod
    public void cropImage(String path, ReadableMap map, Promise promise) {
        // Crops to the requested dp size from the top-left corner and saves with the options'
        // quality.
        try {
            Activity activity = getCurrentActivity();
            if (activity == null || TextUtils.isEmpty(path)) {
                promise.reject("error", "cannot crop image");
                return;
            }
            JSONObject o = ReactJsonConverter.toJsonObject(map);

            ImageSize size = GSON.fromJson(o.toString(), ImageSize.class);
            // decodeFile returns null for a missing or undecodable file, and getWidth then throws
            // into the RuntimeException branch.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Each side is clamped to the bitmap. If dipToPx gives 1200 and 3000 for a 1080x2400
            // image, the crop is the full 1080x2400. A side of 0 px throws and the call rejects.
            Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    (DimensionUtils.dipToPx(size.width) > bitmap.getWidth()) ? bitmap.getWidth() : DimensionUtils.dipToPx(size.width),
                    (DimensionUtils.dipToPx(size.height) > bitmap.getHeight()) ? bitmap.getHeight() : DimensionUtils.dipToPx(size.height));
            promise.resolve(ScreenshotUtils.saveBitmap(activity, finalBitmap, size.quality));
        }  catch (RuntimeException e) {
            e.printStackTrace();
            promise.reject("error", "cannot crop image");
        } catch (Exception e) {
            promise.reject("error", "cannot crop image");
        }
    }

    // 缩放图片
    @ReactMethod
    public void scaleImage(String path, Promise promise) {
        try {
            Activity activity = getCurrentActivity();
            if (activity == null || TextUtils.isEmpty(path)) {
                promise.reject("error", "cannot scale image");
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();


            final int maxSize = getOpenglRenderLimitValue();
            // 高度超过 GPU 最大纹理尺寸时按比例缩小
            if (maxSize < height) {
                // Only height is compared, and the same factor scales width. A limit of 4096 on a
                // 1080x8192 image gives 0.5 and a 540x4096 result; filter=true smooths the
                // downscale.
                float scale = (float) maxSize / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale); //长和宽放大缩小的比例
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }

            promise.resolve(ScreenshotUtils.saveBitmap(activity, bitmap, 0));
        } catch (Exception e) {
            promise.reject("error", "cannot scale image");
        }
    }




    /**
     * 将文本编码成二维码图片并保存
     *
     * @param context              上下文
     * @param content              需要转成二维码的文本内容
     * @param widthPixels          二维码图片的宽度
     * @param heightPixels         二维码图片的高度
     * @param outComboPrefix       二维码图片的后缀
     * @return 返回二维码图片文件的保存路径，失败时返回 null
     */
    public static String createQRImage(Context context,
                                      String content, int widthPixels, int heightPixels, String outComboPrefix) {
        // Encodes the text, paints it into an ARGB bitmap and returns the saved file's path. It
        // returns null for a null context, empty content, no usable folder or any encode or IO
        // failure.
        if (context == null || TextUtils.isEmpty(content))
            return null;
        try {
            // UTF-8 lets non-ASCII text encode, level H is the highest QR error correction, and
            // margin 1 keeps a one-module quiet zone.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错率
            hints.put(EncodeHintType.MARGIN, 1); // 二维码周围的空白边距宽度
            // 文本转二维码QRCode
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPixels, heightPixels, hints);
            // The buffer is row-major: pixel (x, y) is at y * widthPixels + x, so in a 300-wide
            // image (10, 2) is index 610.
            int[] pixels = new int[widthPixels * heightPixels];
            for (int y = 0; y < heightPixels; y++) {
                for (int x = 0; x < widthPixels; x++) {
                    // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y))
                        pixels[y * widthPixels + x] = 0xff000000;
                    else
                        pixels[y * widthPixels + x] = 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels,
                    heightPixels);

            // External app storage is tried first, then internal storage.
            File folder = CIPStorageCenter.requestExternalFilePath(context, "drarevel", "qrcode");
            if (folder == null) {
                folder = null;
            }
            if (folder == null) {
                folder = CIPStorageCenter.requestFilePath(context, "drarevel", "qrcode");
            }

            if (folder == null) {
                return null;
            }

            // 清除缓存
            if (folder.exists()) {
                // Files last modified over 18,000,000 ms (five hours) ago are removed before the
                // new image is added.
                removeExceedChild(folder, 18000000L);
            }

            // Needed after pruning, because removeExceedChild deletes the folder itself when it is
            // empty.
            if (!folder.exists() || !folder.isDirectory()) {
                folder.mkdirs();
            }

            File fileCodeImage = new File(folder,
                    System.currentTimeMillis() + "." + outComboPrefix);
            // Rejects a format holding path parts, such as "/../x", that would place the file
            // outside the folder.
            if (!isInsideFolder(folder, fileCodeImage)) {
                return null;
            }
            // The stream closes on every exit. The bytes are JPEG at quality 100 whatever the
            // extension, and a failed compress returns null.
            try (FileOutputStream fos = new FileOutputStream(fileCodeImage)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    return fileCodeImage.getAbsolutePath();
                } else {
                    return null;
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Canonical paths resolve ".." and links. The added separator stops a sibling such as
     * .../qrcode2/a from matching the prefix .../qrcode.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * Depth-first: files older than expiredTime by lastModified are deleted and subfolders are
     * recursed. A folder whose listing is empty or null is deleted, the top folder included. A
     * folder emptied during this pass stays until a later call finds it empty.
     */
    private static void removeExceedChild(final File file, final long expiredTime) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] renderFolderChildren = file.listFiles();
            if (renderFolderChildren == null || renderFolderChildren.length == 0) {
                file.delete();
                return;
            }

            for (final File child : renderFolderChildren) {
                if (child.isDirectory()) {
                    removeExceedChild(child, expiredTime);
                    continue;
                }
                long now = System.currentTimeMillis();
                long fileTime = child.lastModified();

                if ((now - fileTime) > expiredTime) {
                    child.delete();
                }
            }
        }

    }

    @Keep
    public class ImageSize {
        public float width;
        public float height;
        public int quality;

        private ImageSize() {}
    }

    /**
     * width and height are in dp; format becomes the QR file's extension and stays null when
     * absent.
     */
    @Keep
    public class QrCodeParam {
        public float width;
        public float height;
        public String format;

        private QrCodeParam() {}
    }


    /**
     * 创建 OpenGL ES 环境获取最大纹理尺寸
     *
     * @return 最大纹理尺寸，失败时返回 0
     */
    private static int getOpenglRenderLimitEqualAboveLollipop() {
        // glGetIntegerv needs a current GL context on the calling thread. This builds one on the
        // default display: a pbuffer config, a 64x64 pbuffer surface and a GLES 1 context, current
        // just for the read. It then unbinds before destroying the surface and context and
        // terminating the display. Any exception yields 0.
        int[] maxsize = new int[1];
        try {
            //创建OPENGL ES环境
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl
                    .eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            //初始化OPENGL ES
            egl.eglInitialize(display, new int[2]);
            EGLConfig[] configs = new EGLConfig[1];
            int[] configsNum = new int[1];

            //获取选中的配置
            egl.eglChooseConfig(display, new int[]{EGL14.EGL_COLOR_BUFFER_TYPE,
                    EGL14.EGL_RGB_BUFFER, EGL14.EGL_LEVEL, 0,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_NONE}, configs, 1, configsNum);

            final EGLConfig config = configs[0];
            final EGLSurface surface = egl.eglCreatePbufferSurface(display, config, new int[]{
                    EGL14.EGL_WIDTH, 64,
                    EGL14.EGL_HEIGHT, 64,
                    EGL14.EGL_NONE
            });

            //建立上下文
            final EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, new int[]{
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL14.EGL_NONE});

            //绑定上下文环境
            egl.eglMakeCurrent(display, surface, surface, context);

            //获得设备支持最大的渲染尺寸
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxsize, 0);

            //解绑
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(display, surface);
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
            return maxsize[0];
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 直接使用GLES10获取最大纹理尺寸
     *
     * @return 最大纹理尺寸，失败时返回 0
     */
    private static int getOpenglRenderLimitBelowLollipop() {
        try {
            int size[] = new int[1];
            GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, size, 0);
            return size[0];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * android 获取GPU可用的最大渲染像素
     *
     * @return 最大渲染像素
     */
    private static int getOpenglRenderLimitValue() {
        // Only the EGL query is consulted, and its failure value 0 becomes 4096.
        int maxSize = getOpenglRenderLimitEqualAboveLollipop();

        if (maxSize == 0) { // 获取失败时使用默认值4096
            maxSize = 4096;
        }

        return maxSize;
    }
}
