/*
 * List presenter for the jump test screen; setLoading is a no-op, so no loading state is shown.
 */
package com.sankuai.moviepro.views.fragments.debug;

import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

public class JumpTestPresenter extends AbstractListPresenter<DataView> {
    @Override
    public void setLoading(boolean loading) {
        // do nothing
    }
}
