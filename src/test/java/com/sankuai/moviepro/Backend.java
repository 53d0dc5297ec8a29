package com.sankuai.moviepro;

import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.File;
import java.io.IOException;

import standin.backend.StandInBackend;

/** Starts the stand-in backend on a loopback port and points every host of the app at it (its host mapping). */
public final class Backend {
    private Backend() {
    }

    /** Serves a data folder of the test resources, e.g. "feeds/heatboard" (src/test/resources/feeds/heatboard). */
    public static int serveResources(String folder) throws IOException {
        try {
            return serve(new File(Backend.class.getClassLoader().getResource(folder).toURI()));
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    public static int serve(File dataDir) throws IOException {
        int port = StandInBackend.start(dataDir);
        HostMappingManager.setAllHostsTarget("http://127.0.0.1:" + port);
        return port;
    }
}
