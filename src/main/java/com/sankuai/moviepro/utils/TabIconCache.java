/*
 * Downloads remote normal and selected tab icons into folders on external app storage and later
 * turns the cached files back into state drawables. cacheTabIcons starts one background download
 * per icon, merges them, and posts a FlagEvent on RxEventBus: false on the first failure, true
 * once all succeed. Each file is named by its URL's hashCode, inside a folder named by two ids
 * joined as text. loadCachedBitmap and createStateDrawable read those files back. One instance,
 * created lazily by getInstance, is shared, and cacheDir stays null when external storage is
 * unavailable.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.FlagEvent;
import com.sankuai.moviepro.model.entities.bottomtab.BottomTabIconsInfo;
import com.sankuai.moviepro.model.entities.bottomtab.Tabs;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TabIconCache {

    /**
     * Created on the first getInstance call.
     */
    public static TabIconCache instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * An absolute path ending in "/", or null when external storage is unavailable.
     */
    public String cacheDir;

    public TabIconCache(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8093588)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8093588);
            return;
        }
        // getExternalFilesDir returns null when shared storage is not available, which leaves
        // cacheDir null and disables caching.
        File cacheRoot = MovieProApplication.instance.getExternalFilesDir(null);
        if (cacheRoot != null) {
            // Appends an Android/data/<package>/cache/icon/ path below the external files root.
            cacheDir = cacheRoot.getAbsolutePath() + String.format("/Android/data/%s/cache/", context.getPackageName()) + "icon/";
        }
    }

    public static TabIconCache getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 7146947)) {
            return (TabIconCache) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 7146947);
        }
        if (instance == null) {
            // The context is used only on the first call; later contexts are ignored.
            instance = new TabIconCache(context);
        }
        return instance;
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public final boolean deleteDir(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 6101500)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 6101500);
        }
        // Returns true even if some deletes fail, because their results are ignored. The folder at
        // path itself is kept and only its contents are removed.
        if (TextUtils.isEmpty(path)) return false;
        try {
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // Empties the subfolder first, since File.delete cannot remove a non-empty
                        // directory.
                        deleteDir(file.getPath());
                    }
                    file.delete(); // 删除所有文件
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void clearCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10519851)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10519851);
        } else if (cacheDir != null && new File(cacheDir).exists()) {
            deleteDir(cacheDir);
        }
    }

    public final File getCacheFile(int tabId, int resourceGroupId, String url) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabId), new Integer(resourceGroupId), url}, this, changeQuickRedirect, 4765987)) {
            return (File) PatchProxy.accessDispatch(new Object[]{new Integer(tabId), new Integer(resourceGroupId), url}, this, changeQuickRedirect, 4765987);
        }
        // The folder name is tabId followed by resourceGroupId as decimal text. For example, tab 1
        // in group 23 gives "123/".
        String dir = cacheDir + tabId + resourceGroupId + "/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // Returns null when the folder cannot be created, and downloadTabIcon then skips
            // writing.
            if (!dirFile.mkdirs()) {
                return null;
            }
        }
        // The name is the URL's hashCode in decimal and can start with "-". An empty file is
        // created if none exists. A creation failure is only logged, and the File is still
        // returned.
        File cacheFile = new File(dir, Integer.toString(url.hashCode()));
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }

    public void cacheTabIcons(BottomTabIconsInfo iconsInfo) {
        if (PatchProxy.isSupport(new Object[]{iconsInfo}, this, changeQuickRedirect, 3675119)) {
            PatchProxy.accessDispatch(new Object[]{iconsInfo}, this, changeQuickRedirect, 3675119);
            return;
        }
        // With no cache folder, nothing is downloaded and no FlagEvent is posted.
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        List<Observable<Boolean>> result = new ArrayList<>();
        // Adds two downloads per tab, one for the normal icon and one for the selected icon, both
        // filed under the tab's group. For example, 2 groups of 3 tabs give 12 downloads.
        for (int i = 0; i < iconsInfo.tabList.size(); i++) {
            int resourceGroupId = iconsInfo.tabList.get(i).resourceGroupId;
            for (int j = 0; j < iconsInfo.tabList.get(i).tabs.size(); j++) {
                Tabs item = iconsInfo.tabList.get(i).tabs.get(j);
                result.add(downloadTabIcon(resourceGroupId, item.tabId, item.normalIcon, item.title));
                result.add(downloadTabIcon(resourceGroupId, item.tabId, item.selectedIcon, item.title));
            }
        }
        // The downloads run concurrently on io threads and results arrive on the main thread. The
        // first failure ends the merge with onError and posts flag false. onCompleted, which posts
        // flag true, fires only after all succeed, and fires at once when there are no tabs.
        Observable.merge(result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    // Per-icon success values are ignored; only the final outcome is reported.
                    @Override
                    public void call(Boolean aBoolean) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        final FlagEvent event = new FlagEvent();
                        event.flag = false;
                        RxEventBus.getInstance().post(event);
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        final FlagEvent event = new FlagEvent();
                        event.flag = true;
                        RxEventBus.getInstance().post(event);
                    }
                });
    }

    public Bitmap loadCachedBitmap(String url, Resources resources, int resourceId, int tabId, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{url, resources, new Integer(resourceId), new Integer(tabId), new Integer(width), new Integer(height)}, this, changeQuickRedirect, 353007)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{url, resources, new Integer(resourceId), new Integer(tabId), new Integer(width), new Integer(height)}, this, changeQuickRedirect, 353007);
        }
        // The folder is resourceId followed by tabId, joined without a separator. Calling this
        // creates the folder if it is missing. MainActivity passes the tab id as resourceId and
        // the group id as tabId, so this is the folder getCacheFile wrote.
        String dir = cacheDir + resourceId + tabId + "/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                return null;
            }
        }
        File file = new File(dir, Integer.toString(url.hashCode()));
        // Returns null when the icon has not been downloaded yet.
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        options.inDensity = 320;
        options.inTargetDensity = resources.getDisplayMetrics().densityDpi;
        // extractThumbnail scales and centre-crops to width by height. It returns null when
        // decoding failed, so an unreadable file also gives null.
        Bitmap temp = BitmapFactory.decodeFile(dir + url.hashCode());
        temp = ThumbnailUtils.extractThumbnail(temp, width, height);
        if (temp != null) {
            return temp;
        }
        return null;
    }

    public StateListDrawable createStateDrawable(String focused, String defaultUrl, Resources resources, int width, int height, int resourceId, int tabId) {
        if (PatchProxy.isSupport(new Object[]{focused, defaultUrl, resources, new Integer(width), new Integer(height), new Integer(resourceId), new Integer(tabId)}, this, changeQuickRedirect, 5145255)) {
            return (StateListDrawable) PatchProxy.accessDispatch(new Object[]{focused, defaultUrl, resources, new Integer(width), new Integer(height), new Integer(resourceId), new Integer(tabId)}, this, changeQuickRedirect, 5145255);
        }
        // Both bitmaps must be cached, otherwise null is returned. The bitmap loaded from
        // defaultUrl becomes the selected-state image, and the one loaded from focused becomes the
        // default image.
        Bitmap defaultBitmap = loadCachedBitmap(focused, resources, resourceId, tabId, width, height);
        Bitmap focusedBitmap = loadCachedBitmap(defaultUrl, resources, resourceId, tabId, width, height);
        if (defaultBitmap != null && focusedBitmap != null) {
            StateListDrawable drawable = new StateListDrawable();
            BitmapDrawable selected = new BitmapDrawable(resources, focusedBitmap);
            // The selected state must be added before the empty catch-all state. StateListDrawable
            // uses the first state that matches, so the reverse order would always show the normal
            // image.
            drawable.addState(new int[]{android.R.attr.state_selected}, selected);
            BitmapDrawable normal = new BitmapDrawable(resources, defaultBitmap);
            drawable.addState(new int[]{}, normal);
            return drawable;
        }
        return null;
    }

    public final Observable<Boolean> downloadTabIcon(final int resourceId, final int tabId, final String url, final String title) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId), new Integer(tabId), url, title}, this, changeQuickRedirect, 4656744)) {
            return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId), new Integer(tabId), url, title}, this, changeQuickRedirect, 4656744);
        }
        // The map carries the arguments into the io step. The step reads url from its input and
        // the two ids from the captured params.
        final Map<String, Object> params = new HashMap<>();
        params.put("resourceGroupId", resourceId);
        params.put("tabId", tabId);
        params.put("url", url);
        params.put("title", title);
        // The Observable is cold: nothing downloads until cacheTabIcons subscribes, and the work
        // then runs on the io scheduler.
        return Observable.just(params)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Map<String, Object>, Boolean>() {
                    @Override
                    public Boolean call(Map<String, Object> stringObjectMap) {
                        String url = (String) stringObjectMap.get("url");
                        ImageLoader imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
                        Bitmap bitmap;
                        try {
                            // Any exception from the loader becomes a null bitmap and is reported
                            // as a failure.
                            bitmap = imageLoader.loadBitmap(url);
                        } catch (Exception e) {
                            bitmap = null;
                        }
                        if (bitmap == null) {
                            return false;
                        }
                        // Passes tabId before the group id, so the folder name is tab id then
                        // group id.
                        File cacheFile = getCacheFile((Integer) params.get("tabId"), (Integer) params.get("resourceGroupId"), (String) params.get("url"));
                        if (cacheFile != null) {
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(cacheFile);
                                // PNG is lossless, so Android ignores the quality value 50 here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                                fos.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Returns true even when no cache file was available or the write failed;
                        // only a failed download counts as failure.
                        return true;
                    }
                }).map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        if (!aBoolean) {
                            // Turns false into an error so that the merge in cacheTabIcons stops
                            // and posts FlagEvent false.
                            throw new RuntimeException();
                        }
                        return aBoolean;
                    }
                });
    }
}
