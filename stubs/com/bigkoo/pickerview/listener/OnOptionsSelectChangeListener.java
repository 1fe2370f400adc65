// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): the listener of an
// options wheel turned to another position.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
