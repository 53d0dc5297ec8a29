// Stand-in for Dianping's CAT monitor SDK: the report interface (network and custom events, written to the log).
package com.dianping.monitor;

public interface MonitorService {
    /** One request's result: time, command, network type, tunnel, code, request/response bytes, response time (ms), ip, extra, sample rate. */
    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
             int responseTime, String ip, String extra, int sampleRate);
}
