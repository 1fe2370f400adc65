/*
 * Adds nothing to BaseComponent; it only passes the context through.
 */
package com.xh.brush.controller;

import android.content.Context;

import com.xh.brush.component.BaseComponent;

public class BaseController extends BaseComponent{

    public BaseController(Context context) {
        super(context);
    }
}
