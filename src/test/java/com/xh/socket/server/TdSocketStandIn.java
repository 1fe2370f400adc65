package com.xh.socket.server;

import java.net.ServerSocket;

/**
 * The TD socket stand-in of a screen test class, always at one address of 127.0.0.1 for the
 * whole run: the app's socket managers are process-wide and read the service setting SB104006
 * once, so every class's server takes the port the first one was given.
 */
public final class TdSocketStandIn {

    public static final String HOST = "127.0.0.1";
    private static int port;

    private TdSocketStandIn() {
    }

    /** Starts a server for the calling class; it stops it when it ends. */
    public static synchronized TdSocketServer start() throws Exception {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        System.setProperty("xh.server.SB104006", "tcp://" + HOST + ":" + port);
        return TdSocketServer.start(HOST, port);
    }

    public static int port() {
        return port;
    }
}
