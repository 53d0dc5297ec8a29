/*
 * Exposes the shared connection controller to outside callers by returning the ConnectionManager
 * singleton.
 */
package com.drarevel.connectx;

import com.drarevel.connectx.interf.ConnectionController;
import com.drarevel.connectx.netty.ConnectionManager;

/**
 * 外部包装类
 */
public class ConnectXFacade {
    public static ConnectionController getClient(){
        return ConnectionManager.getInstance();
    }
}
