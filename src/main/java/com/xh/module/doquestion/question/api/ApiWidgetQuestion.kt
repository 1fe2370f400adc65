/*
 * One gateway instance, created the first time getInstance touches the nested Holder object,
 * exposes the student, teacher and test data services as fields. Callers share these three service
 * objects instead of building their own.
 */
package com.xh.module.doquestion.question.api

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.question.api.impl.StuDataService
import com.xh.module.doquestion.question.api.impl.TchDataService
import com.xh.module.doquestion.question.api.impl.TestDataService

/**
 * 描述: api网关类
 */
class ApiWidgetQuestion {

    val stuDataService: IStuDataService = StuDataService()
    val tchDataService: ITchDataService = TchDataService()
    val testDataService: ITestDataService = TestDataService()

    private object Holder {
        private val instance = ApiWidgetQuestion()
        fun getInstance(): ApiWidgetQuestion {
            return Holder.instance
        }
    }

    companion object {

        fun getInstance(): ApiWidgetQuestion {
            return Holder.getInstance()
        }
    }
}
