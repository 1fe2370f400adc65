package com.zalnerex.open.api;

import android.content.Intent;

import com.zalnerex.open.base.BaseRequest;

/**
 * Cross-app request and response channel; created by XHAPIFactory.
 */
public interface IXHAPI {

    void setEventHandler(IXHAPIEventHandler eventHandler);

    boolean request(BaseRequest req);

    boolean handleIntent(Intent intent, IXHAPIEventHandler handler);

    void detach();
}
