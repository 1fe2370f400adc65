/*
 * Base link of a dialog chain. Each link holds the next DialogImp, the host fragment and that
 * fragment's activity. nextDialog hands over by calling showDialog on the next link and stops when
 * there is none.
 */
package com.xh.abrustu.homepage.dialoghelper;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public abstract class AbstractDialogImp implements DialogImp {
    protected DialogImp dialogImp;
    protected Fragment context;

    protected Activity activity;

    public AbstractDialogImp() {

    }

    public AbstractDialogImp(DialogImp dialogImp,Fragment fragment){
        this.dialogImp=dialogImp;
        this.context=fragment;
        // Without a fragment, activity stays null, and subclasses that cast it will fail.
        if (context != null) {
            this.activity=fragment.getActivity();
        }
    }

    @Override
    public void nextDialog() {
        if (dialogImp != null) {
            dialogImp.showDialog();
        }
    }

    @Override
    public void showDialog() {

    }
}
