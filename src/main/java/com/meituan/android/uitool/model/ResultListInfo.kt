/*
 * Holds an optional list of ResultInfo, forming the level between AiCheckResultModel and the
 * UiCompareResult lists.
 */
package com.meituan.android.uitool.model

data class ResultListInfo(
    val result_info_list: List<ResultInfo>? = null
)
