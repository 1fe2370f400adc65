/*
 * Copies the launch intent's pageTitle, pageUrl and needTitleBarAndProgress extras into a
 * BaseWebViewActivity when ARouter calls inject on it.
 */
package com.xh.module.doquestion.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as BaseWebViewActivity<*>
        // A missing extras bundle or missing key leaves the field at its current value, so pageUrl
        // keeps the empty-string default; getBooleanExtra already handles a missing bundle on its
        // own.
        substitute.pageTitle =
            if (null == substitute.intent.extras) substitute.pageTitle else substitute.intent.extras!!.getString("pageTitle", substitute.pageTitle)
        substitute.pageUrl =
            if (null == substitute.intent.extras) substitute.pageUrl else substitute.intent.extras!!.getString("pageUrl", substitute.pageUrl)
        substitute.needTitleBarAndProgress = substitute.intent.getBooleanExtra(
            "needTitleBarAndProgress",
            substitute.needTitleBarAndProgress
        )
    }
}
