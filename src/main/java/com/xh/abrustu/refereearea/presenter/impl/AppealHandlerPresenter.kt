/*
 * Gives appeal and handling data from the Bundle it was created with, read under "indexList". The
 * result is null when the Bundle or that entry is missing.
 */
package com.xh.abrustu.refereearea.presenter.impl

import android.os.Bundle
import com.xh.abrustu.refereearea.ui.IAppealHandlerView
import com.xh.common.bean.AppealDialogDataBean
import com.xh.xhcore.common.base.XhBasePresenter

/**
 * 申诉处理 presenter
 */
class AppealHandlerPresenter(val extras: Bundle?) : XhBasePresenter<IAppealHandlerView>() {
    /**
     * 获取申诉和处理结果数据
     */
    fun getDataList(): ArrayList<AppealDialogDataBean>? {
        return extras?.getParcelableArrayList("indexList")
    }

    companion object {
        const val REASON_REQUEST_CODE = 1
        const val REASON_RESULT_CODE = 2
    }
}
