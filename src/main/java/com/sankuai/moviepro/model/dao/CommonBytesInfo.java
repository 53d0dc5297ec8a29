/*
 * A plain holder that the dao fills and reads through its getters and setters. It does no
 * checking, so key and data stay null and lastModified stays 0 until they are set.
 */
package com.sankuai.moviepro.model.dao;

/**
 * Entity of table COMMON_BYTES_INFO (CommonBytesInfoDao): cached bytes by key, with the time they were last written.
 */
public class CommonBytesInfo {
    private String key;
    private byte[] data;
    private long lastModified;

    public CommonBytesInfo() {
    }

    public CommonBytesInfo(String key) {
        this.key = key;
    }

    /**
     * The array is stored as passed, not copied, so later changes the caller makes to it show
     * through here.
     */
    public CommonBytesInfo(String key, byte[] data, long lastModified) {
        this.key = key;
        this.data = data;
        this.lastModified = lastModified;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
