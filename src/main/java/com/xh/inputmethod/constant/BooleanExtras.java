package com.xh.inputmethod.constant;

import com.xh.inputmethod.model.IMEConfigModel;

/**
 * On/off settings passed to the company input method, under the key it reads.
 */
public enum BooleanExtras {

    /**
     * Whether the input method offers word suggestions.
     */
    SUGGESTION_ENABLE(IMEConfigModel.NEED_SUGGESTION);

    public final String value;

    BooleanExtras(String value) {
        this.value = value;
    }
}
