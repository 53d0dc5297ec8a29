/*
 * Holds a mutable code and message pair that defaults to 0 and an empty string.
 */
package com.meituan.android.uitool.model

data class ErrorInfo(
    var code: Int = 0,
    var message: String = ""
)
