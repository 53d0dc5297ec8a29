/*
 * Provider accepting MonitorEvent objects through monitor; MonitorEvent declares no members.
 */
package com.drarevel.android.service.monitor;

import com.drarevel.android.serviceloader.IProvider;

public interface IMonitor extends IProvider {
    void monitor(MonitorEvent e);

    class MonitorEvent {

    }
}
