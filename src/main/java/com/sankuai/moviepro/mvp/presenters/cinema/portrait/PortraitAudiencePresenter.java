/*
 * Loads the audience portrait data for a cinema view. Callers write the filter fields first. A
 * load through setLoading then passes city tier, customer type, time period and distance range to
 * the cinema use case's related-restaurants fetch and subscribes to it with the default handling.
 * The constructor sets the inherited needLoad flag to false.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.enumtype.CustomerType;
import com.sankuai.moviepro.model.enumtype.DistanceRangeType;
import com.sankuai.moviepro.model.enumtype.TimePeriodType;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;

/**
 * 影院画像观众画像
 */
public class PortraitAudiencePresenter extends AbstractPagePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @CustomerType.ENUM
    public int customerType;                //客流类型
    @TimePeriodType.ENUM
    public int timePeriod;                  //时间
    @DistanceRangeType.ENUM
    public int distanceRange;               //距离范围
    public int cityTier;

    public PortraitAudiencePresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch covers this constructor it runs instead, and needLoad is not
        // touched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2853314)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2853314);
            return;
        }
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] objArr = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15791290)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15791290);
        } else {
            // The fields are read at call time, so a changed filter only takes effect on the next
            // load; the last argument is the constant 1.
            subscribeDefault(cinemaUseCase.fetchRelatedRestaurants(true, this.cityTier, this.customerType, this.timePeriod, this.distanceRange, 1));
        }
    }
}
