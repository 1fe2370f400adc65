/*
 * Chivox request whose reference text carries lm and qid strings. Precision defaults to 1, and the
 * three client parameter flags default to 1, 0 and 0.
 */
package com.xh.voicengine.entity

class ChivoxPredRequest : ChivoxBaseRequest() {

    var res: String? = null

    var precision: Float? = 1f

    var refText: RefText? = null

    var client_params: ClientParams? = null

    class RefText {
        var lm: String? = null

        var qid: String? = null
    }

    class ClientParams {
        var ext_subitem_rank4: Int? = 1
        var ext_cur_snt: Int? = 0

        var ext_word_details: Int? = 0
    }

}
