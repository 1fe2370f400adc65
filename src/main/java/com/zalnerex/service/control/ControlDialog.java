/*
 * Shows a usage-control answer in a dialog with its message and two buttons; each button dismisses
 * the dialog first and then calls the matching callback method, if a callback was given.
 */
package com.zalnerex.service.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalnerex.service.lib.R;

/**
 * Shows a usage-control answer. A refusal offers only the exit; a warning lets the user go on.
 * It cannot be cancelled.
 */
public class ControlDialog extends Dialog {

    public interface ControlCallBack {
        void onSure();

        void onExit();
    }

    public ControlDialog(Context context, TimeControl control, ControlCallBack callBack) {
        super(context, R.style.XmDialog);
        // The back key and outside taps do nothing, so the two buttons are the only way out.
        setCancelable(false);
        setContentView(R.layout.control_dialog);
        ((TextView) findViewById(R.id.control_message)).setText(control.getMessage());
        View sure = findViewById(R.id.control_sure);
        View exit = findViewById(R.id.control_exit);
        // With a refusal only exit remains; a warning keeps both buttons.
        sure.setVisibility(control.isRefused() ? View.GONE : View.VISIBLE);
        sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onSure();
            }
        });
        exit.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onExit();
            }
        });
    }
}
