/*
 * Holds the metadata reported for one uploaded image.
 */
package com.meituan.android.uitool.model

/**
 * No field has a default, so every value must be supplied.
 */
data class UploadImageResultInfo(
    val fileKey: String,
    val format: String,
    val height: Int,
    val isExist: Boolean,
    val isImage: Boolean,
    val originalFileName: String,
    val originalFileSize: Int,
    val originalLink: String,
    val rqst_file_md5: String,
    // 图片实际宽度
    val width: Int


)
