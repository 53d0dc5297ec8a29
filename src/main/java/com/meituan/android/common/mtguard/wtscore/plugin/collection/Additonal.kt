/*
 * Fetches device information as bytes from NBridge.main, giving null when the bridge returns null,
 * else element zero cast to ByteArray.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.collection

import com.meituan.android.common.mtguard.MTGuard
import com.meituan.android.common.mtguard.NBridge

object Additonal {
    @JvmStatic
    fun deviceInfo(): ByteArray? {
        return NBridge.main(401, arrayOf(1, MTGuard.getApplicationContext()))?.let { it[0] as ByteArray }
    }
}
