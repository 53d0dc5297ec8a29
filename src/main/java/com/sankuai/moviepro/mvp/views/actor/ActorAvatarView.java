/*
 * Avatar editing contract; DataView<Void> means setData carries no payload. It adds start and end
 * signals, an uploaded-image callback with a refresh flag, and the final upload result.
 */
package com.sankuai.moviepro.mvp.views.actor;

import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;
import com.sankuai.moviepro.model.entities.usercenter.UploadImageResult;
import com.sankuai.moviepro.mvp.views.DataView;

public interface ActorAvatarView extends DataView<Void> {
    void onAvatarStart();
    void onAvatarEnd();
    void showAvatarUploaded(UploadImageResult uploadImageResult, boolean needRefresh);
    void showAvatarResult(UploadResult uploadResult);
}
