// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): a date picker
// (the platform's DatePicker within the range given) with a confirm and a cancel button, shown in a
// dialog or in the content of the screen; confirming hands the date to the select listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    protected PickerOptions mPickerOptions;
    private final ViewGroup contentContainer;
    private final DatePicker datePicker;
    private Dialog dialog;
    private View clickView;

    public TimePickerView(PickerOptions options) {
        mPickerOptions = options;
        LinearLayout container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        LinearLayout buttons = new LinearLayout(options.context);
        Button cancel = new Button(options.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(options.context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (mPickerOptions.timeSelectListener != null) {
                mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        container.addView(buttons);
        // The platform DatePicker takes the place of the library's wheels, so only year, month and
        // day can be chosen; selected() clears the calendar first, so the date handed on is at
        // midnight of that day.
        datePicker = new DatePicker(options.context);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(selected().getTime());
                    }
                });
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        container.addView(datePicker);
        contentContainer = container;
        if (options.isDialog) {
            createDialog();
        }
    }

    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar;
    }

    public void createDialog() {
        FrameLayout root = new FrameLayout(mPickerOptions.context);
        root.addView(contentContainer);
        dialog = new Dialog(mPickerOptions.context);
        dialog.setContentView(root);
        setDialogOutSideCancelable();
    }

    public void setDialogOutSideCancelable() {
        if (dialog != null) {
            dialog.setCancelable(mPickerOptions.cancelable);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * Without a dialog the container shows at once in the screen's content view, not animated onto
     * the window's decor view as in the library.
     */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (mPickerOptions.context instanceof Activity && contentContainer.getParent() == null) {
            ((ViewGroup) ((Activity) mPickerOptions.context).findViewById(android.R.id.content)).addView(contentContainer);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : contentContainer.getParent() != null;
    }

    /**
     * Removal is immediate, with no exit animation, and this stub has no dismiss listener to tell,
     * unlike the library.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }
}
