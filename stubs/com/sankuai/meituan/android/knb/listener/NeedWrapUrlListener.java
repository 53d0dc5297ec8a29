// Stand-in for the maker's KNB web container: decides whether a URL is wrapped with the container's parameters.
package com.sankuai.meituan.android.knb.listener;

public interface NeedWrapUrlListener {
    boolean needWrapUrl(String url);
}
