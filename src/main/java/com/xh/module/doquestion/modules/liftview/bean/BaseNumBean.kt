/*
 * Base for numbered list entries: it fixes the title-related values to zero, an empty name and
 * false.
 */
package com.xh.module.doquestion.modules.liftview.bean

abstract class BaseNumBean : BaseLiftBean() {
    override fun getSheetNoContinueNum(): Int {
        return 0
    }

    override fun getTitleName(): String {
        return ""
    }

    override fun isSelectCurrent(): Boolean {
        return false
    }

    override fun isTitle(): Boolean {
        return false
    }
}
