// Host side: the loopback HTTP server that both stand-in servers run on.
package com.jalvivan.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

abstract class LoopbackServer {

    /** Serves every path through handle() on a free port of 127.0.0.1; returns the base URL. */
    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    abstract void handle(HttpExchange ex) throws IOException;

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
