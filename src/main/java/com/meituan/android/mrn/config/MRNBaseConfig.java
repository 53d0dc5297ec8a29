package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.component.pullrefresh.MRNPullRefresh;

/**
 * The defaults of an MRN configuration: the app's own theme, no page host actions, the plain
 * pull-to-refresh container and no loading or error icons. Hosts override what they provide.
 */
public abstract class MRNBaseConfig implements MRNConfigProvider {

    @Override
    public int getThemeRes() {
        return 0;
    }

    @Override
    public MRNPageHost getPageHost() {
        return new MRNPageHost() {
            @Override
            public void destroy() {
            }
        };
    }

    @Override
    public MRNPullRefresh createPullRefreshView(Context context) {
        return new MRNPullRefresh(context);
    }

    @Override
    public int getLoadingIcon() {
        return 0;
    }

    @Override
    public int getErrorIcon() {
        return 0;
    }
}
