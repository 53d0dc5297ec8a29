// Stand-in for the maker's Titans web container protocol: a plugin the container calls when it is ready, and for its container and page lifecycles.
package com.sankuai.titans.protocol.lifecycle;

import android.app.Activity;
import android.view.View;

import com.sankuai.titans.protocol.context.ITitansContext;

public interface ITitansPlugin {
    void onTitansReady(ITitansContext titansContext);

    View getDebugItem(Activity activity);

    IContainerLifeCycle getContainerLifeCycle();

    IWebPageLifeCycle getWebPageLifeCycle();
}
