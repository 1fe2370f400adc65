package com.zalnerex.open.base;

import android.os.Bundle;

/**
 * A request to another app, carried as Bundle extras; the command type tells the receiver how to
 * read it back.
 */
public abstract class BaseRequest {

    public String transaction;
    public String packageName;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_xh_command_type", getType());
        bundle.putString("_xh_base_request_transaction", transaction);
        bundle.putString("_xh_base_request_packageName", packageName);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_xh_base_request_transaction");
        packageName = bundle.getString("_xh_base_request_packageName");
    }
}
