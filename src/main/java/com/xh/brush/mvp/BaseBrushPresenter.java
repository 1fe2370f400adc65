/*
 * Presenter base bound to IBaseBrushView that adds nothing to XhBasePresenter.
 */
package com.xh.brush.mvp;

import com.xh.xhcore.common.base.XhBasePresenter;

public class BaseBrushPresenter extends XhBasePresenter<IBaseBrushView> {
    public BaseBrushPresenter() {
    }
}
