/*
 * Holds two int resource ids, both starting 0x7f03, for lookup through the app's resources.
 */
package com.drarevel.android.adx;

public final class AdOptionIds {

    public static final int drarevel_adx_chosefile_options = 0x7f030009;

    public static final int report_msg_array = 0x7f03000f;
}
