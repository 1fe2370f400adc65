/*
 * Base activity for question screens. It sets a fixed status bar colour and checks each new intent
 * for a schema URI. When checking is enabled, SchemaUriUtils catches a schema URI from the intent,
 * and the app is in its main activity, the target screen is opened and this activity finishes.
 * Subclasses can override the open hooks to turn the check off or change how the main activity is
 * detected.
 */
package com.xh.module.doquestion.modules.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import com.xh.module.doquestion.R
import com.xh.module.doquestion.utils.SchemaUriUtils
import com.xh.response.libcommon.AppActivityLifecycleManager
import com.xh.response.libcommon.base.LibBaseActivity
import com.xh.response.libcommon.base.LibBaseViewModel

abstract class StartDoQuestionAct<ViewModel : LibBaseViewModel> : LibBaseActivity<ViewModel>() {
    override fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.dqt_color_6796E1)
    }

    override fun isDark(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is skipped, and the returned Boolean is not used here.
        intent?.let { checkSchemaUri(it) }
    }

    /**
     * 检测schemaUri数据
     * @param intent Intent
     * @return Boolean 是否处理了schemaUri回调
     */
    open fun checkSchemaUri(intent: Intent) : Boolean{
        // The conditions short-circuit in order, so catchSchemaUri is not called when checking is
        // disabled.
        if (isCheckSchemaUri() && SchemaUriUtils.catchSchemaUri(intent) && isInMainAct()) {
            //在MainAct 需要打开schemaUri指向界面
            SchemaUriUtils.openActBySchemaUriData(false)
            // Finishing after opening removes this screen, so it is not left behind the target.
            finish()
            return true
        }
        return false
    }

    /**
     * 自动打开schemaUri指向的view
     */
    open fun autoOpenSchemaUriView(){
        // This opens the target without any of the checks in checkSchemaUri.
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
