// Stand-in for the maker's older KNB web container: the factory of its page helper (o).
package com.sankuai.meituan.android.knb;

public final class n {
    private n() {
    }

    /** A new page helper; the container kind is kept by the helper. */
    public static o a(int kind) {
        return new o(kind);
    }
}
