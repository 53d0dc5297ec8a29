/*
 * Shares one image through a fixed set of channels and then supplies that image when the share
 * screen asks for it. A Builder gathers the activity, a BitmapProvider and optional path, text,
 * tracking and link data. The constructor stamps the session with the current time, registers it
 * on RxEventBus and fills the inherited shareInfoList through loadShareList, which calls
 * buildShareData once per channel. After launch, a ShareEvent whose eventId equals that timestamp
 * reaches onEventMainThread. That method gets the bitmap, makes sure an image file exists at the
 * event's path, posts a ShareStatusEvent with the outcome and unregisters the session.
 */
package com.sankuai.moviepro.modules.share.member;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.jsbrige.data.KnbShareData;
import com.sankuai.moviepro.modules.share.event.ShareEvent;
import com.sankuai.moviepro.modules.share.event.ShareStatusEvent;
import com.sankuai.moviepro.modules.share.util.ShareUtils;
import com.sankuai.moviepro.utils.MovieProUtils;

import java.io.File;

public class ImageShareSession extends ShareSession {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public BitmapProvider imageProvider;

    public ImageShareSession(@NonNull Builder builder, int shareFrom) {
        // The current time in milliseconds becomes the session timestamp, the id that a later
        // ShareEvent must carry; being non-zero, it passes the eventId check in onEventMainThread.
        super(Builder.getActivity(builder), System.currentTimeMillis(), shareFrom);
        Object[] params = new Object[2];
        params[0] = builder;
        params[1] = Integer.valueOf(shareFrom);
        ChangeQuickRedirect changeQuickRedirect = ImageShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 10856762)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 10856762);
            return;
        }
        // Registration happens here so the session can receive its ShareEvent after launch; the
        // isRegistered check avoids registering the same object twice.
        if (!RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().register(this);
        }

        String pic = Builder.getPicPath(builder) == null ? ShareUtils.getShareImagePath(Builder.getActivity(builder)) : Builder.getPicPath(builder);
        loadShareList(pic,
                builder, Builder.getExtraText(builder));

        this.imageProvider = Builder.getListener(builder);
    }


    /**
     * Builds the entry for one channel. When the builder's link data has shareUrlAndImage set, the
     * entry copies url, pic, title and content from it and is flagged withUrlAndImage; channel 8
     * is also made imageOnly, with pic replaced by picPath. Without such data, every channel
     * except 7 is imageOnly with picPath. Channel 7 always gets a string resource as content and a
     * fixed URL. Example: with shareUrlAndImage true and channel 1, the entry gets the link data's
     * four fields and imageOnly stays false.
     */
    public final ShareData buildShareData(int shareChannel, @NonNull String picPath, @Nullable ImageShareSession.Builder builder, @Nullable String extraText) {
        Object[] params = new Object[4];
        params[0] = Integer.valueOf(shareChannel);
        params[1] = picPath;
        params[2] = builder;
        params[3] = extraText;
        ChangeQuickRedirect changeQuickRedirect = ImageShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 10247745)) {
            return (ShareData) PatchProxy.accessDispatch(params, this, changeQuickRedirect, 10247745);
        }
        ShareData shareData = new ShareData();
        shareData.shareChannel = shareChannel;
        if ((builder != null) && (Builder.getShareData(builder) != null) && Builder.getShareData(builder).shareUrlAndImage) {
            shareData.withUrlAndImage = true;
            if (shareChannel == 7) {
                shareData.content = MovieProApplication.getAppContext().getString(R.string.ak6);
                shareData.url = "https://boxoffice.example/app";
            } else {
                if (builder != null) {
                    shareData.url = Builder.getShareData(builder).url;
                    shareData.pic = Builder.getShareData(builder).pic;
                    shareData.title = Builder.getShareData(builder).title;
                    shareData.content = Builder.getShareData(builder).content;
                }
                if (shareChannel == 8) {
                    shareData.imageOnly = true;
                    shareData.pic = picPath;
                }
            }
        } else {
            if (shareChannel == 7) {
                shareData.content = MovieProApplication.getAppContext().getString(R.string.ak6);
                shareData.url = "https://boxoffice.example/app";
            } else {
                shareData.imageOnly = true;
                shareData.pic = picPath;
            }
        }
        // A non-null extraText overwrites the bid of the builder's mge. When the builder has an
        // mge, that one object is changed and shared by all seven entries; otherwise a fresh
        // MgeData is made for each call.
        KnbShareData.MgeData mgeData;
        if (builder == null) {
            mgeData = null;
        } else {
            mgeData = Builder.getMge(builder);
        }
        if (extraText != null) {
            if (mgeData == null) {
                mgeData = new KnbShareData.MgeData();
            }
            mgeData.bid = extraText;
        }
        if (mgeData != null) {
            shareData.mge = mgeData;
        }
        return shareData;
    }


    /**
     * Replaces any earlier entries with seven, in the order 1, 2, 4, 5, 6, 8, 7, which is the
     * order launch passes on; clearing first keeps a repeated call from adding duplicates.
     */
    public final void loadShareList(@NonNull String picPath, @Nullable ImageShareSession.Builder builder, @Nullable String extraText) {
        Object[] params = new Object[3];
        params[0] = picPath;
        params[1] = builder;
        params[2] = extraText;
        ChangeQuickRedirect changeQuickRedirect = ImageShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 12835092)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 12835092);
            return;
        }
        this.shareInfoList.clear();
        this.shareInfoList.add(buildShareData(1, picPath, builder, extraText));
        this.shareInfoList.add(buildShareData(2, picPath, builder, extraText));
        this.shareInfoList.add(buildShareData(4, picPath, builder, extraText));
        this.shareInfoList.add(buildShareData(5, picPath, builder, extraText));
        this.shareInfoList.add(buildShareData(6, picPath, builder, extraText));

        this.shareInfoList.add(buildShareData(8, picPath, builder, extraText));

        this.shareInfoList.add(buildShareData(7, picPath, builder, extraText));
    }

    /**
     * Runs for each ShareEvent posted while the session is registered; an event with eventId 0 or
     * with another session's timestamp is ignored and leaves the registration in place.
     */
    public void onEventMainThread(ShareEvent event) {
        Object[] params = {event};
        ChangeQuickRedirect changeQuickRedirect = ImageShareSession.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, 8670111)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, 8670111);
            return;
        }
        if ((event.eventId != 0L) && (event.eventId == this.timestamp)) {
            try {
                Bitmap bitmap = this.imageProvider.getBitmap();
                // With no bitmap a failure is posted, and the return still passes through the
                // finally block, so the session unregisters.
                if (bitmap == null) {
                    RxEventBus.getInstance().post(new ShareStatusEvent(this.timestamp, false));
                    return;
                }

                // A 1x1 bitmap means the image file was already written; only check that it exists
                if ((bitmap.getWidth() == 1) && (bitmap.getHeight() == 1)) {
                    // event.message is taken as the target file path: a file that exists with
                    // length above zero counts as success, and a missing or empty one as failure.
                    File file = new File(event.message);
                    if ((file.exists()) && (file.length() > 0L)) {
                        RxEventBus.getInstance().post(new ShareStatusEvent(this.timestamp, true));
                    } else {
                        RxEventBus.getInstance().post(new ShareStatusEvent(this.timestamp, false));
                    }
                } else {
                    // For any other size, the bitmap goes to ShareUtils.saveImageAndNotify with
                    // the timestamp and target path; no status is posted on this path.
                    ShareUtils.saveImageAndNotify(this.timestamp, bitmap, event.message);
                }
            } catch (Exception exception) {
                // The exception text is shown as a toast only when MovieProUtils.isDisabled()
                // returns true; a failed status is posted either way.
                if (MovieProUtils.isDisabled()) {
                    ToastUtils.showMessage(this.activity, exception.toString());
                }
                RxEventBus.getInstance().post(new ShareStatusEvent(this.timestamp, false));
            } finally {
                // Unregistering in finally makes the first matching event the only one handled,
                // whatever the outcome; a later event with the same id gets no answer.
                RxEventBus.getInstance().unregister(this);
            }
        }
    }


    /**
     * extraText and picPath have no setters and are assigned through the public fields; setMge and
     * setShareData return the builder for chaining.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public Activity activity;
        @NonNull
        public BitmapProvider listener;
        @Nullable
        public String extraText;
        @Nullable
        public String picPath;
        @Nullable
        public KnbShareData.MgeData mge;
        public KnbShareData shareData;


        public Builder(@NonNull Activity activity, @NonNull BitmapProvider listener) {

            Object[] params = new Object[2];
            params[0] = activity;
            params[1] = listener;
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, 16533283)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, 16533283);
                return;
            }
            this.activity = activity;
            this.listener = listener;
        }

        public static Activity getActivity(Builder builder) {
            return builder.activity;
        }

        public static String getPicPath(Builder builder) {
            return builder.picPath;
        }

        public static String getExtraText(Builder builder) {
            return builder.extraText;
        }

        public static BitmapProvider getListener(Builder builder) {
            return builder.listener;
        }

        public static KnbShareData getShareData(Builder builder) {
            return builder.shareData;
        }

        public static KnbShareData.MgeData getMge(Builder builder) {
            return builder.mge;
        }


        public ImageShareSession createSession(int shareFrom) {
            Object[] params = new Object[1];
            params[0] = shareFrom;
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, 16093145)) {
                return (ImageShareSession) PatchProxy.accessDispatch(params, this, changeQuickRedirect, 16093145);
            }
            return new ImageShareSession(this, shareFrom);
        }

        public ImageShareSession.Builder setMge(@Nullable KnbShareData.MgeData mgeData) {
            this.mge = mgeData;
            return this;
        }

        public ImageShareSession.Builder setShareData(KnbShareData shareData) {
            this.shareData = shareData;
            return this;
        }

        public void shareDefault() {
            Object[] params = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, 7522098)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, 7522098);
                return;
            }
            createSession(0).launch();
        }

        /**
         * shareType is passed on unchanged as the session's shareFrom, which launch sends in the
         * intent as share_from.
         */
        public void shareWithType(int shareType) {
            Object[] params = new Object[1];
            params[0] = shareType;
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, 6333600)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, 6333600);
                return;
            }
            createSession(shareType).launch();
        }
    }


    /**
     * Returning null reports a failed share; a 1x1 bitmap tells onEventMainThread that the file at
     * the event's path is already written and only needs checking.
     */
    public interface BitmapProvider {
        @Nullable
        Bitmap getBitmap();
    }
}
