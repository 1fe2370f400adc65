package com.zalnerex.service;

/**
 * A platform service: its type and the service code whose address the server settings give.
 */
public class ServiceConfig {

    private final int serviceType;
    private final ServiceUrl serviceUrl;

    public ServiceConfig(int serviceType, String serviceCode) {
        this.serviceType = serviceType;
        this.serviceUrl = new ServiceUrl(serviceCode);
    }

    public int getServiceType() {
        return serviceType;
    }

    public ServiceUrl getServiceUrl(int index) {
        return serviceUrl;
    }
}
