/*
 * Lazily created singleton that forwards a list of commands to HolmesService over a bound
 * connection. start stores the list and binds. When the connection arrives, each command's id,
 * name and args go to the binder's query method in list order, and the service is unbound at once,
 * so each start is one bind, send and unbind cycle. Binding does nothing when Holmes has no
 * context.
 */
package com.meituan.android.common.holmes.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.IHolmesBinder;
import com.meituan.android.common.holmes.bean.Config;

import java.util.List;

public class HolmesServiceManager {

    private List<Config.Command> commandList;
    private IHolmesBinder holmesBinder = null;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            holmesBinder = IHolmesBinder.Stub.asInterface(service);
            if (holmesBinder != null && commandList != null && !commandList.isEmpty()) {
                try {
                    // A RemoteException ends the loop, so the commands after the failing one are
                    // not sent.
                    for (Config.Command command : commandList) {
                        holmesBinder.query(command.getId(), command.getName(), command.getArgs());
                    }
                } catch (RemoteException ignored) {
                }
            }
            // Unbinding also runs when the binder is null or the list is empty, so the binding
            // never outlives the first connection callback.
            unbindService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            holmesBinder = null;
        }

    };

    private HolmesServiceManager() {

    }

    public static HolmesServiceManager getInstance() {
        return SubHolder.INSTANCE;
    }

    public void start(List<Config.Command> commandList) {
        // A later start replaces the list. If it happens before an earlier connection callback,
        // that callback sends the newer list.
        this.commandList = commandList;
        bindService();
    }

    private void bindService() {
        if (Holmes.getContext() != null) {
            Intent intent = new Intent();
            intent.putExtra("from_push", true);
            intent.setClassName(Holmes.getContext(), "com.meituan.android.common.holmes.service.HolmesService");
            intent.setPackage(Holmes.getContext().getPackageName());
            intent.setAction("com.meituan.android.holmes.intent.action.HOLMESERVICE");
            Holmes.getContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindService() {
        if (Holmes.getContext() != null) {
            try {
                Holmes.getContext().unbindService(conn);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * INSTANCE is built on the first getInstance call, and JVM class initialisation makes that
     * creation thread-safe.
     */
    private static class SubHolder {
        private static final HolmesServiceManager INSTANCE = new HolmesServiceManager();
    }
}
