/*
 * Screen callbacks the presenter uses to show the ad image and navigate to main.
 */
package com.sankuai.moviepro.mvp.views.welcome;

import com.sankuai.moviepro.model.entities.advert.FullScreenAd;
import com.sankuai.moviepro.mvp.views.DataView;

public interface WelcomeView extends DataView {
    void showAdImage(String adImagePath, FullScreenAd ad);
    void navigateToMain();
}
