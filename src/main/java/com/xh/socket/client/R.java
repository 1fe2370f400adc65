package com.xh.socket.client;

public final class R {
    /*
     * skip constructor
     */
    private R() {
    }
}
