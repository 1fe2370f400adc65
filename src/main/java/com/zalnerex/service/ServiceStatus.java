package com.zalnerex.service;

/**
 * The state of a platform service: a code (0 fine), its type, whether it is usable, and a note.
 */
public class ServiceStatus {

    private final int code;
    private final int serviceType;
    private final boolean available;
    private final String msg;

    public ServiceStatus(int code, int serviceType, boolean available, String msg) {
        this.code = code;
        this.serviceType = serviceType;
        this.available = available;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ServiceStatus{code=" + code + ", serviceType=" + serviceType + ", available=" + available
                + ", msg=" + msg + '}';
    }
}
