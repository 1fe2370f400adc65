package com.xh.abrustu.refereearea.ui

import com.xh.common.base.IBasicView

/**
 * 申诉问题reason录入页面
 */
interface IAppealHandlerView : IBasicView {

}
