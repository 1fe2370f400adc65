package com.zalnerex.open.api;

import com.zalnerex.open.base.BaseRequest;
import com.zalnerex.open.base.BaseResponse;

/**
 * Receives the requests and responses that other apps send back to this one.
 */
public interface IXHAPIEventHandler {

    void onRequest(BaseRequest request);

    void onResponse(BaseResponse response);
}
