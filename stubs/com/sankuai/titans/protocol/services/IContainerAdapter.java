// Stand-in for the maker's Titans web container: the app's settings for one web screen (scheme, URL argument, title bar, plugin); override what differs.
package com.sankuai.titans.protocol.services;

import android.content.Context;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBar;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarUISettings;

public abstract class IContainerAdapter {
    public abstract String scheme();

    /** The argument that holds the page's URL. */
    public String h5UrlParameterName() {
        return "url";
    }

    /** Layout shown when the page cannot load; 0 for none. */
    public int getNetworkErrorLayoutId() {
        return 0;
    }

    public boolean showDebugBar() {
        return false;
    }

    public ITitansPlugin getBusinessPlugin() {
        return null;
    }

    public boolean isShowTitleBarOnReceivedError() {
        return true;
    }

    public ITitleBarUISettings getTitansUISettings() {
        return null;
    }

    /** The title bar; null for the container's own. */
    public ITitleBar getTitleBar(Context context) {
        return null;
    }
}
