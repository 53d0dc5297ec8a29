/*
 * Stores nine integer positions, sizes and distances for one element, each defaulting to 0, so a
 * call with no arguments yields an all-zero result. equals compares every field in declaration
 * order. hashCode folds the same nine fields with the factor 31, so equal instances always get
 * equal hashes. Each override first defers to PatchProxy through changeQuickRedirect and runs its
 * own logic only when no dispatch is supported.
 */
package com.meituan.android.uitool.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AiCheckResult(
    var rawX: Int = 0,
    var rawY: Int = 0,
    var elementX: Int = 0,
    var elementY: Int = 0,
    var elementHeight: Int = 0,
    var elementWidth: Int = 0,
    var elementTopDist: Int = 0,
    var baseElementTopDist: Int = 0,
    var distDiff: Int = 0,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null // patch相关变量，请勿修改
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, 346524)){
            return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, 346524) as Boolean
        }

        if (this === other) return true
        if (other !is AiCheckResult) return false

        if (rawX != other.rawX) return false
        if (rawY != other.rawY) return false
        if (elementX != other.elementX) return false
        if (elementY != other.elementY) return false
        if (elementHeight != other.elementHeight) return false
        if (elementWidth != other.elementWidth) return false
        if (elementTopDist != other.elementTopDist) return false
        if (baseElementTopDist != other.baseElementTopDist) return false
        // distDiff is stored as passed in, and nothing here derives it from elementTopDist and
        // baseElementTopDist. Equality therefore depends on whatever value the caller set.
        if (distDiff != other.distDiff) return false

        return true
    }

    override fun hashCode(): Int {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, 5058786)){
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, 5058786) as Int
        }

        // Int.hashCode returns the value itself. With rawX=1 and every other field 0, the result
        // is 31^8, which overflows Int and wraps; the wrap is harmless for hashing.
        var result = rawX.hashCode()
        result = 31 * result + rawY.hashCode()
        result = 31 * result + elementX.hashCode()
        result = 31 * result + elementY.hashCode()
        result = 31 * result + elementHeight.hashCode()
        result = 31 * result + elementWidth.hashCode()
        result = 31 * result + elementTopDist.hashCode()
        result = 31 * result + baseElementTopDist.hashCode()
        result = 31 * result + distDiff.hashCode()
        return result
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, 11444529)){
            return PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, 11444529) as String
        }

        return "AiCheckResult(rawX=$rawX, rawY=$rawY, elementX=$elementX, elementY=$elementY, elementHeight=$elementHeight, elementWidth=$elementWidth, elementTopDist=$elementTopDist, baseElementTopDist=$baseElementTopDist, distDiff=$distDiff)"
    }
}
