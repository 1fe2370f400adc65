/*
 * A title entry where titleNum is both its index and its shown number, and a null title reads as
 * an empty name.
 */
package com.xh.module.doquestion.modules.liftview.bean

class TitleBean(var title: String?, var titleNum: Int) : BaseTitleBean() {

    override fun getNumIndex(): Int {
        return titleNum
    }

    override fun getShowNumber(): String {
        return numIndex.toString()
    }

    override fun getTitleName(): String {
        return title ?: ""
    }
}
