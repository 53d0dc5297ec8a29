// Stand-in for the MTMP push SDK's event kinds.
package com.sankuai.mtmp.event;

public enum EventType {
    NET_DISABLE, NET_ENABLE, NET_SWITCH
}
