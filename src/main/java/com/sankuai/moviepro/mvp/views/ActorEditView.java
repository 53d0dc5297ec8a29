/*
 * View contract for actor editing, through which loaded edit details, separate load and edit
 * errors, and avatar upload results are shown.
 */
package com.sankuai.moviepro.mvp.views;

import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.UploadResult;

public interface ActorEditView extends DataView {
    void showActorEditDetail(ActorEditDetail actorEditDetail);

    void showLoadError(Throwable th);

    void showEditError(Throwable th);

    void showAvatarUpload(UploadResult uploadResult);
}
