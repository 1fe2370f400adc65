/*
 * View contract that WrongTopicBookPresenter drives: the module map built in init, or an error
 * message.
 */
package com.xh.abrustu.homepage.ui;

import com.xh.common.base.IBasicView;

import java.util.HashMap;

public interface IWrongTopicBookView extends IBasicView {
    void initFragmentAdapter(HashMap<String,String> modules);
    void showErrorToast(String message);
}
