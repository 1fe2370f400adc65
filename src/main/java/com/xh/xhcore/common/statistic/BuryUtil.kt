/*
 * Turns a request URL into a BuryNetworkType ordinal by checking it against the server hosts
 * listed in BaseMicroServer's configuration.
 */
package com.xh.xhcore.common.statistic

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.xhcore.common.http.BaseMicroServer
import com.xh.xhcore.common.statistic.connect.BuryNetworkType

object BuryUtil {

    // A URL that contains one of the configured micro-server hosts counts as intranet.
    fun getNetworkTypeFromUrl(url:String):Int{
        AppMethodBeat.i(101679)
        val microServerEntityUnifyList = BaseMicroServer.instance.getServerUrl("SB103013").microServerNewDtoList
        // find stops at the first host found as a substring of url; an empty host list gives null,
        // so the result is internet.
        val find = microServerEntityUnifyList.find {
            url.contains(it.domainOrIp)
        }
        if (find != null){
            // Each return path closes the trace marker inside also, so the exit is recorded once
            // whichever branch is taken.
            return BuryNetworkType.intranet.ordinal.also {
                AppMethodBeat.o(101679)
            }
        }
        return BuryNetworkType.internet.ordinal.also {
            AppMethodBeat.o(101679)
        }
    }

}
