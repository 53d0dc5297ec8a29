/*
 * Fetches shadow info for shadowId through the default subscription handling; shadowId defaults to
 * 0, so setShadowId should run before setLoading.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class ShadowDetailPresenter extends BasePresenter{

    public int shadowId;

    @Override
    public void setLoading(boolean isFetchNewData) {
        subscribeDefault(cinemaUseCase.fetchShadowInfo(isFetchNewData, shadowId));
    }

    public void setShadowId(int shadowId) {
        this.shadowId = shadowId;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.SHADOW_DETAIL;
    }
}
