package com.sankuai.moviepro;

import com.sankuai.moviepro.test.host.HostMappingManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** Copies the replies of a test-resources data folder (e.g. "standin/login") into a data folder, to serve with others. */
    public static void copyResources(String folder, File dataDir) throws IOException {
        try {
            java.nio.file.Path from = java.nio.file.Paths.get(Backend.class.getClassLoader().getResource(folder).toURI());
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(from)) {
                for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files.filter(Files::isRegularFile)::iterator) {
                    File to = new File(dataDir, from.relativize(p).toString());
                    to.getParentFile().mkdirs();
                    Files.copy(p, to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Writes one reply of the stand-in: data/host/path (the host and path of the request). */
    public static void reply(File dataDir, String hostAndPath, String json) throws IOException {
        File f = new File(dataDir, hostAndPath);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a reply that is a picture: a small PNG (80x60), served for data/host/path as the JSON replies are. */
    public static void picture(File dataDir, String hostAndPath) throws IOException {
        File f = new File(dataDir, hostAndPath);
        f.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(80, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
    }

    /**
     * Image clients outside the app's host mapping (Glide's, the ad downloads') reach the stand-in as an HTTP proxy
     * for the given host; the JVM's proxy setting until then is handed back, for the test to restore.
     */
    public static java.net.ProxySelector picturesThrough(String host) {
        java.net.ProxySelector before = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                java.net.URI backend = java.net.URI.create(StandInBackend.baseUrl());
                return host.equals(uri.getHost())
                        ? java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP,
                                new java.net.InetSocketAddress(backend.getHost(), backend.getPort())))
                        : before.select(uri);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, IOException e) {
            }
        });
        return before;
    }
}
