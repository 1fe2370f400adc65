/*
 * Callback pair: onNext takes an int index, rivalNext takes a PkSocketMsgRequest.
 */
package com.xh.abrustu.competition.listener;

import com.xh.common.socketv2.request.PkSocketMsgRequest;

public interface OnSocketListener {
    void onNext(int index);

    void rivalNext(PkSocketMsgRequest pkSocketMsgRequest);
}
