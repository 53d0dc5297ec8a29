/*
 * A plain data holder for one network request as seen by monitoring: the time, command, network,
 * return code, tunnel, request and response byte sizes, response time and IP are public fields. A
 * shared static pool is kept for reusing instances, and toString prints every field on one line.
 */
package com.sankuai.moviepro.config.catmonitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.movie.cachepool.ObjectPool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对于一次请求的抽象
 */
public final class ResponseEvent {

    /**
     * When PatchProxy reports support through this static, the patched implementation runs instead
     * of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //pool 用于复用事件
    public static ObjectPool<ResponseEvent> pool = ObjectPools.create(5, 0);

    //时间戳
    public long time;
    //请求接口
    public String command;
    //网络
    public int network;
    //返回码
    public int code;
    //通道
    @Tunnel
    public int tunnel;
    //请求大小
    public int requestBytes;
    //响应大小
    public int responseBytes;
    //响应时间
    public int responseTime;
    //ip
    public String ip;

    /**
     * Builds the string only when no patch handles the call, and quotes the two string fields.
     */
    @Override
    public final String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10105371)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10105371);
        }
        return "ResponseEvent{" +
                "time=" + time +
                ", command='" + command + '\'' +
                ", network=" + network +
                ", code=" + code +
                ", tunnel=" + tunnel +
                ", requestBytes=" + requestBytes +
                ", responseBytes=" + responseBytes +
                ", responseTime=" + responseTime +
                ", ip='" + ip + '\'' +
                '}';
    }

    /**
     * Retained only in source, so it carries no meaning at runtime and has no values to check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tunnel {
    }

}
