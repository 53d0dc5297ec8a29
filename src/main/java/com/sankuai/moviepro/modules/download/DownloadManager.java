/*
 * Keeps a queue of file downloads and records each one's local path and finished flag in the
 * download_file preferences. It notifies registered callbacks when a URL has been fully
 * downloaded. startDownload only queues a DownloadTask; transfers begin when resumeTasks is called
 * with a network level, and updateTasksForNetwork pauses tasks whose required level is above the
 * current one. A task's completion is re-emitted on the main thread, where the finished flag is
 * written, the callbacks fire and the queued tasks for that URL are dropped. cleanExpiredCache
 * deletes files and preference entries whose date folder is older than a given number of days.
 */
package com.sankuai.moviepro.modules.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.domain.movie.MovieDomainImpl;
import com.sankuai.moviepro.domain.movie.MovieService;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadManager {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Queued tasks, whether running or not; the same URL may appear more than once. An entry
     * leaves only on a successful completion, or when resumeTasks finds its finished file already
     * on disk.
     */
    public ArrayList<DownloadTask> tasks;
    /**
     * Iterated directly during notification, so a callback must not add or remove callbacks inside
     * onDownloaded, or the ArrayList iterator throws.
     */
    public List<DownloadCallback> callbacks;
    public MovieService movieService;


    public DownloadManager() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14238606)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14238606);
            return;
        }
        this.tasks = new ArrayList<>();
        this.callbacks = new ArrayList();
        this.movieService = new MovieDomainImpl();
    }

    /**
     * The instance is built when SingletonHolder is first initialized, which the JVM does once.
     */
    public static DownloadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Queues a new task for url without starting it. requiredNetwork is the lowest level, as later
     * passed to resumeTasks, at which the task may run. Building the DownloadTask already writes
     * the target path to preferences.
     */
    public void startDownload(final String url, int requiredNetwork) {
        if (PatchProxy.isSupport(new Object[]{url, Integer.valueOf(requiredNetwork)}, this, changeQuickRedirect, 1329445)) {
            PatchProxy.accessDispatch(new Object[]{url, Integer.valueOf(requiredNetwork)}, this, changeQuickRedirect, 1329445);
            return;
        }
        this.tasks.add(new DownloadTask(url, requiredNetwork, new Action1<Boolean>() {
            @Override
            public void call(final Boolean aBoolean) {
                // The completion flag is re-emitted through a one-item Observable so that the
                // bookkeeping below runs on the main thread.
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        subscriber.onNext(aBoolean);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable th) {
                    }

                    public void onNext(Boolean ret) {
                        // Recorded as finished before the callbacks run: they read getFinishedPath.
                        if (ret.booleanValue()) {
                            // The flag lives under the URL followed by the word finished, next to
                            // the file path that is stored under the bare URL.
                            SharedPrefUtils.putBoolean("download_file", url + "finished", true);
                        }
                        // A false completion changes nothing: no flag, no callbacks, and the task
                        // stays queued.
                        if (!ListUtils.isEmpty((List) DownloadManager.this.callbacks) && ret.booleanValue()) {
                            for (DownloadCallback callback : DownloadManager.this.callbacks) {
                                callback.onDownloaded(url);
                            }
                        }
                        // After a successful download every queued task with the same URL is
                        // removed, duplicates included.
                        if (ret.booleanValue()) {
                            Iterator<DownloadTask> i = DownloadManager.this.tasks.iterator();
                            while (i.hasNext()) {
                                if (TextUtils.equals(i.next().url, url)) {
                                    i.remove();
                                }
                            }
                        }
                    }
                });
            }
        }));
    }

    /**
     * Pauses each started task whose requiredNetwork is above currentNetwork, saving its offset so
     * it can resume later. Example: with currentNetwork 0, a running task that requires 1 is
     * cancelled, and one that requires 0 is left running.
     */
    public void updateTasksForNetwork(int currentNetwork) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 14578590)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(currentNetwork)}, this, changeQuickRedirect, 14578590);
        } else if (!ListUtils.isEmpty(this.tasks)) {
            for (DownloadTask task : this.tasks) {
                task.pauseIfNotAllowed(currentNetwork);
            }
        }
    }

    /**
     * For each queued task, either drops it because its finished file already exists and notifies
     * the callbacks, or asks it to start. Starting happens only when currentNetwork is at least
     * its requiredNetwork and it is not already running.
     */
    public void resumeTasks(int currentNetwork) {
        int i = currentNetwork;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, 1056075)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, 1056075);
        } else if (!ListUtils.isEmpty(this.tasks) && this.tasks.size() != 0) {
            Iterator<DownloadTask> i2 = this.tasks.iterator();
            while (i2.hasNext()) {
                DownloadTask task = i2.next();
                // Both the finished flag and the file on disk must be present. A flag whose file
                // is gone leads to a new start rather than a notification.
                boolean hasFinished = SharedPrefUtils.getBoolean("download_file", task.url + "finished", false);
                boolean exist = false;
                String finishedFilePath = getFinishedPath(task.url);
                if (!TextUtils.isEmpty(finishedFilePath)) {
                    exist = new File(finishedFilePath).exists();
                }
                if (hasFinished && exist) {
                    // Removing through the iterator is what allows entries to be dropped during
                    // this loop.
                    i2.remove();
                    if (!ListUtils.isEmpty((List) this.callbacks)) {
                        for (DownloadCallback callback : this.callbacks) {
                            callback.onDownloaded(task.url);
                        }
                    }
                } else {
                    task.startIfAllowed(i);
                }
            }
        }
    }

    /**
     * Returns the stored local path only once the finished flag is set, and an empty string
     * otherwise, including when no path was stored.
     */
    public String getFinishedPath(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, 14963967)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, 14963967);
        }
        if (SharedPrefUtils.getBoolean("download_file", url + "finished", false)) {
            return SharedPrefUtils.getString("download_file", url, "");
        }
        return "";
    }

    /**
     * Works in two passes, first over the preference entries and then over the dated folders in
     * the download directory. The age check is strictly greater than dayCount. With dayCount 3, a
     * folder dated four days back is removed and one dated three days back is kept.
     */
    @SuppressFBWarnings(value = {"RV_RETURN_VALUE_IGNORED_BAD_PRACTICE"})
    public static void cleanExpiredCache(int dayCount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dayCount)}, null, changeQuickRedirect, 12446964)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dayCount)}, null, changeQuickRedirect, 12446964);
            return;
        }
        SharedPreferences preferences = MovieProApplication.getAppContext().getSharedPreferences("download_file", Context.MODE_PRIVATE);
        Map<String, ?> fileKeys = preferences.getAll();
        SharedPreferences.Editor editor = preferences.edit();
        for (String fileKey : fileKeys.keySet()) {
            // Only the bare URL keys hold file paths. The companion keys ending in finished and
            // length are skipped here and are removed below together with their path.
            if (!fileKey.endsWith("finished") && !fileKey.endsWith("length")) {
                File file = new File(preferences.getString(fileKey, ""));
                if (file.getParentFile() != null) {
                    // The date comes from the parent folder's name, which DownloadTask sets to the
                    // creation date in DATE_COMPACT_FORMAT. If the name does not parse, the entry
                    // is kept.
                    Calendar parsedCalendar = DateUtils.parseCalendar(file.getParentFile().getName(), DateUtils.DATE_COMPACT_FORMAT);
                    if (parsedCalendar != null && DateUtils.daysBetween(parsedCalendar, DateUtils.getNowCalendar()) > dayCount) {
                        file.delete();
                        editor.remove(fileKey);
                        editor.remove(fileKey + "finished");
                        editor.remove(fileKey + "length");
                        // Entries in the show_time preferences keyed by the same URL, and by its
                        // today, dialog and dialogtoday suffixes, are cleared along with the file.
                        SharedPrefUtils.remove("show_time", fileKey);
                        SharedPrefUtils.remove("show_time", fileKey + "today");
                        SharedPrefUtils.remove("show_time", fileKey + "dialog");
                        SharedPrefUtils.remove("show_time", fileKey + "dialogtoday");
                    }
                } else {
                    continue;
                }
            }
        }
        // All removals are staged in one editor and applied once after the loop, so reads inside
        // the loop still see the old values.
        editor.apply();
        // This pass works on the directory itself, so files with no preference entry are also
        // removed once their date folder is old enough.
        File downloadDirFile = new File(DownloadTask.getDownloadDir());
        if (downloadDirFile.isDirectory()) {
            File[] files = downloadDirFile.listFiles();
            if (files != null && files.length != 0) {
                for (File dir : files) {
                    if (dir.isDirectory()) {
                        Calendar createFileCalendar = DateUtils.parseCalendar(dir.getName(), DateUtils.DATE_COMPACT_FORMAT);
                        if (DateUtils.daysBetween(createFileCalendar, DateUtils.getNowCalendar()) > dayCount) {
                            File[] children = dir.listFiles();
                            if (children != null) {
                                for (File temp : children) {
                                    // Children are deleted first because File.delete removes only
                                    // empty directories. Nested folders inside a date folder are
                                    // not descended into.
                                    temp.delete();
                                }
                            }
                            dir.delete();
                        }
                    }
                }
            }
        }
    }


    /**
     * There is no duplicate check, so a callback added twice fires twice per download;
     * removeCallback removes one occurrence.
     */
    public void addCallback(DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 7561797)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 7561797);
        } else {
            this.callbacks.add(callback);
        }
    }

    public void removeCallback(DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 4664813)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 4664813);
        } else {
            this.callbacks.remove(callback);
        }
    }

    /**
     * Receives the URL given to startDownload. It is called on the main thread from the completion
     * path, or on resumeTasks' caller's thread.
     */
    public interface DownloadCallback {
        void onDownloaded(String finishedUrl);
    }

    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static DownloadManager instance = new DownloadManager();
    }
}
