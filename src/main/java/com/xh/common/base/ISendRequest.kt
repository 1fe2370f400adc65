/*
 * Contract for passing a SendMessageToXH.Req to an implementer's request method.
 */
package com.xh.common.base

import com.zalnerex.open.msg.SendMessageToXH

public interface ISendRequest {

    fun request(req: SendMessageToXH.Req)

}
