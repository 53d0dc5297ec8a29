package com.meituan.passport;

/**
 * String ids of the passport's tips, copied from R.string. A removed string fails compilation here.
 */
@SuppressWarnings("all")
public final class PassportResources {
    public static final int passport_network_timeout = R.string.passport_network_timeout;
    public static final int passport_network_error = R.string.passport_network_error;
    public static final int passport_login_tips_traffic_limit = R.string.passport_login_tips_traffic_limit;
    public static final int passport_login_tips_system_clock_error = R.string.passport_login_tips_system_clock_error;
    public static final int passport_tips_io_error = R.string.passport_tips_io_error;

    private PassportResources() {
    }
}
