/*
 * Answers the "getLocalIPAddress" call with the device's LAN IPv4 address and subnet mask. It
 * walks the network interfaces, stops at the first one named wlan0 that is up, and copies its IPv4
 * address into the response. The prefixToNetmask helper turns the address's prefix length into
 * dotted form. The response goes to callback.onSuccess even when no wlan0 is found, with its
 * fields left unset; any exception goes to onError with code 500.
 */
package com.meituan.msi.api.network;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ApiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

/**
 * getLocalIPAddress — 获取当前设备的局域网 IP 地址和子网掩码。
 *
 * 遍历 NetworkInterface，取 wlan0 上的 IPv4 地址。
 */
public class GetLocalIPAddressAPI implements IMsiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiApiMethod(name = "getLocalIPAddress", response = GetLocalIPAddressResponse.class)
    public void getLocalIPAddress(ApiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, 5677128)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, 5677128);
            return;
        }
        GetLocalIPAddressResponse response = new GetLocalIPAddressResponse();

        try {
            // 通过 NetworkInterface 获取当前设备的局域网 IP
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces; the response
            // is then sent empty.
            if (interfaces != null) {
                while (interfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = interfaces.nextElement();
                    if (networkInterface == null || !networkInterface.isUp() || !"wlan0".equals(networkInterface.getName())) {
                        continue;
                    }
                    List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
                    // Each IPv4 address overwrites localip and netmask, so with several IPv4
                    // addresses the last one listed wins.
                    for (InterfaceAddress interfaceAddress : addresses) {
                        InetAddress addr = interfaceAddress.getAddress();
                        if (addr instanceof Inet4Address) {
                            response.localip = addr.getHostAddress();
                            response.netmask = prefixToNetmask(interfaceAddress.getNetworkPrefixLength());
                        } else {
                            MsiLogger.log("getLocalIPAddress not v4: " + addr.getHostAddress());
                        }
                    }
                    // Only the first up interface named wlan0 is read; later interfaces are not
                    // examined.
                    break;
                }
            }
            callback.onSuccess(response);
        } catch (Exception e) {
            MsiLogger.log("getLocalIPAddress error: " + MsiLogger.getStackTraceString(e));
            // The message passed on may be null, since not every exception carries one.
            callback.onError(500, e.getMessage());
        }
    }

    /**
     * 将 CIDR 前缀长度转换为点分掩码 "255.255.255.0" 格式
     */
    private String prefixToNetmask(int prefixLength) {
        if (PatchProxy.isSupport(new Object[]{prefixLength}, this, changeQuickRedirect, 11791478)) {
            return (String) PatchProxy.accessDispatch(new Object[]{prefixLength}, this, changeQuickRedirect, 11791478);
        }
        // Out-of-range lengths fall back to the all-ones mask rather than failing the call.
        if (prefixLength < 0 || prefixLength > 32) {
            MsiLogger.log("getLocalIPAddress invalid prefix length: " + prefixLength);
            return "255.255.255.255";
        }
        // Prefix 0 needs its own case because Java uses only the low 5 bits of an int shift count,
        // so shifting by 32 would leave all ones; for prefix 24, 0xFFFFFFFF << 8 gives 0xFFFFFF00.
        int mask = prefixLength == 0 ? 0 : 0xFFFFFFFF << (32 - prefixLength);
        return ((mask >> 24) & 0xFF) + "." +
                ((mask >> 16) & 0xFF) + "." +
                ((mask >> 8) & 0xFF) + "." +
                (mask & 0xFF);
    }
}
