/*
 * Helpers for the share flow. getShareImagePath picks a cache directory and returns the path of
 * share.jpg inside it. saveImageAndNotify writes a bitmap to a given path as JPEG on a new thread,
 * then reports the outcome by posting a ShareStatusEvent with the share id and a success flag
 * through RxEventBus on the main thread. bindShareView fills a share card's texts and images
 * according to a type code. Paths from getShareImagePath always end in share.jpg, so saves to the
 * path it returns for the same directory replace one another.
 */
package com.sankuai.moviepro.modules.share.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.CommonUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getShareImagePath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 12617716)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 12617716);
        }
        // A null context falls back to the application context, so callers without an Activity
        // still get a path.
        if (context == null) {
            context = MovieProApplication.getAppContext();
        }
        File externalCacheDir = context.getExternalCacheDir();
        // The internal cache dir is used when the external cache dir is null or when
        // isPathStorageAvailable returns false for it. Otherwise the external cache dir is used.
        String absolutePath = (externalCacheDir == null || !CommonUtils.isPathStorageAvailable(externalCacheDir.getAbsolutePath())) ? context.getCacheDir().getAbsolutePath() : externalCacheDir.getAbsolutePath();
        // Only the path is built here; the file itself is written later, for example by
        // saveImageAndNotify.
        File file = new File(absolutePath, "share.jpg");
        return file.getAbsolutePath();
    }

    public static void saveImageAndNotify(final long shareId, @Nullable final Bitmap bitmap, @Nullable final String path) {
        if (PatchProxy.isSupport(new Object[]{new Long(shareId), bitmap, path}, null, changeQuickRedirect, 1191872)) {
            PatchProxy.accessDispatch(new Object[]{new Long(shareId), bitmap, path}, null, changeQuickRedirect, 1191872);
        } else if (bitmap == null || path == null) {
            RxEventBus.getInstance().post(new ShareStatusEvent(shareId, false));
        } else {
            // This Handler is bound to the main looper, so events posted through it from the
            // worker thread are delivered on the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            // Writes the bitmap on a worker thread and reports the result on the main thread
            new Thread() {
                @Override
                @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
                public void run() {
                    FileOutputStream fileOutputStream = null;
                    try {
                        File file = new File(path);
                        // Any existing file is deleted before writing. The boolean result of
                        // delete is ignored, which is what the FindBugs suppression above covers.
                        if (file.exists()) {
                            file.delete();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        // Quality 100 keeps the saved image as detailed as JPEG allows. The
                        // success event is sent whenever no IOException is thrown; the value
                        // compress returns does not change it.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                RxEventBus.getInstance().post(new ShareStatusEvent(shareId, true));
                            }
                        });
                    } catch (IOException e) {
                        // An IOException from opening, writing or flushing the file is reported as
                        // failure, again through the main-thread handler.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                RxEventBus.getInstance().post(new ShareStatusEvent(shareId, false));
                            }
                        });
                    } finally {
                        // The stream is closed whether or not the write succeeded. A failure while
                        // closing is only printed, and the event already queued is not changed.
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.start();
        }
    }

    public static void bindShareView(int type, View view, String secondaryText, String mainText) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), view, secondaryText, mainText}, null, changeQuickRedirect, 6227874)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), view, secondaryText, mainText}, null, changeQuickRedirect, 6227874);
        } else if (view == null) {
        } else {
            TextView textView = (APTextView) view.findViewById(R.id.c6m);
            TextView textView2 = (APTextView) view.findViewById(R.id.bp5);
            ImageView imageView = (ImageView) view.findViewById(R.id.agi);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.aqy);
            // For every type, the main text is set when it is non-empty and its view exists.
            if (!TextUtils.isEmpty(mainText) && textView != null) {
                textView.setText(mainText);
            }
            // Type 2 sets one image and turns the main text white, ignoring secondaryText. Type 3
            // sets both images and the secondary text without changing colours. Type 4 does the
            // same as type 3 with a different image and makes both texts white. Any other type
            // changes only the main text.
            if (type != 2) {
                if (type == 3) {
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.akp);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ah8);
                    }
                    if (textView2 != null && !TextUtils.isEmpty(secondaryText)) {
                        textView2.setText(secondaryText);
                    }
                } else if (type != 4) {
                } else {
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.akp);
                    }
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ah_);
                    }
                    if (textView2 != null && !TextUtils.isEmpty(secondaryText)) {
                        textView2.setText(secondaryText);
                        // The secondary text turns white only when it was actually set, that is,
                        // when secondaryText is non-empty.
                        textView2.setTextColor(Color.parseColor("#ffffff"));
                    }
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            } else {
                // Type 2 never touches the second image view or the secondary text view.
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ah9);
                }
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }
}
