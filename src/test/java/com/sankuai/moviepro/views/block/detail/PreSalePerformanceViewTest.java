/*
 * Builds a PreSalePerformanceView on the Robolectric application and calls setData twice on the
 * same view, with the same second argument each time. A null pre-sale must leave the view GONE,
 * and then a pre-sale whose header has only a title must make it VISIBLE.
 */
package com.sankuai.moviepro.views.block.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PerformanceHeaderVO;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The movie page's pre-sale card hides while a load brings no pre-sale, and shows again once one brings it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreSalePerformanceViewTest {

    @Test
    public void aPreSaleAfterALoadWithoutOneShowsTheCardAgain() {
        PreSalePerformanceView card = new PreSalePerformanceView(RuntimeEnvironment.getApplication());
        // Null comes first, so VISIBLE at the end proves that the second call undoes an earlier
        // hide, not that the view was never hidden.
        card.setData(null, 1299372L);
        assertEquals(View.GONE, card.getVisibility());

        PreSalePerformanceV2 preSale = new PreSalePerformanceV2();
        preSale.performanceHeaderVO = new PerformanceHeaderVO();
        preSale.performanceHeaderVO.title = "预售表现";
        card.setData(preSale, 1299372L);
        assertEquals(View.VISIBLE, card.getVisibility());
    }
}
