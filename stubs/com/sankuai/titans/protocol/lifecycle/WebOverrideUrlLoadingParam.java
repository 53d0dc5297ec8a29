// Stand-in for the maker's Titans web container protocol: the URL about to load, which a plugin may rewrite.
package com.sankuai.titans.protocol.lifecycle;

public class WebOverrideUrlLoadingParam {
    private String url;

    public WebOverrideUrlLoadingParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
