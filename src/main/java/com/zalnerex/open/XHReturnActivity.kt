/*
 * Short-lived activity that hands each incoming intent to an IXHAPI, with itself as event handler,
 * and then finishes at once. Callbacks arriving through onRequest and onResponse go to whatever
 * handler EventHandlerManager holds at that moment. If no handler is set, they are dropped.
 */
package com.zalnerex.open

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.zalnerex.open.api.EventHandlerManager
import com.zalnerex.open.api.IXHAPI
import com.zalnerex.open.api.IXHAPIEventHandler
import com.zalnerex.open.api.XHAPIFactory
import com.zalnerex.open.base.BaseRequest
import com.zalnerex.open.base.BaseResponse

class XHReturnActivity : Activity(), IXHAPIEventHandler {

    /**
     * Created on the first intent and reused if onNewIntent arrives before the activity is
     * destroyed.
     */
    private var api: IXHAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(80456);
        super.onCreate(savedInstanceState)
        handleIntent()
        AppMethodBeat.o(80456);
    }

    private fun handleIntent() {
        AppMethodBeat.i(80458);
        if (api == null) {
            api = XHAPIFactory.createXHAPI(this)
        }
        api?.handleIntent(intent, this)
        // Finishes right after the hand-off, so the activity shows no screen of its own.
        finish()
        AppMethodBeat.o(80458);
    }

    override fun onNewIntent(intent: Intent?) {
        AppMethodBeat.i(80460);
        super.onNewIntent(intent)
        // setIntent makes handleIntent read the new intent rather than the one that first started
        // the activity.
        setIntent(intent)
        handleIntent()
        AppMethodBeat.o(80460);
    }

    override fun onDestroy() {
        AppMethodBeat.i(80461);
        super.onDestroy()
        // Detached only when the activity is destroyed, after the finish requested in
        // handleIntent.
        api?.detach()
        AppMethodBeat.o(80461);
    }

    override fun onResponse(response: BaseResponse) {
        AppMethodBeat.i(80462);
        // The handler is read at call time, so setting or clearing it later affects the next
        // callback.
        EventHandlerManager.eventHandler?.onResponse(response)
        AppMethodBeat.o(80462);
    }

    override fun onRequest(request: BaseRequest) {
        AppMethodBeat.i(80465);
        EventHandlerManager.eventHandler?.onRequest(request)
        AppMethodBeat.o(80465);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reports focus changes, together with the activity, to AppMethodBeat.
        AppMethodBeat.at(this, hasFocus)
    }
}
