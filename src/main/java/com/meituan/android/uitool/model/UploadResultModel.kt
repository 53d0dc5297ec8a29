package com.meituan.android.uitool.model

/**
 * The data field is non-null even when success is false.
 */
data class UploadResultModel(
    //data  图片数据
    val data: UploadImageResultInfo,
    //success true or false
    val success: Boolean
)
