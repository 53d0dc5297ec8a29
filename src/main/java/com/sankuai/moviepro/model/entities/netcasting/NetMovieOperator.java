/*
 * Holds one operator slot: a content picture URL and the jump URL for that content.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 网络节目的运营
 */
public class NetMovieOperator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String contentPicUrl;
    public String contentJumperUrl;
}
