/*
 * Generic response envelope pairing a success flag with a list of typed items and the paging
 * details returned with them.
 */
package com.sankuai.moviepro.model.entities.notification;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.page.PageInfo;

import java.util.List;

//通用请求出参格式
public class BaseResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<T> data;
    public PageInfo paging;
    public boolean success;
}
