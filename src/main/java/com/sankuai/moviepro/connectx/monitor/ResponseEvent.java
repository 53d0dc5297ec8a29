/*
 * Mutable record of one network or command result, reused through a CachePool. obtain takes a
 * pooled instance or builds a new one when the pool yields none, the chained setters fill it, and
 * recycle hands it back. After recycle, the instance belongs to the pool again.
 */
package com.sankuai.moviepro.connectx.monitor;

import com.sankuai.movie.cachepool.CachePool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResponseEvent {
    /**
     * Built by ResponseEventPoolHelper, whose factory clears the fields when an event is
     * passivated or destroyed.
     */
    public static CachePool<ResponseEvent> pool = ResponseEventPoolHelper.createPool(5, 0);
    public int code;
    public String command;
    public int network;
    public int requestBytes;
    public int responseBytes;
    public int responseTime;
    public long time;
    public int tunnel;
    /**
     * ip and extra start as empty strings rather than null, and getExtra's value goes straight
     * into the monitor call.
     */
    public String ip = "";
    public String extra = "";

    /**
     * Source-retention marker with no members, so it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tunnel {
    }

    public ResponseEvent() {
    }

    public static ResponseEvent obtain() {
        ResponseEvent command = pool.acquire();
        // A null from acquire falls back to a fresh instance, so obtain never returns null.
        if (command == null) {
            return new ResponseEvent();
        }
        return command;
    }

    public static void recycle(ResponseEvent event) {
        pool.release(event);
    }

    public int getCode() {
        return this.code;
    }

    public String getCommand() {
        return this.command;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getNetwork() {
        return this.network;
    }

    public int getRequestBytes() {
        return this.requestBytes;
    }

    public int getResponseBytes() {
        return this.responseBytes;
    }

    public int getResponseTime() {
        return this.responseTime;
    }

    public long getTime() {
        return this.time;
    }

    public int getTunnel() {
        return this.tunnel;
    }

    /**
     * Setters return this so that calls can be chained, as clearEvent does.
     */
    public ResponseEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public ResponseEvent setCommand(String command) {
        this.command = command;
        return this;
    }

    public ResponseEvent setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public ResponseEvent setNetwork(int network) {
        this.network = network;
        return this;
    }

    public ResponseEvent setRequestBytes(int requestBytes) {
        this.requestBytes = requestBytes;
        return this;
    }

    public ResponseEvent setResponseBytes(int responseBytes) {
        this.responseBytes = responseBytes;
        return this;
    }

    public ResponseEvent setResponseTime(int responseTime) {
        this.responseTime = responseTime;
        return this;
    }

    public ResponseEvent setTime(long time) {
        this.time = time;
        return this;
    }

    public ResponseEvent setTunnel(int tunnel) {
        this.tunnel = tunnel;
        return this;
    }

    @Override
    public String toString() {
        // Includes ip but not extra.
        return "ResponseEvent{ command=" + this.command + ", network=" + this.network + ", code=" + this.code + ", responseTime=" + this.responseTime + ", time=" + this.time + ", tunnel=" + this.tunnel + ", requestBytes=" + this.requestBytes + ", responseBytes=" + this.responseBytes + ", ip=" + this.ip + " }";
    }
}
