/*
 * Holds the outcome of comparing a base page with a running page: their scores and the pixel
 * ranges that differ.
 */
package com.meituan.android.uitool.model

/**
 * Every field defaults to 0.
 */
data class UiCompareResult(
    /*
     * 基准页面的分值
     */
    val base_dist: Int = 0,

    /*
     * 最底部存在不同的范围，像素
     */
    val bot: Int = 0,

    /*
     * 当前基准页面和运行页面的评分差
     */
    val diff_dist: Int = 0,

    /*
     * 中间存在不同的范围，像素
     */
    val left: Int = 0,

    /*
     * 中间存在不同的范围，像素
     */
    val right: Int = 0,

    /*
     * 待评分页面的分值
     */
    val run_dist: Int = 0,

    /*
     * 最顶部存在不同的范围，像素
     */
    val top: Int = 0
)
