/*
 * Reads the saved wrong-book filter parameters and always returns an object, even when nothing was
 * stored.
 */
package com.xh.abrustu.homepage.conditionselect

import com.google.gson.Gson
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse
import com.xh.common.managers.PaperDBManager

class FilterUtils {
    companion object {

        @JvmStatic
        fun getData(): WrongBookParametersResponse {
            // When Gson yields null, the elvis falls back to a default-constructed response;
            // malformed JSON is not caught here.
            return Gson().fromJson(
                PaperDBManager.read("wrongBookParametersResponse"),
                WrongBookParametersResponse::class.java
            ) ?: WrongBookParametersResponse()
        }
    }
}
