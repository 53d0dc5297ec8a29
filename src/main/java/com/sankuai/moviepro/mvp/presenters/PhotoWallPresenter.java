/*
 * Fetches the wall with the account's token, splits it into the full and deletable lists, and
 * hands both to the attached view with the count for the title. Deleting sends a comma-joined id
 * string and on success asks the view for edit mode. Adding decodes each picked picture, uploads
 * it, collects the links in order and sends them in one add request, after which the view
 * refreshes. Each callback first checks that the view is still attached.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotos;
import com.sankuai.moviepro.model.entities.zyfw.CelebrityPhotosData;
import com.sankuai.moviepro.model.entities.zyfw.ZfNoDataBean;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.mvp.views.PhotoWallView;
import com.sankuai.moviepro.utils.images.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads the celebrity's photo wall, deletes photos and adds pictures (uploaded first, then added
 * by their links). photos holds every photo; noPrivatePhotos those the user may delete, that is
 * those not under review (auditStatus 1, the clock badge).
 */
public class PhotoWallPresenter extends BasePresenter<PhotoWallView> {
    public List<CelebrityPhotos> photos = new ArrayList<>();
    public List<CelebrityPhotos> noPrivatePhotos = new ArrayList<>();
    /** Where the camera writes the picture being taken. */
    public Uri cameraUri;

    @Override
    public void setLoading(boolean refresh) {
        // The user id is passed for both arguments, so the wall shown is the signed-in user's own.
        loadPhotos(accountService.getUserId(), accountService.getUserId());
    }

    public void loadPhotos(long celebrityId, long userId) {
        subscribeTo(commonUseCase.service.getCelebrityPhotos(true, accountService.getToken(), userId), new Action1<CelebrityPhotosData>() {
            @Override
            public void call(CelebrityPhotosData data) {
                // A null answer or list becomes an empty list, so neither the loop nor the view
                // sees null. Both lists are rebuilt on each load, not appended to.
                photos = data != null && data.celebrityPhotos != null ? data.celebrityPhotos : new ArrayList<CelebrityPhotos>();
                noPrivatePhotos = new ArrayList<>();
                for (CelebrityPhotos photo : photos) {
                    // Example: photos with statuses 0, 1 and 2 give photos of size 3 and
                    // noPrivatePhotos of size 2, leaving out the one under review.
                    if (photo.auditStatus != 1) {
                        noPrivatePhotos.add(photo);
                    }
                }
                if (isViewAttached()) {
                    getView().showTitleCount(photos.size());
                    getView().onPhotosLoaded(photos, noPrivatePhotos);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onLoadError(e);
                }
            }
        });
    }

    /** Deletes the photos whose ids are given, joined by commas; the wall then reloads in edit mode. */
    public void deletePhotos(boolean refresh, long celebrityId, String ids) {
        subscribeTo(commonUseCase.service.deleteCelebrityPhotos(refresh, accountService.getToken(), ids), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (!isViewAttached()) {
                    return;
                }
                // A missing or unsuccessful result becomes an IllegalStateException with the
                // server's errMsg (null without a result), so the view handles refusals and
                // request failures alike.
                if (result != null && result.success) {
                    getView().onEditRequested();
                } else {
                    getView().onDeleteError(new IllegalStateException(result == null ? null : result.errMsg));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onDeleteError(e);
                }
            }
        });
    }

    /**
     * Wraps one picture in a one-element list so that single and batch adds share the same upload
     * path.
     */
    public void uploadPhoto(Uri uri) {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        uploadPhotos(uris);
    }

    /** Uploads the pictures one after another, then adds them all to the wall. */
    public void uploadPhotos(final ArrayList<Uri> uris) {
        // concatMap uploads one picture at a time and keeps the links in the order of the uris.
        // The first error ends the whole chain, so no add request is sent.
        Observable<String> links = Observable.from(uris).concatMap(new Func1<Uri, Observable<String>>() {
            @Override
            public Observable<String> call(Uri uri) {
                File file = ImagePicker.getImageFile(MovieProApplication.getAppContext().getContentResolver(), uri);
                Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
                // A picture that can't be resolved to a file or decoded fails the chain before it
                // is uploaded.
                if (bitmap == null) {
                    return Observable.error(new IllegalArgumentException("unreadable picture " + uri));
                }
                return UploadRequests.uploadImage(bitmap, accountUseCase, false).map(new Func1<UploadResult, String>() {
                    @Override
                    public String call(UploadResult result) {
                        // An upload without a url becomes an error rather than an empty entry in
                        // the joined links.
                        if (result == null || TextUtils.isEmpty(result.url)) {
                            throw new IllegalStateException("upload gave no url");
                        }
                        return result.url;
                    }
                });
            }
        });
        // toList waits for every upload, so one add request carries all links; two uploads giving
        // a and b send a,b.
        subscribeTo(links.toList().concatMap(new Func1<List<String>, Observable<ZfNoDataBean>>() {
            @Override
            public Observable<ZfNoDataBean> call(List<String> list) {
                return commonUseCase.service.addCelebrityPhotos(accountService.getToken(), TextUtils.join(",", list));
            }
        }), new Action1<ZfNoDataBean>() {
            @Override
            public void call(ZfNoDataBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.success) {
                    getView().onRefreshAfterChange();
                } else {
                    getView().onUploadError(new IllegalStateException(result == null ? null : result.errMsg));
                }
            }
        }, new Action1<Throwable>() {
            // Errors from decoding, uploading or the add request all arrive here.
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onUploadError(e);
                }
            }
        });
    }
}
