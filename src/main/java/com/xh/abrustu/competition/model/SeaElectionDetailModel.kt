/*
 * Fetches a sea-election match's audition info for the signed-in user, and keeps one selected book
 * id per match in a JSON object stored through PaperDBManager. saveSelectedBook reads that JSON,
 * sets the matchId key to bookId and writes the whole object back. getSelectedBook reads the same
 * JSON and returns the value under matchId, or null.
 */
package com.xh.abrustu.competition.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.bean.CptSeaElectionDetailResponse
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager

class SeaElectionDetailModel : ISeaElectionDetailModel {
    override fun requestMatchDetail(matchId: String, listener: AbstractOnApiListener<CptSeaElectionDetailResponse>) {
        AppMethodBeat.i(5389)
        // When no user is present, no request is sent and the listener is never called back.
        if (UserManager.getInstance().isNotEmpty) {
            val userId = UserManager.getInstance().userId
            val url = "/api/v1/match/user/$userId/match/audition/info"
            val queryMap = HashMap<String, String>()
            queryMap["studentId"] = userId
            queryMap["matchId"] = matchId
            val model = BaseBrushApiImpl()
            model.getRequest("SA101010", url, queryMap, listener)
        }
        AppMethodBeat.o(5389)
    }

    override fun saveSelectedBook(matchId: String, bookId: String) {
        AppMethodBeat.i(5391)
        val selected = PaperDBManager.getSeaElectionBookSelectedJson()
        // Nothing stored yet starts a fresh object: saving ("m1", "b7") then stores {"m1":"b7"}.
        val result = if (selected.isNullOrEmpty()) {
            val json = JsonObject()
            json.addProperty(matchId, bookId)
            json.toString()
        } else {
            val json = JsonParser().parse(selected).asJsonObject
            // addProperty replaces an existing key, so each match keeps only its latest book
            // choice.
            json.addProperty(matchId, bookId)
            json.toString()
        }
        PaperDBManager.saveSeaElectionBookSelectedJson(result)
        AppMethodBeat.o(5391)
    }

    override fun getSelectedBook(matchId: String): String? {
        AppMethodBeat.i(5394)
        val selected = PaperDBManager.getSeaElectionBookSelectedJson()
        val result = if (selected.isNullOrEmpty()) {
            null
        } else {
            val json = JsonParser().parse(selected).asJsonObject
            try {
                // A missing key makes get return null, so asString throws and the catch returns
                // null instead.
                json.get(matchId).asString
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        AppMethodBeat.o(5394)
        return result
    }


}
