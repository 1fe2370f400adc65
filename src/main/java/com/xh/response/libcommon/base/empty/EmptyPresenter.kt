/*
 * A presenter with no behaviour of its own, typed to EmptyView.
 */
package com.xh.response.libcommon.base.empty

import com.xh.xhcore.common.base.XhBasePresenter

class EmptyPresenter : XhBasePresenter<EmptyView>() {

}
