/*
 * Detects screenshots from media store change notifications for one images collection URI.
 * onChange drops notifications with no URI or a non-image type, may prompt for storage read
 * permission, and then pushes the URI into a PublishSubject. That pipeline ignores changes within
 * 300 ms of registration unless read permission is granted, and debounces bursts to one event
 * after 600 ms of quiet on the main thread. It then queries the newest image in the collection.
 * The image is reported only if its path holds a screenshot keyword, it was added no more than
 * seven seconds before the change, it fits the screen in either orientation, and it is not among
 * the last 20 reported paths.
 */
package com.sankuai.moviepro.config.mrn;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.PermissionChecker;
import com.sankuai.moviepro.permission.PermissionFragment;
import com.sankuai.moviepro.views.activities.MRNMovieProActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 截屏监听类
 */
public class ScreenshotObserver extends ContentObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matched as substrings of the lower-cased image path, so every Latin entry must be lower
     * case; one match is enough.
     */
    public final static String[] screenshotKeywords = new String[]{
            /* 英文 */
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            /* 中文 */
            "截屏",
    };

    /**
     * WIDTH and HEIGHT are looked up with getColumnIndex, so a provider lacking them falls back to
     * decoding the file bounds. _ID uses getColumnIndexOrThrow, so its absence throws and the
     * query is abandoned in the catch.
     */
    public final static String[] projection = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.ImageColumns._ID
    };

    public ScreenshotCallback callback;
    /**
     * Paths already reported, oldest first, capped at 20 entries by isDuplicate.
     */
    public List<String> recentPaths;
    public Context context;
    public Uri contentUri;
    /**
     * Milliseconds of the latest debounced change; isValidScreenshot divides it by 1000 to compare
     * with DATE_ADDED, which is in seconds.
     */
    public long lastChangeTime;
    /**
     * Full display size in pixels, read once in the constructor and compared with image width and
     * height.
     */
    public Point screenSize;
    public PublishSubject<Uri> changeSubject;
    public Subscription subscription;
    /**
     * Set by updateRegisterTime; while it is still zero, the 300 ms filter passes every change.
     */
    public long registerTime;

    public ScreenshotObserver(Context context, Uri uri, Handler handler, ScreenshotCallback screenshotCallback) {
        super(handler);
        Object[] objArr = {context, uri, handler, screenshotCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6130784)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6130784);
            return;
        }
        recentPaths = new ArrayList<>();
        changeSubject = PublishSubject.create();
        this.context = context;
        contentUri = uri;
        callback = screenshotCallback;
        if (screenSize == null) {
            screenSize = getScreenSize(context);
        }
        // The filter runs on the thread calling onNext. debounce then emits only the last URI
        // after 600 ms without a newer one. For example, changes at 0, 200 and 500 ms produce a
        // single query at about 1100 ms. An error ends the subscription and goes to logError.
        subscription = changeSubject.filter(new Func1<Uri, Boolean>() {
            @Override
            public Boolean call(Uri uri) {
                // 若调度器注册距离变化不超过300 ms，且为非6.0权限开启后的变化，暂不处理
                return System.currentTimeMillis() - registerTime
                        > 300 || PermissionChecker.areAllPermissionsGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }).debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                        uri1 -> ScreenshotObserver.this.onDebouncedChange(uri1),
                        throwable -> ScreenshotObserver.logError(throwable)
                );
    }

    /**
     * The change time is recorded before querying because isValidScreenshot measures image age
     * against it. The whole collection URI is queried, not the URI of the changed item.
     */
    private void onDebouncedChange(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11842087)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11842087);
        } else {
            lastChangeTime = System.currentTimeMillis();
            queryLatestImage(contentUri);
        }
    }

    /**
     * Returns true for a path already listed and leaves the list unchanged. Otherwise it records
     * the path, evicting the oldest entry once 20 are held, and returns false.
     */
    public final boolean isDuplicate(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12902736)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12902736)).booleanValue();
        }
        if (recentPaths.contains(str)) {
            return true;
        }

        if (recentPaths.size() >= 20) {
            recentPaths.remove(0);
        }
        recentPaths.add(str);
        return false;
    }

    /**
     * j is DATE_ADDED in seconds; i and i2 are the image width and height. Example: a
     * lastChangeTime of 20,900 ms becomes 20 s, so an image added at 12 s is 8 s older and
     * rejected, while one added at 13 s passes.
     */
    public final boolean isValidScreenshot(String str, long j, int i, int i2) {
        Object[] objArr = {str, new Long(j), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10510421)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10510421)).booleanValue();
        }
        if (lastChangeTime / 1000 - j > 7) {
            return false;
        }
        // Accepts an image that fits the screen in portrait or landscape. On a 1080x2400 screen, a
        // 2400x1080 image passes through the swapped comparison, while 1440x2560 fails both. The
        // check is skipped when screenSize is null.
        if (screenSize != null && ((i > screenSize.x || i2 > screenSize.y) && (i2 > screenSize.x || i > screenSize.y))) {
            return false;
        }
        return !TextUtils.isEmpty(str);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; if the file
     * cannot be decoded, BitmapFactory reports -1 for both dimensions.
     */
    public Point getImageSize(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7410765)) {
            return (Point) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7410765);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * getRealSize gives the full display size, including areas used by system decorations. When no
     * window manager is returned, the point stays at 0x0.
     */
    public Point getScreenSize(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8154663)) {
            return (Point) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8154663);
        }
        Point point = null;
        try {
            point = new Point();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                wm.getDefaultDisplay().getRealSize(point);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return point;
    }


    /**
     * Reads only the first row of the collection sorted by DATE_MODIFIED descending, that is, the
     * most recently modified image.
     */
    public final void queryLatestImage(Uri uri) {
        Object[] objArr = {uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7566750)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7566750);
            return;
        }
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc " + "  ";

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateAddedColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                // The row id is needed because, on Android Q and above, the reported location is a
                // content URI built from it.
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                int widthColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                int heightColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);

                String data = cursor.getString(dataColumnIndex);

                long dateAdd = cursor.getLong(dateAddedColumnIndex);
                int width;
                int height;
                // Provider-supplied dimensions are preferred; decoding the file is the fallback
                // when either column is missing.
                if (widthColumnIndex >= 0 && heightColumnIndex >= 0) {
                    // 从根据列读取
                    width = cursor.getInt(widthColumnIndex);
                    height = cursor.getInt(heightColumnIndex);
                } else {
                    // cursor 中不带宽高信息
                    Point size = getImageSize(data);
                    width = size.x;
                    height = size.y;
                }

                boolean hasScreenshot = false;
                for (String screenshotKeyword : screenshotKeywords) {
                    // The keyword test always uses the DATA path, even on Q and above, where the
                    // callback receives a content URI instead.
                    if (data.toLowerCase().contains(screenshotKeyword)) {
                        hasScreenshot = true;
                        break;
                    }
                }
                if (hasScreenshot) {
                    String validPath;
                    // On Android Q and above, the id is appended to the external images URI
                    // whichever collection this observer watches; older versions report the file
                    // path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        validPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)).toString();
                    } else {
                        validPath = data;
                    }
                    notifyIfScreenshot(validPath, dateAdd, width, height);
                }
            }
        } catch (Exception e) {
            // Any failure, including a null DATA value making toLowerCase throw, is printed and
            // this change is dropped; the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Error handler of the change pipeline; it prints the throwable's stack trace.
     */
    public static void logError(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3874591)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3874591);
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * Validation runs before the duplicate check, so only accepted paths enter the recent list.
     * With no callback set, nothing is recorded.
     */
    public final void notifyIfScreenshot(String filePath, long j, int i, int i2) {
        Object[] objArr = {filePath, new Long(j), new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11544380)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11544380);
            return;
        }

        if (isValidScreenshot(filePath, j, i, i2) && callback != null) {
            if (!isDuplicate(filePath)) {
                callback.onScreenshot(filePath);
            }
        }
    }

    /**
     * Queries the changed item URI itself. Only a MovieProBaseActivity context, or an
     * MRNMovieProActivity whose isVerified returns true, gets the READ_EXTERNAL_STORAGE prompt;
     * other contexts get nothing.
     */
    public void requestPermissionIfNeeded(Context context, Uri uri) {
        Object[] objArr = {context, uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11045962)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11045962);
            return;
        }

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            String id = uri.getLastPathSegment();
            // For example, a URI ending in /images/media/42 has the last segment 42 and qualifies,
            // while a collection URI ending in media does not.
            boolean isDigitId = !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
            cursor = resolver.query(uri, null, null, null, null);
            // an empty result for a numeric id asks for the storage permission
            if (cursor != null && cursor.getCount() < 1 && isDigitId) {
                if (!PermissionChecker.areAllPermissionsGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (context instanceof MovieProBaseActivity) {
                        PermissionFragment.newInstance(((MovieProBaseActivity) context).getSupportFragmentManager(),
                                1,
                                true,
                                true,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (context instanceof MRNMovieProActivity
                            && ((MRNMovieProActivity) context).isVerified()) {
                        PermissionFragment.newInstance(((MRNMovieProActivity) context).getSupportFragmentManager(),
                                1,
                                true,
                                true,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returning true means changes caused by this observer itself are delivered as well.
     */
    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    /**
     * ScreenshotMonitor.start calls this just before registering; the 300 ms filter subtracts this
     * value from the current time.
     */
    public void updateRegisterTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11737497)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11737497);
        } else {
            registerTime = System.currentTimeMillis();
        }
    }

    /**
     * Runs on the handler's thread. The permission check runs before the MIME type test, so it
     * also runs for non-image URIs.
     */
    @Override
    public void onChange(boolean z, Uri uri) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), uri};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8019499)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8019499);
            return;
        }
        super.onChange(z);

        if (uri == null) return;
        requestPermissionIfNeeded(context, uri);
        ContentResolver resolver = context.getContentResolver();
        // getType returns a MIME type such as image/jpeg for a single row; a directory type for
        // the images collection also contains "image".
        String contentType = resolver.getType(uri);
        if (contentType == null || !contentType.contains("image")) {
            // not image
            return;
        }

        // Handing the URI to the subject lets the filter and debounce collapse a burst of media
        // updates into one query.
        changeSubject.onNext(uri);
    }
}
