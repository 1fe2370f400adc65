/*
 * Gives activities built on the XhBaseActivity presenter base the same schema URI handling as
 * StartDoQuestionAct. On each new intent, if checking is enabled, a schema URI is caught and the
 * app is in its main activity, it opens the target screen and finishes. There are no status bar
 * overrides.
 */
package com.xh.module.doquestion.modules.ui

import android.content.Intent
import com.xh.module.doquestion.utils.SchemaUriUtils
import com.xh.response.libcommon.AppActivityLifecycleManager
import com.xh.xhcore.common.base.XhBaseActivity
import com.xh.xhcore.common.base.XhBasePresenter

abstract class StartDoQuestionWithMvpAct<V, T : XhBasePresenter<V>> : XhBaseActivity<V, T>() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The handled/not-handled result is discarded, and a null intent does nothing.
        intent?.let { checkSchemaUri(it) }
    }
    /**
     * 检测schemaUri数据
     * @param intent Intent
     * @return Boolean 是否处理了schemaUri回调
     */
    open fun checkSchemaUri(intent: Intent) : Boolean{
        // The checks short-circuit left to right, so disabling isCheckSchemaUri skips both the URI
        // catch and the main-activity lookup.
        if (isCheckSchemaUri() && SchemaUriUtils.catchSchemaUri(intent) && isInMainAct()) {
            //在MainAct 需要打开schemaUri指向界面
            SchemaUriUtils.openActBySchemaUriData(false)
            finish()
            return true
        }
        return false
    }

    /**
     * 自动打开schemaUri指向的view
     */
    open fun autoOpenSchemaUriView(){
        SchemaUriUtils.openActBySchemaUriData(false)
    }

    /**
     * 自动检测是否在主界面
     * @return Boolean
     */
    open fun isInMainAct() : Boolean {
        return AppActivityLifecycleManager.instance
                .isInMainAct()
    }

    /**
     * 本界面是否自动检测
     * @return Boolean
     */
    open fun isCheckSchemaUri() :Boolean {
        return true
    }

}
