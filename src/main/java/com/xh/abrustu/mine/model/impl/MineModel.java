package com.xh.abrustu.mine.model.impl;

import com.xh.abrustu.mine.model.IMineModel;
import com.xh.abrustu.mine.presenter.IMinePresenter;

/**
 * Model of the mine page, bound to its presenter.
 */
public class MineModel implements IMineModel {
    private final IMinePresenter presenter;

    public MineModel(IMinePresenter presenter) {
        this.presenter = presenter;
    }
}
