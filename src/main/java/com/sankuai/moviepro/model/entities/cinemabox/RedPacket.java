/*
 * Holder marked with @ParseNodePath for a reason and an int click status; the nested static
 * ApplyRedResp carries the same annotation, holds a message and an int code, and needs no
 * RedPacket instance.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

/**
 * 红包相关
 */
@ParseNodePath
public class RedPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String reason;
    public int clickStatus;

    @ParseNodePath
    public static class ApplyRedResp {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String message;
        public int code;
    }
}
