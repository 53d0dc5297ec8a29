/*
 * Holds one response envelope that pairs an optional AiCheckResultModel payload with an optional
 * ErrorInfo, both null by default. Each of equals, hashCode and toString first asks PatchProxy
 * whether changeQuickRedirect takes over that method. If it does, the method returns the
 * dispatched value cast to its return type; otherwise it compares, hashes or prints data and error
 * itself.
 */
package com.meituan.android.uitool.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AiCheckBaseModel(
    var data: AiCheckResultModel? = null,
    var error: ErrorInfo? = null,
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null // patch相关变量，请勿修改
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, 1408265)){
            return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, 1408265) as Boolean
        }
        if (this === other) return true
        // A null other also fails this type check, so equals(null) returns false.
        if (other !is AiCheckBaseModel) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, 6706309)){
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, 6706309) as Int
        }
        // A null field hashes as 0, so an instance with both fields null hashes to 31*0+0 = 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, 6669076)){
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, 6669076) as String
        }
        return "AiCheckBaseModel(data=$data, error=$error)"
    }
}
