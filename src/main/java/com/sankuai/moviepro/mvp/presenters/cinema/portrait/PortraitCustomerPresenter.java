/*
 * Loads the customer-flow portrait data for a cinema view. Callers set the four filter fields.
 * Each setLoading call then sends them to the cinema use case's related-hotels fetch, in the order
 * city tier, customer type, time period, distance range, and subscribes with the default handling.
 * The constructor turns the inherited needLoad flag off.
 */
package com.sankuai.moviepro.mvp.presenters.cinema.portrait;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.enumtype.CustomerType;
import com.sankuai.moviepro.model.enumtype.DistanceRangeType;
import com.sankuai.moviepro.model.enumtype.TimePeriodType;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;

/**
 * 影院画像客流画像
 */
public class PortraitCustomerPresenter extends AbstractPagePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @CustomerType.ENUM
    public int customerType;                //客流类型
    public int cityTier;
    @TimePeriodType.ENUM
    public int timePeriod;                  //时间
    @DistanceRangeType.ENUM
    public int distanceRange;               //距离范围

    public PortraitCustomerPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a Robust patch supports this call, the patch handles it and the needLoad assignment
        // is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8163423)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8163423);
            return;
        }
        this.needLoad = false;
    }

    @Override
    public void setLoading(boolean isLoading) {
        Object[] objArr = {new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6111425)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6111425);
        } else {
            // The argument order differs from the field declaration order; the trailing argument
            // is the constant 2.
            subscribeDefault(cinemaUseCase.fetchRelatedHotels(true, this.cityTier, this.customerType, this.timePeriod, this.distanceRange, 2));
        }
    }
}
