/*
 * Presenter for the bookstore screen; at construction it copies UserManager's isSchoolFabricated
 * into isPersonalVersion, which BookStoreActivity reads to choose between its personal and complex
 * selector flows.
 */
package com.xh.abrustu.bookstore.presenter.impl

import android.os.Bundle

import com.xh.abrustu.bookstore.ui.IBookStoreActivityView
import com.xh.common.user.UserManager
import com.xh.xhcore.common.base.XhBasePresenter

/**
 * Describe:书城
 */
class BookStoreActivityPresenter : XhBasePresenter<IBookStoreActivityView>() {
    //是否为个版
    var isPersonalVersion = false

    init {
       isPersonalVersion = UserManager.getInstance().isSchoolFabricated
    }

    fun init(bundle: Bundle?){

    }

    //个版
    private fun personalVersion(bundle: Bundle?){

    }

    //综合版
    private fun complexVersion(bundle: Bundle?){

    }
}
