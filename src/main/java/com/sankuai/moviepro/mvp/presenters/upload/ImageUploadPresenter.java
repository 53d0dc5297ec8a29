package com.sankuai.moviepro.mvp.presenters.upload;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.sankuai.moviepro.domain.account.AccountUseCase;
import com.sankuai.moviepro.domain.account.AccountUseCaseImpl;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.SelectionEvent;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.BAccountUser;
import com.sankuai.moviepro.model.entities.usercenter.BAvatarNick;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.images.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads pictures to the media service. A list upload ends with a SelectionEvent on the
 * RxEventBus whose selectedIds are the uploaded URLs (in order), whose excludedIds are their
 * thumbnails (the actor photo upload hands both on as the photos' imgUrl and tlink) and whose
 * level is the caller's request code, which is how the web handlers and upload screens match the
 * result.
 */
public class ImageUploadPresenter extends BasePresenter<DataView> {
    public AccountUseCase uploadUseCase = new AccountUseCaseImpl();

    @Override
    public void setLoading(boolean force) {
    }

    /** Uploads the bitmap (see UploadRequests). */
    public Observable<UploadResult> observeBitmapUpload(Bitmap bitmap) {
        return UploadRequests.uploadImage(bitmap, uploadUseCase, false);
    }

    /** Uploads one bitmap; the result is reported as a SelectionEvent with level 0. */
    public void uploadBitmap(Bitmap bitmap) {
        List<Bitmap> one = new ArrayList<>();
        one.add(bitmap);
        uploadBitmaps(one, 0);
    }

    /** Decodes each picture and uploads them one after another; requestCode comes back as the event level. */
    public void uploadList(List<Uri> uris, FragmentActivity activity, int requestCode) {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                Bitmap bitmap = ImageUtils.decodeBitmapFromUri(activity.getContentResolver(), uri);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        uploadBitmaps(bitmaps, requestCode);
    }

    private void uploadBitmaps(List<Bitmap> bitmaps, int requestCode) {
        addSubscription(Observable.from(bitmaps)
                .concatMap(bitmap -> observeBitmapUpload(bitmap))
                .filter(result -> result != null)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> postResult(results, requestCode), error -> postResult(new ArrayList<>(), requestCode)));
    }

    private void postResult(List<UploadResult> results, int requestCode) {
        List<String> urls = new ArrayList<>();
        List<String> thumbnails = new ArrayList<>();
        for (UploadResult result : results) {
            urls.add(result.url);
            thumbnails.add(result.thumbnail);
        }
        SelectionEvent event = new SelectionEvent("upload");
        event.selectedIds = urls;
        event.excludedIds = thumbnails;
        event.level = requestCode;
        RxEventBus.getInstance().post(event);
    }

    /** Saves a new avatar and/or nickname on the account. */
    public Observable<BAccountUser> updateAvatarNick(BAvatarNick avatarNick) {
        return newHostUseCase.modifyNickAvatar(avatarNick);
    }
}
