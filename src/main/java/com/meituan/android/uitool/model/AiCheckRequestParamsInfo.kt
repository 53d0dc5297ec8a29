/*
 * Bundles four values as request parameters: two string arrays, a source string and an integer
 * array of page parse types. Kotlin data classes compare array properties by reference, so equals,
 * hashCode and toString are written by hand to use contentEquals, contentHashCode and
 * contentToString. Each method first lets PatchProxy take over through changeQuickRedirect before
 * running its own logic.
 */
package com.meituan.android.uitool.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * All four properties are non-null and mutable with no defaults, so every value must be given at
 * construction. Replacing or editing an array after the instance is stored in a hash-based
 * collection changes its hash.
 */
data class AiCheckRequestParamsInfo(
    var burl: Array<String>,
    var rurl: Array<String>,
    var source: String,
    var page_parse_type: Array<Int>,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null // patch相关变量，请勿修改
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, 4252961)) {
            return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, 4252961) as Boolean
        }

        if (this === other) return true
        if (other !is AiCheckRequestParamsInfo) return false

        // arrays are compared by content
        if (!burl.contentEquals(other.burl)) return false
        if (!rurl.contentEquals(other.rurl)) return false
        if (source != other.source) return false
        if (!page_parse_type.contentEquals(other.page_parse_type)) return false

        return true
    }

    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, 2602696)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 2602696) as Int
        }

        // Hashing uses array contents, matching equals, so separate arrays with
        // equal elements give equal hashes and equal instances.
        var result = burl.contentHashCode()
        result = 31 * result + rurl.contentHashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + page_parse_type.contentHashCode()
        return result
    }

    override fun toString(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, 8880313)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, 8880313) as String
        }

        // contentToString prints the elements, so a burl holding "a" and "b" shows as [a, b]
        // instead of an array identity string.
        return "AiCheckRequestParamsInfo(burl=${burl.contentToString()}, rurl=${rurl.contentToString()}, source=$source, page_parse_type=${page_parse_type.contentToString()})"
    }
}
