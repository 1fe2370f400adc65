/*
 * Base of answers that travel between apps as Bundle extras. toBundle writes the command type and
 * the four common fields under fixed keys, and fromBundle reads the fields back. Subclasses supply
 * getType and can add keys of their own.
 */
package com.zalnerex.open.base;

import android.os.Bundle;

/**
 * An answer from another app: errorCode 0 is success.
 */
public abstract class BaseResponse {

    public int errorCode;
    public String errorStr;
    public String transaction;
    public String packageName;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        // fromBundle does not read the command type back, because getType always supplies it.
        bundle.putInt("_xh_command_type", getType());
        bundle.putInt("_xh_base_response_errcode", errorCode);
        bundle.putString("_xh_base_response_errstr", errorStr);
        bundle.putString("_xh_base_response_transaction", transaction);
        bundle.putString("_xh_base_response_packageName", packageName);
    }

    public void fromBundle(Bundle bundle) {
        // A missing errcode key reads as 0, which counts as success.
        errorCode = bundle.getInt("_xh_base_response_errcode");
        errorStr = bundle.getString("_xh_base_response_errstr");
        transaction = bundle.getString("_xh_base_response_transaction");
        packageName = bundle.getString("_xh_base_response_packageName");
    }
}
