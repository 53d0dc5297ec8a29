package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

/** A user's profile page: gets the loaded user (a ProUser), or the load error. */
public interface UserProfileMvpView extends DataView {
}
