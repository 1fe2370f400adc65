/*
 * Handles each queued intent on the service's worker thread by starting a request for the
 * collected questions. A status flag skips new requests while an earlier one is still marked
 * running. Neither callback keeps the fetched list. Both only clear the flag so that later intents
 * can start again.
 */
package com.xh.abrustu.homepage

import android.app.IntentService
import android.content.Intent
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.WrongQuestionApiImpl
import com.xh.common.db.tableBean.CollectQuestionBean
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener

class BackGroundService : IntentService("BackGroundService") {
    val tag = "BackGroundService"

    var status = 0//0 初始状态  1运行中

    override fun onHandleIntent(intent: Intent?) {
        AppMethodBeat.i(6732)
        // A null intent, or a request still marked running, makes the call a no-op, so overlapping
        // intents do not send duplicate requests.
        if (status == 0 && intent != null) {
            status = 1
            WrongQuestionApiImpl.getWrongQuestionApi().getCollectQuestions(
                object : AbstractOnApiListener<List<CollectQuestionBean>>() {
                    override fun onSuccess(data: List<CollectQuestionBean>) {
                        AppMethodBeat.i(6740)
                        // Success and error both reset the flag the same way. Without this, no
                        // later intent would ever start a request.
                        status = 0
                        AppMethodBeat.o(6740)
                    }

                    override fun onError(bean: RequestFailBean) {
                        AppMethodBeat.i(6741)
                        status = 0
                        AppMethodBeat.o(6741)
                    }
                })
        }
        AppMethodBeat.o(6732)
    }
}
