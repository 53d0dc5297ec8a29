/*
 * Wraps a status code (default 1), a string and an optional ResultListInfo, which is the root of
 * the nested result lists.
 */
package com.meituan.android.uitool.model

data class AiCheckResultModel(
    val code: Int = 1,
    val result_str: ResultListInfo? = null,
    val str: String = ""
)
