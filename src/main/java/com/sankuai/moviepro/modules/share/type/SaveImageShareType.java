/*
 * Saves the image at imagePath to a new file named by the corrected time and reports the outcome
 * with a toast. share passes straight to saveImage, which rejects an empty path at once. Otherwise
 * it decodes the file on the calling thread, writes it through ShotImageUtils on an io thread and
 * shows the result on the main thread. typeId is 8.
 */
package com.sankuai.moviepro.modules.share.type;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.time.TimeSync;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.images.ShotImageUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveImageShareType extends BaseShareType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SaveImageShareType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14764361)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14764361);
            return;
        }
        this.typeId = 8;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12007074) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12007074) : R.string.afd;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public int getIcon() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3802868) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3802868) : R.drawable.ace;
    }

    @Override // com.sankuai.moviepro.modules.share.type.BaseShareType
    public void share(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5349390)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5349390);
        } else {
            saveImage(activity);
        }
    }

    public final void saveImage(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13890945)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13890945);
        } else if (TextUtils.isEmpty(this.imagePath)) {
            ToastUtils.showToast(activity, "保存失败");
        } else {
            // Decoding happens before the Observable is subscribed, so it runs on the caller's
            // thread. BitmapFactory.decodeFile returns null for a missing or undecodable file, and
            // that null is passed on to saveBitmapToFile.
            final Bitmap decodeFile = BitmapFactory.decodeFile(this.imagePath);
            // The OnSubscribe emits one value, the path returned by saveBitmapToFile, and then
            // completes. The work starts only when subscribe is called below, on an io thread.
            Observable.create(new Observable.OnSubscribe<String>() { // from class: com.sankuai.moviepro.modules.share.type.SaveImageShareType.1
                @Override // rx.functions.Action1
                public void call(Subscriber<? super String> subscriber) {
                    // The file name is the corrected time in milliseconds plus ".png", so time
                    // 12345 gives "12345.png".
                    subscriber.onNext(ShotImageUtils.saveBitmapToFile(activity, decodeFile, TimeSync.getCorrectedTime() + ".png"));
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() { // from class: com.sankuai.moviepro.modules.share.type.SaveImageShareType.2
                @Override // rx.Observer
                public void onNext(String path) {
                    // An empty or null path from saveBitmapToFile counts as a failed save and gets
                    // the same failure toast as an error.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showToast(activity, "保存失败");
                    } else {
                        // The success toast uses the string resource R.string.r5; the saved path
                        // itself is not shown to the user.
                        ToastUtils.showToast(activity, R.string.r5);
                    }
                }

                @Override // rx.Observer
                public void onCompleted() {
                }

                // An exception thrown while saving is delivered here and shows the same failure
                // message as an empty path.
                @Override // rx.Observer
                public void onError(Throwable throwable) {
                    ToastUtils.showToast(activity, "保存失败");
                }
            });
        }
    }
}
