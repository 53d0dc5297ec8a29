package com.sankuai.moviepro.mvp.presenters.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.headline.UploadResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.usercenter.ProductResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.upload.UploadRequests;
import com.sankuai.moviepro.mvp.views.mine.ProductFilmAddMvpView;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import rx.functions.Action1;

/**
 * Adds a work to the celebrity's "my works": searches films by keyword (film screen), uploads the
 * work's picture or proof, and submits the work, or a proof for an existing work.
 */
public class ProductAddPresenter extends BasePresenter<ProductFilmAddMvpView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The film name typed so far; loadData searches for it. */
    public String keyword;

    /**
     * A work as the add screens fill it in. movieId is set only for a film picked from the search,
     * releaseYear only for one entered by hand. workText and timeText are the labels shown on the
     * proof screen.
     */
    public static class ProductAddParams implements Serializable {
        public Long movieId;
        public int worksType;
        public List<Integer> positionIds;
        public String role;
        public String imageUrl;
        public Integer releaseYear;
        public String worksLink;
        public String proofImageUrl;
        public String name;
        public Integer proofType;
        public String workText;
        public String timeText;

        public ProductAddParams(Long movieId, int worksType, List<Integer> positionIds, String role, String imageUrl,
                                Integer releaseYear, String worksLink, String proofImageUrl, String name, Integer proofType) {
            this.movieId = movieId;
            this.worksType = worksType;
            this.positionIds = positionIds;
            this.role = role;
            this.imageUrl = imageUrl;
            this.releaseYear = releaseYear;
            this.worksLink = worksLink;
            this.proofImageUrl = proofImageUrl;
            this.name = name;
            this.proofType = proofType;
        }
    }

    /** Nothing is loaded when the screen opens; the film screen searches through loadData. */
    @Override
    public void setLoading(boolean refresh) {
    }

    /** Searches films named like keyword; the results go to setData, a failure to onSearchError. */
    public void loadData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{Boolean.valueOf(refresh)}, this, changeQuickRedirect, 6120931)) {
            PatchProxy.accessDispatch(new Object[]{Boolean.valueOf(refresh)}, this, changeQuickRedirect, 6120931);
            return;
        }
        int type = isViewAttached() ? getView().getItemType() : 1;
        subscribeTo(commonUseCase.service.searchWorksMovies(refresh, keyword, type), new Action1<List<Movie>>() {
            @Override
            public void call(List<Movie> movies) {
                if (isViewAttached()) {
                    getView().setData(movies);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onSearchError(e);
                }
            }
        });
    }

    /** Adds the work (with its proof when one was chosen). */
    public void submit(ProductAddParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, 3720118)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, 3720118);
            return;
        }
        subscribeTo(commonUseCase.service.addCelebrityWorks(params), submitAction(), submitErrorAction());
    }

    /** Sends a proof picture of type proofType for the existing work uniqueId. */
    public void submit(long uniqueId, String proofImageUrl, int proofType) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(uniqueId), proofImageUrl, Integer.valueOf(proofType)}, this, changeQuickRedirect, 9964327)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(uniqueId), proofImageUrl, Integer.valueOf(proofType)}, this, changeQuickRedirect, 9964327);
            return;
        }
        subscribeTo(commonUseCase.service.addWorksDocument(uniqueId, proofImageUrl, proofType), submitAction(), submitErrorAction());
    }

    private Action1<ProductResult> submitAction() {
        return new Action1<ProductResult>() {
            @Override
            public void call(ProductResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.success) {
                    getView().onSubmitSuccess();
                } else {
                    getView().onSubmitFailed();
                }
            }
        };
    }

    private Action1<Throwable> submitErrorAction() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        };
    }

    /** Uploads the picture at path; the view gets onUploadStart, then onImageUploaded or onUploadError. */
    public void uploadImage(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, 1874402)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, 1874402);
            return;
        }
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            if (isViewAttached()) {
                getView().onUploadError();
            }
            return;
        }
        if (isViewAttached()) {
            getView().onUploadStart(Uri.fromFile(new File(path)));
        }
        subscribeTo(UploadRequests.uploadImage(bitmap, accountUseCase, false), new Action1<UploadResult>() {
            @Override
            public void call(UploadResult result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && !TextUtils.isEmpty(result.url)) {
                    getView().onImageUploaded(result.url);
                } else {
                    getView().onUploadError();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().onUploadError();
                }
            }
        });
    }

    /**
     * 6 is the picture page (ProductBigPhotoActivity): result 101 brings a new picture url, result
     * 7 means the picture was deleted. 51 is the proof page: RESULT_OK means
     * the work was added there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 15302771)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, 15302771);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (!isViewAttached()) {
            return;
        }
        if (requestCode == 6 && resultCode == 7) {
            getView().clearPicture();
        } else if (requestCode == 6 && resultCode == 101 && data != null) {
            getView().setPictureUrl(data.getStringExtra("product_imgUrl"));
        } else if (requestCode == 51 && resultCode == -1) {
            getView().onSubmitSuccess();
        }
    }
}
