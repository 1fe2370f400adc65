// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): a picker of up to
// three linked option wheels (the second lists the options of the first's choice, the third those
// of the second's), in the caller's layout, shown in a dialog or in the content of the screen.
// Turning a wheel reports the three positions to the change listener; returnData() hands them to
// the select listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.interfaces.IPickerViewData;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final ViewGroup contentContainer;
    private final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;
    private OnDismissListener onDismissListener;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        FrameLayout container = new FrameLayout(options.context);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // layoutRes is always inflated here and then given to any custom listener, whereas the
        // library inflates its own layout, with its own buttons, when no custom listener is set.
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, container, false);
        container.addView(layout);
        // Wheels are taken in layout order, so the first WheelView found drives the others; the
        // library finds them by its options1, options2 and options3 ids instead.
        collectWheels(layout);
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
        for (WheelView wheel : wheels) {
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
            if (options.textSizeContent > 0) {
                wheel.setTextSize(options.textSizeContent * options.context.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        if (wheels.size() > 0) {
            wheels.get(0).setOnValueChangedListener((picker, oldVal, newVal) -> {
                fillSecond(newVal);
                selectionChanged();
            });
        }
        if (wheels.size() > 1) {
            wheels.get(1).setOnValueChangedListener((picker, oldVal, newVal) -> {
                fillThird(wheels.get(0).getCurrentItem(), newVal);
                selectionChanged();
            });
        }
        if (wheels.size() > 2) {
            wheels.get(2).setOnValueChangedListener((picker, oldVal, newVal) -> selectionChanged());
        }
        contentContainer = container;
        if (options.isDialog) {
            FrameLayout root = new FrameLayout(options.context);
            root.addView(contentContainer);
            dialog = new Dialog(options.context);
            dialog.setContentView(root);
            dialog.setCancelable(options.cancelable);
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(this);
                }
            });
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i));
            }
        }
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheels.size() > 0) {
            wheels.get(0).setItems(texts(options1Items));
        }
        fillSecond(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (wheels.size() > 0) {
            wheels.get(0).setCurrentItem(option1);
            fillSecond(wheels.get(0).getCurrentItem());
        }
        if (wheels.size() > 1) {
            wheels.get(1).setCurrentItem(option2);
            fillThird(wheels.get(0).getCurrentItem(), wheels.get(1).getCurrentItem());
        }
        if (wheels.size() > 2) {
            wheels.get(2).setCurrentItem(option3);
        }
    }

    private void fillSecond(int option1) {
        if (wheels.size() < 2 || options2Items == null) {
            return;
        }
        wheels.get(1).setItems(texts(option1 < options2Items.size() ? options2Items.get(option1) : null));
        fillThird(option1, 0);
    }

    private void fillThird(int option1, int option2) {
        if (wheels.size() < 3 || options3Items == null) {
            return;
        }
        List<T> items = null;
        if (option1 < options3Items.size() && option2 < options3Items.get(option1).size()) {
            items = options3Items.get(option1).get(option2);
        }
        wheels.get(2).setItems(texts(items));
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    private int position(int wheel) {
        return wheels.size() > wheel ? wheels.get(wheel).getCurrentItem() : 0;
    }

    private void selectionChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(position(0), position(1), position(2));
        }
    }

    /** Hands the positions now shown to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // The view argument is always null here, whereas the library passes the view it was
            // shown for.
            options.optionsSelectListener.onOptionsSelect(position(0), position(1), position(2), null);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * withAnim is ignored: without a dialog the container appears at once in the screen's content
     * view, where the library animates it onto the window's decor view.
     */
    public void show(boolean withAnim) {
        if (dialog != null) {
            dialog.show();
        } else if (options.context instanceof Activity && contentContainer.getParent() == null) {
            ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(contentContainer);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : contentContainer.getParent() != null;
    }

    /**
     * Without a dialog the container is removed at once, with none of the library's exit
     * animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }
}
