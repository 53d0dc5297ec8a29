/*
 * View with a generic data type that receives AwardDetailShare content plus a separate completion
 * signal.
 */
package com.sankuai.moviepro.mvp.views.headline;

import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.mvp.views.DataView;

public interface AwardShareView<T> extends DataView<T> {
    void showAwardShare(AwardDetailShare awardShare);

    void onAwardShareDone();
}
