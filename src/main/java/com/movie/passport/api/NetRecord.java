/*
 * Holds the start time, URL, elapsed time, result code and message that the call adapter's
 * callbacks gather for one request, and gives it value equality and a readable string form.
 */
package com.movie.passport.api;

import java.util.Objects;

public class NetRecord {


    /**
     * 请求开始时间
     */
    public long startTime;

    /**
     * 请求url
     */
    public String url;

    /**
     * 返回时间
     */
    public long responseTime;

    /**
     * 返回的错误码
     */
    public int resultCode;

    /**
     * 错误码msg
     */
    public String errMsg;


    /**
     * Equality and hash use only startTime, url and responseTime, so two records that differ only
     * in resultCode or errMsg compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetRecord netRecord = (NetRecord) o;
        return startTime == netRecord.startTime &&
                responseTime == netRecord.responseTime &&
                Objects.equals(url, netRecord.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, url, responseTime);
    }

    @Override
    public String toString() {
        return "NetRecord{" +
                "startTime=" + startTime +
                ", url='" + url + '\'' +
                ", responseTime=" + responseTime +
                ", resultCode=" + resultCode +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
