// Stand-in for the maker's KNB web container, older name of NeedWrapUrlListener: a(url) tells whether the URL is wrapped.
package com.sankuai.meituan.android.knb.listener;

public interface c {
    boolean a(String url);
}
