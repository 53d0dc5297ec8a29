package com.sankuai.moviepro;

import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.File;
import java.io.IOException;

import standin.backend.StandInBackend;

/** Starts the stand-in backend on a loopback port and points every host of the app at it (its host mapping). */
public final class Backend {
    private Backend() {
    }

    /** Serves the data folder that the test resources hold at the path (e.g. "backend/cinema-list"). */
    public static File resourceDir(String path) throws Exception {
        return new File(Backend.class.getClassLoader().getResource(path).toURI());
    }

    public static int serve(File dataDir) throws IOException {
        int port = StandInBackend.start(dataDir);
        HostMappingManager.setAllHostsTarget("http://127.0.0.1:" + port);
        return port;
    }
}
