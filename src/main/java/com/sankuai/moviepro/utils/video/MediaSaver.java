/*
 * Downloads a file over HTTP, writes it to shared storage and reports each stage to a
 * DownloadCallback. download builds a Retrofit service on the shared VideoApiClient, runs the
 * request on an IO thread and hands the response body to saveResponse. saveResponse picks one of
 * three destinations: a Downloads collection entry for non-media names on Android 10 and later, a
 * Pictures or DCIM entry written through the resolver for media names there, or a plain file under
 * public DCIM on older versions, which is then registered and scanned. Error code 1 marks a failed
 * request and code 2 a failed save. The static savedPath is shared by all calls.
 */
package com.sankuai.moviepro.utils.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.domain.downloadvideo.DownloadUsecase;
import com.sankuai.moviepro.utils.images.ImageUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;
import com.sankuai.moviepro.utils.IntentUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class MediaSaver {
    /**
     * PatchProxy consults this at the start of every method. When isSupport reports a match,
     * accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the pre-Android 10 branch and the Android 10+ media branch, so it holds the path of the
     * last file saved there.
     */
    public static String savedPath;

    /**
     * The stream writer below is used only by the else branch. That branch calls writeTo directly
     * for older versions and writeToResolver for Android 10 and later media.
     */
    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public static void saveResponse(ResponseBody body, String fileName, DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{body, fileName, callback}, null, changeQuickRedirect, 9543491)) {
            PatchProxy.accessDispatch(new Object[]{body, fileName, callback}, null, changeQuickRedirect, 9543491);
            return;
        }
        // Copies the body in 1 KB chunks and reports percent progress when the content length is
        // known. When the length is zero or negative, no progress is sent and onSavePath is sent
        // once, after the copy.
        ShotImageUtils.ImageStreamWriter imageStreamWriter = new ShotImageUtils.ImageStreamWriter() {
            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                long fileSize = body.contentLength();
                BufferedOutputStream output = new BufferedOutputStream(outputStream);
                InputStream inputStream = body.source();
                BufferedInputStream input = new BufferedInputStream(inputStream);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                try {
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        if (fileSize > 0) {
                            // For a 2048-byte body, the first 1024-byte read reports 1024*100/2048
                            // = 50 and the second reports 100. The multiply is done in long, so
                            // large sizes do not overflow before the division.
                            callback.onProgress(((int) (total * 100 / fileSize)));
                        }
                        // Integer division makes this exactly 100 only once the running total has
                        // reached the declared length.
                        if (fileSize > 0 && (int) (total * 100 / fileSize) == 100) {
                            callback.onSavePath(getSavedPath());
                        }
                    }
                    if (fileSize <= 0) {
                        callback.onSavePath(getSavedPath());
                    }
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Wrapping the failure in an IOException lets the caller's IOException handler
                    // report onError(2). The finally block still closes the input streams.
                    throw new IOException(e);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    input.close();
                }

            }
        };
        // Non-media names on Android 10 and later go to the Downloads collection. Media names, and
        // every name on older versions, take the else branch.
        if (!ShotImageUtils.isMediaUrl(fileName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, ImageUtils.getMimeType(fileName));
            // IS_PENDING keeps the new entry hidden until the copy finishes and the flag is
            // cleared below.
            values.put(MediaStore.Downloads.IS_PENDING, true);
            //保存文件到RELATIVE_PATH目录下
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/savedmedia");
            // insert can return null, which the else branch below reports as a save error.
            Uri uri = MovieProApplication.getAppContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            OutputStream outputStream = null;
            InputStream inputStream = null;
            if (uri != null) {
                try {
                    outputStream = MovieProApplication.getAppContext().getContentResolver().openOutputStream(uri);
                    // This branch copies with its own loop, so it sends no progress or onSavePath
                    // callbacks and leaves savedPath unchanged.
                    byte[] buff = new byte[2048];
                    inputStream = new BufferedInputStream(body.source(), 4096);
                    int len;
                    while ((len = inputStream.read(buff)) != -1) {
                        outputStream.write(buff, 0, len);
                    }
                    outputStream.flush();
                    values.put(MediaStore.Downloads.IS_PENDING, false);
                    MovieProApplication.getAppContext().getContentResolver().update(uri, values, null, null);
                    // onSaved gets the content URI and the path resolved from it, just before
                    // onCompleted.
                    callback.onSaved(uri, IntentUtils.getFilePathFromUri(null, uri));
                    callback.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(2);
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                callback.onError(2);
            }
        } else {
            Uri uri;
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            // On Android 10 and later, media go under Pictures for images or DCIM otherwise. They
            // stay pending until the resolver copy below finishes.
            if (ShotImageUtils.isMediaUrl(fileName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String type = ShotImageUtils.isImageUrl(fileName) ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DCIM;
                values.put(MediaStore.Downloads.RELATIVE_PATH, type + "/savedmedia");
                values.put(MediaStore.Downloads.IS_PENDING, true);
            } else {
                File cachePath = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "savedmedia");
                if (!cachePath.exists()) {
                    cachePath.mkdirs();
                }
                // Strips a URL query, so clip.mp4?x=1 becomes clip.mp4. The shortened name is also
                // what the MIME lookup and image check further down receive.
                if (fileName.contains("?")) {
                    fileName = fileName.substring(0, fileName.indexOf('?'));
                }
                File file = new File(cachePath, fileName);
                // An existing file with the same name is replaced.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream output = null;
                try {
                    file.createNewFile();
                    // savedPath is set before writing, so the writer's onSavePath call already
                    // reports this file.
                    savedPath = file.getAbsolutePath();
                    output = new FileOutputStream(file);
                    imageStreamWriter.writeTo(output);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onError(2);
                    // Returning here skips the media store insert and the scan broadcast.
                    return;
                } finally {
                    try {
                        if (output != null) {
                            output.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                String destinationPath = file.getAbsolutePath();
                // On older versions the entry points at the already written file through its DATA
                // column instead of being filled through the resolver.
                values.put(MediaStore.Downloads.DATA, destinationPath);
            }
            values.put(MediaStore.Downloads.MIME_TYPE, ImageUtils.getMimeType(fileName));
            ContentResolver contentResolver = MovieProApplication.getAppContext().getContentResolver();
            // The image check picks the collection: images go to Images and anything else to
            // Video.
            uri = contentResolver.insert(ShotImageUtils.isImageUrl(fileName)
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // savedPath is set before the copy, so the writer's onSavePath call reports
                    // the path resolved from the new entry.
                    savedPath = Uri.parse(IntentUtils.getFilePathFromUri(null, uri)).getPath();
                    // A failed copy skips the IS_PENDING reset and onCompleted below.
                    imageStreamWriter.writeToResolver(contentResolver, uri);
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, false);
                    // values now holds only IS_PENDING=false, so this update publishes the entry
                    // without touching other columns.
                    contentResolver.update(uri, values.size() == 0 ? null : values, null, null);
                    callback.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(2);
                }
            } else {
                // The broadcast asks the media scanner to index the inserted URI. Completion is
                // reported without waiting for the scan.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                MovieProApplication.getAppContext().sendBroadcast(mediaScanIntent);
                callback.onCompleted();
            }
        }
    }

    /**
     * Returns the subscription so the caller can unsubscribe. callback.start runs on the calling
     * thread before the request. Later callbacks run on the IO scheduler, since no observeOn is
     * applied.
     */
    public static Subscription download(String url, final String suffix, final DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{url, suffix, callback}, null, changeQuickRedirect, 15059086)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{url, suffix, callback}, null, changeQuickRedirect, 15059086);
        }
        // setBaseUrl rebuilds the shared client's Retrofit on every download before the service is
        // created.
        DownloadUsecase usecase = VideoApiClient.getInstance().setBaseUrl("https://vod.media.example/").createService(DownloadUsecase.class);
        callback.start();

        return usecase.download(url).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
                // saveResponse reports completion or an error itself on every branch.
            }

            @Override
            public void onError(Throwable throwable) {
                // Code 1 marks a failed request, kept apart from the code 2 that saveResponse uses
                // for save failures.
                callback.onError(1);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The saved name is the corrected time followed by suffix, so suffix supplies the
                // ending that saveResponse's checks inspect.
                saveResponse(responseBody, TimeSync.getCorrectedTime() + suffix, callback);
            }
        });

    }

    /**
     * Returns the last path stored in savedPath, or null if no save has set it yet.
     */
    public static String getSavedPath() {
        return savedPath;
    }
}
