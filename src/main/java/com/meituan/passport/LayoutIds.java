package com.meituan.passport;

/**
 * Layout ids of the passport screens, copied from R.layout. A removed layout fails compilation here.
 */
@SuppressWarnings("all")
public final class LayoutIds {
    public static final int passport_fragment_agency = R.layout.passport_fragment_agency;
    public static final int passport_fragment_login_loading_page = R.layout.passport_fragment_login_loading_page;

    private LayoutIds() {
    }
}
