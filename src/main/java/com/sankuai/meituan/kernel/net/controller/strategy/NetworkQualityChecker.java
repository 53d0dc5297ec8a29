/*
 * Classifies the current network as GOOD, MODERATE, BAD or UNKNOWN according to a mode in the
 * device network config. Both methods return UNKNOWN when the weak-net check is off or no config
 * exists. getNetworkQuality takes the monitor's own quality, uses the TCP RTT thresholds in
 * getSpeedQuality, or combines the two.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import com.dianping.nvnetwork.shark.monitor.NetQuality;
import com.dianping.nvnetwork.shark.monitor.NetQualityMonitor;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig;

/**
 * 网络质量检查器
 */
public class NetworkQualityChecker {

    public static NetQuality getNetworkQuality() {
        if (!TunnelConfig.isWeakNetCheckEnabled()) {
            return NetQuality.UNKNOWN;
        }
        TunnelConfig.DeviceNetConfig deviceNetConfig = TunnelConfig.getDeviceNetConfig();
        if (deviceNetConfig == null) {
            return NetQuality.UNKNOWN;
        }
        int type = deviceNetConfig.weakNetStatusType;
        // Mode 2 uses RTT only, mode 1 uses the monitor only, mode 3 reports BAD when either
        // source is BAD and otherwise UNKNOWN, and any other mode gives UNKNOWN.
        if (type == 2) {
            return getSpeedQuality();
        }
        if (type == 1) {
            return NetQualityMonitor.getInstance().getNetQuality();
        }
        // 两种判断方式任一为 BAD 即视为 BAD
        if (type == 3) {
            NetQuality netQuality = NetQualityMonitor.getInstance().getNetQuality();
            NetQuality speedQuality = getSpeedQuality();
            if (netQuality == NetQuality.BAD || speedQuality == NetQuality.BAD) {
                return NetQuality.BAD;
            }
        }
        return NetQuality.UNKNOWN;
    }

    public static NetQuality getSpeedQuality() {
        if (!TunnelConfig.isWeakNetCheckEnabled()) {
            return NetQuality.UNKNOWN;
        }
        TunnelConfig.DeviceNetConfig deviceNetConfig = TunnelConfig.getDeviceNetConfig();
        if (deviceNetConfig == null) {
            return NetQuality.UNKNOWN;
        }
        // The RTT is truncated to a long; zero or a negative value means no measurement and gives
        // UNKNOWN.
        long tcpRtt = (long) NetQualityMonitor.getInstance().getTcpRtt();
        if (tcpRtt <= 0) {
            return NetQuality.UNKNOWN;
        }
        // Thresholds are exclusive upper bounds: with goodNetTcpRtt 100 and badNetTcpRtt 300, an
        // RTT of 99 is GOOD, 100 to 299 is MODERATE and 300 or more is BAD.
        if (tcpRtt < deviceNetConfig.goodNetTcpRtt) {
            return NetQuality.GOOD;
        } else if (tcpRtt < deviceNetConfig.badNetTcpRtt) {
            return NetQuality.MODERATE;
        } else {
            return NetQuality.BAD;
        }
    }
}
