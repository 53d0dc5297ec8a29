package com.sankuai.mtmp.service;

import android.app.Service;
import android.content.Intent;

/** Asks the push service, off the main thread, to connect and send the connection's keep-alive. */
public class KeepAliveRunnable implements Runnable {
    private final Service service;

    public KeepAliveRunnable(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(service, MtmpService.class);
            intent.setAction("com.sankuai.mtmp.keepalive.send");
            service.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
