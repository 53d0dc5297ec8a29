// Stand-in for the maker's Titans web container protocol: the container's title bar.
package com.sankuai.titans.protocol.webcompat.elements;

import android.view.View;

public interface ITitleBar {
    /** The title bar's view. */
    View get();

    void setTitleContent(ITitleContent content);

    ITitleBarButton getTitleLLBtn();

    ITitleBarButton getTitleRLBtn();

    ITitleBarButton getTitleRRBtn();
}
