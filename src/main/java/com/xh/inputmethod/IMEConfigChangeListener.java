/*
 * Callback that receives the IME configuration rebuilt after the provider reports a change.
 */
package com.xh.inputmethod;

import com.xh.inputmethod.model.IMEConfigModel;

/**
 * Ime配置变化的监听
 */
public interface IMEConfigChangeListener {

    void onIMEConfigChanged(IMEConfigModel imeConfig);
}
