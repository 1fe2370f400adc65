/*
 * Receives merged data as a map from String keys to IEmptyData values.
 */
package com.xh.module.doquestion.question.api.view.listener

import com.xh.module.doquestion.question.api.IEmptyData

interface ISinglePersonMergeDataListener {
    fun onSinglePersonMergeData(dataList: Map<String, IEmptyData>)
}
