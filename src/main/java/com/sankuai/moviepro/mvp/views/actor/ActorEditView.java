/*
 * Actor edit contract over ActorEditDetail, with separate callbacks for loaded and saved detail, a
 * loading state, and a success flag with error text.
 */
package com.sankuai.moviepro.mvp.views.actor;

import com.sankuai.moviepro.model.entities.actordetail.ActorEditDetail;
import com.sankuai.moviepro.mvp.views.DataView;

public interface ActorEditView extends DataView<ActorEditDetail> {

    void showEditDetail(ActorEditDetail actorEditDetail);

    void showSavedDetail(ActorEditDetail actorEditDetail);

    void showEditLoading();

    void showEditResult(boolean success, String errorContent);
}
