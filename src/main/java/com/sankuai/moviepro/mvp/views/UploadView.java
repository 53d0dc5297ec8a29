/*
 * Standalone upload contract, not a DataView: callbacks for start, integer progress, upload url,
 * result and error.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.headline.UploadResult;

public interface UploadView {
    void showUploadUrl(String url);

    void showUploadResult(UploadResult uploadResult);

    void showUploadError(Throwable throwable);

    void showUploadStart();

    void showProgress(int progress);

}
