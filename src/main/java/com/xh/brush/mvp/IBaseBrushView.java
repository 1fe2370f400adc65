package com.xh.brush.mvp;

import com.xh.xhcore.common.base.IBaseView;

/**
 * description: MVP 基类视图接口
 */
public interface IBaseBrushView extends IBaseView {
}
