/*
 * Screenshot contract: setData receives a VideoScreenShot, and showUploadImage receives the result
 * of an image upload.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.actordetail.VideoScreenShot;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;

public interface ScreenShotView extends DataView<VideoScreenShot> {

    void showUploadImage(UploadImageResult uploadResult);

}
