package com.zalnerex.service;

/**
 * The platform's services.
 */
public class ServerConfig {

    /** The code of the platform's own service in the server settings. */
    public static final String PLATFORM_SERVICE_CODE = "PLATFORM";
    private static final ServerConfig CONFIG = new ServerConfig();

    public static ServerConfig getConfig() {
        return CONFIG;
    }

    public ServiceConfig platformServiceConfig() {
        return new ServiceConfig(1, PLATFORM_SERVICE_CODE);
    }
}
