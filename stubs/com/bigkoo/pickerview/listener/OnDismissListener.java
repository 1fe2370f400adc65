// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): told when a picker
// is closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
