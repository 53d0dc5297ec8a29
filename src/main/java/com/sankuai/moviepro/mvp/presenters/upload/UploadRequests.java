package com.sankuai.moviepro.mvp.presenters.upload;

import android.graphics.Bitmap;

import com.sankuai.meituan.retrofit2.g0;
import com.sankuai.meituan.retrofit2.m0;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.domain.account.AccountUseCase;
import com.sankuai.moviepro.model.entities.headline.UploadResult;

import java.io.ByteArrayOutputStream;

import rx.Observable;

/**
 * Builds the picture upload request: the bitmap goes JPEG-encoded as the multipart "file" part to
 * the media service's photo upload path, with the signed flag, the account token and user id.
 */
public final class UploadRequests {
    public static final String PHOTO_UPLOAD_PATH = "/media/open/photos/upload.json";

    private UploadRequests() {
    }

    public static Observable<UploadResult> uploadImage(Bitmap bitmap, AccountUseCase useCase, boolean signed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        g0.b_2 part = g0.b_2.b("file", "image.jpg", m0.e(out.toByteArray(), "image/jpeg"));
        LoginStore account = LoginStore.getInstance(MovieProApplication.getAppContext());
        return useCase.uploadPicOrVideo(PHOTO_UPLOAD_PATH, signed ? 1 : 0, part, account.getToken(), "moviepro",
                String.valueOf(System.currentTimeMillis()), String.valueOf(account.getUserId()));
    }
}
