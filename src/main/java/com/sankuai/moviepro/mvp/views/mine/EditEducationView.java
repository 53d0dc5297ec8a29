package com.sankuai.moviepro.mvp.views.mine;

import com.sankuai.moviepro.mvp.views.DataView;

/** The education entry editor: told when handing the entry on fails. */
public interface EditEducationView extends DataView {
    void onSubmitError(Throwable throwable);
}
