/*
 * Starts every stand-in server of stubs/server on one loopback port of this machine. The app reaches it
 * through the system property capella.server (see NetworkConstants.baseUrl); each stand-in serves the
 * paths of the real server it replaces.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServers {
    private final HttpServer server;
    public final Router router = new Router();

    private StubServers(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", router::serve);
        Stands.registerAll(router);
        server.start();
    }

    /** Starts the stand-ins on a free loopback port and points the app's setting at them. */
    public static StubServers start() throws IOException {
        StubServers servers = new StubServers(0);
        System.setProperty("capella.server", servers.url());
        return servers;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
