/*
 * Base for clients of one platform service. It wraps a ServiceConfig that gives the service type
 * and address, and records the latest ServiceStatus with a log line. It also hands subclasses
 * OkHttp request proxies preset with a URL, or with a URL and the GET method.
 */
package com.zalnerex.service;

import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy;
import com.zalnerex.service.log.ServiceLog;

/**
 * A client of one platform service: its addresses, its state, and its requests.
 */
public abstract class BaseService {

    private final ServiceConfig serviceConfig;
    /**
     * Null until the first updateServiceStatus call.
     */
    private ServiceStatus serviceStatus;

    protected BaseService(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public int getServiceType() {
        return serviceConfig.getServiceType();
    }

    /**
     * The index is passed through; ServiceConfig returns the same ServiceUrl for any index.
     */
    public ServiceUrl getServiceUrl(int index) {
        return serviceConfig.getServiceUrl(index);
    }

    public void updateServiceStatus(ServiceStatus status) {
        serviceStatus = status;
        ServiceLog.d(getClass().getSimpleName(), String.valueOf(status));
    }

    protected XHRequestOkHttpProxy request(String url) {
        return XHRequestOkHttpProxy.createOkHttp().setUrl(url);
    }

    /**
     * Builds on request, so a subclass that overrides request changes GET requests too.
     */
    protected XHRequestOkHttpProxy get(String url) {
        return request(url).setMethod("GET");
    }
}
