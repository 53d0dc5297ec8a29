// Stand-in for the MTMP push SDK's network change kinds.
package com.sankuai.mtmp.core;

public enum NetChangeType {
    NET_DISABLE, NET_ENABLE, NET_SWITCH
}
