// Stand-in for the KNB web container's URL-parameter listener interface (the KNB engine is absent).
package com.sankuai.meituan.android.knb.listener;

public interface OnAnalyzeParamsListener {
}
