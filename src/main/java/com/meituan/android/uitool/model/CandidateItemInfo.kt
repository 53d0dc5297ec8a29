/*
 * Holds one required desc string, which has no default, unlike the other models here.
 */
package com.meituan.android.uitool.model

data class CandidateItemInfo(
    val desc: String,
)
