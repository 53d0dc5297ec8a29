/*
 * Immutable value that pairs an IP address string with a float latency; both are set once in the
 * constructor, read through getters, and printed together by toString.
 */
package com.drarevel.connectx.protobuf;

import java.io.Serializable;

public class IpLatency implements Serializable {

    private final String ipAddress;

    private final float latency;

    public IpLatency(String ipAddress, float latency) {
        this.ipAddress = ipAddress;
        this.latency = latency;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public float getLatency() {
        return latency;
    }

    @Override
    public String toString() {
        return "IpLatency{" +
                "ipAddress='" + ipAddress + '\'' +
                ", latency=" + latency +
                '}';
    }
}
