/*
 * A success flag with an accompanying message and no payload.
 */
package com.sankuai.moviepro.model.entities.common;

import com.meituan.robust.ChangeQuickRedirect;

public class ResponseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean success;
    public String message; // 提示操作失败的原因
}
