// Stand-in for the maker's Titans web container protocol: told when the title bar's title is tapped.
package com.sankuai.titans.protocol.webcompat.elements;

public interface OnTitleBarEventListener {
    void onTitleClick();
}
