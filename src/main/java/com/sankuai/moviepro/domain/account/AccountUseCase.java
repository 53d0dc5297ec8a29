/*
 * Declares one upload operation whose image argument carries the @Part annotation, alongside a
 * String type, an int isSign and four String options; the UploadResult arrives through an rx
 * Observable.
 */
package com.sankuai.moviepro.domain.account;

import com.sankuai.meituan.retrofit2.g0;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.moviepro.model.entities.headline.UploadResult;

import rx.Observable;

public interface AccountUseCase {

    Observable<UploadResult> uploadPicOrVideo(String type,
                                              int isSign,
                                              @Part g0.b_2 image,
                                              String from,
                                              String extension,
                                              String mock,
                                              String merlinId);
}
