// Stand-in for Android-PickerView (com.contrarywind, not served by a registry): the listener of
// confirmed options (the position chosen on each of the three wheels).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
