/*
 * Keeps one long value in a file store named "sec_mtg_settings", read through lastPDDTime and
 * written through setPPDTime. Every member first asks PatchProxy whether changeQuickRedirect takes
 * the call, and runs its own body only when it does not.
 */
package com.meituan.android.common.utils.mtguard

import android.content.Context
import com.meituan.android.common.dfingerprint.collection.utils.BaseFileStore
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MTGStore(context: Context) : BaseFileStore(context, "sec_mtg_settings") {

    init {
        // Runs after the BaseFileStore constructor, so the store already exists when the call is
        // handed off.
        if (PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, "47e7d95e70561383754ae93ee1211eb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, "47e7d95e70561383754ae93ee1211eb2")
        }
    }

    val lastPDDTime: Long
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "4a79c14a56b975e7b1bf935ae4bd3ea2", 4611686018427387904L)) {
               // The handed-off result is cast to Long, so anything other than a Long makes the
               // getter throw.
               return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "4a79c14a56b975e7b1bf935ae4bd3ea2") as Long
            }
            // Uses the same "pdd_lat" key that setPPDTime writes.
            return readLong("pdd_lat")
        }

    fun setPPDTime(time: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(time), this, changeQuickRedirect, false, "6e1c9bb0bddb045a980e6a138619a7b2", 4611686018427387904L)) {
          PatchProxy.accessDispatch(arrayOf<Any>(time), this, changeQuickRedirect, false, "6e1c9bb0bddb045a980e6a138619a7b2")
        } else {
            writeLong("pdd_lat", time)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
