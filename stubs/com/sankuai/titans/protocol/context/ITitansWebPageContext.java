// Stand-in for the maker's Titans web container protocol: one web page: its container and its current URL.
package com.sankuai.titans.protocol.context;

public interface ITitansWebPageContext {
    ITitansContainerContext getContainerContext();

    String getUrl();
}
