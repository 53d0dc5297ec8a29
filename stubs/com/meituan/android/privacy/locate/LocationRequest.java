// Stand-in for the maker's privacy location SDK: a location request a page holds while it is alive (no members are used here).
package com.meituan.android.privacy.locate;

public class LocationRequest {
}
