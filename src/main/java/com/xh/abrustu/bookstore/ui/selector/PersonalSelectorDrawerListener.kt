/*
 * Ties the drawer's lifecycle to PersonalSelector. When the drawer opens, it locks the drawer open
 * and calls onResume, which reloads the saved selections and data. When the drawer closes, it
 * dismisses the address picker if it is still showing. Slide and state changes are only logged.
 */
package com.xh.abrustu.bookstore.ui.selector

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.xhcore.common.http.strategy.LogUtils

class PersonalSelectorDrawerListener(val drawer: DrawerLayout, val selector: PersonalSelector): DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        AppMethodBeat.i(4912)
        LogUtils.d("onDrawerSlide")
        AppMethodBeat.o(4912)
    }

    override fun onDrawerOpened(drawerView: View) {
        AppMethodBeat.i(4914)
        // Locking the drawer open stops it from being swiped closed while the selector is in use.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        selector.onResume()
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        AppMethodBeat.o(4914)
    }

    override fun onDrawerClosed(drawerView: View) {
        AppMethodBeat.i(4915)
        LogUtils.d("onDrawerClosed")
        if(selector.addressPickerView.isShowing()) {
            selector.addressPickerView.dismiss()
        }
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView)
        AppMethodBeat.o(4915)
    }

    override fun onDrawerStateChanged(newState: Int) {
        AppMethodBeat.i(4918)
        LogUtils.d("onDrawerStateChanged")
        AppMethodBeat.o(4918)
    }

}
