// Stand-in for the maker's OneId SDK: statistics context passed along with OAID reads.
package com.meituan.android.common.unionid.oneid.statstics;

public class StatUtil {
}
