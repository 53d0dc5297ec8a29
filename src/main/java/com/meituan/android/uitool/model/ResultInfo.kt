/*
 * Holds an optional list of UiCompareResult entries, where null is kept distinct from an empty
 * list.
 */
package com.meituan.android.uitool.model

data class ResultInfo(
    val ui_compare_eles: List<UiCompareResult>? = null
)
